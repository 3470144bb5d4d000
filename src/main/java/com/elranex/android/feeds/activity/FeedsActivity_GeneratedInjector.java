/*
 * Lets the injection component fill the dependencies of a FeedsActivity;
 * Hilt_FeedsActivity.inject() calls it.
 */
package com.elranex.android.feeds.activity;

public interface FeedsActivity_GeneratedInjector {
  void injectFeedsActivity(FeedsActivity feedsActivity);
}
