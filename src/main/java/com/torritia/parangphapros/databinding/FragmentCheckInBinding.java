/*
 * Binds the check-in screen's root ConstraintLayout and its child views to typed final fields, so
 * calling code can reach each view without looking it up again. Callers either use an inflate
 * overload, which inflates the fragment_check_in layout and hands its root to bind, or pass an
 * already inflated root straight to bind. bind resolves every child by resource id in a fixed
 * order and calls the private constructor only once all of them are found. A missing child stops
 * the process with a NullPointerException that names the id, so no instance ever holds a partial
 * set of views.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

import you.thiago.carouselview.CarouselView;

/**
 * Implements ViewBinding so getRoot exposes the layout root. The constructor is private, so an
 * instance is obtained only through bind, directly or by way of inflate.
 */
public final class FragmentCheckInBinding implements ViewBinding {
  /**
   * The root that bind casts to ConstraintLayout; it is private and reached through getRoot, while
   * each child view is a public final field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields hold the same view objects that sit in the inflated hierarchy, not copies, so
   * changing them through the binding changes what is shown.
   */
  @NonNull
  public final Barrier barrierCustomerImageBackBtn;

  @NonNull
  public final AppCompatButton btnCancelCheckOut;

  @NonNull
  public final AppCompatButton btnCheckOut;

  @NonNull
  public final ConstraintLayout clCheckOut;

  /**
   * Declared as FragmentContainerView, a view that hosts fragments; the binding keeps only the
   * container view and manages no fragments itself.
   */
  @NonNull
  public final FragmentContainerView containerDiscussion;

  @NonNull
  public final FragmentContainerView containerDocumentation;

  @NonNull
  public final FragmentContainerView containerProduct;

  @NonNull
  public final FragmentContainerView containerResume;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final Guideline glCheckOut;

  /**
   * Typed as plain View, so only View members are available here without a cast; any view type
   * carrying this id passes the lookup in bind.
   */
  @NonNull
  public final View glTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackgroundBack;

  /**
   * Typed as CarouselView from the you.thiago.carouselview library despite its prefix; go by this
   * type, not the name, when calling methods on it.
   */
  @NonNull
  public final CarouselView ivCustomer;

  @NonNull
  public final ImageView ivCustomerData;

  @NonNull
  public final ImageView ivEditCustomer;

  @NonNull
  public final ImageView ivGuideline;

  /**
   * Also typed as plain View, unlike the neighbouring ivGuideline fields, which are ImageView.
   */
  @NonNull
  public final View ivGuideline2;

  @NonNull
  public final ImageView ivGuideline3;

  @NonNull
  public final View ivGuideline4;

  @NonNull
  public final ImageView ivGuideline5;

  @NonNull
  public final ImageView ivGuideline6;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivNextCustomerData;

  @NonNull
  public final ImageView ivNextSurveyData;

  @NonNull
  public final ImageView ivSurveyData;

  @NonNull
  public final ImageView ivTimeHolder;

  @NonNull
  public final ImageView ivVisitAbove;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlCustomerData;

  @NonNull
  public final RelativeLayout rlLocationDetail;

  @NonNull
  public final RelativeLayout rlSurveyData;

  /**
   * Plain View as well; bind accepts any view type under this id.
   */
  @NonNull
  public final View separatorBtnCancelCheckOut;

  @NonNull
  public final TextView tvCheckInTime;

  @NonNull
  public final TextView tvCustomerDataSubtitle;

  @NonNull
  public final TextView tvCustomerDataTitle;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvLocationSubtitle;

  @NonNull
  public final TextView tvLocationTitle;

  @NonNull
  public final TextView tvShowHistory;

  @NonNull
  public final TextView tvSurveyDataSubtitle;

  @NonNull
  public final TextView tvSurveyDataTitle;

  @NonNull
  public final TextView tvTime;

