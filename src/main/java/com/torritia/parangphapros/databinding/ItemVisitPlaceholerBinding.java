/*
 * Binds the item_visit_placeholer layout: a CardView root with a ConstraintLayout, a
 * ShapeableImageView, an ImageView and four TextViews. All seven children use the same ids as
 * views that ItemVisitMapBinding also binds, so code that fills those fields can treat both
 * bindings alike. inflate creates the tree and passes it to bind. bind checks each child in order
 * and throws a NullPointerException naming the first id it cannot find, so a returned binding has
 * no null fields.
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

public final class ItemVisitPlaceholerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clItemCustomers;

  @NonNull
  public final ShapeableImageView ivCustomer;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final TextView tvCustomerDistanceValue;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerSequence;

  private ItemVisitPlaceholerBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clItemCustomers, @NonNull ShapeableImageView ivCustomer,
      @NonNull ImageView ivLocation, @NonNull TextView tvCustomerAddress,
      @NonNull TextView tvCustomerDistanceValue, @NonNull TextView tvCustomerName,
      @NonNull TextView tvCustomerSequence) {
    this.rootView = rootView;
    this.clItemCustomers = clItemCustomers;
    this.ivCustomer = ivCustomer;
    this.ivLocation = ivLocation;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvCustomerDistanceValue = tvCustomerDistanceValue;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerSequence = tvCustomerSequence;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitPlaceholerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitPlaceholerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. Attaching is done separately by
    // addView, so a null parent with attachToParent true is not allowed.
    View root = inflater.inflate(R.layout.item_visit_placeholer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitPlaceholerBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each search, breaking out of this block leaves it pointing at
    // the missing view. For example, if only ivLocation is absent, clItemCustomers and ivCustomer
    // are found, and the exception then names ivLocation.
    missingId: {
      id = R.id.clItemCustomers;
      ConstraintLayout clItemCustomers = ViewBindings.findChildViewById(rootView, id);
      if (clItemCustomers == null) {
        break missingId;
      }

      id = R.id.ivCustomer;
      ShapeableImageView ivCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.tvCustomerAddress;
      TextView tvCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAddress == null) {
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

      // The CardView cast runs only after all seven children are found. A root of another type
      // surfaces as ClassCastException here.
      return new ItemVisitPlaceholerBinding((CardView) rootView, clItemCustomers, ivCustomer,
          ivLocation, tvCustomerAddress, tvCustomerDistanceValue, tvCustomerName,
          tvCustomerSequence);
    }
    // Converts the failing id to its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
