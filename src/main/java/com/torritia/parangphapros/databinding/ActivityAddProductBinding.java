/*
 * Binds the activity_add_product layout: a ConstraintLayout root holding a FragmentContainerView
 * and a FrameLayout, exposed as public fields. inflate creates the tree, attaching it to a parent
 * only if asked, and passes it to bind. bind looks up the two children by id in a fixed order and
 * either builds the binding or throws, naming the first one missing.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class ActivityAddProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView addProductNavHost;

  @NonNull
  public final FrameLayout containerLayout;

  private ActivityAddProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView addProductNavHost, @NonNull FrameLayout containerLayout) {
    this.rootView = rootView;
    this.addProductNavHost = addProductNavHost;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind sees the layout root itself. With attachToParent true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_add_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.addProductNavHost;
      // findChildViewById searches the root's children and their subtrees, not the root view
      // itself.
      FragmentContainerView addProductNavHost = ViewBindings.findChildViewById(rootView, id);
      if (addProductNavHost == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      return new ActivityAddProductBinding((ConstraintLayout) rootView, addProductNavHost,
          containerLayout);
    }
    // Reached only by a break, so id is the id whose lookup returned null. getResourceName
    // converts it to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
