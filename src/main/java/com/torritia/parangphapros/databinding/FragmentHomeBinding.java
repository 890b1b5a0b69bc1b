/*
 * Gives typed access to 30 views of the fragment_home layout, so callers use fields instead of
 * looking views up by ID. Both inflate methods build the view tree and pass its root to bind. bind
 * finds each child by resource ID, casts the root to NestedScrollView and hands everything to the
 * private constructor. Instances come only from bind, so every public field is set once and is
 * non-null for the binding's life. If any view is absent, bind throws and no binding is created.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * class; the fields below are the only other state.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, whose return type is narrowed to NestedScrollView
   * so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout btnHoliday;

  @NonNull
  public final AppCompatButton btnStartVisit;

  @NonNull
  public final CardView cvInformation;

  @NonNull
  public final CardView cvRefresh;

  /**
   * Typed as plain View, so only View methods are available here; a more specific subclass in the
   * layout needs a cast at the call site.
   */
  @NonNull
  public final View gl5;

  @NonNull
  public final View gl7;

  @NonNull
  public final ImageView ivBackgroundUser;

  @NonNull
  public final ImageView ivGuideline2;

  @NonNull
  public final ImageView ivGuideline3;

  @NonNull
  public final ImageView ivHolderLastSync;

  @NonNull
  public final ImageView ivHoliday;

  @NonNull
  public final ImageView ivHomeUser;

  @NonNull
  public final ImageView ivLastSync;

  /**
   * Declared as the hdodenhof CircleImageView rather than ImageView, so the layout must use that
   * class for this ID or the assignment in bind fails at runtime.
   */
  @NonNull
  public final CircleImageView ivUser;

  /**
   * No adapter or layout manager is set here; callers must attach them before items show.
   */
  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final RecyclerView rvRecentActivity;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHoliday;

  @NonNull
  public final TextView tvLastSync;

  @NonNull
  public final TextView tvNews;

  @NonNull
  public final TextView tvNewsSeeMore;

  @NonNull
  public final TextView tvRecentActivity;

  @NonNull
  public final TextView tvRecentActivitySeeMore;

  @NonNull
  public final TextView tvTodayVisitTitle;

  @NonNull
  public final TextView tvTodayVisitUnit;

  @NonNull
  public final TextView tvTodayVisitValue;

  @NonNull
  public final TextView tvUserStatus;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvUsernameNoStatus;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Private so the only way in is bind, which checks every argument for null first; the
   * constructor itself only stores references and checks nothing.
   */
  private FragmentHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout btnHoliday, @NonNull AppCompatButton btnStartVisit,
      @NonNull CardView cvInformation, @NonNull CardView cvRefresh, @NonNull View gl5,
      @NonNull View gl7, @NonNull ImageView ivBackgroundUser, @NonNull ImageView ivGuideline2,
      @NonNull ImageView ivGuideline3, @NonNull ImageView ivHolderLastSync,
      @NonNull ImageView ivHoliday, @NonNull ImageView ivHomeUser, @NonNull ImageView ivLastSync,
      @NonNull CircleImageView ivUser, @NonNull RecyclerView rvNews,
      @NonNull RecyclerView rvRecentActivity, @NonNull TextView tvDate, @NonNull TextView tvHoliday,
      @NonNull TextView tvLastSync, @NonNull TextView tvNews, @NonNull TextView tvNewsSeeMore,
      @NonNull TextView tvRecentActivity, @NonNull TextView tvRecentActivitySeeMore,
      @NonNull TextView tvTodayVisitTitle, @NonNull TextView tvTodayVisitUnit,
      @NonNull TextView tvTodayVisitValue, @NonNull TextView tvUserStatus,
      @NonNull TextView tvUsername, @NonNull TextView tvUsernameNoStatus,
      @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.btnHoliday = btnHoliday;
    this.btnStartVisit = btnStartVisit;
    this.cvInformation = cvInformation;
    this.cvRefresh = cvRefresh;
    this.gl5 = gl5;
    this.gl7 = gl7;
    this.ivBackgroundUser = ivBackgroundUser;
    this.ivGuideline2 = ivGuideline2;
    this.ivGuideline3 = ivGuideline3;
    this.ivHolderLastSync = ivHolderLastSync;
    this.ivHoliday = ivHoliday;
    this.ivHomeUser = ivHomeUser;
    this.ivLastSync = ivLastSync;
    this.ivUser = ivUser;
    this.rvNews = rvNews;
    this.rvRecentActivity = rvRecentActivity;
    this.tvDate = tvDate;
    this.tvHoliday = tvHoliday;
    this.tvLastSync = tvLastSync;
    this.tvNews = tvNews;
    this.tvNewsSeeMore = tvNewsSeeMore;
    this.tvRecentActivity = tvRecentActivity;
    this.tvRecentActivitySeeMore = tvRecentActivitySeeMore;
    this.tvTodayVisitTitle = tvTodayVisitTitle;
    this.tvTodayVisitUnit = tvTodayVisitUnit;
    this.tvTodayVisitValue = tvTodayVisitValue;
    this.tvUserStatus = tvUserStatus;
    this.tvUsername = tvUsername;
    this.tvUsernameNoStatus = tvUsernameNoStatus;
    this.tvWelcome = tvWelcome;
  }

  /**
   * Returns the same root instance on every call, the view a fragment would return from
   * onCreateView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root gets no layout params from a container and
   * is not attached anywhere.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it by hand
   * below.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; false keeps
    // the inflater from attaching it, because attachment is decided by the flag below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching after inflation, not inside inflate, means the root returned is the layout's own
    // root and not the parent, which is what bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, such as one from inflate or a view a fragment already has;
   * it fails if the root is not a NestedScrollView or any of the 30 IDs is missing.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; each step sets it before searching, so after a break it names
    // the first view that was not found.
    int id;
    // Labelled block: any failed lookup breaks out to the error path after the block, skipping the
    // constructor. Order matters only for which ID gets reported when several are missing, e.g. if
    // btnHoliday and tvWelcome are both absent, btnHoliday is named.
    missingId: {
      id = R.id.btnHoliday;
      ConstraintLayout btnHoliday = ViewBindings.findChildViewById(rootView, id);
      if (btnHoliday == null) {
        break missingId;
      }

      id = R.id.btnStartVisit;
      AppCompatButton btnStartVisit = ViewBindings.findChildViewById(rootView, id);
      if (btnStartVisit == null) {
        break missingId;
      }

      id = R.id.cvInformation;
      CardView cvInformation = ViewBindings.findChildViewById(rootView, id);
      if (cvInformation == null) {
        break missingId;
      }

      id = R.id.cvRefresh;
      CardView cvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (cvRefresh == null) {
        break missingId;
      }

      id = R.id.gl5;
      View gl5 = ViewBindings.findChildViewById(rootView, id);
      if (gl5 == null) {
        break missingId;
      }

      id = R.id.gl7;
      View gl7 = ViewBindings.findChildViewById(rootView, id);
      if (gl7 == null) {
        break missingId;
      }

      id = R.id.ivBackgroundUser;
      ImageView ivBackgroundUser = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundUser == null) {
        break missingId;
      }

      id = R.id.ivGuideline2;
      ImageView ivGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideline2 == null) {
        break missingId;
      }

      id = R.id.ivGuideline3;
      ImageView ivGuideline3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideline3 == null) {
        break missingId;
      }

      id = R.id.ivHolderLastSync;
      ImageView ivHolderLastSync = ViewBindings.findChildViewById(rootView, id);
      if (ivHolderLastSync == null) {
        break missingId;
      }

      id = R.id.ivHoliday;
      ImageView ivHoliday = ViewBindings.findChildViewById(rootView, id);
      if (ivHoliday == null) {
        break missingId;
      }

      id = R.id.ivHomeUser;
      ImageView ivHomeUser = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeUser == null) {
        break missingId;
      }

      id = R.id.ivLastSync;
      ImageView ivLastSync = ViewBindings.findChildViewById(rootView, id);
      if (ivLastSync == null) {
        break missingId;
      }

      id = R.id.ivUser;
      // The generic lookup infers CircleImageView from the variable type; a view of another class
      // under this ID throws ClassCastException here instead of returning null.
      CircleImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.rvNews;
      RecyclerView rvNews = ViewBindings.findChildViewById(rootView, id);
      if (rvNews == null) {
        break missingId;
      }

      id = R.id.rvRecentActivity;
      RecyclerView rvRecentActivity = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentActivity == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvHoliday;
      TextView tvHoliday = ViewBindings.findChildViewById(rootView, id);
      if (tvHoliday == null) {
        break missingId;
      }

      id = R.id.tvLastSync;
      TextView tvLastSync = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSync == null) {
        break missingId;
      }

      id = R.id.tvNews;
      TextView tvNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNews == null) {
        break missingId;
      }

      id = R.id.tvNewsSeeMore;
      TextView tvNewsSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsSeeMore == null) {
        break missingId;
      }

      id = R.id.tvRecentActivity;
      TextView tvRecentActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentActivity == null) {
        break missingId;
      }

      id = R.id.tvRecentActivitySeeMore;
      TextView tvRecentActivitySeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentActivitySeeMore == null) {
        break missingId;
      }

      id = R.id.tvTodayVisitTitle;
      TextView tvTodayVisitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayVisitTitle == null) {
        break missingId;
      }

      id = R.id.tvTodayVisitUnit;
      TextView tvTodayVisitUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayVisitUnit == null) {
        break missingId;
      }

      id = R.id.tvTodayVisitValue;
      TextView tvTodayVisitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayVisitValue == null) {
        break missingId;
      }

      id = R.id.tvUserStatus;
      TextView tvUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUserStatus == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tvUsernameNoStatus;
      TextView tvUsernameNoStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameNoStatus == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // Reached only when all 30 lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a NestedScrollView.
      return new FragmentHomeBinding((NestedScrollView) rootView, btnHoliday, btnStartVisit,
          cvInformation, cvRefresh, gl5, gl7, ivBackgroundUser, ivGuideline2, ivGuideline3,
          ivHolderLastSync, ivHoliday, ivHomeUser, ivLastSync, ivUser, rvNews, rvRecentActivity,
          tvDate, tvHoliday, tvLastSync, tvNews, tvNewsSeeMore, tvRecentActivity,
          tvRecentActivitySeeMore, tvTodayVisitTitle, tvTodayVisitUnit, tvTodayVisitValue,
          tvUserStatus, tvUsername, tvUsernameNoStatus, tvWelcome);
    }
    // id still holds the ID that failed, turned into its full resource name so the message points
    // at the layout entry, e.g. the package, type and entry name for tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see a missing view in the same way as a null
    // dereference; no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
