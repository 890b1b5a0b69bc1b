/*
 * Gives typed access to the views of the fragment_bottom_sheet_upload_database layout: two
 * buttons, a container, a guideline, a divider view, a title row and six text views. inflate
 * creates the layout and passes its root to bind. bind looks up the twelve ids one after another,
 * stops at the first one that is not found, and reports it by resource name in a
 * NullPointerException. A successful bind fills every field once, and these fields stay fixed
 * afterward.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

@SuppressWarnings("unused")
public final class FragmentBottomSheetUploadDatabaseBinding implements ViewBinding {
  /**
   * Returned by getRoot and set from the view handed to bind, which must be a ConstraintLayout for
   * the cast in bind to succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final ConstraintLayout clSend;

  /**
   * Typed as the ConstraintLayout Guideline helper rather than a plain View, so bind's lookup
   * fails with ClassCastException if this id belongs to a view of another class.
   */
  @NonNull
  public final Guideline glSend;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvSendDBSubtitle;

  @NonNull
  public final TextView tvSendDBTitle;

  @NonNull
  public final TextView tvTimestampTitle;

  @NonNull
  public final TextView tvTimestampValue;

  @NonNull
  public final TextView tvUserTitle;

  @NonNull
  public final TextView tvUserValue;

  /**
   * Only bind calls this, after all twelve lookups have returned non-null views; the final fields
   * keep these references unchanged.
   */
  private FragmentBottomSheetUploadDatabaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSend,
      @NonNull ConstraintLayout clSend, @NonNull Guideline glSend, @NonNull View line1,
      @NonNull LinearLayout llTitle, @NonNull TextView tvSendDBSubtitle,
      @NonNull TextView tvSendDBTitle, @NonNull TextView tvTimestampTitle,
      @NonNull TextView tvTimestampValue, @NonNull TextView tvUserTitle,
      @NonNull TextView tvUserValue) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.clSend = clSend;
    this.glSend = glSend;
    this.line1 = line1;
    this.llTitle = llTitle;
    this.tvSendDBSubtitle = tvSendDBSubtitle;
    this.tvSendDBTitle = tvSendDBTitle;
    this.tvTimestampTitle = tvTimestampTitle;
    this.tvTimestampValue = tvTimestampValue;
    this.tvUserTitle = tvUserTitle;
    this.tvUserValue = tvUserValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetUploadDatabaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetUploadDatabaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed here, because inflate would then return the parent instead of
    // the layout root; the explicit addView below attaches it.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_upload_database, parent, false);
    if (attachToParent) {
      // parent is @Nullable, but this branch needs it to be non-null; otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetUploadDatabaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The order of checks sets which id the error names: if btnSend and tvUserValue are both
      // missing, btnCancel resolves, the block exits at btnSend, and tvUserValue is never checked.
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSend;
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.clSend;
      ConstraintLayout clSend = ViewBindings.findChildViewById(rootView, id);
      if (clSend == null) {
        break missingId;
      }

      id = R.id.glSend;
      // findChildViewById is generic, so the result is cast to Guideline when assigned; an id
      // bound to another view class throws here instead of returning null.
      Guideline glSend = ViewBindings.findChildViewById(rootView, id);
      if (glSend == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tvSendDBSubtitle;
      TextView tvSendDBSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSendDBSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSendDBTitle;
      TextView tvSendDBTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSendDBTitle == null) {
        break missingId;
      }

      id = R.id.tvTimestampTitle;
      TextView tvTimestampTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimestampTitle == null) {
        break missingId;
      }

      id = R.id.tvTimestampValue;
      TextView tvTimestampValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimestampValue == null) {
        break missingId;
      }

      id = R.id.tvUserTitle;
      TextView tvUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTitle == null) {
        break missingId;
      }

      id = R.id.tvUserValue;
      TextView tvUserValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUserValue == null) {
        break missingId;
      }

      // Reached only once all twelve lookups have returned views; the root itself is cast to
      // ConstraintLayout at this point.
      return new FragmentBottomSheetUploadDatabaseBinding((ConstraintLayout) rootView, btnCancel,
          btnSend, clSend, glSend, line1, llTitle, tvSendDBSubtitle, tvSendDBTitle,
          tvTimestampTitle, tvTimestampValue, tvUserTitle, tvUserValue);
    }
    // Runs only after an early exit from the block, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
