/*
 * Binds the fragment_customers layout to typed references for its 16 required child views,
 * including a search EditText and a RecyclerView. Either inflate overload builds the layout and
 * passes its root to bind. bind looks up each child by id and constructs the holder only when
 * every lookup succeeds; otherwise it throws, naming the first absent view. Because of that check,
 * each public field of a returned instance is non-null and refers to a descendant of getRoot().
 * The holder keeps no state beyond these final references.
 */
package com.torritia.parangphapros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class FragmentCustomersBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText edSearch;

    /**
     * Declared as AppCompatImageView, so the view with this id must be that class or a subclass,
     * not just any ImageView, or the typed assignment in bind throws.
     */
    @NonNull
    public final AppCompatImageView ivAdd;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBottomNav;

    @NonNull
    public final ImageView ivFilter;

    @NonNull
    public final ImageView ivFilterBadge;

    @NonNull
    public final ImageView ivSort;

    @NonNull
    public final ImageView ivSortBadge;

    @NonNull
    public final ImageView ivVisitAbove;

    /**
     * Typed as plain View, so the view under this id may be of any class; unlike the other fields,
     * its lookup cannot fail on type.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final ConstraintLayout llFilter;

    @NonNull
    public final ConstraintLayout llSort;

    @NonNull
    public final RecyclerView rvCustomer;

    @NonNull
    public final TextView tvFilter;

    @NonNull
    public final TextView tvSort;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, which passes the views in the same order as these
     * parameters after checking each one.
     */
    private FragmentCustomersBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edSearch,
            @NonNull AppCompatImageView ivAdd, @NonNull ImageView ivBack,
            @NonNull ImageView ivBottomNav, @NonNull ImageView ivFilter,
            @NonNull ImageView ivFilterBadge, @NonNull ImageView ivSort,
            @NonNull ImageView ivSortBadge, @NonNull ImageView ivVisitAbove, @NonNull View line1,
            @NonNull ConstraintLayout llFilter, @NonNull ConstraintLayout llSort,
            @NonNull RecyclerView rvCustomer, @NonNull TextView tvFilter, @NonNull TextView tvSort,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.edSearch = edSearch;
        this.ivAdd = ivAdd;
        this.ivBack = ivBack;
        this.ivBottomNav = ivBottomNav;
        this.ivFilter = ivFilter;
        this.ivFilterBadge = ivFilterBadge;
        this.ivSort = ivSort;
        this.ivSortBadge = ivSortBadge;
        this.ivVisitAbove = ivVisitAbove;
        this.line1 = line1;
        this.llFilter = llFilter;
        this.llSort = llSort;
        this.rvCustomer = rvCustomer;
        this.tvFilter = tvFilter;
        this.tvSort = tvSort;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no container, so the root is left detached and without parent-derived layout
     * params; the caller must add getRoot() to the hierarchy itself.
     */
    @NonNull
    public static FragmentCustomersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCustomersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the layout root rather than
        // parent; attaching, if asked for, happens in the next step.
        View root = inflater.inflate(R.layout.fragment_customers, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is called on it
        // directly; the attach occurs before bind, so a failed bind can leave the root already
        // added.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCustomersBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first one missing is reported by its resource name.
        int id;
        // Each step stores the id before searching, so when a break leaves the block, id names the
        // first view not found in the order written below, and no later lookups run.
        missingId: {
            id = R.id.edSearch;
            EditText edSearch = ViewBindings.findChildViewById(rootView, id);
            if (edSearch == null) {
                break missingId;
            }

            id = R.id.ivAdd;
            AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivBottomNav;
            ImageView ivBottomNav = ViewBindings.findChildViewById(rootView, id);
            if (ivBottomNav == null) {
                break missingId;
            }

            id = R.id.ivFilter;
            ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
            if (ivFilter == null) {
                break missingId;
            }

            id = R.id.ivFilterBadge;
            ImageView ivFilterBadge = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterBadge == null) {
                break missingId;
            }

            id = R.id.ivSort;
            ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
            if (ivSort == null) {
                break missingId;
            }

            id = R.id.ivSortBadge;
            ImageView ivSortBadge = ViewBindings.findChildViewById(rootView, id);
            if (ivSortBadge == null) {
                break missingId;
            }

            id = R.id.ivVisitAbove;
            ImageView ivVisitAbove = ViewBindings.findChildViewById(rootView, id);
            if (ivVisitAbove == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.llFilter;
            ConstraintLayout llFilter = ViewBindings.findChildViewById(rootView, id);
            if (llFilter == null) {
                break missingId;
            }

            id = R.id.llSort;
            ConstraintLayout llSort = ViewBindings.findChildViewById(rootView, id);
            if (llSort == null) {
                break missingId;
            }

            id = R.id.rvCustomer;
            RecyclerView rvCustomer = ViewBindings.findChildViewById(rootView, id);
            if (rvCustomer == null) {
                break missingId;
            }

            id = R.id.tvFilter;
            TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvFilter == null) {
                break missingId;
            }

            id = R.id.tvSort;
            TextView tvSort = ViewBindings.findChildViewById(rootView, id);
            if (tvSort == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all 16 lookups succeeded; the cast further requires the root
            // passed in to be a ConstraintLayout, otherwise ClassCastException is thrown.
            return new FragmentCustomersBinding((ConstraintLayout) rootView, edSearch, ivAdd, ivBack,
                    ivBottomNav, ivFilter, ivFilterBadge, ivSort, ivSortBadge, ivVisitAbove, line1,
                    llFilter, llSort, rvCustomer, tvFilter, tvSort, tvTitle);
        }
        // Example: with edSearch, ivAdd and ivBack present but ivBottomNav absent, id equals
        // R.id.ivBottomNav, getResourceName yields its "<package>:id/ivBottomNav" name, and the
        // NullPointerException message reports that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
