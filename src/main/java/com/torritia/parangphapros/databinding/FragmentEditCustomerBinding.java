/*
 * Holds typed references to the views of the fragment_edit_customer layout so callers can reach
 * them without their own id lookups. Both inflate methods build the view tree from that layout and
 * pass its root to bind, which finds each required child by id, stops at the first one absent, and
 * then either builds an instance holding every view or throws with that id's resource name. The
 * instance keeps the root privately and returns it from getRoot, while the child views sit in
 * public final fields that never change after construction. The only state is in those views, so
 * changes made through a field show up in the displayed tree.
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

/**
 * Turns off IDE inspections for two patterns here: the single-use locals in bind that are only
 * forwarded to the constructor, and public fields that may go unread.
 */
@SuppressWarnings({    "UnnecessaryLocalVariable",    "unused"})
public final class FragmentEditCustomerBinding implements ViewBinding {
  // Holds the exact view that was passed to bind, which is also the top of the inflated layout. It
  // is private and reached only through getRoot, so callers cannot swap it out.
  @NonNull
  private final ConstraintLayout rootView;

  // Like every public field below, this is set once by the private constructor from a successful
  // bind, so it is never null on a built instance and always points into the same tree as the
  // root.
  @NonNull
  public final AppCompatButton btnSave;

  // The ConstraintLayout fields are containers inside the form. Hiding one or changing its
  // visibility also affects every view nested in it, including views that have their own fields
  // here.
  @NonNull
  public final ConstraintLayout clAddLocationDoctor;

  @NonNull
  public final ConstraintLayout clAddLocationOutlet;

  @NonNull
  public final ConstraintLayout clBranchValue;

  @NonNull
  public final ConstraintLayout clCategoryValue;

  @NonNull
  public final ConstraintLayout clChannelValue;

  @NonNull
  public final ConstraintLayout clForm;

  @NonNull
  public final ConstraintLayout clIsDoctorValue;

  @NonNull
  public final ConstraintLayout clSave;

  // The TextInputEditText fields hold the editable text. Each one is a separate view from its
  // TextInputLayout field below, so reading text goes through these, while hint and error display
  // goes through the layout wrappers.
  @NonNull
  public final TextInputEditText edAddressValue;

  @NonNull
  public final TextInputEditText edContactValue;

  @NonNull
  public final TextInputEditText edEmailValue;

  @NonNull
  public final TextInputEditText edNameValue;

  @NonNull
  public final TextInputEditText edPicValue;

  // ImageView fields allow image-specific calls such as setting a drawable without a cast. Bind
  // resolves each one as an ImageView, so the layout must declare a compatible view under this id.
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDropdownBranch;

  @NonNull
  public final ImageView ivDropdownCategory;

  @NonNull
  public final ImageView ivDropdownChannel;

  @NonNull
  public final ImageView ivEditCostumer;

  @NonNull
  public final ImageView ivGuidelineDoctorLocationBottom;

  // Typed as plain View, not ImageView like its Top and Bottom siblings, so only View methods are
  // available on it without a cast. Bind also looks it up as a View, so any view type under this
  // id is accepted.
  @NonNull
  public final View ivGuidelineDoctorLocationMiddle;

  @NonNull
  public final ImageView ivGuidelineDoctorLocationTop;

  @NonNull
  public final ImageView ivGuidelineOutletLocationBottom;

  // Same as the doctor Middle field: a plain View, so bind accepts any view under this id and
  // callers get no image-specific methods.
  @NonNull
  public final View ivGuidelineOutletLocationMiddle;

  @NonNull
  public final ImageView ivGuidelineOutletLocationTop;

  @NonNull
  public final ImageView ivIsDoctor;

  @NonNull
  public final ImageView ivLocationDoctor;

  @NonNull
  public final ImageView ivLocationOutlet;

  @NonNull
  public final ImageView ivNextDoctor;

  @NonNull
  public final ImageView ivNextOutlet;

  @NonNull
  public final ImageView ivVisitAbove;

  @NonNull
  public final ImageView ivWarningDoctor;

  @NonNull
  public final ImageView ivWarningOutlet;

  @NonNull
  public final LinearLayout llAttachment;

  @NonNull
  public final LinearLayout llChannelChild;

  // Holds the RecyclerView itself. An adapter and layout manager must be set on it by the caller,
  // because bind only finds the view and configures nothing.
  @NonNull
  public final RecyclerView rvImage;

