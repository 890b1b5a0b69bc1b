/*
 * Binds the fragment_document layout, whose root is a ConstraintLayout, to typed references for a
 * search field and its layout wrapper, a RecyclerView, and three text views including an
 * empty-state description. The inflate overloads produce the view tree and route its root through
 * bind, the one place where children are looked up. bind returns an instance only if all six ids
 * resolve, and the fields stay fixed from then on.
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

public final class FragmentDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText edSearch;

  @NonNull
  public final RecyclerView rvDocument;

  @NonNull
  public final TextInputLayout tlSearch;

  @NonNull
  public final TextView tvDescriptionEmpty;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup succeeded, so callers can use each public field
   * without null checks.
   */
  private FragmentDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText edSearch, @NonNull RecyclerView rvDocument,
      @NonNull TextInputLayout tlSearch, @NonNull TextView tvDescriptionEmpty,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.rvDocument = rvDocument;
    this.tlSearch = tlSearch;
    this.tvDescriptionEmpty = tvDescriptionEmpty;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is left unattached; the
   * caller adds getRoot to a view hierarchy itself.
   */
  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root instead of parent. The manual addView
    // that follows throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first absent id, so if rvDocument and tvTitle
      // are both absent, only rvDocument is reported.
      id = R.id.edSearch;
      TextInputEditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.rvDocument;
      RecyclerView rvDocument = ViewBindings.findChildViewById(rootView, id);
      if (rvDocument == null) {
        break missingId;
      }

      id = R.id.tlSearch;
      TextInputLayout tlSearch = ViewBindings.findChildViewById(rootView, id);
      if (tlSearch == null) {
        break missingId;
      }

      id = R.id.tvDescriptionEmpty;
      TextView tvDescriptionEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionEmpty == null) {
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

      // The cast requires the root handed to bind to be a ConstraintLayout; another root class
      // throws ClassCastException after all six children were found.
      return new FragmentDocumentBinding((ConstraintLayout) rootView, edSearch, rvDocument,
          tlSearch, tvDescriptionEmpty, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
