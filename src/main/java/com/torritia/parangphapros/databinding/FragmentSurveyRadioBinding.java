/*
 * Binds the views of the fragment_survey_radio layout to typed fields. The fields, their types and
 * the lookup order match the multiple-choice binding in this package, but this class inflates its
 * own layout, and the two types are not interchangeable. Both inflate overloads end in bind, which
 * checks twelve child ids one by one. It either returns a complete binding over the
 * ConstraintLayout root or throws a NullPointerException naming the first id it could not find.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torritia.parangphapros.R;

public final class FragmentSurveyRadioBinding implements ViewBinding {
  /**
   * The root stays private; getRoot is the only accessor and returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierChoices;

  @NonNull
  public final ConstraintLayout btnNext;

  @NonNull
  public final TextInputEditText edSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivButton;

  @NonNull
  public final ImageView ivVisitAbove;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvAnswer;

  @NonNull
  public final TextInputLayout tlSearch;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTitle;

  private FragmentSurveyRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierChoices, @NonNull ConstraintLayout btnNext,
      @NonNull TextInputEditText edSearch, @NonNull ImageView ivBack, @NonNull ImageView ivButton,
      @NonNull ImageView ivVisitAbove, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvAnswer, @NonNull TextInputLayout tlSearch, @NonNull TextView tvButton,
      @NonNull TextView tvQuestion, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrierChoices = barrierChoices;
    this.btnNext = btnNext;
    this.edSearch = edSearch;
    this.ivBack = ivBack;
    this.ivButton = ivButton;
    this.ivVisitAbove = ivVisitAbove;
    this.progressBar = progressBar;
    this.rvAnswer = rvAnswer;
    this.tlSearch = tlSearch;
    this.tvButton = tvButton;
    this.tvQuestion = tvQuestion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives back the same view passed to bind; no view is created here.
    return rootView;
  }

  @NonNull
  public static FragmentSurveyRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root's layout attributes produce no layout parameters and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent, when given, only supplies layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.fragment_survey_radio, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent has to be non-null or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyRadioBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one that is missing.
    int id;
    // The break jumps past the return to the throw below; id is declared outside because the view
    // locals end with the block.
    missingId: {
      id = R.id.barrierChoices;
      // A Barrier is a View, so it goes through the same lookup and null check as the visible
      // children.
      Barrier barrierChoices = ViewBindings.findChildViewById(rootView, id);
      if (barrierChoices == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ConstraintLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edSearch;
      TextInputEditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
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

      // Each check runs only if every earlier one passed: with edSearch and rvAnswer both absent,
      // id is R.id.edSearch when the break fires.
      id = R.id.rvAnswer;
      RecyclerView rvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswer == null) {
        break missingId;
      }

      id = R.id.tlSearch;
      TextInputLayout tlSearch = ViewBindings.findChildViewById(rootView, id);
      if (tlSearch == null) {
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

      // Reached when all twelve views exist; the root is cast without a check, so a root of
      // another type throws ClassCastException here.
      return new FragmentSurveyRadioBinding((ConstraintLayout) rootView, barrierChoices, btnNext,
          edSearch, ivBack, ivButton, ivVisitAbove, progressBar, rvAnswer, tlSearch, tvButton,
          tvQuestion, tvTitle);
    }
    // The message uses the full resource name from rootView's resources; an id those resources do
    // not know makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
