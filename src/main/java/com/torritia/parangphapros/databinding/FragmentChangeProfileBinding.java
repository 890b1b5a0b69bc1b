/*
 * Gives the change-profile screen's code direct references to every view in its layout, so no
 * repeated lookups are needed. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which finds each
 * required child by ID and only then calls the private constructor. As a result, every public
 * field of a returned instance is non-null and never reassigned. A child missing from the layout
 * stops binding with a NullPointerException naming that ID, and no partly filled object is
 * returned.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torritia.parangphapros.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implementing ViewBinding lets code that handles bindings generically reach this layout's root
 * through getRoot without knowing the concrete fields.
 */
public final class FragmentChangeProfileBinding implements ViewBinding {
  /**
   * Unlike the child views, the root is private and reached only through getRoot; it is the same
   * object bind received and cast.
   */
  private final ConstraintLayout rootView;

  public final AppCompatButton btnSave;

  public final ConstraintLayout clSave;

  /**
   * Each ed* field and its tl* counterpart are separate required lookups in bind, so removing
   * either ID from the layout makes binding fail.
   */
  public final TextInputEditText edAddressValue;

  public final TextInputEditText edEmailValue;

  public final TextInputEditText edNameValue;

  public final TextInputEditText edPhoneValue;

  public final ImageView ivBack;

  public final ImageView ivBackgroundUser;

  public final ImageView ivChangeProfilePicture;

  /**
   * Typed as the library's CircleImageView; if the layout put a different view class under this
   * ID, the assignment in bind would throw a ClassCastException rather than the missing-view
   * exception.
   */
  public final CircleImageView ivUser;

  public final ImageView ivVisitAbove;

  public final ProgressBar pbChangeProfile;

  public final NestedScrollView svEditForm;

  public final TextInputLayout tlAddressValue;

  public final TextInputLayout tlEmailValue;

  public final TextInputLayout tlNameValue;

  public final TextInputLayout tlPhoneValue;

  public final TextView tvAddressTitle;

  public final TextView tvCodeTitle;

  public final TextView tvCodeValue;

  public final TextView tvDistributorCodeTitle;

  public final TextView tvDistributorCodeValue;

  public final TextView tvEmailTitle;

  public final TextView tvMustFill;

  public final TextView tvNameTitle;

  public final TextView tvPhoneTitle;

  public final TextView tvTitle;

