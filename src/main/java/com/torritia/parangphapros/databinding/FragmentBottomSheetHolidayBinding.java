/*
 * Binds the fragment_bottom_sheet_holiday layout, whose root must be a ConstraintLayout, to typed
 * fields for one button, a nested ConstraintLayout and two TextViews. inflate builds the tree and
 * passes its root to bind. bind checks the four required ids in order and either constructs the
 * instance or throws, naming the first id that is absent.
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

public final class FragmentBottomSheetHolidayBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the root view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAccept;

  @NonNull
  public final ConstraintLayout clBottomMenu;

  @NonNull
  public final TextView tvHolidaySubtitle;

  @NonNull
  public final TextView tvHolidayTitle;

  /**
   * Called only from bind, after all four lookups returned non-null views.
   */
  private FragmentBottomSheetHolidayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAccept, @NonNull ConstraintLayout clBottomMenu,
      @NonNull TextView tvHolidaySubtitle, @NonNull TextView tvHolidayTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.clBottomMenu = clBottomMenu;
    this.tvHolidaySubtitle = tvHolidaySubtitle;
    this.tvHolidayTitle = tvHolidayTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the result is not attached anywhere and carries no container layout
   * parameters.
   */
  @NonNull
  public static FragmentBottomSheetHolidayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so bind gets the layout root; adding it to parent is handled separately
    // below.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_holiday, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetHolidayBinding bind(@NonNull View rootView) {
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

      id = R.id.tvHolidaySubtitle;
      TextView tvHolidaySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidaySubtitle == null) {
        break missingId;
      }

      id = R.id.tvHolidayTitle;
      TextView tvHolidayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidayTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new FragmentBottomSheetHolidayBinding((ConstraintLayout) rootView, btnAccept,
          clBottomMenu, tvHolidaySubtitle, tvHolidayTitle);
    }
    // Example: with btnAccept present and clBottomMenu missing, id is R.id.clBottomMenu at the
    // break, and the message ends with package:id/clBottomMenu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
