/*
 * Binds the three FragmentContainerView children of the fragment_documentation_new layout to typed
 * fields. inflate inflates the layout and hands its root to bind, and bind can also be called on
 * an existing tree. bind checks containerDocument, containerPhoto and containerSignature in that
 * order, then either builds the binding or throws with the name of the first one absent.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class FragmentDocumentationNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView containerDocument;

  @NonNull
  public final FragmentContainerView containerPhoto;

  @NonNull
  public final FragmentContainerView containerSignature;

  /**
   * Only bind calls this, so each container field is non-null once set.
   */
  private FragmentDocumentationNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView containerDocument,
      @NonNull FragmentContainerView containerPhoto,
      @NonNull FragmentContainerView containerSignature) {
    this.rootView = rootView;
    this.containerDocument = containerDocument;
    this.containerPhoto = containerPhoto;
    this.containerSignature = containerSignature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentationNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root for bind; the addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.fragment_documentation_new, parent, false);
    // A true flag needs a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentationNewBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // The first null lookup exits the block; falling through to the return means all three were
    // found.
    missingId: {
      id = R.id.containerDocument;
      FragmentContainerView containerDocument = ViewBindings.findChildViewById(rootView, id);
      if (containerDocument == null) {
        break missingId;
      }

      id = R.id.containerPhoto;
      FragmentContainerView containerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (containerPhoto == null) {
        break missingId;
      }

      id = R.id.containerSignature;
      FragmentContainerView containerSignature = ViewBindings.findChildViewById(rootView, id);
      if (containerSignature == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a non-ConstraintLayout root throws
      // ClassCastException here.
      return new FragmentDocumentationNewBinding((ConstraintLayout) rootView, containerDocument,
          containerPhoto, containerSignature);
    }
    // id holds the failed lookup; if containerPhoto is missing the message names it, and
    // containerSignature is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
