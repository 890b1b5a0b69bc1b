/*
 * Gives typed access to the views of the fragment_edit_customer_location layout: a back image, a
 * select-all checkmark image and touch area, a RecyclerView and several TextViews. Views reach
 * bind either through inflate, which inflates the layout first, or from a tree the caller already
 * holds. bind looks up nine ids in a fixed order and passes them to the private constructor only
 * when every one is found. Otherwise it throws, naming the first missing id, and the views are
 * exposed through final fields with getRoot returning the layout root.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class FragmentEditCustomerLocationBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCheckmarkSelectAll;

  @NonNull
  public final ImageView ivVisitAbove;

  @NonNull
  public final RecyclerView rvCustomerLocation;

  /**
   * Declared as plain View, so any view type with this id passes, while typed fields such as
   * tvTitle need a TextView or subclass.
   */
  @NonNull
  public final View touchAreaSelectAll;

  @NonNull
  public final TextView tvAddLocation;

  @NonNull
  public final TextView tvDeleteLocation;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind and no field here is null.
   */
  private FragmentEditCustomerLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivCheckmarkSelectAll,
      @NonNull ImageView ivVisitAbove, @NonNull RecyclerView rvCustomerLocation,
      @NonNull View touchAreaSelectAll, @NonNull TextView tvAddLocation,
      @NonNull TextView tvDeleteLocation, @NonNull TextView tvSelectAll, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCheckmarkSelectAll = ivCheckmarkSelectAll;
    this.ivVisitAbove = ivVisitAbove;
    this.rvCustomerLocation = rvCustomerLocation;
    this.touchAreaSelectAll = touchAreaSelectAll;
    this.tvAddLocation = tvAddLocation;
    this.tvDeleteLocation = tvDeleteLocation;
    this.tvSelectAll = tvSelectAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditCustomerLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditCustomerLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of the parent, which bind relies on; the
    // parent, if any, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_edit_customer_location, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditCustomerLocationBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // The first null lookup breaks out to the error path below; reaching the return means all nine
    // views were found.
    missingId: {
      id = R.id.ivBack;
      // The generic lookup casts to the declared type at this assignment, so a view with this id
      // but another type throws ClassCastException instead of the missing-view error.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCheckmarkSelectAll;
      ImageView ivCheckmarkSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckmarkSelectAll == null) {
        break missingId;
      }

      id = R.id.ivVisitAbove;
      ImageView ivVisitAbove = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitAbove == null) {
        break missingId;
      }

      id = R.id.rvCustomerLocation;
      RecyclerView rvCustomerLocation = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomerLocation == null) {
        break missingId;
      }

      id = R.id.touchAreaSelectAll;
      // Accepts whatever view has this id, since no narrower type is asked for.
      View touchAreaSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (touchAreaSelectAll == null) {
        break missingId;
      }

      id = R.id.tvAddLocation;
      TextView tvAddLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAddLocation == null) {
        break missingId;
      }

      id = R.id.tvDeleteLocation;
      TextView tvDeleteLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteLocation == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a non-ConstraintLayout root fails here
      // with ClassCastException.
      return new FragmentEditCustomerLocationBinding((ConstraintLayout) rootView, ivBack,
          ivCheckmarkSelectAll, ivVisitAbove, rvCustomerLocation, touchAreaSelectAll, tvAddLocation,
          tvDeleteLocation, tvSelectAll, tvTitle);
    }
    // id keeps the lookup that failed; if rvCustomerLocation is absent, the message names it and
    // the five later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
