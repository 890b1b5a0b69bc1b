/*
 * Inflates or wraps the fragment_filter_date_bottom_sheet layout and exposes its root
 * ConstraintLayout and three required child views. Both inflate overloads pass the inflated root
 * to bind. bind looks up the three children in order and either builds the binding or throws a
 * NullPointerException naming the first absent id.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

/** The Filter Date Bottom Sheet View Binding. */
public final class FragmentFilterDateBottomSheetBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final View line1;

  @NonNull public final RecyclerView rvItem;

  @NonNull public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every view has passed its null check.
   */
  private FragmentFilterDateBottomSheetBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull View line1,
      @NonNull RecyclerView rvItem,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line1 = line1;
    this.rvItem = rvItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterDateBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterDateBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root while parent still supplies its
    // layout params; attaching happens explicitly below when requested.
    View root = inflater.inflate(R.layout.fragment_filter_date_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterDateBottomSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then named in the exception.
    int id;
    // The block ends in a return, so falling past it means a break, with id set to the failed
    // lookup. For example, if line1 and rvItem are found but tvTitle is not, id is R.id.tvTitle.
    missingId: {
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentFilterDateBottomSheetBinding((ConstraintLayout) rootView, line1, rvItem,
          tvTitle);
    }
    // In the example above the name comes back as com.torritia.parangphapros:id/tvTitle, in the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
