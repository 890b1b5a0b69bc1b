/*
 * Adds a second wrapping layer over DocumentationItemFragment. onAttach runs the parent's attach
 * before its own, and the inject override asks the inherited generatedComponent for
 * DocumentationSignatureFragment's injector. A separate injected flag stops repeated attach calls
 * from injecting twice. getContext and onGetLayoutInflater wrap what the parent layer returns once
 * more.
 */
package com.torritia.parangphapros.ui.documentation.signature;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.torritia.parangphapros.ui.documentation.DocumentationItemFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of DocumentationSignatureFragment. DocumentationItemFragment already holds the fragment
 * component; this base wraps the context again for DocumentationSignatureFragment and injects
 * DocumentationSignatureFragment's own fields, inherited ones included, on attach.
 */
public abstract class Hilt_DocumentationSignatureFragment extends DocumentationItemFragment {
  /**
   * Wraps what the parent's getContext returns, so it sits over the parent's context.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Kept apart from any parent flag, since this override replaces the parent's inject.
   */
  private boolean injected = false;

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @SuppressWarnings("deprecation")
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if a later attach names a different activity from the one found through the stored
    // wrapper.
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // An inflater taken from this context comes from the base context, so it can differ from
      // the one the super class clones in onGetLayoutInflater.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      // A null parent context is passed on unless this layer's flag disables the fix.
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the parent's inflater again, making this layer's wrapper the outermost.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  protected void inject() {
    // Only the first call injects, whether it comes from a parent's onAttach or from this class's
    // onAttach.
    if (!injected) {
      injected = true;
      ((DocumentationSignatureFragment_GeneratedInjector) this.generatedComponent())
          .injectDocumentationSignatureFragment(
              UnsafeCasts.<DocumentationSignatureFragment>unsafeCast(this));
    }
  }
}
