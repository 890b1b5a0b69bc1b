/*
 * Binds the views of the existing_customer_item_placeholder layout to typed fields. inflate builds
 * the view tree and passes its root to bind, which finds each required child by ID and hands them
 * to the private constructor. Every public field is therefore non-null and fixed for the life of
 * the binding. If any child is absent, bind throws an exception naming the first absent ID instead
 * of returning a partial binding.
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

public final class ExistingCustomerItemPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView customerAddress;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final ImageView icAccessTime;

  @NonNull
  public final TextView status;

  @NonNull
  public final FrameLayout statusLayout;

  @NonNull
  public final TextView tvAccessTime;

  @NonNull
  public final LinearLayout visitLayoutStatus;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ExistingCustomerItemPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView customerAddress, @NonNull TextView customerName,
      @NonNull ImageView icAccessTime, @NonNull TextView status, @NonNull FrameLayout statusLayout,
      @NonNull TextView tvAccessTime, @NonNull LinearLayout visitLayoutStatus) {
    this.rootView = rootView;
    this.customerAddress = customerAddress;
    this.customerName = customerName;
    this.icAccessTime = icAccessTime;
    this.status = status;
    this.statusLayout = statusLayout;
    this.tvAccessTime = tvAccessTime;
    this.visitLayoutStatus = visitLayoutStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ExistingCustomerItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExistingCustomerItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the addView
    // below does any attaching; that step needs parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.existing_customer_item_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExistingCustomerItemPlaceholderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // Each step sets id before searching, so a break leaves id on the first absent view. For
    // example, if customerAddress is found but customerName is not, the exception names
    // customerName and the later IDs are never looked up.
    missingId: {
      id = R.id.customerAddress;
      TextView customerAddress = ViewBindings.findChildViewById(rootView, id);
      if (customerAddress == null) {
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

      id = R.id.visitLayoutStatus;
      LinearLayout visitLayoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (visitLayoutStatus == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ExistingCustomerItemPlaceholderBinding((ConstraintLayout) rootView,
          customerAddress, customerName, icAccessTime, status, statusLayout, tvAccessTime,
          visitLayoutStatus);
    }
    // Reached only through a break; the numeric ID is turned into its resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
