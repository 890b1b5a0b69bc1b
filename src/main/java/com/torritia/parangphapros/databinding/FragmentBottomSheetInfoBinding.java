/*
 * Binds the fragment_bottom_sheet_info layout, whose root must be a ConstraintLayout, to typed
 * fields for one button, a nested ConstraintLayout and two TextViews. inflate creates the tree and
 * forwards the root to bind. bind looks up the four required ids in order and either builds the
 * instance or throws, naming the first id it could not find.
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

public final class FragmentBottomSheetInfoBinding implements ViewBinding {
  /**
   * Exposed through getRoot as the same object bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAccept;

  @NonNull
  public final ConstraintLayout clBottomMenu;

  @NonNull
  public final TextView tvBudgetSubtitle;

  @NonNull
  public final TextView tvBudgetTitle;

  /**
   * Reached only from bind, once every lookup has found its view.
   */
  private FragmentBottomSheetInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAccept, @NonNull ConstraintLayout clBottomMenu,
      @NonNull TextView tvBudgetSubtitle, @NonNull TextView tvBudgetTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.clBottomMenu = clBottomMenu;
    this.tvBudgetSubtitle = tvBudgetSubtitle;
    this.tvBudgetTitle = tvBudgetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the caller must attach getRoot() itself.
   */
  @NonNull
  public static FragmentBottomSheetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes the inflater return the layout's own root, which bind then
    // searches and casts.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_info, parent, false);
    // A null parent combined with attachToParent true causes a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnAccept;
      AppCompatButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.clBottomMenu;
      ConstraintLayout clBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (clBottomMenu == null) {
        break missingId;
      }

      id = R.id.tvBudgetSubtitle;
      TextView tvBudgetSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBudgetSubtitle == null) {
        break missingId;
      }

      id = R.id.tvBudgetTitle;
      TextView tvBudgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBudgetTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentBottomSheetInfoBinding((ConstraintLayout) rootView, btnAccept,
          clBottomMenu, tvBudgetSubtitle, tvBudgetTitle);
    }
    // Example: if the first three ids are found but tvBudgetTitle is not, id equals
    // R.id.tvBudgetTitle, so the message ends with package:id/tvBudgetTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
