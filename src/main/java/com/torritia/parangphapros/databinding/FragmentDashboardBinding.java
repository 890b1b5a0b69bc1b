/*
 * Wraps the dashboard layout in one object that holds typed, non-null references to the views the
 * layout gives ids, plus the root. Callers get an instance from either inflate overload, which
 * builds the tree from R.layout.fragment_dashboard and hands it to bind, or from bind directly
 * when the tree already exists. bind looks each view up under the root in a fixed order. It then
 * either passes them all to the private constructor or throws on the first one it cannot find. The
 * included no-internet layout is wrapped in its own binding, so its children are reached through
 * layoutNoInternet rather than through fields here.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torritia.parangphapros.R;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import ir.mahozad.android.PieChart;

/**
 * Every field is final and set once by the private constructor, so an instance stays tied to the
 * tree it was bound to; a freshly inflated tree needs a new instance from bind.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the view it was given,
   * so it is the very object passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBackgroundFilterDashboard;

  @NonNull
  public final ConstraintLayout clChartLegend;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final CardView cvCallPlan;

  @NonNull
  public final CardView cvExtraCall;

  @NonNull
  public final CardView cvNOO;

  @NonNull
  public final CardView cvTotalSale;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final SpringDotsIndicator indicator;

  @NonNull
  public final ImageView ivDropdown;

  @NonNull
  public final ImageView ivNoVisit;

  @NonNull
  public final ImageView ivVisitNoSale;

  @NonNull
  public final ImageView ivVisitWithSale;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final ImageView ivWarningHolder;

  /**
   * Holds a binding object rather than a view: bind finds the included layout's root by the id
   * layoutNoInternet and hands it to LayoutNetworkDisconnectedBinding.bind.
   */
  @NonNull
  public final LayoutNetworkDisconnectedBinding layoutNoInternet;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final PieChart pieChart;

  /**
   * The resource id behind this field is swipe_container, not the field name, so searching the
   * layout XML for swipeContainer will not find it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvCallPlan;

  @NonNull
  public final TextView tvCallPlanValue;

  @NonNull
  public final TextView tvDashboardWarning;

  @NonNull
  public final TextView tvExtraCall;

  @NonNull
  public final TextView tvExtraCallValue;

  @NonNull
  public final TextView tvFilterValue;

  @NonNull
  public final TextView tvNOO;

  @NonNull
  public final TextView tvNOOValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalSale;

  @NonNull
  public final TextView tvTotalSaleValue;

  @NonNull
  public final TextView tvTotalVisit;

  @NonNull
  public final TextView tvTotalVisitValue;

  @NonNull
  public final ViewPager2 vpDetailDashboard;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has returned non-null. The parameter order matches the lookup order in bind. Adding or
   * removing a view means changing the field, this parameter list, the assignment and the call in
   * bind together.
   */
  private FragmentDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBackgroundFilterDashboard,
      @NonNull ConstraintLayout clChartLegend, @NonNull NestedScrollView content,
      @NonNull CardView cvCallPlan, @NonNull CardView cvExtraCall, @NonNull CardView cvNOO,
      @NonNull CardView cvTotalSale, @NonNull Guideline gl1, @NonNull SpringDotsIndicator indicator,
      @NonNull ImageView ivDropdown, @NonNull ImageView ivNoVisit,
      @NonNull ImageView ivVisitNoSale, @NonNull ImageView ivVisitWithSale,
      @NonNull ImageView ivWarning, @NonNull ImageView ivWarningHolder,
      @NonNull LayoutNetworkDisconnectedBinding layoutNoInternet, @NonNull ProgressBar pb,
      @NonNull PieChart pieChart, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView tvCallPlan, @NonNull TextView tvCallPlanValue,
      @NonNull TextView tvDashboardWarning, @NonNull TextView tvExtraCall,
      @NonNull TextView tvExtraCallValue, @NonNull TextView tvFilterValue, @NonNull TextView tvNOO,
      @NonNull TextView tvNOOValue, @NonNull TextView tvTitle, @NonNull TextView tvTotalSale,
      @NonNull TextView tvTotalSaleValue, @NonNull TextView tvTotalVisit,
      @NonNull TextView tvTotalVisitValue, @NonNull ViewPager2 vpDetailDashboard) {
    this.rootView = rootView;
    this.clBackgroundFilterDashboard = clBackgroundFilterDashboard;
    this.clChartLegend = clChartLegend;
    this.content = content;
    this.cvCallPlan = cvCallPlan;
    this.cvExtraCall = cvExtraCall;
    this.cvNOO = cvNOO;
    this.cvTotalSale = cvTotalSale;
    this.gl1 = gl1;
    this.indicator = indicator;
    this.ivDropdown = ivDropdown;
    this.ivNoVisit = ivNoVisit;
    this.ivVisitNoSale = ivVisitNoSale;
    this.ivVisitWithSale = ivVisitWithSale;
    this.ivWarning = ivWarning;
    this.ivWarningHolder = ivWarningHolder;
    this.layoutNoInternet = layoutNoInternet;
    this.pb = pb;
    this.pieChart = pieChart;
    this.swipeContainer = swipeContainer;
    this.tvCallPlan = tvCallPlan;
    this.tvCallPlanValue = tvCallPlanValue;
    this.tvDashboardWarning = tvDashboardWarning;
    this.tvExtraCall = tvExtraCall;
    this.tvExtraCallValue = tvExtraCallValue;
    this.tvFilterValue = tvFilterValue;
    this.tvNOO = tvNOO;
    this.tvNOOValue = tvNOOValue;
    this.tvTitle = tvTitle;
    this.tvTotalSale = tvTotalSale;
    this.tvTotalSaleValue = tvTotalSaleValue;
    this.tvTotalVisit = tvTotalVisit;
    this.tvTotalVisitValue = tvTotalVisitValue;
    this.vpDetailDashboard = vpDetailDashboard;
  }

  /**
   * Returns the root cast to ConstraintLayout in bind, the same view that inflate produced or that
   * was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes have no
   * parent to build LayoutParams from, and the tree stays detached.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, or parent.addView throws
   * NullPointerException after inflation has already happened.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams matching it. attachToRoot stays
    // false because LayoutInflater.inflate with true returns the parent instead of the inflated
    // root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      // Attaching happens before bind. If bind then throws, the root is already a child of parent.
      parent.addView(root);
    }
    // Any missing view makes this throw, so both inflate overloads can end with the
    // NullPointerException raised in bind.
    return bind(root);
  }

  /**
   * Works on any existing tree whose top view is the layout root, not only on one just inflated
   * here. The checks run in the order below, and that order decides which id is reported when
   * several views are absent.
   */
  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break jumps past the return to the throw with id still holding the failing resource. On
    // success the return leaves the method, so the code after the block runs only for a missing
    // view.
    missingId: {
      // Each step assigns id before the lookup, so after a break id names exactly the view that
      // was just missed.
      id = R.id.clBackgroundFilterDashboard;
      // findChildViewById searches beneath rootView and returns a generic type inferred from the
      // variable. If a view exists with this id but has another class, the implicit cast throws
      // ClassCastException here instead of breaking.
      ConstraintLayout clBackgroundFilterDashboard = ViewBindings.findChildViewById(rootView, id);
      if (clBackgroundFilterDashboard == null) {
        break missingId;
      }

      id = R.id.clChartLegend;
      ConstraintLayout clChartLegend = ViewBindings.findChildViewById(rootView, id);
      if (clChartLegend == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cvCallPlan;
      CardView cvCallPlan = ViewBindings.findChildViewById(rootView, id);
      if (cvCallPlan == null) {
        break missingId;
      }

      id = R.id.cvExtraCall;
      CardView cvExtraCall = ViewBindings.findChildViewById(rootView, id);
      if (cvExtraCall == null) {
        break missingId;
      }

      id = R.id.cvNOO;
      CardView cvNOO = ViewBindings.findChildViewById(rootView, id);
      if (cvNOO == null) {
        break missingId;
      }

      id = R.id.cvTotalSale;
      CardView cvTotalSale = ViewBindings.findChildViewById(rootView, id);
      if (cvTotalSale == null) {
        break missingId;
      }

      id = R.id.gl1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.indicator;
      SpringDotsIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivDropdown;
      ImageView ivDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdown == null) {
        break missingId;
      }

      id = R.id.ivNoVisit;
      ImageView ivNoVisit = ViewBindings.findChildViewById(rootView, id);
      if (ivNoVisit == null) {
        break missingId;
      }

      id = R.id.ivVisitNoSale;
      ImageView ivVisitNoSale = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitNoSale == null) {
        break missingId;
      }

      id = R.id.ivVisitWithSale;
      ImageView ivVisitWithSale = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitWithSale == null) {
        break missingId;
      }

      id = R.id.ivWarning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.ivWarningHolder;
      ImageView ivWarningHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivWarningHolder == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      // Looked up as a plain View because only the included layout's root is needed here; its own
      // children are checked by the nested bind, which may fail with an id from that layout.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null. Because it
      // runs before the remaining lookups, a problem inside the included layout is reported ahead
      // of a missing pb or any later view.
      LayoutNetworkDisconnectedBinding binding_layoutNoInternet = LayoutNetworkDisconnectedBinding.bind(layoutNoInternet);

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      // Field and id names differ here: the lookup uses swipe_container while the field and
      // constructor parameter are swipeContainer.
      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tvCallPlan;
      TextView tvCallPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPlan == null) {
        break missingId;
      }

      id = R.id.tvCallPlanValue;
      TextView tvCallPlanValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPlanValue == null) {
        break missingId;
      }

      id = R.id.tvDashboardWarning;
      TextView tvDashboardWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardWarning == null) {
        break missingId;
      }

      id = R.id.tvExtraCall;
      TextView tvExtraCall = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraCall == null) {
        break missingId;
      }

      id = R.id.tvExtraCallValue;
      TextView tvExtraCallValue = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraCallValue == null) {
        break missingId;
      }

      id = R.id.tvFilterValue;
      TextView tvFilterValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterValue == null) {
        break missingId;
      }

      id = R.id.tvNOO;
      TextView tvNOO = ViewBindings.findChildViewById(rootView, id);
      if (tvNOO == null) {
        break missingId;
      }

      id = R.id.tvNOOValue;
      TextView tvNOOValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNOOValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalSale;
      TextView tvTotalSale = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSale == null) {
        break missingId;
      }

      id = R.id.tvTotalSaleValue;
      TextView tvTotalSaleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSaleValue == null) {
        break missingId;
      }

      id = R.id.tvTotalVisit;
      TextView tvTotalVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalVisit == null) {
        break missingId;
      }

      id = R.id.tvTotalVisitValue;
      TextView tvTotalVisitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalVisitValue == null) {
        break missingId;
      }

      // Last lookup; once it passes, every constructor argument is known to be non-null.
      id = R.id.vpDetailDashboard;
      ViewPager2 vpDetailDashboard = ViewBindings.findChildViewById(rootView, id);
      if (vpDetailDashboard == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A layout whose root is not a
      // ConstraintLayout therefore fails here with ClassCastException rather than with the
      // missing-view message.
      return new FragmentDashboardBinding((ConstraintLayout) rootView, clBackgroundFilterDashboard,
          clChartLegend, content, cvCallPlan, cvExtraCall, cvNOO, cvTotalSale, gl1, indicator,
          ivDropdown, ivNoVisit, ivVisitNoSale, ivVisitWithSale, ivWarning, ivWarningHolder,
          binding_layoutNoInternet, pb, pieChart, swipeContainer, tvCallPlan, tvCallPlanValue,
          tvDashboardWarning, tvExtraCall, tvExtraCallValue, tvFilterValue, tvNOO, tvNOOValue,
          tvTitle, tvTotalSale, tvTotalSaleValue, tvTotalVisit, tvTotalVisitValue, vpDetailDashboard);
    }
    // Converts the numeric id left by the break into a name of the form package:id/entry. For
    // example, a missing tvTitle produces a message ending in :id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the signal for a missing view, thrown from bind and passed through
    // both inflate overloads unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
