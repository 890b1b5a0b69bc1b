/*
 * Holds typed references to the views of the fragment_survey_read_only layout so callers need no
 * repeated lookups. Either inflate overload inflates the layout and hands its root to bind. bind
 * looks up each required child by ID, wraps the included empty-state view in its own binding, and
 * builds the instance only when every lookup succeeds. All fields are final and set once in the
 * private constructor, so one binding always refers to a single view tree. A failed lookup ends in
 * a NullPointerException naming the absent ID.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class FragmentSurveyReadOnlyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVisitAbove;

  /**
   * A nested binding built by LayoutEmptyMerchandisingBinding.bind from the view found under
   * R.id.layoutEmpty, not the raw View.
   */
  @NonNull
  public final LayoutEmptyMerchandisingBinding layoutEmpty;

  @NonNull
  public final LinearLayout llSurveyItems;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTitle;

  private FragmentSurveyReadOnlyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivVisitAbove, @NonNull LayoutEmptyMerchandisingBinding layoutEmpty,
      @NonNull LinearLayout llSurveyItems, @NonNull ProgressBar progressBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivVisitAbove = ivVisitAbove;
    this.layoutEmpty = layoutEmpty;
    this.llSurveyItems = llSurveyItems;
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyReadOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container; use the three-argument form
    // when a parent's params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyReadOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned View the layout root itself rather than the parent,
    // while passing parent still lets its layout params apply; attaching by hand below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_survey_read_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyReadOnlyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivVisitAbove;
      ImageView ivVisitAbove = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitAbove == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so any exception it raises surfaces before
      // llSurveyItems and the rest are checked.
      LayoutEmptyMerchandisingBinding binding_layoutEmpty = LayoutEmptyMerchandisingBinding.bind(layoutEmpty);

      id = R.id.llSurveyItems;
      LinearLayout llSurveyItems = ViewBindings.findChildViewById(rootView, id);
      if (llSurveyItems == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSurveyReadOnlyBinding((ConstraintLayout) rootView, ivBack, ivVisitAbove,
          binding_layoutEmpty, llSurveyItems, progressBar, tvTitle);
    }
    // getResourceName turns the int ID into its full package:type/entry name, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
