/*
 * Provider that builds an ApiHolder. It takes a DataModelApi from apiInterfaceProvider and passes
 * it to FeedModule.repositroyInstance(). A null result throws NullPointerException.
 */
package com.elranex.android.feeds.module;

import java.util.Objects;

import app.ids.DataModelApi;

import app.network.ApiHolder;

import javax.inject.Provider;

public final class FeedModule_RepositroyInstanceFactory implements Provider<ApiHolder> {
  private final FeedModule module;

  /**
   * Queried again on every get(), so whether each ApiHolder shares one DataModelApi depends on
   * this provider.
   */
  private final Provider<DataModelApi> apiInterfaceProvider;

  public FeedModule_RepositroyInstanceFactory(FeedModule module,
      Provider<DataModelApi> apiInterfaceProvider) {
    this.module = module;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public ApiHolder get() {
    // The inner provider is resolved before the module method runs, so any failure in it surfaces
    // first.
    return repositroyInstance(module, apiInterfaceProvider.get());
  }

  public static FeedModule_RepositroyInstanceFactory create(FeedModule module,
      Provider<DataModelApi> apiInterfaceProvider) {
    return new FeedModule_RepositroyInstanceFactory(module, apiInterfaceProvider);
  }

  /**
   * Static entry that accepts an already resolved DataModelApi instead of a provider.
   */
  public static ApiHolder repositroyInstance(FeedModule instance, DataModelApi apiInterface) {
    ApiHolder repository = instance.repositroyInstance(apiInterface);
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
