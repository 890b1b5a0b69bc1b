/*
 * Wraps the item_visit_map layout in one object of final view references: a CardView root holding
 * a ConstraintLayout, four image views and eight TextViews. inflate builds the view tree and hands
 * it to bind. bind resolves all thirteen children by id in a fixed order and stops at the first
 * one that is absent, turning its id into a resource name for a NullPointerException. Every field
 * is set only through the private constructor called from bind, so callers get either a complete
 * binding or an exception.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.torritia.parangphapros.R;

public final class ItemVisitMapBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found by id among the root's children like the other views, so it is a descendant of the
   * CardView rather than the root itself.
   */
  @NonNull
  public final ConstraintLayout clItemCustomers;

  @NonNull
  public final ImageView ivCheckInStatus;

  /**
   * Typed as Material's ShapeableImageView, so its shape methods are usable without a cast. The
   * layout must declare that class or a subclass under this id, or the assignment in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivCustomer;

  @NonNull
  public final ImageView ivHolderStatus;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView tvCheckInStatus;

  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final TextView tvCustomerCode;

  @NonNull
  public final TextView tvCustomerDistanceValue;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerSequence;

  @NonNull
  public final TextView tvCustomerStatus;

  @NonNull
  public final TextView tvMandatory;

  /**
   * Private, so instances come only from bind after every argument has been checked for null.
   */
  private ItemVisitMapBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clItemCustomers, @NonNull ImageView ivCheckInStatus,
      @NonNull ShapeableImageView ivCustomer, @NonNull ImageView ivHolderStatus,
      @NonNull ImageView ivLocation, @NonNull TextView tvCheckInStatus,
      @NonNull TextView tvCustomerAddress, @NonNull TextView tvCustomerCode,
      @NonNull TextView tvCustomerDistanceValue, @NonNull TextView tvCustomerName,
      @NonNull TextView tvCustomerSequence, @NonNull TextView tvCustomerStatus,
      @NonNull TextView tvMandatory) {
    this.rootView = rootView;
    this.clItemCustomers = clItemCustomers;
    this.ivCheckInStatus = ivCheckInStatus;
    this.ivCustomer = ivCustomer;
    this.ivHolderStatus = ivHolderStatus;
    this.ivLocation = ivLocation;
    this.tvCheckInStatus = tvCheckInStatus;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvCustomerCode = tvCustomerCode;
    this.tvCustomerDistanceValue = tvCustomerDistanceValue;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerSequence = tvCustomerSequence;
    this.tvCustomerStatus = tvCustomerStatus;
    this.tvMandatory = tvMandatory;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attachment happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_visit_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitMapBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it still names the view that failed. The
    // order here decides which id is reported: with tvCustomerCode and tvMandatory both missing,
    // the message names tvCustomerCode, because it is checked first.
    missingId: {
      id = R.id.clItemCustomers;
      ConstraintLayout clItemCustomers = ViewBindings.findChildViewById(rootView, id);
      if (clItemCustomers == null) {
        break missingId;
      }

      id = R.id.ivCheckInStatus;
      ImageView ivCheckInStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckInStatus == null) {
        break missingId;
      }

      id = R.id.ivCustomer;
      ShapeableImageView ivCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.ivHolderStatus;
      ImageView ivHolderStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivHolderStatus == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.tvCheckInStatus;
      TextView tvCheckInStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInStatus == null) {
        break missingId;
      }

      id = R.id.tvCustomerAddress;
      TextView tvCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAddress == null) {
        break missingId;
      }

      id = R.id.tvCustomerCode;
      TextView tvCustomerCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerCode == null) {
        break missingId;
      }

      id = R.id.tvCustomerDistanceValue;
      TextView tvCustomerDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerDistanceValue == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvCustomerSequence;
      TextView tvCustomerSequence = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerSequence == null) {
        break missingId;
      }

      id = R.id.tvCustomerStatus;
      TextView tvCustomerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerStatus == null) {
        break missingId;
      }

      id = R.id.tvMandatory;
      TextView tvMandatory = ViewBindings.findChildViewById(rootView, id);
      if (tvMandatory == null) {
        break missingId;
      }

      // The root is cast to CardView here, after all thirteen lookups succeed. A root of any other
      // type throws ClassCastException at this point, not the missing-view error.
      return new ItemVisitMapBinding((CardView) rootView, clItemCustomers, ivCheckInStatus,
          ivCustomer, ivHolderStatus, ivLocation, tvCheckInStatus, tvCustomerAddress, tvCustomerCode,
          tvCustomerDistanceValue, tvCustomerName, tvCustomerSequence, tvCustomerStatus,
          tvMandatory);
    }
    // Reached only through a break, with id holding the first absent view. The resource name is
    // used so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
