/*
 * Base activity that injects FeedsActivity when its context becomes available. The constructors
 * register a listener that calls inject(). inject() gets the component from a holder created
 * lazily under a lock, casts it to FeedsActivity_GeneratedInjector and passes this activity once,
 * guarded by the injected flag. The default ViewModel factory is swapped for the result of
 * eq.a_2.a given this activity and the superclass factory.
 */
package com.elranex.android.feeds.activity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import fq.a_2;

import hq.b_2;

public abstract class Hilt_FeedsActivity extends AppCompatActivity implements b_2 {
  /**
   * Volatile so the double-checked locking in componentManager() sees a completely published
   * reference across threads.
   */
  private volatile a_2 componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so any later inject() call is skipped.
   */
  private boolean injected = false;

  public Hilt_FeedsActivity() {
    super();
    _initHiltInternal();
  }

  public Hilt_FeedsActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  /**
   * Called from both constructors, so every subclass gets injection registered.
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
   * The first null check avoids locking after creation. The second, inside the lock, prevents two
   * threads from each creating a holder.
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
   * Only reached from componentManager() while the lock is held.
   */
  public a_2 createComponentManager() {
    return new a_2(this);
  }

  /**
   * Both casts require this to be a FeedsActivity and the component to implement the injector
   * interface; otherwise a ClassCastException follows.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((FeedsActivity_GeneratedInjector) generatedComponent()).injectFeedsActivity((FeedsActivity) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return eq.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
