/*
 * Binds a CardView item to an inner ConstraintLayout and four TextViews. The ConstraintLayout is a
 * child found by id, not the root, so getRoot and clItemLeave give different views. inflate
 * creates the tree and hands it to bind; bind looks up the five children in order and builds the
 * instance only when all are present.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class ItemLeaveBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clItemLeave;

  @NonNull
  public final TextView tvLeaveCategory;

  @NonNull
  public final TextView tvLeaveName;

  @NonNull
  public final TextView tvLeaveSequence;

  @NonNull
  public final TextView tvLeaveStatus;

  /**
   * Private; called only from bind once all five views are resolved.
   */
  private ItemLeaveBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clItemLeave,
      @NonNull TextView tvLeaveCategory, @NonNull TextView tvLeaveName,
      @NonNull TextView tvLeaveSequence, @NonNull TextView tvLeaveStatus) {
    this.rootView = rootView;
    this.clItemLeave = clItemLeave;
    this.tvLeaveCategory = tvLeaveCategory;
    this.tvLeaveName = tvLeaveName;
    this.tvLeaveSequence = tvLeaveSequence;
    this.tvLeaveStatus = tvLeaveStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root's own layout attributes are not kept.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes layout params here; attaching is left to the flag, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaveBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // findChildViewById searches below the root, not the root itself, so clItemLeave must sit
      // inside the CardView.
      id = R.id.clItemLeave;
      ConstraintLayout clItemLeave = ViewBindings.findChildViewById(rootView, id);
      if (clItemLeave == null) {
        break missingId;
      }

      // The TextViews may sit inside clItemLeave; the search covers the whole subtree under the
      // root, so nesting does not affect these lookups.
      id = R.id.tvLeaveCategory;
      TextView tvLeaveCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveCategory == null) {
        break missingId;
      }

      id = R.id.tvLeaveName;
      TextView tvLeaveName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveName == null) {
        break missingId;
      }

      id = R.id.tvLeaveSequence;
      TextView tvLeaveSequence = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveSequence == null) {
        break missingId;
      }

      // If the first four views exist but tvLeaveStatus does not, id is R.id.tvLeaveStatus at the
      // break, and that is the name reported.
      id = R.id.tvLeaveStatus;
      TextView tvLeaveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveStatus == null) {
        break missingId;
      }

      // The root must be a CardView; a different root type fails this cast.
      return new ItemLeaveBinding((CardView) rootView, clItemLeave, tvLeaveCategory, tvLeaveName,
          tvLeaveSequence, tvLeaveStatus);
    }
    // id holds the last lookup, which is the failing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
