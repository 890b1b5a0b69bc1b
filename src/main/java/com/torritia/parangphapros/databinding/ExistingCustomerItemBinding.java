/*
 * Inflates the existing_customer_item layout and binds its ConstraintLayout root to eleven child
 * views: customer name, code and address texts, an access-time icon and text, a location icon, a
 * distance text of the custom TextViewForRecyclerView type, a tvMandatory text, a status text,
 * plus a FrameLayout and a LinearLayout. inflate produces the view tree and passes its root to
 * bind, which resolves the children by id in order and throws on the first one it cannot find, so
 * a returned binding never holds a null field.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;
import com.torritia.parangphapros.customView.TextViewRecyclerView.TextViewForRecyclerView;

public final class ExistingCustomerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView customerAddress;

  @NonNull
  public final TextView customerCode;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final ImageView icAccessTime;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView status;

  @NonNull
  public final FrameLayout statusLayout;

  @NonNull
  public final TextView tvAccessTime;

  /**
   * Declared with the custom TextViewForRecyclerView type, so the layout must use that class for
   * this id or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextViewForRecyclerView tvCustomerDistanceValue;

  @NonNull
  public final TextView tvMandatory;

  @NonNull
  public final LinearLayout visitLayoutStatus;

  private ExistingCustomerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView customerAddress, @NonNull TextView customerCode,
      @NonNull TextView customerName, @NonNull ImageView icAccessTime,
      @NonNull ImageView ivLocation, @NonNull TextView status, @NonNull FrameLayout statusLayout,
      @NonNull TextView tvAccessTime, @NonNull TextViewForRecyclerView tvCustomerDistanceValue,
      @NonNull TextView tvMandatory, @NonNull LinearLayout visitLayoutStatus) {
    this.rootView = rootView;
    this.customerAddress = customerAddress;
    this.customerCode = customerCode;
    this.customerName = customerName;
    this.icAccessTime = icAccessTime;
    this.ivLocation = ivLocation;
    this.status = status;
    this.statusLayout = statusLayout;
    this.tvAccessTime = tvAccessTime;
    this.tvCustomerDistanceValue = tvCustomerDistanceValue;
    this.tvMandatory = tvMandatory;
    this.visitLayoutStatus = visitLayoutStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExistingCustomerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes get no LayoutParams from inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExistingCustomerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while always using false lets the inflater build LayoutParams matching
    // the parent's type without adding the view to it.
    View root = inflater.inflate(R.layout.existing_customer_item, parent, false);
    // Attaching here requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExistingCustomerItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.customerAddress;
      // Returns null both when no descendant has this id and when rootView is not a ViewGroup, so
      // the latter case is reported as a missing customerAddress.
      TextView customerAddress = ViewBindings.findChildViewById(rootView, id);
      if (customerAddress == null) {
        break missingId;
      }

      id = R.id.customerCode;
      TextView customerCode = ViewBindings.findChildViewById(rootView, id);
      if (customerCode == null) {
        break missingId;
      }

      id = R.id.customerName;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.icAccessTime;
      ImageView icAccessTime = ViewBindings.findChildViewById(rootView, id);
      if (icAccessTime == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      FrameLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tvAccessTime;
      TextView tvAccessTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessTime == null) {
        break missingId;
      }

      id = R.id.tvCustomerDistanceValue;
      TextViewForRecyclerView tvCustomerDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerDistanceValue == null) {
        break missingId;
      }

      id = R.id.tvMandatory;
      TextView tvMandatory = ViewBindings.findChildViewById(rootView, id);
      if (tvMandatory == null) {
        break missingId;
      }

      id = R.id.visitLayoutStatus;
      LinearLayout visitLayoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (visitLayoutStatus == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast still requires rootView itself to be a ConstraintLayout.
      return new ExistingCustomerItemBinding((ConstraintLayout) rootView, customerAddress,
          customerCode, customerName, icAccessTime, ivLocation, status, statusLayout, tvAccessTime,
          tvCustomerDistanceValue, tvMandatory, visitLayoutStatus);
    }
    // id names the failing lookup; for instance, a layout lacking tvMandatory but holding all
    // earlier views reports tvMandatory's resource name, and visitLayoutStatus is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
