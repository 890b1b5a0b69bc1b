/*
 * Holds typed references to the views of the item_merchandising_spinner layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout and pass its root to bind. bind
 * looks up four views by ID and, if any is absent, throws a NullPointerException naming the first
 * one it could not find. Every field is final and was checked non-null in bind, so a built
 * instance never changes.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class ItemMerchandisingSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clValue;

  @NonNull
  public final ImageView ivDropdownChannel;

  @NonNull
  public final AppCompatSpinner spinnerChannel;

  @NonNull
  public final TextView tvName;

  /**
   * Private so that instances come only from bind, which has already found every view passed here.
   */
  private ItemMerchandisingSpinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clValue, @NonNull ImageView ivDropdownChannel,
      @NonNull AppCompatSpinner spinnerChannel, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clValue = clValue;
    this.ivDropdownChannel = ivDropdownChannel;
    this.spinnerChannel = spinnerChannel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchandisingSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchandisingSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, because with true it would return the parent rather
    // than the layout root that bind needs. The parent still supplies layout params. When
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_merchandising_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchandisingSpinnerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. A break therefore leaves id on the first
    // missing view: if clValue is found but ivDropdownChannel is not, the message names
    // ivDropdownChannel and the last two views are never searched.
    missingId: {
      id = R.id.clValue;
      ConstraintLayout clValue = ViewBindings.findChildViewById(rootView, id);
      if (clValue == null) {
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

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemMerchandisingSpinnerBinding((ConstraintLayout) rootView, clValue,
          ivDropdownChannel, spinnerChannel, tvName);
    }
    // getResourceName turns the int ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
