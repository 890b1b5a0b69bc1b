/*
 * Binds the views of the fragment_survey_image layout to typed fields. Both inflate overloads
 * inflate that layout and pass its root to bind. bind looks up twelve child ids in a fixed order
 * and hands the results, with the root cast to ConstraintLayout, to the private constructor. Only
 * bind calls the constructor, and it does so only after every lookup has succeeded, so each public
 * field of an instance holds a found view; otherwise bind throws a NullPointerException naming the
 * first absent id.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class FragmentSurveyImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnNext;

  @NonNull
  public final CardView cvAddImage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivButton;

  @NonNull
  public final ImageView ivCustomer;

  @NonNull
  public final ImageView ivVisitAbove;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTitle;

  private FragmentSurveyImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnNext, @NonNull CardView cvAddImage, @NonNull ImageView ivBack,
      @NonNull ImageView ivButton, @NonNull ImageView ivCustomer, @NonNull ImageView ivVisitAbove,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvImage,
      @NonNull HorizontalScrollView scrollView, @NonNull TextView tvButton,
      @NonNull TextView tvQuestion, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cvAddImage = cvAddImage;
    this.ivBack = ivBack;
    this.ivButton = ivButton;
    this.ivCustomer = ivCustomer;
    this.ivVisitAbove = ivVisitAbove;
    this.progressBar = progressBar;
    this.rvImage = rvImage;
    this.scrollView = scrollView;
    this.tvButton = tvButton;
    this.tvQuestion = tvQuestion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very view given to bind; any parent it has comes from the inflate overload used
    // or from the caller.
    return rootView;
  }

  @NonNull
  public static FragmentSurveyImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes yield no layout parameters, and the view stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent is passed only so the root's layout
    // attributes become layout parameters for that container.
    View root = inflater.inflate(R.layout.fragment_survey_image, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view, not only one from inflate, but the root must be a
   * ConstraintLayout because the constructor call casts it.
   */
  @NonNull
  public static FragmentSurveyImageBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one that is missing.
    int id;
    // id is declared outside the labelled block because the view locals inside go out of scope at
    // a break, while the last id tried is still needed afterwards.
    missingId: {
      id = R.id.btnNext;
      // Checks stop at the first null, so their order decides what is reported: with ivBack and
      // tvTitle both absent, the break comes while id is R.id.ivBack, and tvTitle is never looked
      // up.
      ConstraintLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cvAddImage;
      CardView cvAddImage = ViewBindings.findChildViewById(rootView, id);
      if (cvAddImage == null) {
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

      id = R.id.ivCustomer;
      ImageView ivCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomer == null) {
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

      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      // Reached only when all twelve lookups found views, so a root of the wrong type fails with
      // ClassCastException only after every child was found.
      return new FragmentSurveyImageBinding((ConstraintLayout) rootView, btnNext, cvAddImage,
          ivBack, ivButton, ivCustomer, ivVisitAbove, progressBar, rvImage, scrollView, tvButton,
          tvQuestion, tvTitle);
    }
    // Reached only through a break; getResourceName gives the id's package:type/entry name, or
    // throws Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
