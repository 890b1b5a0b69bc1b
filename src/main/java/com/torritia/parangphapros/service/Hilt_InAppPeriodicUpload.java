/*
 * Supplies the upload loop service with its Hilt service component and fills its @Inject fields
 * one time. componentManager builds the component manager on first use, generatedComponent reads
 * the component through it, and inject casts that component to the service's injector and passes
 * the service itself.
 */
package com.torritia.parangphapros.service;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of InAppPeriodicUpload: gives the service its service component and injects its fields in
 * onCreate, before the rest of onCreate runs.
 */
public abstract class Hilt_InAppPeriodicUpload extends Service
    implements GeneratedComponentManagerHolder {
  /**
   * Built on first use by componentManager; volatile, so a thread that sees it non-null also sees
   * a fully built manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so any later call to inject on the same object returns
      // at once.
      injected = true;
      ((InAppPeriodicUpload_GeneratedInjector) this.generatedComponent())
          .injectInAppPeriodicUpload(UnsafeCasts.<InAppPeriodicUpload>unsafeCast(this));
    }
  }
}
