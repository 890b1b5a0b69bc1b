/*
 * Wraps the item_date layout, a ConstraintLayout root with two TextViews, as a view binding.
 * inflate builds the views and bind finds the two by id, failing with the missing view's name
 * instead of returning a half-filled object.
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

public final class ItemDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDayWeek;

  @NonNull
  public final TextView tvDaysMonth;

  private ItemDateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDayWeek,
      @NonNull TextView tvDaysMonth) {
    this.rootView = rootView;
    this.tvDayWeek = tvDayWeek;
    this.tvDaysMonth = tvDaysMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; addView below attaches instead, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // tvDayWeek is searched first. If it is absent, tvDaysMonth is never looked up and the error
    // names tvDayWeek.
    missingId: {
      id = R.id.tvDayWeek;
      TextView tvDayWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvDayWeek == null) {
        break missingId;
      }

      id = R.id.tvDaysMonth;
      TextView tvDaysMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysMonth == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the root of item_date to be that class.
      return new ItemDateBinding((ConstraintLayout) rootView, tvDayWeek, tvDaysMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with a message, never as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
