/*
 * Binds the fragment_bottom_sheet_detail_leave layout, whose root must be a ConstraintLayout, to
 * typed fields for its three buttons, a nested ConstraintLayout, a Guideline and two TextViews.
 * inflate creates the tree and forwards its root to bind. bind checks the seven required ids in
 * declaration order and either constructs the instance or throws, naming the first id that was not
 * found. Fields are final and assigned only in the private constructor.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class FragmentBottomSheetDetailLeaveBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnCheckIn;

  @NonNull
  public final AppCompatButton btnTomorrowBack;

  @NonNull
  public final ConstraintLayout clBottomMenu;

  /**
   * The Guideline is required like the other views, so a layout variant without gl1 makes bind
   * fail even though the guideline only affects positioning.
   */
  @NonNull
  public final Guideline gl1;

  @NonNull
  public final TextView tvLeaveDescription;

  @NonNull
  public final TextView tvLeaveName;

  /**
   * Reached only from bind, once all seven lookups have succeeded.
   */
  private FragmentBottomSheetDetailLeaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBack, @NonNull AppCompatButton btnCheckIn,
      @NonNull AppCompatButton btnTomorrowBack, @NonNull ConstraintLayout clBottomMenu,
      @NonNull Guideline gl1, @NonNull TextView tvLeaveDescription, @NonNull TextView tvLeaveName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCheckIn = btnCheckIn;
    this.btnTomorrowBack = btnTomorrowBack;
    this.clBottomMenu = clBottomMenu;
    this.gl1 = gl1;
    this.tvLeaveDescription = tvLeaveDescription;
    this.tvLeaveName = tvLeaveName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and no container-specific layout parameters
   * are applied.
   */
  @NonNull
  public static FragmentBottomSheetDetailLeaveBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetDetailLeaveBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so the returned value is the layout root rather than parent, which is
    // what bind expects to cast and search.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_detail_leave, parent, false);
    // Requires a non-null parent when attachToParent is true; a null parent leads to a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a root that was inflated elsewhere, as long as it is a ConstraintLayout containing
   * all seven ids.
   */
  @NonNull
  public static FragmentBottomSheetDetailLeaveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnBack;
      AppCompatButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCheckIn;
      AppCompatButton btnCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckIn == null) {
        break missingId;
      }

      id = R.id.btnTomorrowBack;
      AppCompatButton btnTomorrowBack = ViewBindings.findChildViewById(rootView, id);
      if (btnTomorrowBack == null) {
        break missingId;
      }

      id = R.id.clBottomMenu;
      ConstraintLayout clBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (clBottomMenu == null) {
        break missingId;
      }

      id = R.id.gl1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.tvLeaveDescription;
      TextView tvLeaveDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveDescription == null) {
        break missingId;
      }

      id = R.id.tvLeaveName;
      TextView tvLeaveName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveName == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentBottomSheetDetailLeaveBinding((ConstraintLayout) rootView, btnBack,
          btnCheckIn, btnTomorrowBack, clBottomMenu, gl1, tvLeaveDescription, tvLeaveName);
    }
    // Example: if btnBack and btnCheckIn exist but btnTomorrowBack does not, id equals
    // R.id.btnTomorrowBack here, so the message ends with package:id/btnTomorrowBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
