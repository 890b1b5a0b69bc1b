/*
 * Binds the fragment_info_dashboard_bottom_sheet layout: a ConstraintLayout root with four plain
 * View children and five TextViews. The inflate methods produce the tree and pass its root to
 * bind, the only caller of the private constructor. bind looks up the nine IDs in declaration
 * order and returns a binding whose fields are all non-null, or throws naming the first ID it
 * could not find. Callers then read and write the text views through the public fields.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class FragmentInfoDashboardBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * gl1, gl2, gl3 and line1 are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View gl1;

  @NonNull
  public final View gl2;

  @NonNull
  public final View gl3;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvInfo1;

  @NonNull
  public final TextView tvInfo2;

  @NonNull
  public final TextView tvNumber1;

  @NonNull
  public final TextView tvNumber2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances exist only after bind has checked all nine views for null.
   */
  private FragmentInfoDashboardBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull View gl1, @NonNull View gl2, @NonNull View gl3, @NonNull View line1,
      @NonNull TextView tvInfo1, @NonNull TextView tvInfo2, @NonNull TextView tvNumber1,
      @NonNull TextView tvNumber2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.gl3 = gl3;
    this.line1 = line1;
    this.tvInfo1 = tvInfo1;
    this.tvInfo2 = tvInfo2;
    this.tvNumber1 = tvNumber1;
    this.tvNumber2 = tvNumber2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root's layout params come only from the layout itself, and nothing is
   * attached.
   */
  @NonNull
  public static FragmentInfoDashboardBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoDashboardBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; the flag below decides attachment, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_info_dashboard_bottom_sheet, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoDashboardBottomSheetBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the ID of the view that was not
    // found.
    int id;
    // Each failed lookup jumps past the return to the error path; lookup order decides which ID is
    // reported, e.g. if gl2 and tvTitle are both missing, gl2 is named.
    missingId: {
      id = R.id.gl1;
      View gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.gl2;
      View gl2 = ViewBindings.findChildViewById(rootView, id);
      if (gl2 == null) {
        break missingId;
      }

      id = R.id.gl3;
      View gl3 = ViewBindings.findChildViewById(rootView, id);
      if (gl3 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tvInfo1;
      TextView tvInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo1 == null) {
        break missingId;
      }

      id = R.id.tvInfo2;
      TextView tvInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo2 == null) {
        break missingId;
      }

      id = R.id.tvNumber1;
      TextView tvNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber1 == null) {
        break missingId;
      }

      id = R.id.tvNumber2;
      TextView tvNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all nine views were found; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentInfoDashboardBottomSheetBinding((ConstraintLayout) rootView, gl1, gl2, gl3,
          line1, tvInfo1, tvInfo2, tvNumber1, tvNumber2, tvTitle);
    }
    // Converts the failing ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with null fields, so code using this class never has
    // to null-check the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
