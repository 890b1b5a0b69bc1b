/*
 * Inflates the dialog_cancel_red_button_no_title layout and exposes its CardView root plus a
 * negative button, a positive button, a warning icon and a warning text. Both inflate overloads
 * end in bind, which resolves the children by id one after another and only constructs the binding
 * once all four are found. A missing child aborts construction with an exception carrying its
 * resource name, so a caller never receives a partly bound object.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class DialogCancelRedButtonNoTitleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final TextView tvWarning;

  private DialogCancelRedButtonNoTitleBinding(@NonNull CardView rootView,
      @NonNull Button btnNegative, @NonNull Button btnPositive, @NonNull ImageView ivWarning,
      @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.ivWarning = ivWarning;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelRedButtonNoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelRedButtonNoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cancel_red_button_no_title, parent, false);
    // Callers passing true must supply a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelRedButtonNoTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnNegative;
      // findChildViewById searches only the views beneath rootView and returns null when rootView
      // is not a ViewGroup, so in that case btnNegative is reported as missing.
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.ivWarning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      return new DialogCancelRedButtonNoTitleBinding((CardView) rootView, btnNegative, btnPositive,
          ivWarning, tvWarning);
    }
    // id holds the last id assigned before the break; for example, if btnNegative and btnPositive
    // resolve but ivWarning does not, the message names ivWarning's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
