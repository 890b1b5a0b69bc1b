/*
 * Connects EditProfileActivity to its Hilt activity component. The constructor registers a
 * listener that calls inject once the context becomes available. inject casts the component from
 * componentManager to EditProfileActivity_GeneratedInjector and fills the activity's fields once.
 * componentManager builds the ActivityComponentManager lazily under a lock, and the view-model
 * factory override gives Hilt the superclass factory as its fallback.
 */
package com.torritia.parangphapros.ui.editProfile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import com.torritia.parangphapros.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of EditProfileActivity: gives the activity its activity component, injects its fields as
 * soon as its context is available (before onCreate), and makes Hilt's factory the default for its
 * view models.
 */
public abstract class Hilt_EditProfileActivity extends BaseActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked null check in componentManager sees a manager fully built by another
   * thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_EditProfileActivity() {
    super();
    // Done in the constructor so the listener exists before the activity gets its context.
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
   * Protected so a subclass can supply a different manager; componentManager calls it at most once
   * per instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second check under the lock stops two threads that both saw null from each building
        // a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Set before injection, so a repeated context callback or a throwing injector does not lead
      // to a second injection.
      injected = true;
      ((EditProfileActivity_GeneratedInjector) this.generatedComponent())
          .injectEditProfileActivity(UnsafeCasts.<EditProfileActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}
