/*
 * Base activity that injects FeedDetails once its context becomes available. Each constructor
 * registers a listener that calls inject(). inject() gets the component through a lazily built
 * holder, casts it to FeedDetails_GeneratedInjector and passes this activity. The injected flag
 * limits this to one call. The default ViewModel factory is replaced by whatever eq.a_2.a returns
 * for this activity and the superclass factory.
 */
package com.elranex.android.feeds.activity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import fq.a_2;

import hq.b_2;

public abstract class Hilt_FeedDetails extends AppCompatActivity implements b_2 {
  /**
   * Volatile so that the double-checked locking in componentManager() sees a fully published
   * reference from another thread.
   */
  private volatile a_2 componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so a repeated call to inject() does nothing.
   */
  private boolean injected = false;

  public Hilt_FeedDetails() {
    super();
    _initHiltInternal();
  }

  public Hilt_FeedDetails(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  /**
   * Both constructors call this, so injection is registered whichever one the subclass uses.
   */
  private void _initHiltInternal() {
    addOnContextAvailableListener(new d.a_2() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * The outer check avoids taking the lock once the holder exists. The inner check stops two
   * racing threads from each creating one.
   */
  public final a_2 componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Called only from componentManager() while the lock is held.
   */
  public a_2 createComponentManager() {
    return new a_2(this);
  }

  /**
   * The casts assume this object is a FeedDetails and the component implements the injector
   * interface; otherwise a ClassCastException is thrown.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((FeedDetails_GeneratedInjector) generatedComponent()).injectFeedDetails((FeedDetails) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return eq.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
