/*
 * Holds the views of one employees_tsa_email_label_items layout: a CoordinatorLayout root plus an
 * icon, a LinearLayout and a TextView found beneath it. inflate creates the tree and hands it to
 * bind, which checks the three children in order and throws a NullPointerException naming the
 * first id it cannot find. The root object is both the private rootView returned by getRoot and
 * the public employeesTsaEmailDetailsCoordinatorLayout field.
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
 * Built only through bind, so an existing instance has all four views present.
 */
public final class EmployeesTsaEmailLabelItemsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CoordinatorLayout employeesTsaEmailDetailsCoordinatorLayout;

    @NonNull
    public final ImageView employeesTsaEmailDetailsLocationIconImageView;

    @NonNull
    public final LinearLayout employeesTsaEmailDetailsLocationLinearLayout;

    @NonNull
    public final TextView employeesTsaEmailDetailsLocationTextView;

    private EmployeesTsaEmailLabelItemsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout employeesTsaEmailDetailsCoordinatorLayout,
            @NonNull ImageView employeesTsaEmailDetailsLocationIconImageView,
            @NonNull LinearLayout employeesTsaEmailDetailsLocationLinearLayout,
            @NonNull TextView employeesTsaEmailDetailsLocationTextView) {
        this.rootView = rootView;
        this.employeesTsaEmailDetailsCoordinatorLayout = employeesTsaEmailDetailsCoordinatorLayout;
        this.employeesTsaEmailDetailsLocationIconImageView = employeesTsaEmailDetailsLocationIconImageView;
        this.employeesTsaEmailDetailsLocationLinearLayout = employeesTsaEmailDetailsLocationLinearLayout;
        this.employeesTsaEmailDetailsLocationTextView = employeesTsaEmailDetailsLocationTextView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmployeesTsaEmailLabelItemsBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent layout params; the caller must place
        // getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmployeesTsaEmailLabelItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, while the parent still supplies layout params;
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.employees_tsa_email_label_items, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmployeesTsaEmailLabelItemsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            // Cast happens before any lookup, so a root that is not a CoordinatorLayout throws
            // ClassCastException ahead of any missing-view error.
            CoordinatorLayout employeesTsaEmailDetailsCoordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.employees_tsa_email_details_location_icon_imageView;
            // Returns null if no view under rootView has this id, which sends control to the throw
            // after the block.
            ImageView employeesTsaEmailDetailsLocationIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (employeesTsaEmailDetailsLocationIconImageView == null) {
                break missingId;
            }

            id = R.id.employees_tsa_email_details_location_linearLayout;
            LinearLayout employeesTsaEmailDetailsLocationLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (employeesTsaEmailDetailsLocationLinearLayout == null) {
                break missingId;
            }

            id = R.id.employees_tsa_email_details_location_textView;
            TextView employeesTsaEmailDetailsLocationTextView = ViewBindings.findChildViewById(rootView, id);
            if (employeesTsaEmailDetailsLocationTextView == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the root fills both the root and the
            // coordinator slots.
            return new EmployeesTsaEmailLabelItemsBinding((CoordinatorLayout) rootView,
                    employeesTsaEmailDetailsCoordinatorLayout,
                    employeesTsaEmailDetailsLocationIconImageView,
                    employeesTsaEmailDetailsLocationLinearLayout,
                    employeesTsaEmailDetailsLocationTextView);
        }
        // id names the lookup that failed; if the icon and the LinearLayout exist but the TextView
        // does not, id is employees_tsa_email_details_location_textView and its full resource name
        // goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
