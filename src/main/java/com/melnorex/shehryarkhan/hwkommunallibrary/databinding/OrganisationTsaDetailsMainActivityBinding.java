/*
 * Binds the view tree inflated from organisation_tsa_details_main_activity, rooted at a
 * CoordinatorLayout, to typed fields. These cover its toolbar, app bar, swipe-refresh container,
 * recycler view, no-data text view and background views. inflate builds the view and passes it to
 * bind, and bind is the only caller of the private constructor, so each instance has all nine
 * fields set. bind checks seven children by id and stops at the first one absent, throwing a
 * NullPointerException that names it; the root itself is checked only by a cast.
 * organisationTsaDetailsActivityCoordinatorLayout is the same object that getRoot returns.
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
 * A view binding class for the organisation_tsa_details_main_activity.xml file.
 */
public final class OrganisationTsaDetailsMainActivityBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind casts the inflated top element to CoordinatorLayout, so the layout
     * must use one there.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView organisationTsaDetailsActivityBackgroundImageView;

    /**
     * Not a child: bind fills it from the cast root, so it is the same object as rootView.
     */
    @NonNull
    public final CoordinatorLayout organisationTsaDetailsActivityCoordinatorLayout;

    @NonNull
    public final AppBarLayout organisationTsaDetailsAppBarLayout;

    @NonNull
    public final ConstraintLayout organisationTsaDetailsBackgroundImageConstraintLayout;

    @NonNull
    public final TextView organisationTsaDetailsNoDataItemTextView;

    @NonNull
    public final RecyclerView organisationTsaDetailsRecyclerView;

    @NonNull
    public final SwipeRefreshLayout organisationTsaDetailsSwipeContainer;

    @NonNull
    public final Toolbar organisationTsaDetailsToolbar;

    /**
     * Stores each reference as given, with no checks. Only bind calls this, and only after every
     * lookup has succeeded.
     */
    private OrganisationTsaDetailsMainActivityBinding(@NonNull CoordinatorLayout rootView,
                                                      @NonNull ImageView organisationTsaDetailsActivityBackgroundImageView,
                                                      @NonNull CoordinatorLayout organisationTsaDetailsActivityCoordinatorLayout,
                                                      @NonNull AppBarLayout organisationTsaDetailsAppBarLayout,
                                                      @NonNull ConstraintLayout organisationTsaDetailsBackgroundImageConstraintLayout,
                                                      @NonNull TextView organisationTsaDetailsNoDataItemTextView,
                                                      @NonNull RecyclerView organisationTsaDetailsRecyclerView,
                                                      @NonNull SwipeRefreshLayout organisationTsaDetailsSwipeContainer,
                                                      @NonNull Toolbar organisationTsaDetailsToolbar) {
        this.rootView = rootView;
        this.organisationTsaDetailsActivityBackgroundImageView = organisationTsaDetailsActivityBackgroundImageView;
        this.organisationTsaDetailsActivityCoordinatorLayout = organisationTsaDetailsActivityCoordinatorLayout;
        this.organisationTsaDetailsAppBarLayout = organisationTsaDetailsAppBarLayout;
        this.organisationTsaDetailsBackgroundImageConstraintLayout = organisationTsaDetailsBackgroundImageConstraintLayout;
        this.organisationTsaDetailsNoDataItemTextView = organisationTsaDetailsNoDataItemTextView;
        this.organisationTsaDetailsRecyclerView = organisationTsaDetailsRecyclerView;
        this.organisationTsaDetailsSwipeContainer = organisationTsaDetailsSwipeContainer;
        this.organisationTsaDetailsToolbar = organisationTsaDetailsToolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrganisationTsaDetailsMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrganisationTsaDetailsMainActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and when attachToParent is true the addView call
        // below adds the view instead. parent must then be non-null. Passing the parent still lets
        // the inflater build layout params for the root.
        View root = inflater.inflate(R.layout.organisation_tsa_details_main_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both overloads end here, so views from inflate get the same missing-view check as views
        // passed to bind directly.
        return bind(root);
    }

    @NonNull
    public static OrganisationTsaDetailsMainActivityBinding bind(@NonNull View rootView) {
        // Tracks the lookup in progress. The code after the labelled block reads it to report
        // which view was missing.
        int id;
        missingId:
        {
            // The background image is looked up before the root is cast. If it is missing, the
            // missing-view error is thrown even when the root also has the wrong type.
            id = R.id.organisation_tsa_details_activity_background_imageView;
            ImageView organisationTsaDetailsActivityBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
            if (organisationTsaDetailsActivityBackgroundImageView == null) {
                break missingId;
            }

            // The cast comes after the first lookup. A root of the wrong type that still has the
            // background image throws ClassCastException here, before the remaining ids are
            // checked.
            final CoordinatorLayout organisationTsaDetailsActivityCoordinatorLayout
                    = (CoordinatorLayout) rootView;

            // The remaining lookups run in order: app bar, background constraint layout, no-data
            // text, recycler view, swipe container, toolbar. For example, if both the recycler
            // view and the toolbar are absent, id stops at
            // R.id.organisation_tsa_details_recyclerView, and only that name is reported.
            id = R.id.organisation_tsa_details_appBarLayout;
            AppBarLayout organisationTsaDetailsAppBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (organisationTsaDetailsAppBarLayout == null) {
                break missingId;
            }

            id = R.id.organisation_tsa_details_background_image_constraintLayout;
            ConstraintLayout organisationTsaDetailsBackgroundImageConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (organisationTsaDetailsBackgroundImageConstraintLayout == null) {
                break missingId;
            }

            id = R.id.organisation_tsa_details_no_data_item_textView;
            TextView organisationTsaDetailsNoDataItemTextView = ViewBindings.findChildViewById(rootView, id);
            if (organisationTsaDetailsNoDataItemTextView == null) {
                break missingId;
            }

            id = R.id.organisation_tsa_details_recyclerView;
            RecyclerView organisationTsaDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (organisationTsaDetailsRecyclerView == null) {
                break missingId;
            }

            id = R.id.organisation_tsa_details_swipeContainer;
            SwipeRefreshLayout organisationTsaDetailsSwipeContainer = ViewBindings.findChildViewById(rootView, id);
            if (organisationTsaDetailsSwipeContainer == null) {
                break missingId;
            }

            id = R.id.organisation_tsa_details_toolbar;
            Toolbar organisationTsaDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
            if (organisationTsaDetailsToolbar == null) {
                break missingId;
            }

            // rootView is cast again here. It is the same object as
            // organisationTsaDetailsActivityCoordinatorLayout, so the root is passed to the
            // constructor twice.
            return new OrganisationTsaDetailsMainActivityBinding((CoordinatorLayout) rootView,
                    organisationTsaDetailsActivityBackgroundImageView,
                    organisationTsaDetailsActivityCoordinatorLayout,
                    organisationTsaDetailsAppBarLayout,
                    organisationTsaDetailsBackgroundImageConstraintLayout,
                    organisationTsaDetailsNoDataItemTextView,
                    organisationTsaDetailsRecyclerView,
                    organisationTsaDetailsSwipeContainer,
                    organisationTsaDetailsToolbar
            );
        }
        // getResourceName gives the full package, type and entry name of whichever id was being
        // looked up at the break.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as NullPointerException, so callers that want to handle a missing
        // view must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
