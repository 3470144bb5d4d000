package com.elranex.android.feeds.viewmodel;

/**
 * Gives the key under which FeedDetailViewModel is found in the Hilt view model map.
 */
public final class FeedDetailViewModel_HiltModules_KeyModule_ProvideFactory {
  public static String provide() {
    return "com.elranex.android.feeds.viewmodel.FeedDetailViewModel";
  }
}
