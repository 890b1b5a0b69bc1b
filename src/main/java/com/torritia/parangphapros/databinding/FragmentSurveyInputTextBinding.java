/*
 * Binds the views of the fragment_survey_input_text layout to typed fields. The two inflate
 * overloads inflate that layout and pass the root to bind. bind resolves ten child ids one after
 * another and builds the binding only when all are present, with the root cast to
 * ConstraintLayout. A layout lacking any of these ids makes bind throw a NullPointerException with
 * the name of the first one absent, so the public fields of a returned binding are never null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torritia.parangphapros.R;

public final class FragmentSurveyInputTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnNext;

  @NonNull
  public final TextInputEditText edAnswer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivButton;

  @NonNull
  public final ImageView ivVisitAbove;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout tlAnswer;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTitle;

  private FragmentSurveyInputTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnNext, @NonNull TextInputEditText edAnswer,
      @NonNull ImageView ivBack, @NonNull ImageView ivButton, @NonNull ImageView ivVisitAbove,
      @NonNull ProgressBar progressBar, @NonNull TextInputLayout tlAnswer,
      @NonNull TextView tvButton, @NonNull TextView tvQuestion, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.edAnswer = edAnswer;
    this.ivBack = ivBack;
    this.ivButton = ivButton;
    this.ivVisitAbove = ivVisitAbove;
    this.progressBar = progressBar;
    this.tlAnswer = tlAnswer;
    this.tvButton = tvButton;
    this.tvQuestion = tvQuestion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is kept private and reached only here, typed as ConstraintLayout rather than plain
    // View.
    return rootView;
  }

  @NonNull
  public static FragmentSurveyInputTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a root that is not placed in any container yet; its layout attributes
    // are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, whatever attachToParent says; parent only
    // supplies layout parameters here.
    View root = inflater.inflate(R.layout.fragment_survey_input_text, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyInputTextBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one that is missing.
    int id;
    // The view locals are scoped to this labelled block, so only id, set before each lookup,
    // carries the failing id past a break.
    missingId: {
      id = R.id.btnNext;
      ConstraintLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // Each lookup runs only if the earlier ones succeeded; if btnNext is already missing, this
      // id is never consulted.
      id = R.id.edAnswer;
      TextInputEditText edAnswer = ViewBindings.findChildViewById(rootView, id);
      if (edAnswer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivButton;
      ImageView ivButton = ViewBindings.findChildViewById(rootView, id);
      if (ivButton == null) {
        break missingId;
      }

      id = R.id.ivVisitAbove;
      ImageView ivVisitAbove = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitAbove == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tlAnswer;
      TextInputLayout tlAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tlAnswer == null) {
        break missingId;
      }

      id = R.id.tvButton;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached when all ten views exist; the cast of the root is unchecked, so a root that is not
      // a ConstraintLayout throws ClassCastException here.
      return new FragmentSurveyInputTextBinding((ConstraintLayout) rootView, btnNext, edAnswer,
          ivBack, ivButton, ivVisitAbove, progressBar, tlAnswer, tvButton, tvQuestion, tvTitle);
    }
    // Only a break leads here; the name comes from rootView's own resources, so the message
    // carries a package:type/entry name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
