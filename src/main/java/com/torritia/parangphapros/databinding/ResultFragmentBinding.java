/*
 * Holds typed references to the views of the result_fragment layout, so callers can avoid repeated
 * lookups. inflate builds the view tree from that layout and passes its root to bind. bind looks
 * up seven child views by id, one after another, and either returns a binding that wraps them or
 * throws an exception that names the first id it could not find. The root must be a
 * RelativeLayout, because bind casts it to that type.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class ResultFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCloseResult;

  @NonNull
  public final AppCompatButton btnResultVisit;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final TextView success;

  @NonNull
  public final TextView visitResultCustomer;

  private ResultFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnCloseResult, @NonNull AppCompatButton btnResultVisit,
      @NonNull TextView customerName, @NonNull ProgressBar progressBar,
      @NonNull ImageView resultImage, @NonNull TextView success,
      @NonNull TextView visitResultCustomer) {
    this.rootView = rootView;
    this.btnCloseResult = btnCloseResult;
    this.btnResultVisit = btnResultVisit;
    this.customerName = customerName;
    this.progressBar = progressBar;
    this.resultImage = resultImage;
    this.success = success;
    this.visitResultCustomer = visitResultCustomer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached to anything and gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params and any
    // attaching happens through the explicit addView below. If attachToParent is true while parent
    // is null, that addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultFragmentBinding bind(@NonNull View rootView) {
    // id keeps the id of the lookup in progress, so that after a break the error message can name
    // the view that was missing.
    int id;
    // Labeled block: each lookup that returns null breaks out to the throw below, and the return
    // inside the block runs only when all seven views are found. For example, if resultImage is
    // absent, the first four checks pass and id is still R.id.resultImage when the break happens.
    missingId: {
      id = R.id.btnCloseResult;
      AppCompatButton btnCloseResult = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseResult == null) {
        break missingId;
      }

      id = R.id.btnResultVisit;
      AppCompatButton btnResultVisit = ViewBindings.findChildViewById(rootView, id);
      if (btnResultVisit == null) {
        break missingId;
      }

      id = R.id.customerName;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resultImage;
      ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.success;
      TextView success = ViewBindings.findChildViewById(rootView, id);
      if (success == null) {
        break missingId;
      }

      id = R.id.visitResultCustomer;
      TextView visitResultCustomer = ViewBindings.findChildViewById(rootView, id);
      if (visitResultCustomer == null) {
        break missingId;
      }

      // The cast assumes the root view is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ResultFragmentBinding((RelativeLayout) rootView, btnCloseResult, btnResultVisit,
          customerName, progressBar, resultImage, success, visitResultCustomer);
    }
    // Turns the numeric id into its full resource name, so the exception message reads as a name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
