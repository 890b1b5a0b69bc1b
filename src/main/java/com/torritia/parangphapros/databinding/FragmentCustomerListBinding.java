/*
 * Binds the fragment_customer_list layout to typed references for its six required child views.
 * The inflate overloads build the layout and pass its root to bind. bind looks up each child by id
 * and constructs the holder only if all six are present, so a returned instance never has a null
 * field. getRoot() gives back the root that bind received, cast to ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritia.parangphapros.R;

public final class FragmentCustomerListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NestedScrollView content;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivVisitAbove;

    @NonNull
    public final LinearLayout llAttachment;

    @NonNull
    public final RecyclerView rvCustomerDetail;

    @NonNull
    public final TextView tvTitle;

    private FragmentCustomerListBinding(@NonNull ConstraintLayout rootView,
            @NonNull NestedScrollView content, @NonNull ImageView ivBack,
            @NonNull ImageView ivVisitAbove, @NonNull LinearLayout llAttachment,
            @NonNull RecyclerView rvCustomerDetail, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.content = content;
        this.ivBack = ivBack;
        this.ivVisitAbove = ivVisitAbove;
        this.llAttachment = llAttachment;
        this.rvCustomerDetail = rvCustomerDetail;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCustomerListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only to build layout params; attaching is done separately, so bind always
        // receives the inflated root itself. A true attachToParent with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.fragment_customer_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCustomerListBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first one missing is reported by its resource name.
        int id;
        // The id variable is written before every lookup, so after a break it identifies the first
        // absent view in this fixed order: content, ivBack, ivVisitAbove, llAttachment,
        // rvCustomerDetail, tvTitle.
        missingId: {
            id = R.id.content;
            NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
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

            id = R.id.llAttachment;
            LinearLayout llAttachment = ViewBindings.findChildViewById(rootView, id);
            if (llAttachment == null) {
                break missingId;
            }

            id = R.id.rvCustomerDetail;
            RecyclerView rvCustomerDetail = ViewBindings.findChildViewById(rootView, id);
            if (rvCustomerDetail == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Only reached with all six views found; the root itself must be a ConstraintLayout or
            // this cast throws ClassCastException.
            return new FragmentCustomerListBinding((ConstraintLayout) rootView, content, ivBack,
                    ivVisitAbove, llAttachment, rvCustomerDetail, tvTitle);
        }
        // Example: if content and ivBack exist but ivVisitAbove does not, id is R.id.ivVisitAbove
        // here and the message ends in ":id/ivVisitAbove"; llAttachment and the rest were never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
