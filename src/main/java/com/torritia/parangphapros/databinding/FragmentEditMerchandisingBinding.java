/*
 * Inflates or wraps the fragment_edit_merchandising layout and exposes its root ConstraintLayout
 * and eleven required child views as typed final fields. Both inflate overloads end in bind. bind
 * looks up every child by id and calls the private constructor only when all of them are found, so
 * a built instance never holds a null view. If any lookup fails, bind throws instead of returning
 * a partial object, and the exception names the first missing id in lookup order.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.ortiz.touchview.TouchImageView;

/** The Edit Merchandising View Binding. */
public final class FragmentEditMerchandisingBinding implements ViewBinding {
  /**
   * getRoot returns this view; it is the same object that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * Each public view field is set once by the constructor from a lookup that bind has already
   * checked for null, and is never reassigned.
   */
  @NonNull public final ImageView btnClose;

  @NonNull public final AppCompatButton btnSave;

  @NonNull public final ConstraintLayout clSave;

  @NonNull public final TextInputEditText edDescriptionValue;

  @NonNull public final TouchImageView ivImage;

  @NonNull public final View line1;

  @NonNull public final ConstraintLayout standardBottomSheet;

  @NonNull public final TextInputLayout tlDescriptionValue;

  @NonNull public final TextView tvDescriptionTitle;

  @NonNull public final TextView tvTitle;

  @NonNull public final View view1;

  /**
   * Private, so instances come only from bind. Several parameters share a type, so the argument
   * order in bind must match this list; a swapped pair would compile but bind the wrong views.
   */
  private FragmentEditMerchandisingBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose,
      @NonNull AppCompatButton btnSave,
      @NonNull ConstraintLayout clSave,
      @NonNull TextInputEditText edDescriptionValue,
      @NonNull TouchImageView ivImage,
      @NonNull View line1,
      @NonNull ConstraintLayout standardBottomSheet,
      @NonNull TextInputLayout tlDescriptionValue,
      @NonNull TextView tvDescriptionTitle,
      @NonNull TextView tvTitle,
      @NonNull View view1) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.clSave = clSave;
    this.edDescriptionValue = edDescriptionValue;
    this.ivImage = ivImage;
    this.line1 = line1;
    this.standardBottomSheet = standardBottomSheet;
    this.tlDescriptionValue = tlDescriptionValue;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvTitle = tvTitle;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentEditMerchandisingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditMerchandisingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself rather than parent,
    // while a non-null parent still supplies the root's layout params; attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.fragment_edit_merchandising, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditMerchandisingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then named in the exception.
    int id;
    // The labeled block ends in a return, so control reaches the code after it only through a
    // break, with id still holding the id whose lookup came back null. For example, if btnClose is
    // found but btnSave is not, the block exits with id equal to R.id.btnSave.
    missingId: {
      id = R.id.btnClose;
      // findChildViewById is generic, so the variable's type fixes the expected class; a view of
      // another class under this id fails with ClassCastException rather than yielding null.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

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

      id = R.id.edDescriptionValue;
      TextInputEditText edDescriptionValue = ViewBindings.findChildViewById(rootView, id);
      if (edDescriptionValue == null) {
        break missingId;
      }

      id = R.id.ivImage;
      TouchImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.standardBottomSheet;
      ConstraintLayout standardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (standardBottomSheet == null) {
        break missingId;
      }

      id = R.id.tlDescriptionValue;
      TextInputLayout tlDescriptionValue = ViewBindings.findChildViewById(rootView, id);
      if (tlDescriptionValue == null) {
        break missingId;
      }

      id = R.id.tvDescriptionTitle;
      TextView tvDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTitle == null) {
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

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentEditMerchandisingBinding((ConstraintLayout) rootView, btnClose, btnSave,
          clSave, edDescriptionValue, ivImage, line1, standardBottomSheet, tlDescriptionValue,
          tvDescriptionTitle, tvTitle, view1);
    }
    // getResourceName returns the full package:type/entry form, so the example above is reported
    // as com.torritia.parangphapros:id/btnSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
