/*
 * Binds the activity_block layout: a ConstraintLayout root with a button, an image, two texts and
 * two guidelines, all exposed as public fields. inflate builds the tree and passes it to bind.
 * bind checks the six child ids in declaration order and throws on the first one not found, naming
 * it. The root is exposed twice, as getRoot() and as clFakeGps.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class ActivityBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnFakeGps;

  /**
   * Not a child view: holds the same object as rootView, set from the root cast in bind.
   */
  @NonNull
  public final ConstraintLayout clFakeGps;

  /**
   * Guidelines are looked up like any other view, so a layout missing either one makes bind throw.
   */
  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final ImageView ivFakeGps;

  @NonNull
  public final TextView tvFakeGpsSubtitle;

  @NonNull
  public final TextView tvFakeGpsTitle;

  private ActivityBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnFakeGps, @NonNull ConstraintLayout clFakeGps,
      @NonNull Guideline gl1, @NonNull Guideline gl2, @NonNull ImageView ivFakeGps,
      @NonNull TextView tvFakeGpsSubtitle, @NonNull TextView tvFakeGpsTitle) {
    this.rootView = rootView;
    this.btnFakeGps = btnFakeGps;
    this.clFakeGps = clFakeGps;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.ivFakeGps = ivFakeGps;
    this.tvFakeGpsSubtitle = tvFakeGpsSubtitle;
    this.tvFakeGpsTitle = tvFakeGpsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives this layout's own root. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Lookup order is btnFakeGps, gl1, gl2, ivFakeGps, tvFakeGpsSubtitle, tvFakeGpsTitle. For
    // example, if the button and gl1 are present but gl2 is absent, id is R.id.gl2 at the break
    // and the message names gl2.
    missingId: {
      id = R.id.btnFakeGps;
      AppCompatButton btnFakeGps = ViewBindings.findChildViewById(rootView, id);
      if (btnFakeGps == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so no id check guards it. A root of
      // another type throws ClassCastException here.
      ConstraintLayout clFakeGps = (ConstraintLayout) rootView;

      id = R.id.gl1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.gl2;
      Guideline gl2 = ViewBindings.findChildViewById(rootView, id);
      if (gl2 == null) {
        break missingId;
      }

      id = R.id.ivFakeGps;
      ImageView ivFakeGps = ViewBindings.findChildViewById(rootView, id);
      if (ivFakeGps == null) {
        break missingId;
      }

      id = R.id.tvFakeGpsSubtitle;
      TextView tvFakeGpsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFakeGpsSubtitle == null) {
        break missingId;
      }

      id = R.id.tvFakeGpsTitle;
      TextView tvFakeGpsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFakeGpsTitle == null) {
        break missingId;
      }

      return new ActivityBlockBinding((ConstraintLayout) rootView, btnFakeGps, clFakeGps, gl1, gl2,
          ivFakeGps, tvFakeGpsSubtitle, tvFakeGpsTitle);
    }
    // Only reached through a break. getResourceName turns the failing id into its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
