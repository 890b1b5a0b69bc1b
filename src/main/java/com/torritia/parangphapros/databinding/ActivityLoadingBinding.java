/*
 * Binds the activity_loading layout: a ConstraintLayout root with two guidelines, three images, a
 * progress bar and two texts, each exposed as a public field. inflate creates the tree and hands
 * it to bind. bind checks eight child ids one after another and either returns a binding holding
 * them all or throws a NullPointerException naming the first one not found.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class ActivityLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final ImageView ivLoadingCircleBig;

  @NonNull
  public final ImageView ivLoadingCircleSmall;

  @NonNull
  public final ImageView ivLoadingFront;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvLoadingSubtitle;

  @NonNull
  public final TextView tvLoadingTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. This is what keeps
   * every field non-null.
   */
  private ActivityLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline gl1,
      @NonNull Guideline gl2, @NonNull ImageView ivLoadingCircleBig,
      @NonNull ImageView ivLoadingCircleSmall, @NonNull ImageView ivLoadingFront,
      @NonNull ProgressBar progressBar, @NonNull TextView tvLoadingSubtitle,
      @NonNull TextView tvLoadingTitle) {
    this.rootView = rootView;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.ivLoadingCircleBig = ivLoadingCircleBig;
    this.ivLoadingCircleSmall = ivLoadingCircleSmall;
    this.ivLoadingFront = ivLoadingFront;
    this.progressBar = progressBar;
    this.tvLoadingSubtitle = tvLoadingSubtitle;
    this.tvLoadingTitle = tvLoadingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand when attachToParent is true, which needs a non-null
    // parent. Either way, bind receives this layout's root.
    View root = inflater.inflate(R.layout.activity_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Each failed lookup breaks here with id still set, so checks stop at the first gap. For
    // example, with ivLoadingCircleBig absent, the message names it and the five later views are
    // never searched.
    missingId: {
      id = R.id.gl1;
      // findChildViewById searches beneath the root, not the root itself, and returns null if no
      // descendant has this id.
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.gl2;
      Guideline gl2 = ViewBindings.findChildViewById(rootView, id);
      if (gl2 == null) {
        break missingId;
      }

      id = R.id.ivLoadingCircleBig;
      ImageView ivLoadingCircleBig = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingCircleBig == null) {
        break missingId;
      }

      id = R.id.ivLoadingCircleSmall;
      ImageView ivLoadingCircleSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingCircleSmall == null) {
        break missingId;
      }

      id = R.id.ivLoadingFront;
      ImageView ivLoadingFront = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingFront == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvLoadingSubtitle;
      TextView tvLoadingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingSubtitle == null) {
        break missingId;
      }

      id = R.id.tvLoadingTitle;
      TextView tvLoadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingTitle == null) {
        break missingId;
      }

      // Reached only if all eight lookups succeeded. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityLoadingBinding((ConstraintLayout) rootView, gl1, gl2, ivLoadingCircleBig,
          ivLoadingCircleSmall, ivLoadingFront, progressBar, tvLoadingSubtitle, tvLoadingTitle);
    }
    // getResourceName converts the numeric id of the failed lookup into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