  /**
   * Private so instances come only from bind, which has already null-checked every argument; it
   * just stores the references and does no lookups of its own.
   */
  private FragmentChangeProfileBinding(ConstraintLayout rootView,
      AppCompatButton btnSave, ConstraintLayout clSave,
      TextInputEditText edAddressValue, TextInputEditText edEmailValue,
      TextInputEditText edNameValue, TextInputEditText edPhoneValue,
      ImageView ivBack, ImageView ivBackgroundUser,
      ImageView ivChangeProfilePicture, CircleImageView ivUser,
      ImageView ivVisitAbove, ProgressBar pbChangeProfile,
      NestedScrollView svEditForm, TextInputLayout tlAddressValue,
      TextInputLayout tlEmailValue, TextInputLayout tlNameValue,
      TextInputLayout tlPhoneValue, TextView tvAddressTitle,
      TextView tvCodeTitle, TextView tvCodeValue,
      TextView tvDistributorCodeTitle, TextView tvDistributorCodeValue,
      TextView tvEmailTitle, TextView tvMustFill, TextView tvNameTitle,
      TextView tvPhoneTitle, TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clSave = clSave;
    this.edAddressValue = edAddressValue;
    this.edEmailValue = edEmailValue;
    this.edNameValue = edNameValue;
    this.edPhoneValue = edPhoneValue;
    this.ivBack = ivBack;
    this.ivBackgroundUser = ivBackgroundUser;
    this.ivChangeProfilePicture = ivChangeProfilePicture;
    this.ivUser = ivUser;
    this.ivVisitAbove = ivVisitAbove;
    this.pbChangeProfile = pbChangeProfile;
    this.svEditForm = svEditForm;
    this.tlAddressValue = tlAddressValue;
    this.tlEmailValue = tlEmailValue;
    this.tlNameValue = tlNameValue;
    this.tlPhoneValue = tlPhoneValue;
    this.tvAddressTitle = tvAddressTitle;
    this.tvCodeTitle = tvCodeTitle;
    this.tvCodeValue = tvCodeValue;
    this.tvDistributorCodeTitle = tvDistributorCodeTitle;
    this.tvDistributorCodeValue = tvDistributorCodeValue;
    this.tvEmailTitle = tvEmailTitle;
    this.tvMustFill = tvMustFill;
    this.tvNameTitle = tvNameTitle;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, no container LayoutParams are applied to the root and nothing is attached, so
   * the caller must add getRoot() to a view hierarchy itself.
   */
  public static FragmentChangeProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because parent.addView is then called
   * on it; with false, parent is only used for layout parameters and may be null.
   */
  public static FragmentChangeProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching: the inflater then returns the layout root instead
    // of parent, which is what bind must receive. parent still supplies the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_change_profile, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same tree as letting the inflater attach,
      // while keeping root pointed at the layout itself.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the required IDs, such as a root inflated elsewhere.
   * The root itself must be a ConstraintLayout because of the cast just before construction.
   */
  public static FragmentChangeProfileBinding bind(View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // The labeled block sends every failed lookup to one shared error path after it. id is
    // assigned before each lookup, so after a break it still holds the ID that was being searched
    // for.
    missingId: {
      // Lookups run in field order and stop at the first miss: if both btnSave and tvTitle were
      // absent, only btnSave would be reported.
      id = R.id.btnSave;
      // findChildViewById searches the views below rootView, and the result type is inferred from
      // the variable it is assigned to.
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clSave;
      ConstraintLayout clSave = ViewBindings.findChildViewById(rootView, id);
      if (clSave == null) {
        break missingId;
      }

      id = R.id.edAddressValue;
      TextInputEditText edAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (edAddressValue == null) {
        break missingId;
      }

      id = R.id.edEmailValue;
      TextInputEditText edEmailValue = ViewBindings.findChildViewById(rootView, id);
      if (edEmailValue == null) {
        break missingId;
      }

      id = R.id.edNameValue;
      TextInputEditText edNameValue = ViewBindings.findChildViewById(rootView, id);
      if (edNameValue == null) {
        break missingId;
      }

      id = R.id.edPhoneValue;
      TextInputEditText edPhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (edPhoneValue == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBackgroundUser;
      ImageView ivBackgroundUser = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundUser == null) {
        break missingId;
      }

      id = R.id.ivChangeProfilePicture;
      ImageView ivChangeProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeProfilePicture == null) {
        break missingId;
      }

      id = R.id.ivUser;
      CircleImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.ivVisitAbove;
      ImageView ivVisitAbove = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitAbove == null) {
        break missingId;
      }

      id = R.id.pbChangeProfile;
      ProgressBar pbChangeProfile = ViewBindings.findChildViewById(rootView, id);
      if (pbChangeProfile == null) {
        break missingId;
      }

      id = R.id.svEditForm;
      NestedScrollView svEditForm = ViewBindings.findChildViewById(rootView, id);
      if (svEditForm == null) {
        break missingId;
      }

      id = R.id.tlAddressValue;
      TextInputLayout tlAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (tlAddressValue == null) {
        break missingId;
      }

      id = R.id.tlEmailValue;
      TextInputLayout tlEmailValue = ViewBindings.findChildViewById(rootView, id);
      if (tlEmailValue == null) {
        break missingId;
      }

      id = R.id.tlNameValue;
      TextInputLayout tlNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tlNameValue == null) {
        break missingId;
      }

      id = R.id.tlPhoneValue;
      TextInputLayout tlPhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (tlPhoneValue == null) {
        break missingId;
      }

      id = R.id.tvAddressTitle;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvCodeTitle;
      TextView tvCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTitle == null) {
        break missingId;
      }

      id = R.id.tvCodeValue;
      TextView tvCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeValue == null) {
        break missingId;
      }

      id = R.id.tvDistributorCodeTitle;
      TextView tvDistributorCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributorCodeTitle == null) {
        break missingId;
      }

      id = R.id.tvDistributorCodeValue;
      TextView tvDistributorCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributorCodeValue == null) {
        break missingId;
      }

      id = R.id.tvEmailTitle;
      TextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tvMustFill;
      TextView tvMustFill = ViewBindings.findChildViewById(rootView, id);
      if (tvMustFill == null) {
        break missingId;
      }

      id = R.id.tvNameTitle;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tvPhoneTitle;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all 27 lookups succeed. The cast assumes the layout's top element is a
      // ConstraintLayout and would throw ClassCastException otherwise.
      return new FragmentChangeProfileBinding((ConstraintLayout) rootView, btnSave, clSave,
          edAddressValue, edEmailValue, edNameValue, edPhoneValue, ivBack, ivBackgroundUser,
          ivChangeProfilePicture, ivUser, ivVisitAbove, pbChangeProfile, svEditForm, tlAddressValue,
          tlEmailValue, tlNameValue, tlPhoneValue, tvAddressTitle, tvCodeTitle, tvCodeValue,
          tvDistributorCodeTitle, tvDistributorCodeValue, tvEmailTitle, tvMustFill, tvNameTitle,
          tvPhoneTitle, tvTitle);
    }
    // getResourceName gives the full package:type/entry form, so a missing btnSave produces a
    // message ending in the resource package followed by ":id/btnSave". Nothing is returned on
    // this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
