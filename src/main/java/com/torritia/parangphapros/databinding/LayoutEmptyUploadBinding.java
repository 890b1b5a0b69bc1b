/*
 * Binds R.layout.layout_empty_upload. inflate turns the layout into views and passes the root to
 * bind, which looks up two image views and two text views and keeps them in public final fields. A
 * binding only exists once all four were found, so callers may use the fields without null checks.
 * getRoot returns the same ConstraintLayout that bind received.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class LayoutEmptyUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUploadEmpty;

  @NonNull
  public final ImageView ivWarningHolder;

  @NonNull
  public final TextView tvUploadTitle;

  @NonNull
  public final AppCompatTextView tvUploadWarning;

  private LayoutEmptyUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUploadEmpty, @NonNull ImageView ivWarningHolder,
      @NonNull TextView tvUploadTitle, @NonNull AppCompatTextView tvUploadWarning) {
    this.rootView = rootView;
    this.ivUploadEmpty = ivUploadEmpty;
    this.ivWarningHolder = ivWarningHolder;
    this.tvUploadTitle = tvUploadTitle;
    this.tvUploadWarning = tvUploadWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container; the returned root is detached and the caller attaches it
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand rather than by the inflater, so a null parent combined
    // with true makes the addView call throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_empty_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyUploadBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in a fixed order and stop at the first null. The labelled block is left only by
    // break, so code after it always reports a missing view.
    missingId: {
      id = R.id.ivUploadEmpty;
      ImageView ivUploadEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadEmpty == null) {
        break missingId;
      }

      id = R.id.ivWarningHolder;
      ImageView ivWarningHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivWarningHolder == null) {
        break missingId;
      }

      id = R.id.tvUploadTitle;
      TextView tvUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTitle == null) {
        break missingId;
      }

      id = R.id.tvUploadWarning;
      // The found view must be an AppCompatTextView, because findChildViewById casts its result to
      // the declared type; a plain TextView here would throw ClassCastException.
      AppCompatTextView tvUploadWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadWarning == null) {
        break missingId;
      }

      return new LayoutEmptyUploadBinding((ConstraintLayout) rootView, ivUploadEmpty, ivWarningHolder, tvUploadTitle, tvUploadWarning);
    }
    // Turns the numeric id into its full package:type/name resource name, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