  /**
   * The parameter order must match the argument list in bind exactly; two parameters of the same
   * type swapped there would compile and silently bind the wrong views.
   */
  private FragmentCheckInBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierCustomerImageBackBtn, @NonNull AppCompatButton btnCancelCheckOut,
      @NonNull AppCompatButton btnCheckOut, @NonNull ConstraintLayout clCheckOut,
      @NonNull FragmentContainerView containerDiscussion,
      @NonNull FragmentContainerView containerDocumentation,
      @NonNull FragmentContainerView containerProduct,
      @NonNull FragmentContainerView containerResume, @NonNull NestedScrollView content,
      @NonNull Guideline glCheckOut, @NonNull View glTop, @NonNull ImageView ivBack,
      @NonNull ImageView ivBackgroundBack, @NonNull CarouselView ivCustomer,
      @NonNull ImageView ivCustomerData, @NonNull ImageView ivEditCustomer,
      @NonNull ImageView ivGuideline, @NonNull View ivGuideline2, @NonNull ImageView ivGuideline3,
      @NonNull View ivGuideline4, @NonNull ImageView ivGuideline5,
      @NonNull ImageView ivGuideline6, @NonNull ImageView ivLocation, @NonNull ImageView ivNext,
      @NonNull ImageView ivNextCustomerData, @NonNull ImageView ivNextSurveyData,
      @NonNull ImageView ivSurveyData, @NonNull ImageView ivTimeHolder,
      @NonNull ImageView ivVisitAbove, @NonNull ImageView ivWarning,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlCustomerData,
      @NonNull RelativeLayout rlLocationDetail, @NonNull RelativeLayout rlSurveyData,
      @NonNull View separatorBtnCancelCheckOut, @NonNull TextView tvCheckInTime,
      @NonNull TextView tvCustomerDataSubtitle, @NonNull TextView tvCustomerDataTitle,
      @NonNull TextView tvCustomerName, @NonNull TextView tvLocationSubtitle,
      @NonNull TextView tvLocationTitle, @NonNull TextView tvShowHistory,
      @NonNull TextView tvSurveyDataSubtitle, @NonNull TextView tvSurveyDataTitle,
      @NonNull TextView tvTime) {
    // Each field is assigned once here and is final, so a binding keeps the same view references
    // for its whole lifetime.
    this.rootView = rootView;
    this.barrierCustomerImageBackBtn = barrierCustomerImageBackBtn;
    this.btnCancelCheckOut = btnCancelCheckOut;
    this.btnCheckOut = btnCheckOut;
    this.clCheckOut = clCheckOut;
    this.containerDiscussion = containerDiscussion;
    this.containerDocumentation = containerDocumentation;
    this.containerProduct = containerProduct;
    this.containerResume = containerResume;
    this.content = content;
    this.glCheckOut = glCheckOut;
    this.glTop = glTop;
    this.ivBack = ivBack;
    this.ivBackgroundBack = ivBackgroundBack;
    this.ivCustomer = ivCustomer;
    this.ivCustomerData = ivCustomerData;
    this.ivEditCustomer = ivEditCustomer;
    this.ivGuideline = ivGuideline;
    this.ivGuideline2 = ivGuideline2;
    this.ivGuideline3 = ivGuideline3;
    this.ivGuideline4 = ivGuideline4;
    this.ivGuideline5 = ivGuideline5;
    this.ivGuideline6 = ivGuideline6;
    this.ivLocation = ivLocation;
    this.ivNext = ivNext;
    this.ivNextCustomerData = ivNextCustomerData;
    this.ivNextSurveyData = ivNextSurveyData;
    this.ivSurveyData = ivSurveyData;
    this.ivTimeHolder = ivTimeHolder;
    this.ivVisitAbove = ivVisitAbove;
    this.ivWarning = ivWarning;
    this.progressBar = progressBar;
    this.rlCustomerData = rlCustomerData;
    this.rlLocationDetail = rlLocationDetail;
    this.rlSurveyData = rlSurveyData;
    this.separatorBtnCancelCheckOut = separatorBtnCancelCheckOut;
    this.tvCheckInTime = tvCheckInTime;
    this.tvCustomerDataSubtitle = tvCustomerDataSubtitle;
    this.tvCustomerDataTitle = tvCustomerDataTitle;
    this.tvCustomerName = tvCustomerName;
    this.tvLocationSubtitle = tvLocationSubtitle;
    this.tvLocationTitle = tvLocationTitle;
    this.tvShowHistory = tvShowHistory;
    this.tvSurveyDataSubtitle = tvSurveyDataSubtitle;
    this.tvSurveyDataTitle = tvSurveyDataTitle;
    this.tvTime = tvTime;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, narrowed from View to
   * ConstraintLayout by the covariant override.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is inflated with no parent;
   * LayoutInflater then has no parent from which to build layout params for the XML root.
   */
  @NonNull
  public static FragmentCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the root is then
   * added to it with addView.
   */
  @NonNull
  public static FragmentCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false; passing parent here still lets the inflater build
    // layout params for the root from it, and attaching is done separately just below.
    View root = inflater.inflate(R.layout.fragment_check_in, parent, false);
    if (attachToParent) {
      // addView appends the root as the last child of parent, with the layout params produced by
      // the inflate call above.
      parent.addView(root);
    }
    // Any missing child surfaces from here as the NullPointerException thrown in bind, after the
    // root may already have been added to parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout carrying the child ids below, or the cast before the
   * constructor call throws ClassCastException.
   */
  @NonNull
  public static FragmentCheckInBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing leaves the block
    // and is reported by its resource name.
    int id;
    // The labeled block lets every failed lookup share one exit: break skips the return and falls
    // through to the error report after the block.
    missingId: {
      // Worked case: if no view with this id is found, id stays R.id.barrierCustomerImageBackBtn,
      // the break runs, and the exception names that resource.
      id = R.id.barrierCustomerImageBackBtn;
      // findChildViewById searches the views under rootView; the generic result is cast on
      // assignment, so a view with this id but of another type throws ClassCastException here
      // instead of the NullPointerException below.
      Barrier barrierCustomerImageBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (barrierCustomerImageBackBtn == null) {
        break missingId;
      }

      id = R.id.btnCancelCheckOut;
      AppCompatButton btnCancelCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelCheckOut == null) {
        break missingId;
      }

      id = R.id.btnCheckOut;
      AppCompatButton btnCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckOut == null) {
        break missingId;
      }

      id = R.id.clCheckOut;
      ConstraintLayout clCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (clCheckOut == null) {
        break missingId;
      }

      id = R.id.containerDiscussion;
      FragmentContainerView containerDiscussion = ViewBindings.findChildViewById(rootView, id);
      if (containerDiscussion == null) {
        break missingId;
      }

      id = R.id.containerDocumentation;
      FragmentContainerView containerDocumentation = ViewBindings.findChildViewById(rootView, id);
      if (containerDocumentation == null) {
        break missingId;
      }

      id = R.id.containerProduct;
      FragmentContainerView containerProduct = ViewBindings.findChildViewById(rootView, id);
      if (containerProduct == null) {
        break missingId;
      }

      id = R.id.containerResume;
      FragmentContainerView containerResume = ViewBindings.findChildViewById(rootView, id);
      if (containerResume == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.glCheckOut;
      Guideline glCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (glCheckOut == null) {
        break missingId;
      }

      id = R.id.glTop;
      // glTop is looked up as View, so this line accepts any view type with the id, where the
      // typed lookups would throw on a type mismatch.
      View glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      // Lookups run in the order written, so only the first missing view is reported: if both
      // ivBack and tvTime were absent, ivBack would be named, since it is checked earlier.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBackgroundBack;
      ImageView ivBackgroundBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundBack == null) {
        break missingId;
      }

      id = R.id.ivCustomer;
      // The result is assigned to a CarouselView, so a view of another class under this id fails
      // with ClassCastException on this line.
      CarouselView ivCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.ivCustomerData;
      ImageView ivCustomerData = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerData == null) {
        break missingId;
      }

      id = R.id.ivEditCustomer;
      ImageView ivEditCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivEditCustomer == null) {
        break missingId;
      }

      id = R.id.ivGuideline;
      ImageView ivGuideline = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideline == null) {
        break missingId;
      }

      id = R.id.ivGuideline2;
      View ivGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideline2 == null) {
        break missingId;
      }

      id = R.id.ivGuideline3;
      ImageView ivGuideline3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideline3 == null) {
        break missingId;
      }

      id = R.id.ivGuideline4;
      View ivGuideline4 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideline4 == null) {
        break missingId;
      }

      id = R.id.ivGuideline5;
      ImageView ivGuideline5 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideline5 == null) {
        break missingId;
      }

      id = R.id.ivGuideline6;
      ImageView ivGuideline6 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideline6 == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivNextCustomerData;
      ImageView ivNextCustomerData = ViewBindings.findChildViewById(rootView, id);
      if (ivNextCustomerData == null) {
        break missingId;
      }

      id = R.id.ivNextSurveyData;
      ImageView ivNextSurveyData = ViewBindings.findChildViewById(rootView, id);
      if (ivNextSurveyData == null) {
        break missingId;
      }

      id = R.id.ivSurveyData;
      ImageView ivSurveyData = ViewBindings.findChildViewById(rootView, id);
      if (ivSurveyData == null) {
        break missingId;
      }

      id = R.id.ivTimeHolder;
      ImageView ivTimeHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeHolder == null) {
        break missingId;
      }

      id = R.id.ivVisitAbove;
      ImageView ivVisitAbove = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitAbove == null) {
        break missingId;
      }

      id = R.id.ivWarning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      // Each later check repeats the same pattern: assign id first, look it up, break on null, so
      // id always matches the lookup that failed.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlCustomerData;
      RelativeLayout rlCustomerData = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomerData == null) {
        break missingId;
      }

      id = R.id.rlLocationDetail;
      RelativeLayout rlLocationDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlLocationDetail == null) {
        break missingId;
      }

      id = R.id.rlSurveyData;
      RelativeLayout rlSurveyData = ViewBindings.findChildViewById(rootView, id);
      if (rlSurveyData == null) {
        break missingId;
      }

      id = R.id.separatorBtnCancelCheckOut;
      View separatorBtnCancelCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (separatorBtnCancelCheckOut == null) {
        break missingId;
      }

      id = R.id.tvCheckInTime;
      TextView tvCheckInTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInTime == null) {
        break missingId;
      }

      id = R.id.tvCustomerDataSubtitle;
      TextView tvCustomerDataSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerDataSubtitle == null) {
        break missingId;
      }

      id = R.id.tvCustomerDataTitle;
      TextView tvCustomerDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerDataTitle == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvLocationSubtitle;
      TextView tvLocationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationSubtitle == null) {
        break missingId;
      }

      id = R.id.tvLocationTitle;
      TextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      id = R.id.tvShowHistory;
      TextView tvShowHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvShowHistory == null) {
        break missingId;
      }

      id = R.id.tvSurveyDataSubtitle;
      TextView tvSurveyDataSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyDataSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSurveyDataTitle;
      TextView tvSurveyDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyDataTitle == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 45 child views were found.
      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every child is found, so a layout with the
      // wrong root type but a missing child reports the missing id, not a ClassCastException.
      return new FragmentCheckInBinding((ConstraintLayout) rootView, barrierCustomerImageBackBtn,
          btnCancelCheckOut, btnCheckOut, clCheckOut, containerDiscussion, containerDocumentation,
          containerProduct, containerResume, content, glCheckOut, glTop, ivBack, ivBackgroundBack,
          ivCustomer, ivCustomerData, ivEditCustomer, ivGuideline, ivGuideline2, ivGuideline3,
          ivGuideline4, ivGuideline5, ivGuideline6, ivLocation, ivNext, ivNextCustomerData,
          ivNextSurveyData, ivSurveyData, ivTimeHolder, ivVisitAbove, ivWarning, progressBar,
          rlCustomerData, rlLocationDetail, rlSurveyData, separatorBtnCancelCheckOut,
          tvCheckInTime, tvCustomerDataSubtitle, tvCustomerDataTitle, tvCustomerName,
          tvLocationSubtitle, tvLocationTitle, tvShowHistory, tvSurveyDataSubtitle,
          tvSurveyDataTitle, tvTime);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry form of the
    // id, for example the package name, then id, then tvTime for the last lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers either receive a binding with every field
    // non-null or get an exception naming the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
