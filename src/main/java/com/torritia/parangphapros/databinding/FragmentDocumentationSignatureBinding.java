/*
 * Binds the fragment_documentation_signature layout to a title TextView and two nested bindings
 * made from its included sub-layouts. Views reach bind either from inflate, which inflates the
 * layout first, or from a caller's existing tree. bind finds layoutData, layoutEmpty and tvTitle
 * in that order, binding each included view right after finding it. It returns a new binding only
 * when all three are present and otherwise throws with the missing id's resource name.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class FragmentDocumentationSignatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Created in bind by binding the view found under id layoutData.
   */
  @NonNull
  public final LayoutDocumentationSignatureBinding layoutData;

  @NonNull
  public final LayoutDocumentationSignatureEmptyBinding layoutEmpty;

  @NonNull
  public final TextView tvTitle;

  private FragmentDocumentationSignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutDocumentationSignatureBinding layoutData,
      @NonNull LayoutDocumentationSignatureEmptyBinding layoutEmpty, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutData = layoutData;
    this.layoutEmpty = layoutEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentationSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentationSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; attachToRoot false keeps the returned view
    // the layout root for bind.
    View root = inflater.inflate(R.layout.fragment_documentation_signature, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentationSignatureBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Any null lookup jumps past the return to the error path.
    missingId: {
      id = R.id.layoutData;
      View layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }
      // Done before the next lookup, so an exception from the nested bind stops this method before
      // layoutEmpty and tvTitle are checked.
      LayoutDocumentationSignatureBinding binding_layoutData = LayoutDocumentationSignatureBinding.bind(layoutData);

      id = R.id.layoutEmpty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      LayoutDocumentationSignatureEmptyBinding binding_layoutEmpty = LayoutDocumentationSignatureEmptyBinding.bind(layoutEmpty);

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting after the lookups means a non-ConstraintLayout root fails here with
      // ClassCastException.
      return new FragmentDocumentationSignatureBinding((ConstraintLayout) rootView,
          binding_layoutData, binding_layoutEmpty, tvTitle);
    }
    // id names the lookup that failed; with layoutData missing, the message names layoutData and
    // nothing after it is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
