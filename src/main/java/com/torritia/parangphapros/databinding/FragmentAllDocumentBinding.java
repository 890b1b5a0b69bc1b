/*
 * Binds the fragment_all_document layout's search field and its input layout, back and visit
 * icons, document list and title to typed fields on a ConstraintLayout root. The two inflate
 * overloads create the view tree and defer to bind. bind looks up the six IDs in a fixed order
 * under the root. It builds the binding only if all are found, otherwise it throws with the name
 * of the first one missing.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torritia.parangphapros.R;

public final class FragmentAllDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText edSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVisitAbove;

  @NonNull
  public final RecyclerView rvDocument;

  @NonNull
  public final TextInputLayout tlSearch;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so the only path to an instance is bind, which guarantees non-null, already-located
   * views for every parameter.
   */
  private FragmentAllDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText edSearch, @NonNull ImageView ivBack,
      @NonNull ImageView ivVisitAbove, @NonNull RecyclerView rvDocument,
      @NonNull TextInputLayout tlSearch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.ivBack = ivBack;
    this.ivVisitAbove = ivVisitAbove;
    this.rvDocument = rvDocument;
    this.tlSearch = tlSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false; the returned root has no parent and no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching happens in the next step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_all_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllDocumentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // A lookup that returns null breaks out of the labeled block with id still holding that
    // lookup's ID. For example, a layout lacking tvTitle passes the first five checks and then
    // fails on tvTitle.
    missingId: {
      id = R.id.edSearch;
      TextInputEditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six views were found by this point. The cast still requires the root to be a
      // ConstraintLayout, as getRoot promises.
      return new FragmentAllDocumentBinding((ConstraintLayout) rootView, edSearch, ivBack,
          ivVisitAbove, rvDocument, tlSearch, tvTitle);
    }
    // Runs only after a break, turning the recorded numeric ID into a readable resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
