/*
 * Wraps the item_absent_reason layout: a reason title, a check icon and an editable reason field.
 * Both inflate methods feed the new root to bind. bind treats the root itself as clAbsentReason,
 * looks up the other three children in order, and throws a NullPointerException naming the first
 * id that is missing.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class ItemAbsentReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns it from the root instead of searching
   * for it.
   */
  @NonNull
  public final ConstraintLayout clAbsentReason;

  @NonNull
  public final EditText edReason;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvReasonTitle;

  private ItemAbsentReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAbsentReason, @NonNull EditText edReason,
      @NonNull ImageView ivCheck, @NonNull TextView tvReasonTitle) {
    this.rootView = rootView;
    this.clAbsentReason = clAbsentReason;
    this.edReason = edReason;
    this.ivCheck = ivCheck;
    this.tvReasonTitle = tvReasonTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAbsentReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAbsentReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_absent_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAbsentReasonBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id` so the first missing view can be reported by name.
    int id;
    missingId: {
      // Taken straight from the root with no lookup, so this step cannot break out; it fails with
      // a ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clAbsentReason = (ConstraintLayout) rootView;

      // This is the first lookup that can fail: if edReason and ivCheck were both missing, the
      // error would name edReason.
      id = R.id.edReason;
      EditText edReason = ViewBindings.findChildViewById(rootView, id);
      if (edReason == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvReasonTitle;
      TextView tvReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonTitle == null) {
        break missingId;
      }

      // The same root view is passed twice, once as rootView and once as clAbsentReason.
      return new ItemAbsentReasonBinding((ConstraintLayout) rootView, clAbsentReason, edReason,
          ivCheck, tvReasonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
