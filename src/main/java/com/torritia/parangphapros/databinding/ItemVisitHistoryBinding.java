/*
 * Holds direct references to the views of the item_visit_history layout: a CardView root, one
 * ImageView and five TextViews. Both inflate overloads end in bind, which looks up each required
 * child by id and either returns a fully populated binding or throws. A returned instance
 * therefore never has a null field. The one-argument inflate forwards to the three-argument one
 * with no parent, and getRoot returns the same CardView that bind received.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class ItemVisitHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCheckInStatus;

  @NonNull
  public final TextView tvCheckInEmployee;

  @NonNull
  public final TextView tvCheckInStatus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTime;

  private ItemVisitHistoryBinding(@NonNull CardView rootView, @NonNull ImageView ivCheckInStatus,
      @NonNull TextView tvCheckInEmployee, @NonNull TextView tvCheckInStatus,
      @NonNull TextView tvDate, @NonNull TextView tvDuration, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCheckInStatus = ivCheckInStatus;
    this.tvCheckInEmployee = tvCheckInEmployee;
    this.tvCheckInStatus = tvCheckInStatus;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is
    // always left to the explicit addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_visit_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break out of this labeled block leaves
    // id holding the first view that was not found. Checks run in field order: if both tvDate and
    // tvTime are absent, the error names tvDate.
    missingId: {
      id = R.id.ivCheckInStatus;
      ImageView ivCheckInStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckInStatus == null) {
        break missingId;
      }

      id = R.id.tvCheckInEmployee;
      TextView tvCheckInEmployee = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInEmployee == null) {
        break missingId;
      }

      id = R.id.tvCheckInStatus;
      TextView tvCheckInStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInStatus == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to CardView only here, so a layout whose root is another type fails with
      // ClassCastException, and only after every child was found.
      return new ItemVisitHistoryBinding((CardView) rootView, ivCheckInStatus, tvCheckInEmployee,
          tvCheckInStatus, tvDate, tvDuration, tvTime);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // which view the layout lacks rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
