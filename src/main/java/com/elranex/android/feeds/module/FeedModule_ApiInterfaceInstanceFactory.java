/*
 * Provider that asks FeedModule.apiInterfaceInstance() for a DataModelApi on every get(). It
 * throws NullPointerException if the module returns null. The static create and
 * apiInterfaceInstance methods let callers build the provider or get the value directly.
 */
package com.elranex.android.feeds.module;

import java.util.Objects;

import app.ids.DataModelApi;

import javax.inject.Provider;

public final class FeedModule_ApiInterfaceInstanceFactory implements Provider<DataModelApi> {
  private final FeedModule module;

  public FeedModule_ApiInterfaceInstanceFactory(FeedModule module) {
    this.module = module;
  }

  @Override
  public DataModelApi get() {
    return apiInterfaceInstance(module);
  }

  public static FeedModule_ApiInterfaceInstanceFactory create(FeedModule module) {
    return new FeedModule_ApiInterfaceInstanceFactory(module);
  }

  /**
   * Static, so it can be used without a factory instance. A null from the module fails here with
   * the given message.
   */
  public static DataModelApi apiInterfaceInstance(FeedModule instance) {
    DataModelApi api = instance.apiInterfaceInstance();
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
