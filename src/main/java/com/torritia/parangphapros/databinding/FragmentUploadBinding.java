/*
 * Binds the fragment_upload layout, which holds two included layouts: one for the empty upload
 * state and one for the non-empty state. bind finds each include by ID and wraps it in its own
 * binding type, so callers reach the nested views through layoutUploadEmpty and
 * layoutUploadNotEmpty. Both includes must be present; the first absent ID ends in a
 * NullPointerException.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class FragmentUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutEmptyUploadBinding layoutUploadEmpty;

  @NonNull
  public final LayoutUploadBinding layoutUploadNotEmpty;

  private FragmentUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyUploadBinding layoutUploadEmpty,
      @NonNull LayoutUploadBinding layoutUploadNotEmpty) {
    this.rootView = rootView;
    this.layoutUploadEmpty = layoutUploadEmpty;
    this.layoutUploadNotEmpty = layoutUploadNotEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps root as the layout's own root view; the manual
    // addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      // Includes are found as plain Views; only their typed wrappers are stored in the fields.
      id = R.id.layout_upload_empty;
      View layoutUploadEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadEmpty == null) {
        break missingId;
      }
      // This nested bind runs before the second lookup, so an exception it raises surfaces before
      // layout_upload_not_empty is checked.
      LayoutEmptyUploadBinding binding_layoutUploadEmpty = LayoutEmptyUploadBinding.bind(layoutUploadEmpty);

      id = R.id.layout_upload_not_empty;
      View layoutUploadNotEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadNotEmpty == null) {
        break missingId;
      }
      LayoutUploadBinding binding_layoutUploadNotEmpty = LayoutUploadBinding.bind(layoutUploadNotEmpty);

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException.
      return new FragmentUploadBinding((ConstraintLayout) rootView, binding_layoutUploadEmpty,
          binding_layoutUploadNotEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
