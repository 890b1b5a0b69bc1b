/*
 * Gives typed access to the views of the fragment_list_merchandising layout, including a nested
 * binding for an included empty-state layout. The inflate overloads build the tree and call bind,
 * which looks up five direct children and one include root by id. bind wraps the include root in
 * its own binding, then calls the private constructor. It throws a NullPointerException naming the
 * first id that is absent.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torritia.parangphapros.R;

public final class FragmentListMerchandisingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVisitAbove;

  /**
   * Holds a nested binding, not a view. Its views are reached through this object's own fields.
   */
  @NonNull
  public final LayoutEmptyMerchandisingBinding layoutEmptyMerchandising;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and supplies only non-null references.
   */
  private FragmentListMerchandisingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabAdd, @NonNull ImageView ivBack,
      @NonNull ImageView ivVisitAbove,
      @NonNull LayoutEmptyMerchandisingBinding layoutEmptyMerchandising,
      @NonNull RecyclerView rvProduct, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fabAdd = fabAdd;
    this.ivBack = ivBack;
    this.ivVisitAbove = ivVisitAbove;
    this.layoutEmptyMerchandising = layoutEmptyMerchandising;
    this.rvProduct = rvProduct;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListMerchandisingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is neither sized by a container nor attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListMerchandisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root; attaching is done by hand
    // below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_list_merchandising, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListMerchandisingBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    // The id is set before each lookup, so a break leaves the first missing id. For example, if
    // fabAdd is found but ivBack is not, id holds R.id.ivBack.
    missingId: {
      id = R.id.fabAdd;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivVisitAbove;
      ImageView ivVisitAbove = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitAbove == null) {
        break missingId;
      }

      id = R.id.layoutEmptyMerchandising;
      // Fetched as a plain View because only its presence is checked here; the typed wrapping
      // happens on the next step.
      View layoutEmptyMerchandising = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyMerchandising == null) {
        break missingId;
      }
      // Runs right after the include root is found, before rvProduct and tvTitle are looked up, so
      // the nested bind is invoked first.
      LayoutEmptyMerchandisingBinding binding_layoutEmptyMerchandising = LayoutEmptyMerchandisingBinding.bind(layoutEmptyMerchandising);

      id = R.id.rvProduct;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new FragmentListMerchandisingBinding((ConstraintLayout) rootView, fabAdd, ivBack,
          ivVisitAbove, binding_layoutEmptyMerchandising, rvProduct, tvTitle);
    }
    // getResourceName turns the failing id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
