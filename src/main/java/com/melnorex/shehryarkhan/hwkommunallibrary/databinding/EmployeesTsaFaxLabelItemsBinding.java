/*
 * Holds the views of one employees_tsa_fax_label_items layout: a CoordinatorLayout root with an
 * icon, a LinearLayout and a TextView found beneath it. inflate builds the tree and always
 * finishes through bind, which looks up the children in order and either returns a complete object
 * or throws a NullPointerException naming the first id it could not find. The root is the same
 * object behind getRoot and employeesTsaFaxDetailsCoordinatorLayout.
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
 * An instance exists only after bind found every view, so its fields are never null.
 */
public final class EmployeesTsaFaxLabelItemsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CoordinatorLayout employeesTsaFaxDetailsCoordinatorLayout;

    @NonNull
    public final ImageView employeesTsaFaxDetailsLocationIconImageView;

    @NonNull
    public final LinearLayout employeesTsaFaxDetailsLocationLinearLayout;

    @NonNull
    public final TextView employeesTsaFaxDetailsLocationTextView;

    private EmployeesTsaFaxLabelItemsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout employeesTsaFaxDetailsCoordinatorLayout,
            @NonNull ImageView employeesTsaFaxDetailsLocationIconImageView,
            @NonNull LinearLayout employeesTsaFaxDetailsLocationLinearLayout,
            @NonNull TextView employeesTsaFaxDetailsLocationTextView) {
        this.rootView = rootView;
        this.employeesTsaFaxDetailsCoordinatorLayout = employeesTsaFaxDetailsCoordinatorLayout;
        this.employeesTsaFaxDetailsLocationIconImageView = employeesTsaFaxDetailsLocationIconImageView;
        this.employeesTsaFaxDetailsLocationLinearLayout = employeesTsaFaxDetailsLocationLinearLayout;
        this.employeesTsaFaxDetailsLocationTextView = employeesTsaFaxDetailsLocationTextView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmployeesTsaFaxLabelItemsBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is returned detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmployeesTsaFaxLabelItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attachment is decided by the check that
        // follows.
        View root = inflater.inflate(R.layout.employees_tsa_fax_label_items, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmployeesTsaFaxLabelItemsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            // Throws ClassCastException before any lookup if the layout root is not a
            // CoordinatorLayout.
            CoordinatorLayout employeesTsaFaxDetailsCoordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.employees_tsa_fax_details_location_icon_imageView;
            // A null result breaks out of the labelled block with id still set to this lookup's
            // id.
            ImageView employeesTsaFaxDetailsLocationIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (employeesTsaFaxDetailsLocationIconImageView == null) {
                break missingId;
            }

            id = R.id.employees_tsa_fax_details_location_linearLayout;
            LinearLayout employeesTsaFaxDetailsLocationLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (employeesTsaFaxDetailsLocationLinearLayout == null) {
                break missingId;
            }

            id = R.id.employees_tsa_fax_details_location_textView;
            TextView employeesTsaFaxDetailsLocationTextView = ViewBindings.findChildViewById(rootView, id);
            if (employeesTsaFaxDetailsLocationTextView == null) {
                break missingId;
            }

            // Runs only once all three lookups succeeded; the root is passed for both the root and
            // the coordinator field.
            return new EmployeesTsaFaxLabelItemsBinding((CoordinatorLayout) rootView,
                    employeesTsaFaxDetailsCoordinatorLayout,
                    employeesTsaFaxDetailsLocationIconImageView,
                    employeesTsaFaxDetailsLocationLinearLayout,
                    employeesTsaFaxDetailsLocationTextView);
        }
        // For example, if only the LinearLayout is absent, the icon lookup passes, the second
        // lookup breaks, and id resolves to the full resource name of
        // employees_tsa_fax_details_location_linearLayout.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries only the first missing view, never a list.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
