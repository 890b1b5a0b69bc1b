/*
 * Binds the fragment_bottom_sheet_detail_product_order layout, whose root must be a
 * CoordinatorLayout, to typed fields. Three of its sections are held as
 * ItemProductQuantityViewOnlyBinding objects instead of plain views. inflate builds the tree and
 * hands the root to bind, which checks seventeen required ids in a fixed order. For each of the
 * three unit sections, the found view is wrapped by that class's bind before the next lookup runs.
 * The result is either a complete instance or an exception naming the first id that was not found.
 * All fields are final and set once through the private constructor.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.torritia.parangphapros.R;

public final class FragmentBottomSheetDetailProductOrderBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the received root to CoordinatorLayout before storing it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds a nested binding rather than a View, so its inner views are reached through this
   * object's own fields.
   */
  @NonNull
  public final ItemProductQuantityViewOnlyBinding baseUnitLayout;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final ConstraintLayout clClose;

  @NonNull
  public final ConstraintLayout clProductDetail;

  @NonNull
  public final CardView cvTotal;

  @NonNull
  public final ShapeableImageView ivProduct;

  /**
   * Same nested type as baseUnitLayout; the three unit sections share one binding class and differ
   * only in which child view each wraps.
   */
  @NonNull
  public final ItemProductQuantityViewOnlyBinding secondUnitLayout;

  @NonNull
  public final ItemProductQuantityViewOnlyBinding thirdUnitLayout;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvProductId;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductUnit;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvTotalTitle;

  @NonNull
  public final TextView tvTotalValue;

  /**
   * Kept as a plain View because only its presence and reference are needed here, not a specific
   * widget type.
   */
  @NonNull
  public final View view1;

  /**
   * Only bind calls this, with three nested bindings and fourteen views that were all found.
   */
  private FragmentBottomSheetDetailProductOrderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ItemProductQuantityViewOnlyBinding baseUnitLayout,
      @NonNull AppCompatButton btnClose, @NonNull ConstraintLayout clClose,
      @NonNull ConstraintLayout clProductDetail, @NonNull CardView cvTotal,
      @NonNull ShapeableImageView ivProduct,
      @NonNull ItemProductQuantityViewOnlyBinding secondUnitLayout,
      @NonNull ItemProductQuantityViewOnlyBinding thirdUnitLayout, @NonNull TextView tvCounter,
      @NonNull TextView tvProductId, @NonNull TextView tvProductName,
      @NonNull TextView tvProductPrice, @NonNull TextView tvProductUnit, @NonNull TextView tvStock,
      @NonNull TextView tvTotalTitle, @NonNull TextView tvTotalValue, @NonNull View view1) {
    this.rootView = rootView;
    this.baseUnitLayout = baseUnitLayout;
    this.btnClose = btnClose;
    this.clClose = clClose;
    this.clProductDetail = clProductDetail;
    this.cvTotal = cvTotal;
    this.ivProduct = ivProduct;
    this.secondUnitLayout = secondUnitLayout;
    this.thirdUnitLayout = thirdUnitLayout;
    this.tvCounter = tvCounter;
    this.tvProductId = tvProductId;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductUnit = tvProductUnit;
    this.tvStock = tvStock;
    this.tvTotalTitle = tvTotalTitle;
    this.tvTotalValue = tvTotalValue;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller is responsible for placing getRoot() into a hierarchy.
   */
  @NonNull
  public static FragmentBottomSheetDetailProductOrderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetDetailProductOrderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides the layout parameters; attach stays false so bind receives the layout
    // root and not parent.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_detail_product_order, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already-inflated root of this layout; id is assigned before each lookup so the
   * failure path can report which view was missing.
   */
  @NonNull
  public static FragmentBottomSheetDetailProductOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.baseUnitLayout;
      View baseUnitLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseUnitLayout == null) {
        break missingId;
      }
      // This runs before the later lookups. Anything thrown inside the nested bind leaves this
      // method directly, without reaching the missing-id message below.
      ItemProductQuantityViewOnlyBinding binding_baseUnitLayout = ItemProductQuantityViewOnlyBinding.bind(baseUnitLayout);

      id = R.id.btnClose;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.clClose;
      ConstraintLayout clClose = ViewBindings.findChildViewById(rootView, id);
      if (clClose == null) {
        break missingId;
      }

      id = R.id.clProductDetail;
      ConstraintLayout clProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (clProductDetail == null) {
        break missingId;
      }

      id = R.id.cvTotal;
      CardView cvTotal = ViewBindings.findChildViewById(rootView, id);
      if (cvTotal == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ShapeableImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.secondUnitLayout;
      View secondUnitLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondUnitLayout == null) {
        break missingId;
      }
      // The same wrapping as for baseUnitLayout, applied to the second unit section after
      // ivProduct has been found.
      ItemProductQuantityViewOnlyBinding binding_secondUnitLayout = ItemProductQuantityViewOnlyBinding.bind(secondUnitLayout);

      id = R.id.thirdUnitLayout;
      View thirdUnitLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdUnitLayout == null) {
        break missingId;
      }
      // Wraps the third unit section; only after this do the text view lookups begin.
      ItemProductQuantityViewOnlyBinding binding_thirdUnitLayout = ItemProductQuantityViewOnlyBinding.bind(thirdUnitLayout);

      id = R.id.tvCounter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tvProductId;
      TextView tvProductId = ViewBindings.findChildViewById(rootView, id);
      if (tvProductId == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductPrice;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tvProductUnit;
      TextView tvProductUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvProductUnit == null) {
        break missingId;
      }

      id = R.id.tvStock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tvTotalTitle;
      TextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The nested bindings, not the raw views, are passed for the three unit sections. The cast
      // throws ClassCastException if the root is not a CoordinatorLayout.
      return new FragmentBottomSheetDetailProductOrderBinding((CoordinatorLayout) rootView,
          binding_baseUnitLayout, btnClose, clClose, clProductDetail, cvTotal, ivProduct,
          binding_secondUnitLayout, binding_thirdUnitLayout, tvCounter, tvProductId, tvProductName,
          tvProductPrice, tvProductUnit, tvStock, tvTotalTitle, tvTotalValue, view1);
    }
    // Example: if every view through ivProduct is present but secondUnitLayout is absent, id holds
    // R.id.secondUnitLayout. The nested bind is never attempted, and the message ends with
    // package:id/secondUnitLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
