/*
 * Binds the fragment_image_viewer_merchandising layout, whose ConstraintLayout root holds a close
 * button and a TouchImageView. Both inflate methods feed bind, which finds the two views by ID and
 * builds the binding or throws naming the first one missing.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;
import com.ortiz.touchview.TouchImageView;

public final class FragmentImageViewerMerchandisingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Typed as TouchImageView from the ortiz touchview library, so the layout must use that class
   * for this ID.
   */
  @NonNull
  public final TouchImageView ivImage;

  private FragmentImageViewerMerchandisingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull TouchImageView ivImage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageViewerMerchandisingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageViewerMerchandisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is left to the flag so the returned root is
    // always the layout's own.
    View root = inflater.inflate(R.layout.fragment_image_viewer_merchandising, parent, false);
    // Passing true with a null parent fails here, so attaching needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageViewerMerchandisingBinding bind(@NonNull View rootView) {
    int id;
    // btnClose is checked first, so if both views are missing the message names btnClose.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivImage;
      TouchImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new FragmentImageViewerMerchandisingBinding((ConstraintLayout) rootView, btnClose,
          ivImage);
    }
    // id is left at the failing lookup, so the exception names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
