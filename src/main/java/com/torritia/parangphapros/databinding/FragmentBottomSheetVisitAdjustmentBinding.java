/*
 * Binds the fragment_bottom_sheet_visit_adjustment layout to four typed fields plus its
 * ConstraintLayout root. inflate builds the tree and calls bind, which resolves btnCancel,
 * clBottomMenu, tvSubtitle and tvTitle in that order and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

@SuppressWarnings("unused")
public final class FragmentBottomSheetVisitAdjustmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final ConstraintLayout clBottomMenu;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Used only by bind, after every lookup has returned a view; the fields do not change afterward.
   */
  private FragmentBottomSheetVisitAdjustmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull ConstraintLayout clBottomMenu,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.clBottomMenu = clBottomMenu;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetVisitAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetVisitAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; parent contributes layout params only, and attaching happens in the
    // step below.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_visit_adjustment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetVisitAdjustmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // If clBottomMenu is absent, btnCancel resolves, id is left as clBottomMenu, and the two
      // text views are never looked up.
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.clBottomMenu;
      ConstraintLayout clBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (clBottomMenu == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even though all four
      // children were found.
      return new FragmentBottomSheetVisitAdjustmentBinding((ConstraintLayout) rootView, btnCancel,
          clBottomMenu, tvSubtitle, tvTitle);
    }
    // Produces a message such as "Missing required view with ID: " followed by the full
    // package:id/name of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
