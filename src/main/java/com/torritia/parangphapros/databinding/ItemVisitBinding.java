/*
 * Binds one customer visit card and exposes its thirteen child views: a content container, status,
 * customer and location images, and texts for check-in status, address, code, distance, name,
 * sequence, status and a mandatory mark. Either inflate overload creates the card and passes it to
 * bind. bind locates every child in declaration order and constructs the binding only when all are
 * present, so each public field is non-null once an instance exists. getRoot returns the CardView
 * that callers place in a list or parent, while the fields let them reach each child without
 * lookups.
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

public final class ItemVisitBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Inner ConstraintLayout of the card, distinct from the CardView root held privately above.
   */
  @NonNull
  public final ConstraintLayout clItemCustomers;

  @NonNull
  public final ImageView ivCheckInStatus;

  /**
   * Typed as a Material ShapeableImageView rather than a plain ImageView. The lookup fails with
   * ClassCastException if the view under this id is of another image class.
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
   * Private, so bind is the only way to build an instance, and it guarantees that all thirteen
   * children are non-null.
   */
  private ItemVisitBinding(@NonNull CardView rootView,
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
  public static ItemVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, the card is added
    // below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first miss. With a layout lacking only
   * tvCustomerCode, seven views are found first, id ends as R.id.tvCustomerCode, and the five
   * later ones, distance through mandatory, are never searched.
   */
  @NonNull
  public static ItemVisitBinding bind(@NonNull View rootView) {
    // Remembers the id of the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.clItemCustomers;
      ConstraintLayout clItemCustomers = ViewBindings.findChildViewById(rootView,
          R.id.clItemCustomers);
      if (clItemCustomers == null) {
        break missingId;
      }

      id = R.id.ivCheckInStatus;
      ImageView ivCheckInStatus = ViewBindings.findChildViewById(rootView, R.id.ivCheckInStatus);
      if (ivCheckInStatus == null) {
        break missingId;
      }

      id = R.id.ivCustomer;
      ShapeableImageView ivCustomer = ViewBindings.findChildViewById(rootView, R.id.ivCustomer);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.ivHolderStatus;
      ImageView ivHolderStatus = ViewBindings.findChildViewById(rootView, R.id.ivHolderStatus);
      if (ivHolderStatus == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, R.id.ivLocation);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.tvCheckInStatus;
      TextView tvCheckInStatus = ViewBindings.findChildViewById(rootView, R.id.tvCheckInStatus);
      if (tvCheckInStatus == null) {
        break missingId;
      }

      id = R.id.tvCustomerAddress;
      TextView tvCustomerAddress = ViewBindings.findChildViewById(rootView,
          R.id.tvCustomerAddress);
      if (tvCustomerAddress == null) {
        break missingId;
      }

      id = R.id.tvCustomerCode;
      TextView tvCustomerCode = ViewBindings.findChildViewById(rootView, R.id.tvCustomerCode);
      if (tvCustomerCode == null) {
        break missingId;
      }

      id = R.id.tvCustomerDistanceValue;
      TextView tvCustomerDistanceValue = ViewBindings.findChildViewById(rootView,
          R.id.tvCustomerDistanceValue);
      if (tvCustomerDistanceValue == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, R.id.tvCustomerName);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvCustomerSequence;
      TextView tvCustomerSequence = ViewBindings.findChildViewById(rootView,
          R.id.tvCustomerSequence);
      if (tvCustomerSequence == null) {
        break missingId;
      }

      id = R.id.tvCustomerStatus;
      TextView tvCustomerStatus = ViewBindings.findChildViewById(rootView, R.id.tvCustomerStatus);
      if (tvCustomerStatus == null) {
        break missingId;
      }

      id = R.id.tvMandatory;
      TextView tvMandatory = ViewBindings.findChildViewById(rootView, R.id.tvMandatory);
      if (tvMandatory == null) {
        break missingId;
      }

      // Casts the root to CardView; a layout with any other root type fails here.
      return new ItemVisitBinding((CardView) rootView, clItemCustomers, ivCheckInStatus, ivCustomer,
          ivHolderStatus, ivLocation, tvCheckInStatus, tvCustomerAddress, tvCustomerCode,
          tvCustomerDistanceValue, tvCustomerName, tvCustomerSequence, tvCustomerStatus,
          tvMandatory);
    }
    // Converts the stored id to its resource name, so the exception says which child the layout
    // lacks rather than just a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
