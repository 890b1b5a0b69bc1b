/*
 * Binds the product visit layout to typed references for its search input and its wrapping layout,
 * product RecyclerView, labels and an included empty-state layout. inflate builds the tree from
 * R.layout.fragment_product_visit and passes the root to bind, which checks seven children in a
 * fixed order. layoutEmptyProduct is stored as its own binding, built from the included view once
 * that view is found. Any child that cannot be found ends binding with a NullPointerException
 * naming its id.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torritia.parangphapros.R;

public final class FragmentProductVisitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText edSearch;

  /**
   * Holds the binding created from the included empty-product view, not the raw view.
   */
  @NonNull
  public final LayoutEmptyProductBinding layoutEmptyProduct;

  @NonNull
  public final RecyclerView rvProductDetail;

  /**
   * Found by its own id, separately from edSearch; neither reference is derived from the other.
   */
  @NonNull
  public final TextInputLayout tlSearch;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after all seven lookups succeed.
   */
  private FragmentProductVisitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText edSearch, @NonNull LayoutEmptyProductBinding layoutEmptyProduct,
      @NonNull RecyclerView rvProductDetail, @NonNull TextInputLayout tlSearch,
      @NonNull TextView tvChange, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.layoutEmptyProduct = layoutEmptyProduct;
    this.rvProductDetail = rvProductDetail;
    this.tlSearch = tlSearch;
    this.tvChange = tvChange;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductVisitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens below only when attachToParent is true,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_product_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductVisitBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by its resource name.
    int id;
    // Breaking out skips the return with id left at the failed lookup; if edSearch and tvTitle
    // were both absent, edSearch would be named because it is checked first.
    missingId: {
      id = R.id.edSearch;
      // The generic result is cast on assignment, so a view with this id that is not a
      // TextInputEditText throws ClassCastException.
      TextInputEditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.layoutEmptyProduct;
      View layoutEmptyProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyProduct == null) {
        break missingId;
      }
      // Built only after the null check above, so the included layout's binding class never
      // receives null.
      LayoutEmptyProductBinding binding_layoutEmptyProduct = LayoutEmptyProductBinding.bind(layoutEmptyProduct);

      id = R.id.rvProductDetail;
      RecyclerView rvProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvProductDetail == null) {
        break missingId;
      }

      id = R.id.tlSearch;
      TextInputLayout tlSearch = ViewBindings.findChildViewById(rootView, id);
      if (tlSearch == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new FragmentProductVisitBinding((ConstraintLayout) rootView, edSearch,
          binding_layoutEmptyProduct, rvProductDetail, tlSearch, tvChange, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a failed lookup, so bind never hands back a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
