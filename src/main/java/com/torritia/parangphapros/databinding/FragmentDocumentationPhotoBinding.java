/*
 * Binds the fragment_documentation_photo layout: a title TextView and two included sub-layouts,
 * each wrapped in its own binding class. bind looks up layoutData, layoutEmpty and tvTitle in that
 * order and turns each included view into a nested binding as soon as it is found. All three then
 * go to the private constructor, or bind throws with the resource name of the first missing id.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class FragmentDocumentationPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by bind from the view with id layoutData, not from a separate inflate.
   */
  @NonNull
  public final LayoutDocumentationPhotoBinding layoutData;

  @NonNull
  public final LayoutDocumentationPhotoEmptyBinding layoutEmpty;

  @NonNull
  public final TextView tvTitle;

  private FragmentDocumentationPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutDocumentationPhotoBinding layoutData,
      @NonNull LayoutDocumentationPhotoEmptyBinding layoutEmpty, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutData = layoutData;
    this.layoutEmpty = layoutEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentationPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentationPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, which bind needs; attaching, if asked, is done
    // by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_documentation_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentationPhotoBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Exited on the first null lookup; only a full pass reaches the return.
    missingId: {
      id = R.id.layoutData;
      View layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }
      // The nested bind runs before layoutEmpty is looked up, so anything it throws ends this
      // method before the later checks.
      LayoutDocumentationPhotoBinding binding_layoutData = LayoutDocumentationPhotoBinding.bind(layoutData);

      id = R.id.layoutEmpty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      LayoutDocumentationPhotoEmptyBinding binding_layoutEmpty = LayoutDocumentationPhotoEmptyBinding.bind(layoutEmpty);

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentDocumentationPhotoBinding((ConstraintLayout) rootView,
          binding_layoutData, binding_layoutEmpty, tvTitle);
    }
    // If layoutEmpty is absent, id is R.id.layoutEmpty, the message names it, and tvTitle is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
