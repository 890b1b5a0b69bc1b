/*
 * Gives typed, final access to the widgets of the new_customer_fragment layout, so callers can
 * reach each one without their own id lookups. Both inflate overloads inflate that layout and pass
 * its root to bind, and a caller that already holds an inflated tree can call bind directly. bind
 * searches beneath the root for every required id in a fixed order. Only when all of them are
 * found does it call the private constructor; otherwise it throws and names the first id that was
 * absent. The root itself must be a ConstraintLayout because bind casts it, and an instance holds
 * nothing but the view references it was given.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torritia.parangphapros.R;

public final class NewCustomerFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout so callers get the
   * concrete layout type without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and is set once from a lookup in bind that already returned
   * non-null, so a binding never holds a null view and its fields cannot be repointed after
   * construction.
   */
  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ConstraintLayout clCategoryValue;

  @NonNull
  public final ConstraintLayout clChannelValue;

  @NonNull
  public final ConstraintLayout clPaymentTermValue;

  @NonNull
  public final ConstraintLayout clSave;

  /**
   * The edit fields here and the TextInputLayout fields further down are found by separate ids;
   * nothing in this class ties an edit field to the layout around it.
   */
  @NonNull
  public final TextInputEditText edAddressValue;

  @NonNull
  public final TextInputEditText edContactValue;

  @NonNull
  public final TextInputEditText edEmailValue;

  @NonNull
  public final TextInputEditText edNameValue;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDropdownCategory;

  @NonNull
  public final ImageView ivDropdownChannel;

  @NonNull
  public final ImageView ivDropdownPaymentTerm;

  @NonNull
  public final ImageView ivEditCostumer;

  @NonNull
  public final ImageView ivVisitAbove;

  @NonNull
  public final LinearLayout llAttachment;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final AppCompatSpinner spinnerCategory;

  @NonNull
  public final AppCompatSpinner spinnerChannel;

  @NonNull
  public final AppCompatSpinner spinnerPaymentTerm;

  @NonNull
  public final NestedScrollView svEditForm;

  @NonNull
  public final TextInputLayout tlAddressValue;

  @NonNull
  public final TextInputLayout tlContactValue;

  @NonNull
  public final TextInputLayout tlEmailValue;

  @NonNull
  public final TextInputLayout tlNameValue;

  @NonNull
  public final TextView tvAddPhoto;

  /**
   * Declared as plain View because bind looks it up with that type, so any view class carrying
   * this id passes and only View methods are available without a cast.
   */
  @NonNull
  public final View tvAddPhotoBackground;

  @NonNull
  public final TextView tvAddressMustFill;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvCategoryError;

  @NonNull
  public final TextView tvCategoryMustFill;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final TextView tvChannelError;

  @NonNull
  public final TextView tvChannelMustFill;

  @NonNull
  public final TextView tvChannelTitle;

  @NonNull
  public final TextView tvCodeTitle;

  @NonNull
  public final TextView tvCodeValue;

  @NonNull
  public final TextView tvContactMustFill;

  @NonNull
  public final TextView tvContactTitle;

  @NonNull
  public final TextView tvEmailMustFill;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvNameMustFill;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvPaymentTermError;

  @NonNull
  public final TextView tvPaymentTermFill;

  @NonNull
  public final TextView tvPaymentTermTitle;

  @NonNull
  public final TextView tvPhotoError;

  @NonNull
  public final TextView tvPhotoMustFill;

  @NonNull
  public final TextView tvPhotoTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and every instance comes from a lookup
   * in which all ids resolved. Arguments are positional and many neighbours share a type, such as
   * the long run of TextView parameters, so reordering either this list or the call in bind would
   * still compile yet wire a field to the wrong widget.
   */
  private NewCustomerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull ConstraintLayout clCategoryValue,
      @NonNull ConstraintLayout clChannelValue, @NonNull ConstraintLayout clPaymentTermValue,
      @NonNull ConstraintLayout clSave, @NonNull TextInputEditText edAddressValue,
      @NonNull TextInputEditText edContactValue, @NonNull TextInputEditText edEmailValue,
      @NonNull TextInputEditText edNameValue, @NonNull ImageView ivBack,
      @NonNull ImageView ivDropdownCategory, @NonNull ImageView ivDropdownChannel,
      @NonNull ImageView ivDropdownPaymentTerm, @NonNull ImageView ivEditCostumer,
      @NonNull ImageView ivVisitAbove, @NonNull LinearLayout llAttachment,
      @NonNull RecyclerView rvImage, @NonNull AppCompatSpinner spinnerCategory,
      @NonNull AppCompatSpinner spinnerChannel, @NonNull AppCompatSpinner spinnerPaymentTerm,
      @NonNull NestedScrollView svEditForm, @NonNull TextInputLayout tlAddressValue,
      @NonNull TextInputLayout tlContactValue, @NonNull TextInputLayout tlEmailValue,
      @NonNull TextInputLayout tlNameValue, @NonNull TextView tvAddPhoto,
      @NonNull View tvAddPhotoBackground, @NonNull TextView tvAddressMustFill,
      @NonNull TextView tvAddressTitle, @NonNull TextView tvCategoryError,
      @NonNull TextView tvCategoryMustFill, @NonNull TextView tvCategoryTitle,
      @NonNull TextView tvChannelError, @NonNull TextView tvChannelMustFill,
      @NonNull TextView tvChannelTitle, @NonNull TextView tvCodeTitle,
      @NonNull TextView tvCodeValue, @NonNull TextView tvContactMustFill,
      @NonNull TextView tvContactTitle, @NonNull TextView tvEmailMustFill,
      @NonNull TextView tvEmailTitle, @NonNull TextView tvNameMustFill,
      @NonNull TextView tvNameTitle, @NonNull TextView tvPaymentTermError,
      @NonNull TextView tvPaymentTermFill, @NonNull TextView tvPaymentTermTitle,
      @NonNull TextView tvPhotoError, @NonNull TextView tvPhotoMustFill,
      @NonNull TextView tvPhotoTitle, @NonNull TextView tvTitle) {
    // Plain reference assignments: each field points at the live view inside the tree, so changes
    // made through a field show up on screen.
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clCategoryValue = clCategoryValue;
    this.clChannelValue = clChannelValue;
    this.clPaymentTermValue = clPaymentTermValue;
    this.clSave = clSave;
    this.edAddressValue = edAddressValue;
    this.edContactValue = edContactValue;
    this.edEmailValue = edEmailValue;
    this.edNameValue = edNameValue;
    this.ivBack = ivBack;
    this.ivDropdownCategory = ivDropdownCategory;
    this.ivDropdownChannel = ivDropdownChannel;
    this.ivDropdownPaymentTerm = ivDropdownPaymentTerm;
    this.ivEditCostumer = ivEditCostumer;
    this.ivVisitAbove = ivVisitAbove;
    this.llAttachment = llAttachment;
    this.rvImage = rvImage;
    this.spinnerCategory = spinnerCategory;
    this.spinnerChannel = spinnerChannel;
    this.spinnerPaymentTerm = spinnerPaymentTerm;
    this.svEditForm = svEditForm;
    this.tlAddressValue = tlAddressValue;
    this.tlContactValue = tlContactValue;
    this.tlEmailValue = tlEmailValue;
    this.tlNameValue = tlNameValue;
    this.tvAddPhoto = tvAddPhoto;
    this.tvAddPhotoBackground = tvAddPhotoBackground;
    this.tvAddressMustFill = tvAddressMustFill;
    this.tvAddressTitle = tvAddressTitle;
    this.tvCategoryError = tvCategoryError;
    this.tvCategoryMustFill = tvCategoryMustFill;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvChannelError = tvChannelError;
    this.tvChannelMustFill = tvChannelMustFill;
    this.tvChannelTitle = tvChannelTitle;
    this.tvCodeTitle = tvCodeTitle;
    this.tvCodeValue = tvCodeValue;
    this.tvContactMustFill = tvContactMustFill;
    this.tvContactTitle = tvContactTitle;
    this.tvEmailMustFill = tvEmailMustFill;
    this.tvEmailTitle = tvEmailTitle;
    this.tvNameMustFill = tvNameMustFill;
    this.tvNameTitle = tvNameTitle;
    this.tvPaymentTermError = tvPaymentTermError;
    this.tvPaymentTermFill = tvPaymentTermFill;
    this.tvPaymentTermTitle = tvPaymentTermTitle;
    this.tvPhotoError = tvPhotoError;
    this.tvPhotoMustFill = tvPhotoMustFill;
    this.tvPhotoTitle = tvPhotoTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the view that was passed to bind, already cast, which meets the ViewBinding contract
   * with a narrower return type; on the inflate paths it is the freshly inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the returned root is
   * detached and the inflater has no parent from which to build layout params for it.
   */
  @NonNull
  public static NewCustomerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it; the result's getRoot is the
   * layout root, never parent.
   */
  @NonNull
  public static NewCustomerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, while false
    // keeps it from attaching; with true the inflater would return parent rather than the inflated
    // root.
    View root = inflater.inflate(R.layout.new_customer_fragment, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException, so the @Nullable annotation holds only
    // when attaching is off.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root whether or not it was attached, so a missing view makes
    // inflate throw the same exception as bind.
    return bind(root);
  }

  /**
   * Fails fast instead of returning a partial binding: the labeled block below runs one lookup per
   * field, and any null jumps out of the block before the constructor is reached.
   */
  @NonNull
  public static NewCustomerFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The block never completes normally, since it ends in a return; the only way past it is a
    // break, which leaves id holding the identifier that failed.
    missingId: {
      // Lookup order decides which id is reported when several are absent: if both btnSave and
      // tvTitle were missing, the break fires here, only btnSave is named, and later views are
      // never searched.
      id = R.id.btnSave;
      // findChildViewById searches the children of rootView rather than rootView itself and
      // returns a generic type, so the cast to AppCompatButton happens on assignment; a view with
      // this id of an unrelated class would throw ClassCastException instead of breaking out.
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clCategoryValue;
      ConstraintLayout clCategoryValue = ViewBindings.findChildViewById(rootView, id);
      if (clCategoryValue == null) {
        break missingId;
      }

      // Worked case: if the first four lookups succeed but no clChannelValue exists, id becomes
      // R.id.clChannelValue and the lookup returns null. The break then skips the remaining
      // lookups, and the message names clChannelValue.
      id = R.id.clChannelValue;
      ConstraintLayout clChannelValue = ViewBindings.findChildViewById(rootView, id);
      if (clChannelValue == null) {
        break missingId;
      }

      id = R.id.clPaymentTermValue;
      ConstraintLayout clPaymentTermValue = ViewBindings.findChildViewById(rootView, id);
      if (clPaymentTermValue == null) {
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

      id = R.id.edContactValue;
      TextInputEditText edContactValue = ViewBindings.findChildViewById(rootView, id);
      if (edContactValue == null) {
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

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDropdownCategory;
      ImageView ivDropdownCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdownCategory == null) {
        break missingId;
      }

      id = R.id.ivDropdownChannel;
      ImageView ivDropdownChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdownChannel == null) {
        break missingId;
      }

      id = R.id.ivDropdownPaymentTerm;
      ImageView ivDropdownPaymentTerm = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdownPaymentTerm == null) {
        break missingId;
      }

      id = R.id.ivEditCostumer;
      ImageView ivEditCostumer = ViewBindings.findChildViewById(rootView, id);
      if (ivEditCostumer == null) {
        break missingId;
      }

      id = R.id.ivVisitAbove;
      ImageView ivVisitAbove = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitAbove == null) {
        break missingId;
      }

      id = R.id.llAttachment;
      LinearLayout llAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llAttachment == null) {
        break missingId;
      }

      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.spinnerCategory;
      AppCompatSpinner spinnerCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCategory == null) {
        break missingId;
      }

      id = R.id.spinnerChannel;
      AppCompatSpinner spinnerChannel = ViewBindings.findChildViewById(rootView, id);
      if (spinnerChannel == null) {
        break missingId;
      }

      id = R.id.spinnerPaymentTerm;
      AppCompatSpinner spinnerPaymentTerm = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPaymentTerm == null) {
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

      id = R.id.tlContactValue;
      TextInputLayout tlContactValue = ViewBindings.findChildViewById(rootView, id);
      if (tlContactValue == null) {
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

      id = R.id.tvAddPhoto;
      TextView tvAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhoto == null) {
        break missingId;
      }

      // Looked up as View, matching its field type, so this check only proves that a view with the
      // id exists, not what class it is.
      id = R.id.tvAddPhotoBackground;
      View tvAddPhotoBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhotoBackground == null) {
        break missingId;
      }

      id = R.id.tvAddressMustFill;
      TextView tvAddressMustFill = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressMustFill == null) {
        break missingId;
      }

      id = R.id.tvAddressTitle;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvCategoryError;
      TextView tvCategoryError = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryError == null) {
        break missingId;
      }

      id = R.id.tvCategoryMustFill;
      TextView tvCategoryMustFill = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryMustFill == null) {
        break missingId;
      }

      id = R.id.tvCategoryTitle;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tvChannelError;
      TextView tvChannelError = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelError == null) {
        break missingId;
      }

      id = R.id.tvChannelMustFill;
      TextView tvChannelMustFill = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelMustFill == null) {
        break missingId;
      }

      id = R.id.tvChannelTitle;
      TextView tvChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelTitle == null) {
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

      id = R.id.tvContactMustFill;
      TextView tvContactMustFill = ViewBindings.findChildViewById(rootView, id);
      if (tvContactMustFill == null) {
        break missingId;
      }

      id = R.id.tvContactTitle;
      TextView tvContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTitle == null) {
        break missingId;
      }

      id = R.id.tvEmailMustFill;
      TextView tvEmailMustFill = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailMustFill == null) {
        break missingId;
      }

      id = R.id.tvEmailTitle;
      TextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tvNameMustFill;
      TextView tvNameMustFill = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMustFill == null) {
        break missingId;
      }

      id = R.id.tvNameTitle;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tvPaymentTermError;
      TextView tvPaymentTermError = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTermError == null) {
        break missingId;
      }

      id = R.id.tvPaymentTermFill;
      TextView tvPaymentTermFill = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTermFill == null) {
        break missingId;
      }

      id = R.id.tvPaymentTermTitle;
      TextView tvPaymentTermTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTermTitle == null) {
        break missingId;
      }

      id = R.id.tvPhotoError;
      TextView tvPhotoError = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoError == null) {
        break missingId;
      }

      id = R.id.tvPhotoMustFill;
      TextView tvPhotoMustFill = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoMustFill == null) {
        break missingId;
      }

      id = R.id.tvPhotoTitle;
      TextView tvPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoTitle == null) {
        break missingId;
      }

      // Last lookup: once it passes, all fifty locals are non-null and control reaches the
      // constructor call.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of rootView happens only after every child lookup has succeeded, so a tree whose
      // root is not a ConstraintLayout throws ClassCastException here rather than the missing-view
      // exception. Argument order mirrors the constructor parameters one for one.
      return new NewCustomerFragmentBinding((ConstraintLayout) rootView, btnSave, clCategoryValue,
          clChannelValue, clPaymentTermValue, clSave, edAddressValue, edContactValue, edEmailValue,
          edNameValue, ivBack, ivDropdownCategory, ivDropdownChannel, ivDropdownPaymentTerm,
          ivEditCostumer, ivVisitAbove, llAttachment, rvImage, spinnerCategory, spinnerChannel,
          spinnerPaymentTerm, svEditForm, tlAddressValue, tlContactValue, tlEmailValue, tlNameValue,
          tvAddPhoto, tvAddPhotoBackground, tvAddressMustFill, tvAddressTitle, tvCategoryError,
          tvCategoryMustFill, tvCategoryTitle, tvChannelError, tvChannelMustFill, tvChannelTitle,
          tvCodeTitle, tvCodeValue, tvContactMustFill, tvContactTitle, tvEmailMustFill,
          tvEmailTitle, tvNameMustFill, tvNameTitle, tvPaymentTermError, tvPaymentTermFill,
          tvPaymentTermTitle, tvPhotoError, tvPhotoMustFill, tvPhotoTitle, tvTitle);
    }
    // Reached only through a break. getResourceName turns the recorded integer into the full
    // resource name, in package:type/entry form, so the message shows a readable identifier rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers receive an exception instead of a null, so any binding that bind returns has every
    // field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
