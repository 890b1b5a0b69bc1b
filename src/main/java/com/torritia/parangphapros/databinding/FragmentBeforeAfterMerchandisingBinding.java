/*
 * Holds direct references to the views of the fragment_before_after_merchandising layout, whose
 * root must be a CardView, so callers use fields instead of repeated id lookups. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up twelve required child
 * views by id in a fixed order. It either returns a fully populated instance or throws an
 * exception naming the first id it could not find. The private constructor is reached only from
 * bind, so every instance has all fields set once and never reassigned.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.torritia.parangphapros.R;

public final class FragmentBeforeAfterMerchandisingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as CardView because bind casts the
   * root view to that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout btnAddPhoto;

  @NonNull
  public final ImageView ivAddPhoto;

  @NonNull
  public final ImageView ivDateImage;

  @NonNull
  public final ShapeableImageView ivMerchandising;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescriptionTitle;

  @NonNull
  public final TextView tvDescriptionValue;

  @NonNull
  public final TextView tvSequence;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeTitle;

  @NonNull
  public final TextView tvTypeValue;

  /**
   * bind calls this only after each lookup has returned a non-null view, so every field of a
   * constructed instance refers to a real child of rootView.
   */
  private FragmentBeforeAfterMerchandisingBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout btnAddPhoto, @NonNull ImageView ivAddPhoto,
      @NonNull ImageView ivDateImage, @NonNull ShapeableImageView ivMerchandising,
      @NonNull ImageView ivMore, @NonNull TextView tvDate, @NonNull TextView tvDescriptionTitle,
      @NonNull TextView tvDescriptionValue, @NonNull TextView tvSequence, @NonNull TextView tvTitle,
      @NonNull TextView tvTypeTitle, @NonNull TextView tvTypeValue) {
    this.rootView = rootView;
    this.btnAddPhoto = btnAddPhoto;
    this.ivAddPhoto = ivAddPhoto;
    this.ivDateImage = ivDateImage;
    this.ivMerchandising = ivMerchandising;
    this.ivMore = ivMore;
    this.tvDate = tvDate;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvDescriptionValue = tvDescriptionValue;
    this.tvSequence = tvSequence;
    this.tvTitle = tvTitle;
    this.tvTypeTitle = tvTypeTitle;
    this.tvTypeValue = tvTypeValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root gets no layout parameters from a container and is
   * attached nowhere, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentBeforeAfterMerchandisingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeforeAfterMerchandisingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so the inflater can create layout parameters that suit it, but attaching
    // stays false here. With attach set to true, the inflater would return parent instead of the
    // layout's own root, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.fragment_before_after_merchandising, parent, false);
    // When attachToParent is true, parent must not be null, or addView runs on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated view of this layout. Each step assigns id before searching, and
   * that is what lets the code after the block name the absent view.
   */
  @NonNull
  public static FragmentBeforeAfterMerchandisingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnAddPhoto;
      ConstraintLayout btnAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPhoto == null) {
        break missingId;
      }

      id = R.id.ivAddPhoto;
      ImageView ivAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPhoto == null) {
        break missingId;
      }

      id = R.id.ivDateImage;
      ImageView ivDateImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDateImage == null) {
        break missingId;
      }

      id = R.id.ivMerchandising;
      ShapeableImageView ivMerchandising = ViewBindings.findChildViewById(rootView, id);
      if (ivMerchandising == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescriptionTitle;
      TextView tvDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tvDescriptionValue;
      TextView tvDescriptionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionValue == null) {
        break missingId;
      }

      id = R.id.tvSequence;
      TextView tvSequence = ViewBindings.findChildViewById(rootView, id);
      if (tvSequence == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTypeTitle;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      id = R.id.tvTypeValue;
      TextView tvTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CardView, for example when bind
      // receives the root of a different layout that happens to contain the same ids.
      return new FragmentBeforeAfterMerchandisingBinding((CardView) rootView, btnAddPhoto,
          ivAddPhoto, ivDateImage, ivMerchandising, ivMore, tvDate, tvDescriptionTitle,
          tvDescriptionValue, tvSequence, tvTitle, tvTypeTitle, tvTypeValue);
    }
    // Example: if btnAddPhoto is found but ivAddPhoto is not, id still holds R.id.ivAddPhoto at
    // the break. getResourceName then turns it into a string of the form package:id/ivAddPhoto,
    // and that string is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