  // The AppCompatSpinner fields are found but left empty by bind. Their adapters and selection
  // listeners have to be attached by whoever uses the binding.
  @NonNull
  public final AppCompatSpinner spinnerBranch;

  @NonNull
  public final AppCompatSpinner spinnerCategory;

  @NonNull
  public final AppCompatSpinner spinnerChannel;

  @NonNull
  public final AppCompatSpinner spinnerIsDoctor;

  // The scroll container for the form. Scrolling it, for example to bring an error into view,
  // affects everything nested inside it.
  @NonNull
  public final NestedScrollView svEditForm;

  // The TextInputLayout fields wrap the edit fields above. Setting an error or hint here changes
  // the wrapper's display and leaves the text in the inner TextInputEditText untouched.
  @NonNull
  public final TextInputLayout tlAddressValue;

  @NonNull
  public final TextInputLayout tlContactValue;

  @NonNull
  public final TextInputLayout tlEmailValue;

  @NonNull
  public final TextInputLayout tlNameValue;

  @NonNull
  public final TextInputLayout tlPicValue;

  // The TextView fields accept text updates directly. Bind guarantees that each one exists but
  // does not set their text or visibility, which come from the layout until changed.
  @NonNull
  public final TextView tvAddPhoto;

  // Declared as a plain View even though its name starts with tv, so it has no TextView methods
  // without a cast; bind looks it up as a View too.
  @NonNull
  public final View tvAddPhotoBackground;

  @NonNull
  public final TextView tvAddressMustFill;

  @NonNull
  public final TextView tvAddressTitle;

  // The error and must-fill TextViews start in whatever visibility the layout declares. Showing or
  // hiding them is up to the caller, since nothing here touches them.
  @NonNull
  public final TextView tvBranchError;

  @NonNull
  public final TextView tvBranchMustFill;

  @NonNull
  public final TextView tvBranchTitle;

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
  public final TextView tvIsDoctorTitle;

  @NonNull
  public final TextView tvLocationDoctorSubtitle;

  @NonNull
  public final TextView tvLocationDoctorTitle;

  @NonNull
  public final TextView tvLocationOutletSubtitle;

  @NonNull
  public final TextView tvLocationOutletTitle;

  // Separate from the per-field must-fill views above. Changing this one does not affect them,
  // because each is its own view.
  @NonNull
  public final TextView tvMustFill;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvPhotoError;

  @NonNull
  public final TextView tvPhotoMustFill;

  @NonNull
  public final TextView tvPhotoTitle;

  @NonNull
  public final TextView tvPicMustFill;

  @NonNull
  public final TextView tvPicTitle;

  // The last field in the same order that bind looks views up and passes them to the constructor.
  @NonNull
  public final TextView tvTitle;

