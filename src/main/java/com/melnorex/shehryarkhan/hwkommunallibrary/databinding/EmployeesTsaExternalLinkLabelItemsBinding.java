/*
 * Holds the views of one employees_tsa_external_link_label_items layout, whose root must be a
 * CoordinatorLayout with an icon ImageView, a LinearLayout and a TextView beneath it. The inflate
 * overloads create the tree and pass it to bind; bind checks the three children in a fixed order
 * and builds the object only if all are found. Otherwise it throws a NullPointerException carrying
 * the resource name of the first missing id. The root is exposed both through getRoot and as
 * organisationTsaLinkDetailsCoordinatorLayout.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

/**
 * The private constructor is called only from bind, so every public field of an instance refers to
 * a view that was found.
 */
public final class EmployeesTsaExternalLinkLabelItemsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CoordinatorLayout organisationTsaLinkDetailsCoordinatorLayout;

    @NonNull
    public final ImageView organisationTsaLinkDetailsLocationIconImageView;

    @NonNull
    public final LinearLayout organisationTsaLinkDetailsLocationLinearLayout;

    @NonNull
    public final TextView organisationTsaLinkDetailsLocationTextView;

    private EmployeesTsaExternalLinkLabelItemsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout organisationTsaLinkDetailsCoordinatorLayout,
            @NonNull ImageView organisationTsaLinkDetailsLocationIconImageView,
            @NonNull LinearLayout organisationTsaLinkDetailsLocationLinearLayout,
            @NonNull TextView organisationTsaLinkDetailsLocationTextView) {
        this.rootView = rootView;
        this.organisationTsaLinkDetailsCoordinatorLayout = organisationTsaLinkDetailsCoordinatorLayout;
        this.organisationTsaLinkDetailsLocationIconImageView = organisationTsaLinkDetailsLocationIconImageView;
        this.organisationTsaLinkDetailsLocationLinearLayout = organisationTsaLinkDetailsLocationLinearLayout;
        this.organisationTsaLinkDetailsLocationTextView = organisationTsaLinkDetailsLocationTextView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Same object as organisationTsaLinkDetailsCoordinatorLayout.
        return rootView;
    }

    @NonNull
    public static EmployeesTsaExternalLinkLabelItemsBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent means no container layout params and no attachment; the caller must add
        // getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmployeesTsaExternalLinkLabelItemsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false gives the root layout params from it and returns the
        // inflated root itself, not the parent.
        View root = inflater.inflate(R.layout.employees_tsa_external_link_label_items, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmployeesTsaExternalLinkLabelItemsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            // A root of any other type than CoordinatorLayout throws ClassCastException here,
            // before any child lookup.
            CoordinatorLayout organisationTsaLinkDetailsCoordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.organisation_tsa_link_details_location_icon_imageView;
            // Null here means no view under rootView has this id; a view of another type with this
            // id would fail the cast to ImageView instead.
            ImageView organisationTsaLinkDetailsLocationIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (organisationTsaLinkDetailsLocationIconImageView == null) {
                break missingId;
            }

            id = R.id.organisation_tsa_link_details_location_linearLayout;
            LinearLayout organisationTsaLinkDetailsLocationLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (organisationTsaLinkDetailsLocationLinearLayout == null) {
                break missingId;
            }

            id = R.id.organisation_tsa_link_details_location_textView;
            TextView organisationTsaLinkDetailsLocationTextView = ViewBindings.findChildViewById(rootView, id);
            if (organisationTsaLinkDetailsLocationTextView == null) {
                break missingId;
            }

            // Only reached after all three lookups returned views.
            return new EmployeesTsaExternalLinkLabelItemsBinding((CoordinatorLayout) rootView,
                    organisationTsaLinkDetailsCoordinatorLayout,
                    organisationTsaLinkDetailsLocationIconImageView,
                    organisationTsaLinkDetailsLocationLinearLayout,
                    organisationTsaLinkDetailsLocationTextView);
        }
        // Because id is set before each lookup, it holds the failed one; with the icon missing the
        // search stops at the first step and the message names
        // organisation_tsa_link_details_location_icon_imageView even if the later views are also
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
