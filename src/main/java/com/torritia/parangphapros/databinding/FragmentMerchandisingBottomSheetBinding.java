/*
 * Binds the merchandising bottom sheet layout to typed view references held in final fields.
 * inflate builds the view tree from R.layout.fragment_merchandising_bottom_sheet and passes its
 * root to bind, which looks up each required child by id and stores it in one holder.
 * quantityLayout and typeLayout are included layouts, so bind wraps each in its own binding class
 * instead of storing the raw view. If any lookup fails, bind throws a NullPointerException naming
 * the first absent id, so a caller gets either a complete binding or none.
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

public final class FragmentMerchandisingBottomSheetBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ConstraintLayout clSave;

  @NonNull
  public final View line1;

  /**
   * Holds the binding built from the included quantity view, not that view itself.
   */
  @NonNull
  public final ItemProductQuantityBinding quantityLayout;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ItemMerchandisingSpinnerBinding typeLayout;

  /**
   * Private, so every instance comes from bind, after each argument has passed its null check.
   */
  private FragmentMerchandisingBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull ConstraintLayout clSave, @NonNull View line1,
      @NonNull ItemProductQuantityBinding quantityLayout, @NonNull View separator1,
      @NonNull View separator3, @NonNull View separator4, @NonNull TextView tvTitle,
      @NonNull ItemMerchandisingSpinnerBinding typeLayout) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clSave = clSave;
    this.line1 = line1;
    this.quantityLayout = quantityLayout;
    this.separator1 = separator1;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.tvTitle = tvTitle;
    this.typeLayout = typeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMerchandisingBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMerchandisingBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params for the root;
    // attaching is done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_merchandising_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMerchandisingBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by its resource name.
    int id;
    // A break out of this labeled block skips the return and lands on the error path with id still
    // holding the failed lookup; lookups run in a fixed order, so if line1 and tvTitle were both
    // absent, the message would name line1.
    missingId: {
      id = R.id.btnSave;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // another class fails with ClassCastException rather than the missing-view error.
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clSave;
      ConstraintLayout clSave = ViewBindings.findChildViewById(rootView, id);
      if (clSave == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.quantityLayout;
      View quantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (quantityLayout == null) {
        break missingId;
      }
      // The included view reaches its own binding class only after the null check above, so that
      // class is never handed null.
      ItemProductQuantityBinding binding_quantityLayout = ItemProductQuantityBinding.bind(quantityLayout);

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator3;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.separator4;
      View separator4 = ViewBindings.findChildViewById(rootView, id);
      if (separator4 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.typeLayout;
      View typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }
      ItemMerchandisingSpinnerBinding binding_typeLayout = ItemMerchandisingSpinnerBinding.bind(typeLayout);

      // The root itself is never looked up; the cast requires the layout's top element to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentMerchandisingBottomSheetBinding((ConstraintLayout) rootView, btnSave,
          clSave, line1, binding_quantityLayout, separator1, separator3, separator4, tvTitle,
          binding_typeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
