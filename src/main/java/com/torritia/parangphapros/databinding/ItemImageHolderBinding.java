/*
 * Binds a CardView layout to its three ImageView children through typed fields. A caller either
 * inflates the layout with an inflate method, which hands the new tree to bind, or passes an
 * existing root straight to bind. bind resolves every child before the constructor runs, so a
 * returned instance always holds all three views.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class ItemImageHolderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCustomer;

  @NonNull
  public final ImageView ivDeletePhoto;

  @NonNull
  public final ImageView ivHolderDelete;

  /**
   * Private, so the only way to get an instance is through bind, after each argument has been
   * found.
   */
  private ItemImageHolderBinding(@NonNull CardView rootView, @NonNull ImageView ivCustomer,
      @NonNull ImageView ivDeletePhoto, @NonNull ImageView ivHolderDelete) {
    this.rootView = rootView;
    this.ivCustomer = ivCustomer;
    this.ivDeletePhoto = ivDeletePhoto;
    this.ivHolderDelete = ivHolderDelete;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's own
    // layout attributes are not kept until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attaching is wanted: the parent only supplies
    // layout params here, and the addView below does the attaching. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_image_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageHolderBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ivCustomer;
      ImageView ivCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.ivDeletePhoto;
      ImageView ivDeletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePhoto == null) {
        break missingId;
      }

      id = R.id.ivHolderDelete;
      ImageView ivHolderDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivHolderDelete == null) {
        break missingId;
      }

      // The cast holds only when the layout's root is a CardView; any other root fails here with a
      // ClassCastException, after every lookup has already succeeded.
      return new ItemImageHolderBinding((CardView) rootView, ivCustomer, ivDeletePhoto,
          ivHolderDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
