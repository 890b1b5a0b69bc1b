/*
 * Holds typed references to the views of the create-location form layout so callers can reach each
 * field, button and label without repeated lookups. Either inflate overload builds the layout from
 * R.layout.fragment_create_location_form and hands the root to bind. bind searches that root for
 * all 21 required children by id and constructs the holder only when every one is found. If any
 * lookup fails, bind throws instead of returning a partly filled object, so every public field of
 * a returned instance refers to a view inside getRoot(). Instances carry no state beyond these
 * final references.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torritia.parangphapros.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot(); everything else is
 * reached through the public final view fields, which are assigned once and never change.
 */
public final class FragmentCreateLocationFormBinding implements ViewBinding {
    /**
     * The view passed to bind, stored as a ConstraintLayout because bind casts it; getRoot()
     * returns this exact object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like every public field below, this is set only in the private constructor and only after
     * bind found the view, so it is never null on a returned instance even though each lookup can
     * return null.
     */
    @NonNull
    public final AppCompatButton btnSetLatLon;

    @NonNull
    public final ConstraintLayout clBranchValue;

    @NonNull
    public final ConstraintLayout clSetLatLon;

    @NonNull
    public final TextInputEditText edAddressValue;

    @NonNull
    public final TextInputEditText edNameValue;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCreateLocation;

    @NonNull
    public final ImageView ivDropdownBranch;

    @NonNull
    public final ImageView ivVisitAbove;

    @NonNull
    public final AppCompatSpinner spinnerBranch;

    @NonNull
    public final NestedScrollView svLocationForm;

    @NonNull
    public final TextInputLayout tlAddressValue;

    @NonNull
    public final TextInputLayout tlNameValue;

    @NonNull
    public final TextView tvAddressMustFill;

    @NonNull
    public final TextView tvAddressTitle;

    @NonNull
    public final TextView tvBranchError;

    @NonNull
    public final TextView tvBranchMustFill;

    @NonNull
    public final TextView tvBranchTitle;

    @NonNull
    public final TextView tvMustFill;

