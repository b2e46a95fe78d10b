/*
 * Wraps one inflated employees_tsa_details_main_activity view tree and exposes its required views
 * as final fields, so callers resolve them once instead of searching repeatedly. Both inflate
 * overloads end in bind, which looks up each child by id in a fixed order and builds the object
 * only when every lookup succeeds. The first absent id stops the search and becomes a
 * NullPointerException naming that resource. The root must be a CoordinatorLayout, and it is held
 * twice: as the private rootView that getRoot returns and as the public
 * employeesTsaDetailsActivityCoordinatorLayout field.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melnorex.shehryarkhan.hwkommunallibrary.R;

/**
 * Objects come only from bind through the private constructor, so once an instance exists every
 * field has been found and is non-null.
 */
public final class EmployeesTsaDetailsMainActivityBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView employeesTsaDetailsActivityBackgroundImageView;

    @NonNull
    public final CoordinatorLayout employeesTsaDetailsActivityCoordinatorLayout;

    @NonNull
    public final AppBarLayout employeesTsaDetailsAppBarLayout;

    @NonNull
    public final ConstraintLayout employeesTsaDetailsBackgroundImageConstraintLayout;

    @NonNull
    public final TextView employeesTsaDetailsNoDataItemTextView;

    @NonNull
    public final RecyclerView employeesTsaDetailsRecyclerView;

    @NonNull
    public final SwipeRefreshLayout employeesTsaDetailsSwipeContainer;

    @NonNull
    public final Toolbar employeesTsaDetailsToolbar;

    /**
     * Only stores views already resolved; all checking happens in bind before this runs.
     */
    private EmployeesTsaDetailsMainActivityBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ImageView employeesTsaDetailsActivityBackgroundImageView,
            @NonNull CoordinatorLayout employeesTsaDetailsActivityCoordinatorLayout,
            @NonNull AppBarLayout employeesTsaDetailsAppBarLayout,
            @NonNull ConstraintLayout employeesTsaDetailsBackgroundImageConstraintLayout,
            @NonNull TextView employeesTsaDetailsNoDataItemTextView,
            @NonNull RecyclerView employeesTsaDetailsRecyclerView,
            @NonNull SwipeRefreshLayout employeesTsaDetailsSwipeContainer,
            @NonNull Toolbar employeesTsaDetailsToolbar) {
        this.rootView = rootView;
        this.employeesTsaDetailsActivityBackgroundImageView = employeesTsaDetailsActivityBackgroundImageView;
        this.employeesTsaDetailsActivityCoordinatorLayout = employeesTsaDetailsActivityCoordinatorLayout;
        this.employeesTsaDetailsAppBarLayout = employeesTsaDetailsAppBarLayout;
        this.employeesTsaDetailsBackgroundImageConstraintLayout = employeesTsaDetailsBackgroundImageConstraintLayout;
        this.employeesTsaDetailsNoDataItemTextView = employeesTsaDetailsNoDataItemTextView;
        this.employeesTsaDetailsRecyclerView = employeesTsaDetailsRecyclerView;
        this.employeesTsaDetailsSwipeContainer = employeesTsaDetailsSwipeContainer;
        this.employeesTsaDetailsToolbar = employeesTsaDetailsToolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the same object as employeesTsaDetailsActivityCoordinatorLayout, since bind
        // passes the root for both.
        return rootView;
    }

    @NonNull
    public static EmployeesTsaDetailsMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and stays detached; the
        // caller must add getRoot() to a hierarchy or set it as content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmployeesTsaDetailsMainActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent while passing false lets the inflater build layout params from it
        // without adding the view, so the returned value is the layout's own root rather than the
        // parent.
        View root = inflater.inflate(R.layout.employees_tsa_details_main_activity, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because it is dereferenced
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmployeesTsaDetailsMainActivityBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this labelled block to the throw below; only a complete
        // set of views reaches the return inside it.
        missingId: {
            // findChildViewById searches the views under rootView and returns null when nothing
            // carries the id; the result is cast to the declared type, so a view of another type
            // under this id would throw ClassCastException.
            id = R.id.employees_tsa_details_activity_background_imageView;
            ImageView employeesTsaDetailsActivityBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
            if (employeesTsaDetailsActivityBackgroundImageView == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout root is not a
            // CoordinatorLayout; because it comes after the first lookup, a missing background
            // image is reported before a wrong root type.
            CoordinatorLayout employeesTsaDetailsActivityCoordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.employees_tsa_details_appBarLayout;
            AppBarLayout employeesTsaDetailsAppBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (employeesTsaDetailsAppBarLayout == null) {
                break missingId;
            }

            id = R.id.employees_tsa_details_background_image_constraintLayout;
            ConstraintLayout employeesTsaDetailsBackgroundImageConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (employeesTsaDetailsBackgroundImageConstraintLayout == null) {
                break missingId;
            }

            id = R.id.employees_tsa_details_no_data_item_textView;
            TextView employeesTsaDetailsNoDataItemTextView = ViewBindings.findChildViewById(rootView, id);
            if (employeesTsaDetailsNoDataItemTextView == null) {
                break missingId;
            }

            id = R.id.employees_tsa_details_RecyclerView;
            RecyclerView employeesTsaDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (employeesTsaDetailsRecyclerView == null) {
                break missingId;
            }

            id = R.id.employees_tsa_details_swipeContainer;
            SwipeRefreshLayout employeesTsaDetailsSwipeContainer = ViewBindings.findChildViewById(rootView, id);
            if (employeesTsaDetailsSwipeContainer == null) {
                break missingId;
            }

            id = R.id.employees_tsa_details_toolbar;
            Toolbar employeesTsaDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
            if (employeesTsaDetailsToolbar == null) {
                break missingId;
            }

            // Reached only when all seven child lookups succeeded; rootView is cast again and
            // passed both as the root and as the coordinator field.
            return new EmployeesTsaDetailsMainActivityBinding((CoordinatorLayout) rootView,
                    employeesTsaDetailsActivityBackgroundImageView,
                    employeesTsaDetailsActivityCoordinatorLayout, employeesTsaDetailsAppBarLayout,
                    employeesTsaDetailsBackgroundImageConstraintLayout,
                    employeesTsaDetailsNoDataItemTextView, employeesTsaDetailsRecyclerView,
                    employeesTsaDetailsSwipeContainer, employeesTsaDetailsToolbar);
        }
        // id still holds the id that failed, since each step assigns it before searching; for
        // example, if every view but the toolbar exists, the search reaches
        // employees_tsa_details_toolbar, breaks, and this turns that id into its full
        // package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is named, even when several are absent, because the search
        // stops at the first null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
