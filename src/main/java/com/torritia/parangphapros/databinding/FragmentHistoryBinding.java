/*
 * Inflates or wraps the fragment_history layout and exposes its root ConstraintLayout and nine
 * required child views as typed final fields. Both inflate overloads pass the inflated root to
 * bind. bind looks up each child by id in a fixed order and calls the private constructor only
 * when all nine lookups succeed. Otherwise it throws a NullPointerException naming the first id
 * found absent, so no binding with a null field is ever returned.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.torritia.parangphapros.R;

/** The History View Binding. */
public final class FragmentHistoryBinding implements ViewBinding {
  /**
   * The view getRoot returns, the same object passed to bind, cast to ConstraintLayout.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final EditText edSearch;

  @NonNull public final ImageView ivBack;

  @NonNull public final AppCompatImageView ivCalendar;

  @NonNull public final ImageView ivCalendarBadge;

  @NonNull public final ImageView ivVisitAbove;

  /**
   * This field is typed as ShimmerFrameLayout, so the view under R.id.progressBar in the layout
   * must be of that class for bind to succeed.
   */
  @NonNull public final ShimmerFrameLayout progressBar;

  @NonNull public final RecyclerView rvCustomer;

  @NonNull public final SwipeRefreshLayout swipeLayout;

  @NonNull public final TextView tvTitle;

  /**
   * Private; only bind calls it. Four parameters share the ImageView type, so bind's argument
   * order must match this list, or the wrong views land in the fields without any compile error.
   */
  private FragmentHistoryBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull EditText edSearch,
      @NonNull ImageView ivBack,
      @NonNull AppCompatImageView ivCalendar,
      @NonNull ImageView ivCalendarBadge,
      @NonNull ImageView ivVisitAbove,
      @NonNull ShimmerFrameLayout progressBar,
      @NonNull RecyclerView rvCustomer,
      @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.ivBack = ivBack;
    this.ivCalendar = ivCalendar;
    this.ivCalendarBadge = ivCalendarBadge;
    this.ivVisitAbove = ivVisitAbove;
    this.progressBar = progressBar;
    this.rvCustomer = rvCustomer;
    this.swipeLayout = swipeLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs, rather than
    // parent; parent still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then named in the exception.
    int id;
    // The labeled block ends in a return, so the code after it runs only after a break, with id
    // holding the id that was not found. For example, if edSearch and ivBack are found but
    // ivCalendar is absent, the exception names R.id.ivCalendar.
    missingId: {
      id = R.id.edSearch;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCalendar;
      AppCompatImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.ivCalendarBadge;
      ImageView ivCalendarBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarBadge == null) {
        break missingId;
      }

      id = R.id.ivVisitAbove;
      ImageView ivVisitAbove = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitAbove == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The generic lookup takes its type from this variable, so a view of another class under
      // this id throws ClassCastException here rather than producing null.
      ShimmerFrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvCustomer;
      RecyclerView rvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomer == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine views are present. The root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new FragmentHistoryBinding((ConstraintLayout) rootView, edSearch, ivBack, ivCalendar,
          ivCalendarBadge, ivVisitAbove, progressBar, rvCustomer, swipeLayout, tvTitle);
    }
    // getResourceName yields the package:type/entry form, so the example above reads
    // com.torritia.parangphapros:id/ivCalendar.
    String missingId = rootView.getResources().getResourceName(id);
    // The message includes that name, so the failure identifies exactly which required view the
    // layout is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
