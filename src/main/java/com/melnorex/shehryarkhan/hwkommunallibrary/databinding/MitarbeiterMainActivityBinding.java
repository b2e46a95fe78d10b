/*
 * Binds the mitarbeiter_main_activity layout to ten typed fields, among them a
 * WildScrollRecyclerView, a SwipeRefreshLayout and an AppBarLayout. inflate builds the tree from
 * the layout resource and delegates to bind. bind looks up nine children by ID, one after another,
 * and passes them with the root to the private constructor. The first lookup that returns null
 * stops the sequence and leads to a NullPointerException carrying that view's resource name. The
 * root CoordinatorLayout is stored twice: as rootView for getRoot and as
 * mitarbeiterMainCoordinatorLayout.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melnorex.shehryarkhan.hwkommunallibrary.R;
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.mitarbeiter.wildScroll.sections.view.WildScrollRecyclerView;

/**
 * Every public field is final and set only by the constructor, so a binding's references never
 * change. Binding another tree needs a new call to bind or inflate.
 */
public final class MitarbeiterMainActivityBinding implements ViewBinding {
    /**
     * Returned by getRoot. A root that is not a CoordinatorLayout throws ClassCastException at the
     * first cast in bind.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout mitarbeiterAppBarLayout;

    @NonNull
    public final Button mitarbeiterFilterActiveModeCancelButton;

    @NonNull
    public final RelativeLayout mitarbeiterFilterActiveModeRelativeLayout;

    @NonNull
    public final TextView mitarbeiterFilterActiveModeTitleTextView;

    /**
     * The same view as rootView, taken from the root cast in bind rather than found by ID.
     */
    @NonNull
    public final CoordinatorLayout mitarbeiterMainCoordinatorLayout;

    @NonNull
    public final TextView mitarbeiterMainNoDataItemTextView;

    /**
     * Typed as WildScrollRecyclerView, so the view with ID mitarbeiter_RecyclerView must be that
     * class or a subclass. Otherwise the assignment from findChildViewById throws
     * ClassCastException.
     */
    @NonNull
    public final WildScrollRecyclerView mitarbeiterRecyclerView;

    @NonNull
    public final SwipeRefreshLayout mitarbeiterSwipeContainer;

    @NonNull
    public final Toolbar mitarbeiterToolbar;

    @NonNull
    public final ImageButton mitarbeiterToolbarSearchImageView;

    private MitarbeiterMainActivityBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout mitarbeiterAppBarLayout,
            @NonNull Button mitarbeiterFilterActiveModeCancelButton,
            @NonNull RelativeLayout mitarbeiterFilterActiveModeRelativeLayout,
            @NonNull TextView mitarbeiterFilterActiveModeTitleTextView,
            @NonNull CoordinatorLayout mitarbeiterMainCoordinatorLayout,
            @NonNull TextView mitarbeiterMainNoDataItemTextView,
            @NonNull WildScrollRecyclerView mitarbeiterRecyclerView,
            @NonNull SwipeRefreshLayout mitarbeiterSwipeContainer,
            @NonNull Toolbar mitarbeiterToolbar,
            @NonNull ImageButton mitarbeiterToolbarSearchImageView) {
        this.rootView = rootView;
        this.mitarbeiterAppBarLayout = mitarbeiterAppBarLayout;
        this.mitarbeiterFilterActiveModeCancelButton = mitarbeiterFilterActiveModeCancelButton;
        this.mitarbeiterFilterActiveModeRelativeLayout = mitarbeiterFilterActiveModeRelativeLayout;
        this.mitarbeiterFilterActiveModeTitleTextView = mitarbeiterFilterActiveModeTitleTextView;
        this.mitarbeiterMainCoordinatorLayout = mitarbeiterMainCoordinatorLayout;
        this.mitarbeiterMainNoDataItemTextView = mitarbeiterMainNoDataItemTextView;
        this.mitarbeiterRecyclerView = mitarbeiterRecyclerView;
        this.mitarbeiterSwipeContainer = mitarbeiterSwipeContainer;
        this.mitarbeiterToolbar = mitarbeiterToolbar;
        this.mitarbeiterToolbarSearchImageView = mitarbeiterToolbarSearchImageView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MitarbeiterMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached, and its layout parameters are not
        // generated from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MitarbeiterMainActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here. The parent only shapes the layout parameters, and the
        // addView below does the attaching. That call requires a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.mitarbeiter_main_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MitarbeiterMainActivityBinding bind(@NonNull View rootView) {
        // The ID of each lookup is kept so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block with id still set, and the code after the block
        // reports that ID. The return inside the block runs only when all nine lookups succeed.
        missingId: {
            id = R.id.mitarbeiter_appBarLayout;
            AppBarLayout mitarbeiterAppBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterAppBarLayout == null) {
                break missingId;
            }

            id = R.id.mitarbeiter_filter_active_mode_cancel_button;
            Button mitarbeiterFilterActiveModeCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterFilterActiveModeCancelButton == null) {
                break missingId;
            }

            id = R.id.mitarbeiter_filter_active_mode_relativeLayout;
            RelativeLayout mitarbeiterFilterActiveModeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterFilterActiveModeRelativeLayout == null) {
                break missingId;
            }

            id = R.id.mitarbeiter_filter_active_mode_title_textView;
            TextView mitarbeiterFilterActiveModeTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterFilterActiveModeTitleTextView == null) {
                break missingId;
            }

            // This cast sits between lookups and needs no ID check. If the root is not a
            // CoordinatorLayout, it throws ClassCastException; views checked before it that are
            // missing are reported first.
            CoordinatorLayout mitarbeiterMainCoordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.mitarbeiter_main_no_data_item_textView;
            TextView mitarbeiterMainNoDataItemTextView = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterMainNoDataItemTextView == null) {
                break missingId;
            }

            // If this view were missing, id would be R.id.mitarbeiter_RecyclerView when the block
            // is left. The message would then carry that resource's full name, even if views
            // checked later were also absent.
            id = R.id.mitarbeiter_RecyclerView;
            WildScrollRecyclerView mitarbeiterRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterRecyclerView == null) {
                break missingId;
            }

            id = R.id.mitarbeiter_swipeContainer;
            SwipeRefreshLayout mitarbeiterSwipeContainer = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterSwipeContainer == null) {
                break missingId;
            }

            id = R.id.mitarbeiter_toolbar;
            Toolbar mitarbeiterToolbar = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterToolbar == null) {
                break missingId;
            }

            id = R.id.mitarbeiter_toolbar_search_imageView;
            ImageButton mitarbeiterToolbarSearchImageView = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterToolbarSearchImageView == null) {
                break missingId;
            }

            // The root goes in twice: once as rootView and once through the local taken from the
            // earlier cast.
            return new MitarbeiterMainActivityBinding((CoordinatorLayout) rootView,
                    mitarbeiterAppBarLayout, mitarbeiterFilterActiveModeCancelButton,
                    mitarbeiterFilterActiveModeRelativeLayout, mitarbeiterFilterActiveModeTitleTextView,
                    mitarbeiterMainCoordinatorLayout, mitarbeiterMainNoDataItemTextView,
                    mitarbeiterRecyclerView, mitarbeiterSwipeContainer, mitarbeiterToolbar,
                    mitarbeiterToolbarSearchImageView);
        }
        // getResourceName maps the int ID to package:type/entry text, so the thrown
        // NullPointerException names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
