/*
 * Binds R.layout.layout_empty_search. inflate builds the view tree and hands its root to bind,
 * which finds one guideline and four text views under the root and stores them in final fields.
 * Callers reach the views through those fields and the root through getRoot. bind either returns a
 * binding with every field filled or throws, so no field is ever null.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class LayoutEmptySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final TextView tvNotFoundSubtitle;

  @NonNull
  public final TextView tvNotFoundTitle;

  @NonNull
  public final TextView tvSearchNotFound;

  @NonNull
  public final TextView tvSearchSuggestion;

  /**
   * Private so that instances only come from bind, which has already checked every view for null.
   */
  private LayoutEmptySearchBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline gl1,
      @NonNull TextView tvNotFoundSubtitle, @NonNull TextView tvNotFoundTitle,
      @NonNull TextView tvSearchNotFound, @NonNull TextView tvSearchSuggestion) {
    this.rootView = rootView;
    this.gl1 = gl1;
    this.tvNotFoundSubtitle = tvNotFoundSubtitle;
    this.tvNotFoundTitle = tvNotFoundTitle;
    this.tvSearchNotFound = tvSearchNotFound;
    this.tvSearchSuggestion = tvSearchSuggestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root has no layout params and is not attached; the caller
    // must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is false, so the parent only supplies layout params for the
    // root and attaching happens below. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_empty_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptySearchBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Each lookup runs in order, and the first missing view breaks out with id still set, skipping
    // the constructor. For example, if tvNotFoundTitle is absent, the last two lookups never run
    // and the error names tvNotFoundTitle.
    missingId: {
      id = R.id.gl1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.tvNotFoundSubtitle;
      TextView tvNotFoundSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFoundSubtitle == null) {
        break missingId;
      }

      id = R.id.tvNotFoundTitle;
      TextView tvNotFoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFoundTitle == null) {
        break missingId;
      }

      id = R.id.tvSearchNotFound;
      TextView tvSearchNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchNotFound == null) {
        break missingId;
      }

      id = R.id.tvSearchSuggestion;
      TextView tvSearchSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchSuggestion == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutEmptySearchBinding((ConstraintLayout) rootView, gl1, tvNotFoundSubtitle,
          tvNotFoundTitle, tvSearchNotFound, tvSearchSuggestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
