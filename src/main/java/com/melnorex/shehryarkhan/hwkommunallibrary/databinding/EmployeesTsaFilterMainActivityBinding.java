/*
 * Wraps one employees_tsa_filter_main_activity view tree: a CoordinatorLayout root with a toolbar,
 * its title and two buttons, a platform SearchView with a title, and a footer text view. Both
 * inflate overloads hand the new tree to bind, which resolves seven children by id in a fixed
 * order. bind builds the object only when every lookup succeeds; the first absent id becomes a
 * NullPointerException naming that resource. The root is held both as the private rootView
 * returned by getRoot and as the public employeesTsaFilterCoordinatorLayout field.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

/**
 * Instances come only from bind through the private constructor, so all eight public fields are
 * set and non-null.
 */
public final class EmployeesTsaFilterMainActivityBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CoordinatorLayout employeesTsaFilterCoordinatorLayout;

    @NonNull
    public final TextView employeesTsaFilterRecyclerViewFooterTextView;

    /**
     * This is android.widget.SearchView, not the AppCompat one, so the layout must declare the
     * platform class for the cast in bind to pass.
     */
    @NonNull
    public final SearchView employeesTsaFilterSearchView;

    @NonNull
    public final TextView employeesTsaFilterSearchViewTitleTextView;

    @NonNull
    public final Toolbar employeesTsaFilterToolbar;

    @NonNull
    public final Button employeesTsaToolbarFinishTextView;

    @NonNull
    public final Button employeesTsaToolbarResetTextView;

    @NonNull
    public final TextView employeesTsaToolbarTitleTextView;

    /**
     * Stores views bind has already found and checked.
     */
    private EmployeesTsaFilterMainActivityBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout employeesTsaFilterCoordinatorLayout,
            @NonNull TextView employeesTsaFilterRecyclerViewFooterTextView,
            @NonNull SearchView employeesTsaFilterSearchView,
            @NonNull TextView employeesTsaFilterSearchViewTitleTextView,
            @NonNull Toolbar employeesTsaFilterToolbar,
            @NonNull Button employeesTsaToolbarFinishTextView,
            @NonNull Button employeesTsaToolbarResetTextView,
            @NonNull TextView employeesTsaToolbarTitleTextView) {
        this.rootView = rootView;
        this.employeesTsaFilterCoordinatorLayout = employeesTsaFilterCoordinatorLayout;
        this.employeesTsaFilterRecyclerViewFooterTextView = employeesTsaFilterRecyclerViewFooterTextView;
        this.employeesTsaFilterSearchView = employeesTsaFilterSearchView;
        this.employeesTsaFilterSearchViewTitleTextView = employeesTsaFilterSearchViewTitleTextView;
        this.employeesTsaFilterToolbar = employeesTsaFilterToolbar;
        this.employeesTsaToolbarFinishTextView = employeesTsaToolbarFinishTextView;
        this.employeesTsaToolbarResetTextView = employeesTsaToolbarResetTextView;
        this.employeesTsaToolbarTitleTextView = employeesTsaToolbarTitleTextView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Same object as employeesTsaFilterCoordinatorLayout.
        return rootView;
    }

    @NonNull
    public static EmployeesTsaFilterMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back detached and without container layout params, so the caller must
        // place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmployeesTsaFilterMainActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets it provide layout params while returning the layout's
        // own root; attaching happens below if requested.
        View root = inflater.inflate(R.layout.employees_tsa_filter_main_activity, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, as it is dereferenced here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmployeesTsaFilterMainActivityBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this labelled block to the throw below; the return
        // inside is reached only with a full set.
        missingId: {
            // The root is cast before any lookup, so a root that is not a CoordinatorLayout throws
            // ClassCastException ahead of any missing-view error.
            CoordinatorLayout employeesTsaFilterCoordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.employees_tsa_filter_recycler_view_footer_textView;
            // findChildViewById searches below rootView and returns null when no view has the id;
            // a view of another type with this id fails the cast instead.
            TextView employeesTsaFilterRecyclerViewFooterTextView = ViewBindings.findChildViewById(rootView, id);
            if (employeesTsaFilterRecyclerViewFooterTextView == null) {
                break missingId;
            }

            id = R.id.employees_tsa_filter_searchView;
            SearchView employeesTsaFilterSearchView = ViewBindings.findChildViewById(rootView, id);
            if (employeesTsaFilterSearchView == null) {
                break missingId;
            }

            id = R.id.employees_tsa_filter_search_view_title_textView;
            TextView employeesTsaFilterSearchViewTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (employeesTsaFilterSearchViewTitleTextView == null) {
                break missingId;
            }

            id = R.id.employees_tsa_filter_toolbar;
            Toolbar employeesTsaFilterToolbar = ViewBindings.findChildViewById(rootView, id);
            if (employeesTsaFilterToolbar == null) {
                break missingId;
            }

            id = R.id.employees_tsa_toolbar_finish_textView;
            // Declared and cast as Button, so the layout view under this id must be a Button or a
            // subclass of it.
            Button employeesTsaToolbarFinishTextView = ViewBindings.findChildViewById(rootView, id);
            if (employeesTsaToolbarFinishTextView == null) {
                break missingId;
            }

            id = R.id.employees_tsa_toolbar_reset_textView;
            Button employeesTsaToolbarResetTextView = ViewBindings.findChildViewById(rootView, id);
            if (employeesTsaToolbarResetTextView == null) {
                break missingId;
            }

            id = R.id.employees_tsa_toolbar_title_textView;
            TextView employeesTsaToolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (employeesTsaToolbarTitleTextView == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeeded; rootView fills both the root and the
            // coordinator slots.
            return new EmployeesTsaFilterMainActivityBinding((CoordinatorLayout) rootView,
                    employeesTsaFilterCoordinatorLayout, employeesTsaFilterRecyclerViewFooterTextView,
                    employeesTsaFilterSearchView, employeesTsaFilterSearchViewTitleTextView,
                    employeesTsaFilterToolbar, employeesTsaToolbarFinishTextView,
                    employeesTsaToolbarResetTextView, employeesTsaToolbarTitleTextView);
        }
        // id holds the lookup that failed; for example, with every view present except the reset
        // button, the search passes the finish button, breaks at
        // employees_tsa_toolbar_reset_textView, and that id is turned into its full
        // package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported, since the search stops at the first null and
        // later ids are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