    @NonNull
    public final TextView tvNameTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this constructor; it does no lookups of its own and only stores the
     * references, so the argument order must match the order bind passes them in.
     */
    private FragmentCreateLocationFormBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnSetLatLon, @NonNull ConstraintLayout clBranchValue,
            @NonNull ConstraintLayout clSetLatLon, @NonNull TextInputEditText edAddressValue,
            @NonNull TextInputEditText edNameValue, @NonNull ImageView ivBack,
            @NonNull ImageView ivCreateLocation, @NonNull ImageView ivDropdownBranch,
            @NonNull ImageView ivVisitAbove, @NonNull AppCompatSpinner spinnerBranch,
            @NonNull NestedScrollView svLocationForm, @NonNull TextInputLayout tlAddressValue,
            @NonNull TextInputLayout tlNameValue, @NonNull TextView tvAddressMustFill,
            @NonNull TextView tvAddressTitle, @NonNull TextView tvBranchError,
            @NonNull TextView tvBranchMustFill, @NonNull TextView tvBranchTitle,
            @NonNull TextView tvMustFill, @NonNull TextView tvNameTitle,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnSetLatLon = btnSetLatLon;
        this.clBranchValue = clBranchValue;
        this.clSetLatLon = clSetLatLon;
        this.edAddressValue = edAddressValue;
        this.edNameValue = edNameValue;
        this.ivBack = ivBack;
        this.ivCreateLocation = ivCreateLocation;
        this.ivDropdownBranch = ivDropdownBranch;
        this.ivVisitAbove = ivVisitAbove;
        this.spinnerBranch = spinnerBranch;
        this.svLocationForm = svLocationForm;
        this.tlAddressValue = tlAddressValue;
        this.tlNameValue = tlNameValue;
        this.tvAddressMustFill = tvAddressMustFill;
        this.tvAddressTitle = tvAddressTitle;
        this.tvBranchError = tvBranchError;
        this.tvBranchMustFill = tvBranchMustFill;
        this.tvBranchTitle = tvBranchTitle;
        this.tvMustFill = tvMustFill;
        this.tvNameTitle = tvNameTitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the same object bind received; when inflate was called with attachToParent false,
     * the caller must add this view to a container itself.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is inflated without a container to take layout params from and is
     * not attached anywhere; the caller places getRoot() into the hierarchy.
     */
    @NonNull
    public static FragmentCreateLocationFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateLocationFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attachToRoot to false lets the inflater create layout
        // params suited to the parent's type, but leaves the actual attach to the next step.
        View root = inflater.inflate(R.layout.fragment_create_location_form, parent, false);
        // The attach happens here, before bind runs; parent must be non-null whenever
        // attachToParent is true, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookup failures surface from bind, so a root with an absent child throws here, possibly
        // after it was already added to parent.
        return bind(root);
    }

    /**
     * Runs the lookups inside a labeled block. Each step writes the id before searching, so a
     * break leaves id holding exactly the view that failed, and all later lookups are skipped. The
     * order of the steps therefore decides which name is reported when several views are absent. A
     * view found under the right id but of another class fails the typed assignment with a
     * ClassCastException instead of reaching the error path.
     */
    @NonNull
    public static FragmentCreateLocationFormBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first one missing is reported by its resource name.
        int id;
        missingId: {
            id = R.id.btnSetLatLon;
            AppCompatButton btnSetLatLon = ViewBindings.findChildViewById(rootView, id);
            if (btnSetLatLon == null) {
                break missingId;
            }

            // Example: if btnSetLatLon is found but no descendant has id clBranchValue, the break
            // below exits with id still equal to R.id.clBranchValue, and clSetLatLon onward are
            // never searched.
            id = R.id.clBranchValue;
            ConstraintLayout clBranchValue = ViewBindings.findChildViewById(rootView, id);
            if (clBranchValue == null) {
                break missingId;
            }

            id = R.id.clSetLatLon;
            ConstraintLayout clSetLatLon = ViewBindings.findChildViewById(rootView, id);
            if (clSetLatLon == null) {
                break missingId;
            }

            id = R.id.edAddressValue;
            TextInputEditText edAddressValue = ViewBindings.findChildViewById(rootView, id);
            if (edAddressValue == null) {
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

            id = R.id.ivCreateLocation;
            ImageView ivCreateLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivCreateLocation == null) {
                break missingId;
            }

            id = R.id.ivDropdownBranch;
            ImageView ivDropdownBranch = ViewBindings.findChildViewById(rootView, id);
            if (ivDropdownBranch == null) {
                break missingId;
            }

            id = R.id.ivVisitAbove;
            ImageView ivVisitAbove = ViewBindings.findChildViewById(rootView, id);
            if (ivVisitAbove == null) {
                break missingId;
            }

            id = R.id.spinnerBranch;
            AppCompatSpinner spinnerBranch = ViewBindings.findChildViewById(rootView, id);
            if (spinnerBranch == null) {
                break missingId;
            }

            id = R.id.svLocationForm;
            NestedScrollView svLocationForm = ViewBindings.findChildViewById(rootView, id);
            if (svLocationForm == null) {
                break missingId;
            }

            id = R.id.tlAddressValue;
            TextInputLayout tlAddressValue = ViewBindings.findChildViewById(rootView, id);
            if (tlAddressValue == null) {
                break missingId;
            }

            id = R.id.tlNameValue;
            TextInputLayout tlNameValue = ViewBindings.findChildViewById(rootView, id);
            if (tlNameValue == null) {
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

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all 21 lookups succeed; the cast also requires the bound root
            // itself to be a ConstraintLayout, otherwise this throws ClassCastException even
            // though every child was found.
            return new FragmentCreateLocationFormBinding((ConstraintLayout) rootView, btnSetLatLon,
                    clBranchValue, clSetLatLon, edAddressValue, edNameValue, ivBack,
                    ivCreateLocation, ivDropdownBranch, ivVisitAbove, spinnerBranch, svLocationForm,
                    tlAddressValue, tlNameValue, tvAddressMustFill, tvAddressTitle, tvBranchError,
                    tvBranchMustFill, tvBranchTitle, tvMustFill, tvNameTitle, tvTitle);
        }
        // Only reached through a break; getResourceName turns the numeric id into the
        // package:type/entry form, so the message reads like "Missing required view with ID:
        // <package>:id/clBranchValue" rather than showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers of inflate and bind are not forced to handle it; the
        // absent view is reported at binding time rather than as a null on a later field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
