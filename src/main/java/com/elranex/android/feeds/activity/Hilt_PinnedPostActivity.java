/*
 * Base activity that injects PinnedPostActivity once a context is available. Each constructor
 * registers a listener that calls inject(). inject() obtains the component from a holder that is
 * created lazily under a lock. It casts the component to PinnedPostActivity_GeneratedInjector and
 * hands over this activity only the first time, tracked by the injected flag. The default
 * ViewModel factory is replaced with what eq.a_2.a returns for this activity and the superclass
 * factory.
 */
package com.elranex.android.feeds.activity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import fq.a_2;

import hq.b_2;

public abstract class Hilt_PinnedPostActivity extends AppCompatActivity implements b_2 {
  /**
   * Volatile so threads using the double-checked locking in componentManager() never see a partly
   * built reference.
   */
  private volatile a_2 componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Flipped before injecting, so any subsequent inject() call returns without doing anything.
   */
  private boolean injected = false;

  public Hilt_PinnedPostActivity() {
    super();
    _initHiltInternal();
  }

  public Hilt_PinnedPostActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  /**
   * Invoked by both constructors, so injection is wired up however the subclass is constructed.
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
   * The unlocked check skips synchronization once the holder exists. The locked re-check stops a
   * second thread from creating another.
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
   * componentManager() calls this only while it holds the lock.
   */
  public a_2 createComponentManager() {
    return new a_2(this);
  }

  /**
   * Throws ClassCastException unless this is a PinnedPostActivity and the component implements
   * PinnedPostActivity_GeneratedInjector.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((PinnedPostActivity_GeneratedInjector) generatedComponent()).injectPinnedPostActivity((PinnedPostActivity) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return eq.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