  // Private, so bind is the only way to get an instance, and every argument has already been
  // checked for null there. The parameter order must match the argument order in bind's return
  // statement exactly: several neighbouring parameters share a type, so a swap would still compile
  // but store views in the wrong fields.
  private FragmentEditCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull ConstraintLayout clAddLocationDoctor,
      @NonNull ConstraintLayout clAddLocationOutlet, @NonNull ConstraintLayout clBranchValue,
      @NonNull ConstraintLayout clCategoryValue, @NonNull ConstraintLayout clChannelValue,
      @NonNull ConstraintLayout clForm, @NonNull ConstraintLayout clIsDoctorValue,
      @NonNull ConstraintLayout clSave, @NonNull TextInputEditText edAddressValue,
      @NonNull TextInputEditText edContactValue, @NonNull TextInputEditText edEmailValue,
      @NonNull TextInputEditText edNameValue, @NonNull TextInputEditText edPicValue,
      @NonNull ImageView ivBack, @NonNull ImageView ivDropdownBranch,
      @NonNull ImageView ivDropdownCategory, @NonNull ImageView ivDropdownChannel,
      @NonNull ImageView ivEditCostumer, @NonNull ImageView ivGuidelineDoctorLocationBottom,
      @NonNull View ivGuidelineDoctorLocationMiddle, @NonNull ImageView ivGuidelineDoctorLocationTop,
      @NonNull ImageView ivGuidelineOutletLocationBottom,
      @NonNull View ivGuidelineOutletLocationMiddle, @NonNull ImageView ivGuidelineOutletLocationTop,
      @NonNull ImageView ivIsDoctor, @NonNull ImageView ivLocationDoctor,
      @NonNull ImageView ivLocationOutlet, @NonNull ImageView ivNextDoctor,
      @NonNull ImageView ivNextOutlet, @NonNull ImageView ivVisitAbove,
      @NonNull ImageView ivWarningDoctor, @NonNull ImageView ivWarningOutlet,
      @NonNull LinearLayout llAttachment, @NonNull LinearLayout llChannelChild,
      @NonNull RecyclerView rvImage, @NonNull AppCompatSpinner spinnerBranch,
      @NonNull AppCompatSpinner spinnerCategory, @NonNull AppCompatSpinner spinnerChannel,
      @NonNull AppCompatSpinner spinnerIsDoctor, @NonNull NestedScrollView svEditForm,
      @NonNull TextInputLayout tlAddressValue, @NonNull TextInputLayout tlContactValue,
      @NonNull TextInputLayout tlEmailValue, @NonNull TextInputLayout tlNameValue,
      @NonNull TextInputLayout tlPicValue, @NonNull TextView tvAddPhoto,
      @NonNull View tvAddPhotoBackground, @NonNull TextView tvAddressMustFill,
      @NonNull TextView tvAddressTitle, @NonNull TextView tvBranchError,
      @NonNull TextView tvBranchMustFill, @NonNull TextView tvBranchTitle,
      @NonNull TextView tvCategoryError, @NonNull TextView tvCategoryMustFill,
      @NonNull TextView tvCategoryTitle, @NonNull TextView tvChannelError,
      @NonNull TextView tvChannelMustFill, @NonNull TextView tvChannelTitle,
      @NonNull TextView tvCodeTitle, @NonNull TextView tvCodeValue,
      @NonNull TextView tvContactMustFill, @NonNull TextView tvContactTitle,
      @NonNull TextView tvEmailMustFill, @NonNull TextView tvEmailTitle,
      @NonNull TextView tvIsDoctorTitle, @NonNull TextView tvLocationDoctorSubtitle,
      @NonNull TextView tvLocationDoctorTitle, @NonNull TextView tvLocationOutletSubtitle,
      @NonNull TextView tvLocationOutletTitle, @NonNull TextView tvMustFill,
      @NonNull TextView tvNameTitle, @NonNull TextView tvPhotoError,
      @NonNull TextView tvPhotoMustFill, @NonNull TextView tvPhotoTitle,
      @NonNull TextView tvPicMustFill, @NonNull TextView tvPicTitle, @NonNull TextView tvTitle) {
    // Plain reference copies with no inflation or lookup. Building an instance is cheap once bind
    // has found the views.
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clAddLocationDoctor = clAddLocationDoctor;
    this.clAddLocationOutlet = clAddLocationOutlet;
    this.clBranchValue = clBranchValue;
    this.clCategoryValue = clCategoryValue;
    this.clChannelValue = clChannelValue;
    this.clForm = clForm;
    this.clIsDoctorValue = clIsDoctorValue;
    this.clSave = clSave;
    this.edAddressValue = edAddressValue;
    this.edContactValue = edContactValue;
    this.edEmailValue = edEmailValue;
    this.edNameValue = edNameValue;
    this.edPicValue = edPicValue;
    this.ivBack = ivBack;
    this.ivDropdownBranch = ivDropdownBranch;
    this.ivDropdownCategory = ivDropdownCategory;
    this.ivDropdownChannel = ivDropdownChannel;
    this.ivEditCostumer = ivEditCostumer;
    this.ivGuidelineDoctorLocationBottom = ivGuidelineDoctorLocationBottom;
    this.ivGuidelineDoctorLocationMiddle = ivGuidelineDoctorLocationMiddle;
    this.ivGuidelineDoctorLocationTop = ivGuidelineDoctorLocationTop;
    this.ivGuidelineOutletLocationBottom = ivGuidelineOutletLocationBottom;
    this.ivGuidelineOutletLocationMiddle = ivGuidelineOutletLocationMiddle;
    this.ivGuidelineOutletLocationTop = ivGuidelineOutletLocationTop;
    this.ivIsDoctor = ivIsDoctor;
    this.ivLocationDoctor = ivLocationDoctor;
    this.ivLocationOutlet = ivLocationOutlet;
    this.ivNextDoctor = ivNextDoctor;
    this.ivNextOutlet = ivNextOutlet;
    this.ivVisitAbove = ivVisitAbove;
    this.ivWarningDoctor = ivWarningDoctor;
    this.ivWarningOutlet = ivWarningOutlet;
    this.llAttachment = llAttachment;
    this.llChannelChild = llChannelChild;
    this.rvImage = rvImage;
    this.spinnerBranch = spinnerBranch;
    this.spinnerCategory = spinnerCategory;
    this.spinnerChannel = spinnerChannel;
    this.spinnerIsDoctor = spinnerIsDoctor;
    this.svEditForm = svEditForm;
    this.tlAddressValue = tlAddressValue;
    this.tlContactValue = tlContactValue;
    this.tlEmailValue = tlEmailValue;
    this.tlNameValue = tlNameValue;
    this.tlPicValue = tlPicValue;
    this.tvAddPhoto = tvAddPhoto;
    this.tvAddPhotoBackground = tvAddPhotoBackground;
    this.tvAddressMustFill = tvAddressMustFill;
    this.tvAddressTitle = tvAddressTitle;
    this.tvBranchError = tvBranchError;
    this.tvBranchMustFill = tvBranchMustFill;
    this.tvBranchTitle = tvBranchTitle;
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
    this.tvIsDoctorTitle = tvIsDoctorTitle;
    this.tvLocationDoctorSubtitle = tvLocationDoctorSubtitle;
    this.tvLocationDoctorTitle = tvLocationDoctorTitle;
    this.tvLocationOutletSubtitle = tvLocationOutletSubtitle;
    this.tvLocationOutletTitle = tvLocationOutletTitle;
    this.tvMustFill = tvMustFill;
    this.tvNameTitle = tvNameTitle;
    this.tvPhotoError = tvPhotoError;
    this.tvPhotoMustFill = tvPhotoMustFill;
    this.tvPhotoTitle = tvPhotoTitle;
    this.tvPicMustFill = tvPicMustFill;
    this.tvPicTitle = tvPicTitle;
    // After this, every field is final and the instance cannot change which views it refers to.
    this.tvTitle = tvTitle;
  }

  // Returns the root typed as ConstraintLayout, narrowing the View return type declared by
  // ViewBinding, so callers can use ConstraintLayout methods without a cast.
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // Convenience form that leaves the new tree detached from any parent. The caller must add
  // getRoot to a container or hand it to the framework.
  @NonNull
  public static FragmentEditCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout params for the layout's top element,
    // so the width and height set on that element are not applied until the root is added
    // somewhere that supplies params.
    return inflate(inflater, null, false);
  }

  // When attachToParent is true, parent must be non-null: a null parent there reaches addView and
  // throws a NullPointerException. With false, parent is used only to build layout params.
  @NonNull
  public static FragmentEditCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested. This way
    // LayoutInflater returns the layout's own root rather than the parent, which is what bind
    // needs, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_edit_customer, parent, false);
    // Attaching happens here by hand rather than inside inflate. The added view is the same root
    // that bind then receives.
    if (attachToParent) {
      // Adds the root before bind runs. If bind then throws for a missing view, the inflated tree
      // is still left inside the parent.
      parent.addView(root);
    }
    // Each call inflates a fresh tree, so two bindings made from separate inflate calls never
    // share view instances.
    return bind(root);
  }

  // Can be called on a tree inflated elsewhere, as long as it holds every required id under
  // rootView and rootView itself is a ConstraintLayout. Nothing is cached, so each call repeats
  // every lookup.
  @NonNull
  public static FragmentEditCustomerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing ends the lookup
    // and its id is reported in the exception below.
    int id;
    // The labeled block lets any failed lookup jump straight past the return statement to the
    // error path after the block. When every view is found, the return exits the method and the
    // code after the block never runs.
    missingId: {
      // Assigning id before each lookup is what makes the error report correct. If an assignment
      // moved after its lookup, a failure would report the id of the previous view.
      id = R.id.btnSave;
      // findChildViewById is generic, so the declared local type decides the type of view
      // expected. If the layout holds a view of an incompatible class under this id, the
      // assignment throws a ClassCastException instead of taking the missing-view path.
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      // A null here means no view with this id was found under rootView. The same check follows
      // every lookup, so the method never builds an instance with a null field.
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clAddLocationDoctor;
      ConstraintLayout clAddLocationDoctor = ViewBindings.findChildViewById(rootView, id);
      if (clAddLocationDoctor == null) {
        break missingId;
      }

      id = R.id.clAddLocationOutlet;
      ConstraintLayout clAddLocationOutlet = ViewBindings.findChildViewById(rootView, id);
      if (clAddLocationOutlet == null) {
        break missingId;
      }

      id = R.id.clBranchValue;
      ConstraintLayout clBranchValue = ViewBindings.findChildViewById(rootView, id);
      if (clBranchValue == null) {
        break missingId;
      }

      id = R.id.clCategoryValue;
      ConstraintLayout clCategoryValue = ViewBindings.findChildViewById(rootView, id);
      if (clCategoryValue == null) {
        break missingId;
      }

      id = R.id.clChannelValue;
      ConstraintLayout clChannelValue = ViewBindings.findChildViewById(rootView, id);
      if (clChannelValue == null) {
        break missingId;
      }

      id = R.id.clForm;
      ConstraintLayout clForm = ViewBindings.findChildViewById(rootView, id);
      if (clForm == null) {
        break missingId;
      }

      id = R.id.clIsDoctorValue;
      ConstraintLayout clIsDoctorValue = ViewBindings.findChildViewById(rootView, id);
      if (clIsDoctorValue == null) {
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

      id = R.id.edPicValue;
      TextInputEditText edPicValue = ViewBindings.findChildViewById(rootView, id);
      if (edPicValue == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDropdownBranch;
      ImageView ivDropdownBranch = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdownBranch == null) {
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

      id = R.id.ivEditCostumer;
      ImageView ivEditCostumer = ViewBindings.findChildViewById(rootView, id);
      if (ivEditCostumer == null) {
        break missingId;
      }

      id = R.id.ivGuidelineDoctorLocationBottom;
      ImageView ivGuidelineDoctorLocationBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivGuidelineDoctorLocationBottom == null) {
        break missingId;
      }

      // The local is declared as View, so any view class under this id passes the lookup and no
      // type mismatch is possible for it.
      id = R.id.ivGuidelineDoctorLocationMiddle;
      View ivGuidelineDoctorLocationMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivGuidelineDoctorLocationMiddle == null) {
        break missingId;
      }

      id = R.id.ivGuidelineDoctorLocationTop;
      ImageView ivGuidelineDoctorLocationTop = ViewBindings.findChildViewById(rootView, id);
      if (ivGuidelineDoctorLocationTop == null) {
        break missingId;
      }

      id = R.id.ivGuidelineOutletLocationBottom;
      ImageView ivGuidelineOutletLocationBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivGuidelineOutletLocationBottom == null) {
        break missingId;
      }

      id = R.id.ivGuidelineOutletLocationMiddle;
      View ivGuidelineOutletLocationMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivGuidelineOutletLocationMiddle == null) {
        break missingId;
      }

      id = R.id.ivGuidelineOutletLocationTop;
      ImageView ivGuidelineOutletLocationTop = ViewBindings.findChildViewById(rootView, id);
      if (ivGuidelineOutletLocationTop == null) {
        break missingId;
      }

      id = R.id.ivIsDoctor;
      ImageView ivIsDoctor = ViewBindings.findChildViewById(rootView, id);
      if (ivIsDoctor == null) {
        break missingId;
      }

      id = R.id.ivLocationDoctor;
      ImageView ivLocationDoctor = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationDoctor == null) {
        break missingId;
      }

      id = R.id.ivLocationOutlet;
      ImageView ivLocationOutlet = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationOutlet == null) {
        break missingId;
      }

      id = R.id.ivNextDoctor;
      ImageView ivNextDoctor = ViewBindings.findChildViewById(rootView, id);
      if (ivNextDoctor == null) {
        break missingId;
      }

      id = R.id.ivNextOutlet;
      ImageView ivNextOutlet = ViewBindings.findChildViewById(rootView, id);
      if (ivNextOutlet == null) {
        break missingId;
      }

      id = R.id.ivVisitAbove;
      ImageView ivVisitAbove = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitAbove == null) {
        break missingId;
      }

      id = R.id.ivWarningDoctor;
      ImageView ivWarningDoctor = ViewBindings.findChildViewById(rootView, id);
      if (ivWarningDoctor == null) {
        break missingId;
      }

      id = R.id.ivWarningOutlet;
      ImageView ivWarningOutlet = ViewBindings.findChildViewById(rootView, id);
      if (ivWarningOutlet == null) {
        break missingId;
      }

      id = R.id.llAttachment;
      LinearLayout llAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llAttachment == null) {
        break missingId;
      }

      id = R.id.llChannelChild;
      LinearLayout llChannelChild = ViewBindings.findChildViewById(rootView, id);
      if (llChannelChild == null) {
        break missingId;
      }

      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.spinnerBranch;
      AppCompatSpinner spinnerBranch = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBranch == null) {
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

      id = R.id.spinnerIsDoctor;
      AppCompatSpinner spinnerIsDoctor = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIsDoctor == null) {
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

      id = R.id.tlPicValue;
      TextInputLayout tlPicValue = ViewBindings.findChildViewById(rootView, id);
      if (tlPicValue == null) {
        break missingId;
      }

      id = R.id.tvAddPhoto;
      TextView tvAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhoto == null) {
        break missingId;
      }

      // Also declared as View, so whatever view class the layout uses under this id is accepted
      // without a cast failure.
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

      id = R.id.tvBranchError;
      TextView tvBranchError = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchError == null) {
        break missingId;
      }

      id = R.id.tvBranchMustFill;
      TextView tvBranchMustFill = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchMustFill == null) {
        break missingId;
      }

      id = R.id.tvBranchTitle;
      TextView tvBranchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchTitle == null) {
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

      id = R.id.tvIsDoctorTitle;
      TextView tvIsDoctorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIsDoctorTitle == null) {
        break missingId;
      }

      id = R.id.tvLocationDoctorSubtitle;
      TextView tvLocationDoctorSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDoctorSubtitle == null) {
        break missingId;
      }

      id = R.id.tvLocationDoctorTitle;
      TextView tvLocationDoctorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDoctorTitle == null) {
        break missingId;
      }

      id = R.id.tvLocationOutletSubtitle;
      TextView tvLocationOutletSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationOutletSubtitle == null) {
        break missingId;
      }

      id = R.id.tvLocationOutletTitle;
      TextView tvLocationOutletTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationOutletTitle == null) {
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

      id = R.id.tvPicMustFill;
      TextView tvPicMustFill = ViewBindings.findChildViewById(rootView, id);
      if (tvPicMustFill == null) {
        break missingId;
      }

      id = R.id.tvPicTitle;
      TextView tvPicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPicTitle == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every required id was found under
      // rootView.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all child lookups succeed. If rootView is
      // some other view type, bind throws a ClassCastException even though every child was
      // present.
      return new FragmentEditCustomerBinding((ConstraintLayout) rootView, btnSave,
          clAddLocationDoctor, clAddLocationOutlet, clBranchValue, clCategoryValue, clChannelValue,
          clForm, clIsDoctorValue, clSave, edAddressValue, edContactValue, edEmailValue,
          edNameValue, edPicValue, ivBack, ivDropdownBranch, ivDropdownCategory, ivDropdownChannel,
          ivEditCostumer, ivGuidelineDoctorLocationBottom, ivGuidelineDoctorLocationMiddle,
          ivGuidelineDoctorLocationTop, ivGuidelineOutletLocationBottom,
          ivGuidelineOutletLocationMiddle, ivGuidelineOutletLocationTop, ivIsDoctor,
          ivLocationDoctor, ivLocationOutlet, ivNextDoctor, ivNextOutlet, ivVisitAbove,
          ivWarningDoctor, ivWarningOutlet, llAttachment, llChannelChild, rvImage, spinnerBranch,
          spinnerCategory, spinnerChannel, spinnerIsDoctor, svEditForm, tlAddressValue,
          tlContactValue, tlEmailValue, tlNameValue, tlPicValue, tvAddPhoto, tvAddPhotoBackground,
          tvAddressMustFill, tvAddressTitle, tvBranchError, tvBranchMustFill, tvBranchTitle,
          tvCategoryError, tvCategoryMustFill, tvCategoryTitle, tvChannelError, tvChannelMustFill,
          tvChannelTitle, tvCodeTitle, tvCodeValue, tvContactMustFill, tvContactTitle,
          tvEmailMustFill, tvEmailTitle, tvIsDoctorTitle, tvLocationDoctorSubtitle,
          tvLocationDoctorTitle, tvLocationOutletSubtitle, tvLocationOutletTitle, tvMustFill,
          tvNameTitle, tvPhotoError, tvPhotoMustFill, tvPhotoTitle, tvPicMustFill, tvPicTitle,
          tvTitle);
    }
    // Reached only through break, so id still holds the view that was not found. For example, if
    // everything up to tvPicTitle exists but tvTitle does not, id is R.id.tvTitle and
    // getResourceName gives its full name in package:type/entry form. Java keeps labels and local
    // variables in separate namespaces, so this local can share the label's name.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException with the resource name in the message.
    // Callers that catch a more specific exception type will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
