/*
 * Binds R.layout.layout_spinner_channel: a ConstraintLayout root with an inner ConstraintLayout, a
 * dropdown image view and an AppCompatSpinner. inflate creates the views and delegates to bind,
 * which finds the three children by id and stores them, while getRoot returns the outer layout.
 * Filling the spinner and reacting to selections happen outside this class, through
 * spinnerChannel.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class LayoutSpinnerChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found under the root by id, separate from rootView, which is the outer
   * layout passed to bind.
   */
  @NonNull
  public final ConstraintLayout clChannelValue;

  @NonNull
  public final ImageView ivDropdownChannel;

  @NonNull
  public final AppCompatSpinner spinnerChannel;

  private LayoutSpinnerChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChannelValue, @NonNull ImageView ivDropdownChannel,
      @NonNull AppCompatSpinner spinnerChannel) {
    this.rootView = rootView;
    this.clChannelValue = clChannelValue;
    this.ivDropdownChannel = ivDropdownChannel;
    this.spinnerChannel = spinnerChannel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpinnerChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpinnerChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params. When attachToParent is true the root is added by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_spinner_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpinnerChannelBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // The first null lookup breaks out with id left at that view's id, and the message below names
    // it. For example, id stays R.id.spinnerChannel if only the spinner is absent.
    missingId: {
      id = R.id.clChannelValue;
      ConstraintLayout clChannelValue = ViewBindings.findChildViewById(rootView, id);
      if (clChannelValue == null) {
        break missingId;
      }

      id = R.id.ivDropdownChannel;
      ImageView ivDropdownChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdownChannel == null) {
        break missingId;
      }

      id = R.id.spinnerChannel;
      AppCompatSpinner spinnerChannel = ViewBindings.findChildViewById(rootView, id);
      if (spinnerChannel == null) {
        break missingId;
      }

      return new LayoutSpinnerChannelBinding((ConstraintLayout) rootView, clChannelValue,
          ivDropdownChannel, spinnerChannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
