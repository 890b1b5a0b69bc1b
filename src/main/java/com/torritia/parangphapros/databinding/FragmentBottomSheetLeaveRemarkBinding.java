/*
 * Holds direct references to the views of the fragment_bottom_sheet_leave_remark layout so callers
 * can reach them without looking up ids again. An instance comes from inflate, which builds the
 * layout and passes its root to bind, or from bind alone when the view tree already exists. bind
 * resolves eight child views by id in a fixed order and throws on the first one it cannot find, so
 * a returned instance never holds a null field.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torritia.parangphapros.R;

@SuppressWarnings("unused")
public final class FragmentBottomSheetLeaveRemarkBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind fills it by casting the root it was given, so that
   * root has to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ConstraintLayout clSave;

  @NonNull
  public final TextInputEditText edRemarkValue;

  @NonNull
  public final View line1;

  @NonNull
  public final TextInputLayout tlRemarkValue;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view1;

  /**
   * Private, so instances are created only inside bind after each lookup has succeeded; the fields
   * are final and keep these views for the life of the binding.
   */
  private FragmentBottomSheetLeaveRemarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull ConstraintLayout clSave,
      @NonNull TextInputEditText edRemarkValue, @NonNull View line1,
      @NonNull TextInputLayout tlRemarkValue, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle, @NonNull View view1) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clSave = clSave;
    this.edRemarkValue = edRemarkValue;
    this.line1 = line1;
    this.tlRemarkValue = tlRemarkValue;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.view1 = view1;
  }

  /**
   * Returns the same object bind received, typed as ConstraintLayout rather than the plain View
   * that ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetLeaveRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetLeaveRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching; a non-null parent only supplies layout params, and
    // attaching is a separate step below.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_leave_remark, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetLeaveRemarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in field order, and that order decides which id is reported: if both btnSave
      // and tvTitle are absent, the message names btnSave.
      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clSave;
      ConstraintLayout clSave = ViewBindings.findChildViewById(rootView, id);
      if (clSave == null) {
        break missingId;
      }

      id = R.id.edRemarkValue;
      TextInputEditText edRemarkValue = ViewBindings.findChildViewById(rootView, id);
      if (edRemarkValue == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tlRemarkValue;
      TextInputLayout tlRemarkValue = ViewBindings.findChildViewById(rootView, id);
      if (tlRemarkValue == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // eight lookups succeeded.
      return new FragmentBottomSheetLeaveRemarkBinding((ConstraintLayout) rootView, btnSave, clSave,
          edRemarkValue, line1, tlRemarkValue, tvDescription, tvTitle, view1);
    }
    // getResourceName returns the full package:type/entry name, so a missing edRemarkValue gives a
    // message ending in ":id/edRemarkValue".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
