/*
 * Binds fragment_detail_image, exposing a delete button, an image view and the root layout itself
 * under a second name. inflate creates the tree and calls bind, which checks the two ids it
 * searches for and throws, naming the first one missing.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class FragmentDetailImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDelete;

  /**
   * The same object as rootView and getRoot(). bind never searches for it, because the root view
   * carries this id and findChildViewById looks only beneath the root.
   */
  @NonNull
  public final ConstraintLayout clDetailImage;

  @NonNull
  public final ImageView ivImage;

  private FragmentDetailImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDelete, @NonNull ConstraintLayout clDetailImage,
      @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.clDetailImage = clDetailImage;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; with attachToParent true, parent
    // must not be null when addView runs below.
    View root = inflater.inflate(R.layout.fragment_detail_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnDelete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // The root is reused instead of looked up, since the search starts below it. id is not
      // changed here, and a root of another type fails this cast with ClassCastException instead
      // of the missing-view error.
      ConstraintLayout clDetailImage = (ConstraintLayout) rootView;

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // rootView is cast a second time here; this argument and clDetailImage are therefore the
      // same instance.
      return new FragmentDetailImageBinding((ConstraintLayout) rootView, btnDelete, clDetailImage,
          ivImage);
    }
    // Names the id of the failed lookup, which can only be btnDelete or ivImage, since the root is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
