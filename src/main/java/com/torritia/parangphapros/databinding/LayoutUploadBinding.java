/*
 * Binds the views of the layout_upload resource to typed fields, so callers can reach them without
 * repeated lookups. A binding comes either from inflate, which inflates the layout and passes its
 * root to bind, or from bind on a view that is already inflated. bind looks up each required child
 * by ID and wraps the included bottom-sheet view in its own binding. If a view is missing, it
 * throws a NullPointerException naming the first missing ID. All fields are final and set once in
 * the private constructor, so a binding always matches the view tree it was built from.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class LayoutUploadBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. bind casts the view it
   * receives to ConstraintLayout, so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout clBottomSheetUpload;

  @NonNull
  public final ConstraintLayout clUploadInfo;

  @NonNull
  public final ImageView ivBubble;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final ImageView ivWarningHolder;

  /**
   * Not a raw view: holds the child binding built from the included view with ID
   * layout_bottom_sheet, so its inner views are reached through this object's own fields.
   */
  @NonNull
  public final LayoutBottomSheetUploadBinding layoutBottomSheet;

  @NonNull
  public final TextView tvCustomerVisitTitle;

  @NonNull
  public final TextView tvCustomerVisitValue;

  @NonNull
  public final TextView tvImageTitle;

  @NonNull
  public final TextView tvImageValue;

  @NonNull
  public final TextView tvLeaveTitle;

  @NonNull
  public final TextView tvLeaveValue;

  @NonNull
  public final TextView tvNeedUploadTitle;

  @NonNull
  public final AppCompatTextView tvUploadStatusDone;

  @NonNull
  public final AppCompatTextView tvUploadStatusFailed;

  @NonNull
  public final AppCompatTextView tvUploadStatusUploading;

  @NonNull
  public final TextView tvUploadTitle;

  @NonNull
  public final AppCompatTextView tvUploadWarning;

  /**
   * Typed as plain View, so only View methods are available here without a cast; the same holds
   * for view2.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null before this runs.
   */
  private LayoutUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout clBottomSheetUpload, @NonNull ConstraintLayout clUploadInfo,
      @NonNull ImageView ivBubble, @NonNull ImageView ivUpload, @NonNull ImageView ivWarningHolder,
      @NonNull LayoutBottomSheetUploadBinding layoutBottomSheet,
      @NonNull TextView tvCustomerVisitTitle, @NonNull TextView tvCustomerVisitValue,
      @NonNull TextView tvImageTitle, @NonNull TextView tvImageValue,
      @NonNull TextView tvLeaveTitle, @NonNull TextView tvLeaveValue,
      @NonNull TextView tvNeedUploadTitle, @NonNull AppCompatTextView tvUploadStatusDone,
      @NonNull AppCompatTextView tvUploadStatusFailed,
      @NonNull AppCompatTextView tvUploadStatusUploading, @NonNull TextView tvUploadTitle,
      @NonNull AppCompatTextView tvUploadWarning, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.clBottomSheetUpload = clBottomSheetUpload;
    this.clUploadInfo = clUploadInfo;
    this.ivBubble = ivBubble;
    this.ivUpload = ivUpload;
    this.ivWarningHolder = ivWarningHolder;
    this.layoutBottomSheet = layoutBottomSheet;
    this.tvCustomerVisitTitle = tvCustomerVisitTitle;
    this.tvCustomerVisitValue = tvCustomerVisitValue;
    this.tvImageTitle = tvImageTitle;
    this.tvImageValue = tvImageValue;
    this.tvLeaveTitle = tvLeaveTitle;
    this.tvLeaveValue = tvLeaveValue;
    this.tvNeedUploadTitle = tvNeedUploadTitle;
    this.tvUploadStatusDone = tvUploadStatusDone;
    this.tvUploadStatusFailed = tvUploadStatusFailed;
    this.tvUploadStatusUploading = tvUploadStatusUploading;
    this.tvUploadTitle = tvUploadTitle;
    this.tvUploadWarning = tvUploadWarning;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout params
   * from a container until it is added somewhere.
   */
  @NonNull
  public static LayoutUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root rather than the parent; parent still supplies layout params. Attaching is done
    // separately by addView.
    View root = inflater.inflate(R.layout.layout_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whichever path was taken, the views are resolved from the layout's root, not from parent.
    return bind(root);
  }

  @NonNull
  public static LayoutUploadBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break out of the block, it holds the ID that was not
    // found.
    int id;
    // Labeled block: a failed lookup breaks out here, skipping the constructor and falling through
    // to the error below, while the success path returns from inside the block.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing, only the first one in
      // this order is reported.
      id = R.id.clBottomSheetUpload;
      CoordinatorLayout clBottomSheetUpload = ViewBindings.findChildViewById(rootView, id);
      if (clBottomSheetUpload == null) {
        break missingId;
      }

      id = R.id.clUploadInfo;
      ConstraintLayout clUploadInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUploadInfo == null) {
        break missingId;
      }

      id = R.id.ivBubble;
      ImageView ivBubble = ViewBindings.findChildViewById(rootView, id);
      if (ivBubble == null) {
        break missingId;
      }

      id = R.id.ivUpload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.ivWarningHolder;
      ImageView ivWarningHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivWarningHolder == null) {
        break missingId;
      }

      id = R.id.layout_bottom_sheet;
      View layoutBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomSheet == null) {
        break missingId;
      }
      // Passes the included view to LayoutBottomSheetUploadBinding.bind; the field keeps the
      // resulting binding, not the raw view.
      LayoutBottomSheetUploadBinding binding_layoutBottomSheet = LayoutBottomSheetUploadBinding.bind(layoutBottomSheet);

      id = R.id.tvCustomerVisitTitle;
      TextView tvCustomerVisitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerVisitTitle == null) {
        break missingId;
      }

      id = R.id.tvCustomerVisitValue;
      TextView tvCustomerVisitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerVisitValue == null) {
        break missingId;
      }

      id = R.id.tvImageTitle;
      TextView tvImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImageTitle == null) {
        break missingId;
      }

      id = R.id.tvImageValue;
      TextView tvImageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvImageValue == null) {
        break missingId;
      }

      id = R.id.tvLeaveTitle;
      TextView tvLeaveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveTitle == null) {
        break missingId;
      }

      id = R.id.tvLeaveValue;
      TextView tvLeaveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveValue == null) {
        break missingId;
      }

      id = R.id.tvNeedUploadTitle;
      TextView tvNeedUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedUploadTitle == null) {
        break missingId;
      }

      id = R.id.tvUploadStatusDone;
      AppCompatTextView tvUploadStatusDone = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadStatusDone == null) {
        break missingId;
      }

      id = R.id.tvUploadStatusFailed;
      AppCompatTextView tvUploadStatusFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadStatusFailed == null) {
        break missingId;
      }

      id = R.id.tvUploadStatusUploading;
      AppCompatTextView tvUploadStatusUploading = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadStatusUploading == null) {
        break missingId;
      }

      id = R.id.tvUploadTitle;
      TextView tvUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTitle == null) {
        break missingId;
      }

      id = R.id.tvUploadWarning;
      AppCompatTextView tvUploadWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadWarning == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast matches getRoot's ConstraintLayout return type and assumes the layout root is a
      // ConstraintLayout.
      return new LayoutUploadBinding((ConstraintLayout) rootView, clBottomSheetUpload, clUploadInfo,
          ivBubble, ivUpload, ivWarningHolder, binding_layoutBottomSheet, tvCustomerVisitTitle,
          tvCustomerVisitValue, tvImageTitle, tvImageValue, tvLeaveTitle, tvLeaveValue,
          tvNeedUploadTitle, tvUploadStatusDone, tvUploadStatusFailed, tvUploadStatusUploading,
          tvUploadTitle, tvUploadWarning, view1, view2);
    }
    // Turns the numeric ID into its full resource name in the package:type/entry form, for example
    // ending in id/ivUpload, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
