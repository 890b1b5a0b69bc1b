/*
 * Connects LoadingActivity to its Hilt activity component on top of BaseSubscriberActivity. The
 * constructor registers a listener that calls inject once the context is available, and inject
 * fills the fields through LoadingActivity_GeneratedInjector. componentManager builds the
 * ActivityComponentManager lazily under a lock, and the view-model factory falls back to the
 * superclass factory.
 */
package com.torritia.parangphapros.ui.loading;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of LoadingActivity: gives the activity its activity component, injects its fields as soon as
 * its context is available (before onCreate), and makes Hilt's factory the default for its view
 * models.
 */
public abstract class Hilt_LoadingActivity extends BaseSubscriberActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so componentManager's unlocked read sees a manager fully built by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_LoadingActivity() {
    super();
    // Registered in the constructor, so the listener is in place before the context is attached.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  /**
   * Protected so a subclass can return a different manager; it is called at most once.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // This inner check keeps a second thread that waited on the lock from replacing a manager
        // that is already built.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so injection runs at most once even if it throws.
      injected = true;
      ((LoadingActivity_GeneratedInjector) this.generatedComponent())
          .injectLoadingActivity(UnsafeCasts.<LoadingActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}
