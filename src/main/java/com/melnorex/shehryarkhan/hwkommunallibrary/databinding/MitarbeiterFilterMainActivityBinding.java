/*
 * Binds the mitarbeiter_filter_main_activity layout to typed references. Either inflate overload
 * turns the layout resource into a view tree and ends in bind. bind looks up each required child
 * by resource ID, and the private constructor stores the results in final fields. If the layout
 * lacks a required view, bind fails at once with a NullPointerException naming the first missing
 * ID, so no field is left null. The CoordinatorLayout root is both getRoot's result and the
 * mitarbeiterFilterCoordinatorLayout field.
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
 * Holds one reference per required view. Every public field is set once in the constructor and is
 * non-null in any instance that bind returns.
 */
public final class MitarbeiterFilterMainActivityBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given view to CoordinatorLayout, so a layout whose root
     * is another type throws ClassCastException.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * The same object as rootView: bind takes it from the root cast, not from a child lookup.
     */
    @NonNull
    public final CoordinatorLayout mitarbeiterFilterCoordinatorLayout;

    @NonNull
    public final TextView mitarbeiterFilterRecyclerViewFooterTextView;

    @NonNull
    public final SearchView mitarbeiterFilterSearchView;

    @NonNull
    public final TextView mitarbeiterFilterSearchViewTitleTextView;

    @NonNull
    public final Toolbar mitarbeiterFilterToolbar;

    @NonNull
    public final Button mitarbeiterToolbarFinishTextView;

    @NonNull
    public final Button mitarbeiterToolbarResetTextView;

    @NonNull
    public final TextView mitarbeiterToolbarTitleTextView;

    /**
     * Private, so instances come only from bind, which has already checked that each view was
     * found.
     */
    private MitarbeiterFilterMainActivityBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout mitarbeiterFilterCoordinatorLayout,
            @NonNull TextView mitarbeiterFilterRecyclerViewFooterTextView,
            @NonNull SearchView mitarbeiterFilterSearchView,
            @NonNull TextView mitarbeiterFilterSearchViewTitleTextView,
            @NonNull Toolbar mitarbeiterFilterToolbar,
            @NonNull Button mitarbeiterToolbarFinishTextView,
            @NonNull Button mitarbeiterToolbarResetTextView,
            @NonNull TextView mitarbeiterToolbarTitleTextView) {
        this.rootView = rootView;
        this.mitarbeiterFilterCoordinatorLayout = mitarbeiterFilterCoordinatorLayout;
        this.mitarbeiterFilterRecyclerViewFooterTextView = mitarbeiterFilterRecyclerViewFooterTextView;
        this.mitarbeiterFilterSearchView = mitarbeiterFilterSearchView;
        this.mitarbeiterFilterSearchViewTitleTextView = mitarbeiterFilterSearchViewTitleTextView;
        this.mitarbeiterFilterToolbar = mitarbeiterFilterToolbar;
        this.mitarbeiterToolbarFinishTextView = mitarbeiterToolbarFinishTextView;
        this.mitarbeiterToolbarResetTextView = mitarbeiterToolbarResetTextView;
        this.mitarbeiterToolbarTitleTextView = mitarbeiterToolbarTitleTextView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MitarbeiterFilterMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout parameters are not generated for any
        // container and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MitarbeiterFilterMainActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attachToParent is true, then adds the root
        // by hand. The parent is still passed so the root's layout parameters are built for it.
        // When attachToParent is true, parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.mitarbeiter_filter_main_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MitarbeiterFilterMainActivityBinding bind(@NonNull View rootView) {
        // The ID of each lookup is kept so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this labelled block to the throw below, with id still
        // holding the ID that failed. Only a complete set of views reaches the return inside the
        // block.
        missingId: {
            // The root is this view itself, so it needs no lookup and no ID check.
            CoordinatorLayout mitarbeiterFilterCoordinatorLayout = (CoordinatorLayout) rootView;

            // Lookups run in order and stop at the first miss. If the toolbar and the title view
            // were both absent, the message would name mitarbeiter_filter_toolbar, because its
            // lookup comes first.
            id = R.id.mitarbeiter_filter_recycler_view_footer_textView;
            TextView mitarbeiterFilterRecyclerViewFooterTextView = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterFilterRecyclerViewFooterTextView == null) {
                break missingId;
            }

            id = R.id.mitarbeiter_filter_searchView;
            SearchView mitarbeiterFilterSearchView = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterFilterSearchView == null) {
                break missingId;
            }

            id = R.id.mitarbeiter_filter_search_view_title_textView;
            TextView mitarbeiterFilterSearchViewTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterFilterSearchViewTitleTextView == null) {
                break missingId;
            }

            id = R.id.mitarbeiter_filter_toolbar;
            Toolbar mitarbeiterFilterToolbar = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterFilterToolbar == null) {
                break missingId;
            }

            id = R.id.mitarbeiter_toolbar_finish_textView;
            Button mitarbeiterToolbarFinishTextView = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterToolbarFinishTextView == null) {
                break missingId;
            }

            id = R.id.mitarbeiter_toolbar_reset_textView;
            Button mitarbeiterToolbarResetTextView = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterToolbarResetTextView == null) {
                break missingId;
            }

            id = R.id.mitarbeiter_toolbar_title_textView;
            TextView mitarbeiterToolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterToolbarTitleTextView == null) {
                break missingId;
            }

            return new MitarbeiterFilterMainActivityBinding((CoordinatorLayout) rootView,
                    mitarbeiterFilterCoordinatorLayout, mitarbeiterFilterRecyclerViewFooterTextView,
                    mitarbeiterFilterSearchView, mitarbeiterFilterSearchViewTitleTextView,
                    mitarbeiterFilterToolbar, mitarbeiterToolbarFinishTextView,
                    mitarbeiterToolbarResetTextView, mitarbeiterToolbarTitleTextView);
        }
        // getResourceName turns the int ID into its full package:type/entry name, so the message
        // names the view instead of showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
