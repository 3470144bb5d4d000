/*
 * Lets the injection component fill the dependencies of a PinnedPostActivity;
 * Hilt_PinnedPostActivity.inject() calls it.
 */
package com.elranex.android.feeds.activity;

public interface PinnedPostActivity_GeneratedInjector {
  void injectPinnedPostActivity(PinnedPostActivity pinnedPostActivity);
}
