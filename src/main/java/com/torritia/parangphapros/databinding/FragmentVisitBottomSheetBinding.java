/*
 * Binds the fragment_visit_bottom_sheet layout to a divider View, a RecyclerView and a title
 * TextView. bind checks the three IDs in order and only then builds the binding. A missing one
 * throws a NullPointerException with its resource name.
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

public final class FragmentVisitBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with ID line1 satisfies the lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvTitle;

  private FragmentVisitBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull View line1,
      @NonNull RecyclerView rvItem, @NonNull TextView tvTitle) {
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
  public static FragmentVisitBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the layout's own root view; the addView that follows requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_visit_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.line1;
      // line1 is checked first, then rvItem, then tvTitle; that order fixes which ID an error
      // reports when several are absent.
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

      // The layout root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentVisitBottomSheetBinding((ConstraintLayout) rootView, line1, rvItem,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
