/*
 * Holds typed references to the eight required views of the fragment_signature layout, including a
 * SignaturePad and a FloatingActionButton from external libraries. The inflate overloads inflate
 * the layout, optionally add it to a parent, and hand the root to bind. bind resolves each id in
 * field order and builds the instance only if all are found; the first absent id is reported in a
 * NullPointerException.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torritia.parangphapros.R;

/**
 * getRoot returns the root as a ConstraintLayout, and every public field is final and non-null
 * after construction.
 */
public final class FragmentSignatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  /**
   * Declared as a plain Button, so any view under this id that extends Button binds without error.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final FloatingActionButton fabDelete;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVisitAbove;

  /**
   * Typed as the library's SignaturePad; if another class uses this id, bind fails with a
   * ClassCastException at the lookup rather than reporting the view as missing.
   */
  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only path to an instance is through bind, which has already checked every
   * argument.
   */
  private FragmentSignatureBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull Button btnSave, @NonNull FloatingActionButton fabDelete, @NonNull ImageView ivBack,
      @NonNull ImageView ivVisitAbove, @NonNull SignaturePad signaturePad,
      @NonNull TextView tvSignature, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.background = background;
    this.btnSave = btnSave;
    this.fabDelete = fabDelete;
    this.ivBack = ivBack;
    this.ivVisitAbove = ivVisitAbove;
    this.signaturePad = signaturePad;
    this.tvSignature = tvSignature;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the inflater returns the layout root, which bind needs;
    // attaching is done manually below.
    View root = inflater.inflate(R.layout.fragment_signature, parent, false);
    // When true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignatureBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks to the code after this block while id still names the missing view;
    // for example, if fabDelete is absent, id equals R.id.fabDelete and the later lookups never
    // run.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.fabDelete;
      FloatingActionButton fabDelete = ViewBindings.findChildViewById(rootView, id);
      if (fabDelete == null) {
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

      id = R.id.signaturePad;
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.tvSignature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other class fails here even when
      // all children are found.
      return new FragmentSignatureBinding((ConstraintLayout) rootView, background, btnSave, fabDelete,
          ivBack, ivVisitAbove, signaturePad, tvSignature, tvTitle);
    }
    // Looks up the resource name of the missing id so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
