/*
 * Binds the fragment_bottom_sheet_other layout to ten typed view fields, plus its ConstraintLayout
 * root. inflate builds the view tree and hands its root to bind. bind checks each id in
 * declaration order and either returns a fully populated instance or throws a NullPointerException
 * that names the first id it could not find. Once created, an instance's fields do not change.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

@SuppressWarnings("unused")
public final class FragmentBottomSheetOtherBinding implements ViewBinding {
  /**
   * Reached through getRoot; its value is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so callers need a cast to use anything beyond View methods; the same
   * holds for line1.
   */
  @NonNull
  public final View gl1;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivDocumentBadge;

  @NonNull
  public final ImageView ivTakeImageBadge;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llDocument;

  @NonNull
  public final LinearLayout llTakeImage;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvOtherSubtitle;

  @NonNull
  public final TextView tvOtherTitle;

  /**
   * Called only from bind, once ten non-null lookups are done; each field keeps its view for as
   * long as the binding is held.
   */
  private FragmentBottomSheetOtherBinding(@NonNull ConstraintLayout rootView, @NonNull View gl1,
      @NonNull ImageView ivBackground, @NonNull ImageView ivDocumentBadge,
      @NonNull ImageView ivTakeImageBadge, @NonNull View line1, @NonNull LinearLayout llDocument,
      @NonNull LinearLayout llTakeImage, @NonNull TextView tvMenu,
      @NonNull TextView tvOtherSubtitle, @NonNull TextView tvOtherTitle) {
    this.rootView = rootView;
    this.gl1 = gl1;
    this.ivBackground = ivBackground;
    this.ivDocumentBadge = ivDocumentBadge;
    this.ivTakeImageBadge = ivTakeImageBadge;
    this.line1 = line1;
    this.llDocument = llDocument;
    this.llTakeImage = llTakeImage;
    this.tvMenu = tvMenu;
    this.tvOtherSubtitle = tvOtherSubtitle;
    this.tvOtherTitle = tvOtherTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here whatever attachToParent says, so the view is never attached twice; adding
    // it to parent is handled just below.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_other, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetOtherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each lookup is tried only if every earlier one succeeded; for example, if ivDocumentBadge
      // is absent, gl1 and ivBackground resolve, the block exits with id set to ivDocumentBadge,
      // and the seven later views are never looked up.
      id = R.id.gl1;
      View gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivDocumentBadge;
      ImageView ivDocumentBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentBadge == null) {
        break missingId;
      }

      id = R.id.ivTakeImageBadge;
      ImageView ivTakeImageBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivTakeImageBadge == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.llDocument;
      LinearLayout llDocument = ViewBindings.findChildViewById(rootView, id);
      if (llDocument == null) {
        break missingId;
      }

      id = R.id.llTakeImage;
      LinearLayout llTakeImage = ViewBindings.findChildViewById(rootView, id);
      if (llTakeImage == null) {
        break missingId;
      }

      id = R.id.tvMenu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tvOtherSubtitle;
      TextView tvOtherSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherSubtitle == null) {
        break missingId;
      }

      id = R.id.tvOtherTitle;
      TextView tvOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTitle == null) {
        break missingId;
      }

      // Wraps rootView after the last check; if the root is not a ConstraintLayout, the cast
      // throws ClassCastException instead.
      return new FragmentBottomSheetOtherBinding((ConstraintLayout) rootView, gl1, ivBackground,
          ivDocumentBadge, ivTakeImageBadge, line1, llDocument, llTakeImage, tvMenu,
          tvOtherSubtitle, tvOtherTitle);
    }
    // Turns the integer id into its resource name so the exception message shows a readable
    // identifier rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
