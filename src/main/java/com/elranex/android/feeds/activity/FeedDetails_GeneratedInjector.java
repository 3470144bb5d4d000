/*
 * Lets the injection component fill the dependencies of a FeedDetails; Hilt_FeedDetails.inject()
 * calls it.
 */
package com.elranex.android.feeds.activity;

public interface FeedDetails_GeneratedInjector {
  void injectFeedDetails(FeedDetails feedDetails);
}
