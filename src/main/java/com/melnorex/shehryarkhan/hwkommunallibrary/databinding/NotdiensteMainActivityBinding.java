/*
 * Binds the views of the notdienste_main_activity layout to typed final fields, so callers can use
 * them without their own lookups. Callers either inflate through one of the inflate overloads,
 * which both end in bind, or call bind directly on a root that is already inflated. bind resolves
 * each required view by id in a fixed order, stops at the first one that is absent and reports it
 * by resource name; only when every view is found does it call the private constructor. The
 * resulting object holds nothing but these references and the root, which getRoot returns.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melnorex.shehryarkhan.hwkommunallibrary.R;
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.LockableNestedScrollView;
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.florent37.arclayout.shapeofview.shapes.ArcView;

/**
 * Instances come only from bind, so every field of a constructed binding is non-null and belongs
 * to the same inflated hierarchy.
 */
public final class NotdiensteMainActivityBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final AppBarLayout notdiensteAppBarLayout;
    @NonNull
    public final RelativeLayout notdiensteContentMainRelativeLayout;
    @NonNull
    public final View notdiensteCurveView;
    @NonNull
    public final Button notdiensteFilterActiveModeCancelButton;
    @NonNull
    public final RelativeLayout notdiensteFilterActiveModeRelativeLayout;
    @NonNull
    public final TextView notdiensteFilterActiveModeTitleTextView;
    @NonNull
    public final TextView notdiensteMainNoDataItemTextView;
    /**
     * Refers to the same object as rootView, because bind fills it by casting the root instead of
     * searching for a child.
     */
    @NonNull
    public final CoordinatorLayout notdiensteMainTopCoordinatorLayout;
    @NonNull
    public final LinearLayout notdiensteMajorLinearLayout;
    @NonNull
    public final TextView notdiensteMapButtonsBorder1TextView;
    @NonNull
    public final TextView notdiensteMapButtonsBorder2TextView;
    @NonNull
    public final LinearLayout notdiensteMapButtonsLinearLayout;
    /**
     * Declared with the library's ArcView type, so the layout element with this id must be an
     * ArcView or a subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final ArcView notdiensteMapCurveView;
    @NonNull
    public final ImageView notdiensteMapFindMeButtonImageView;
    @NonNull
    public final ImageView notdiensteMapFullButtonImageView;
    @NonNull
    public final RelativeLayout notdiensteMapMainRelativeLayout;
    @NonNull
    public final View notdiensteMapTransparentView;
    @NonNull
    public final ImageView notdiensteMapTypeButtonImageView;
    /**
     * The element with this id must likewise be a LockableNestedScrollView or a subclass for bind
     * to succeed.
     */
    @NonNull
    public final LockableNestedScrollView notdiensteNestedScrollView;
    @NonNull
    public final RecyclerView notdiensteRecyclerView;
    @NonNull
    public final SwipeRefreshLayout notdiensteSwipeContainer;
    @NonNull
    public final Toolbar notdiensteToolbar;

    /**
     * Private so that bind, after every lookup has succeeded, is the sole place that builds a
     * binding; the constructor only stores its arguments.
     */
    private NotdiensteMainActivityBinding(@NonNull CoordinatorLayout rootView,
                                          @NonNull AppBarLayout notdiensteAppBarLayout,
                                          @NonNull RelativeLayout notdiensteContentMainRelativeLayout,
                                          @NonNull View notdiensteCurveView,
                                          @NonNull Button notdiensteFilterActiveModeCancelButton,
                                          @NonNull RelativeLayout notdiensteFilterActiveModeRelativeLayout,
                                          @NonNull TextView notdiensteFilterActiveModeTitleTextView,
                                          @NonNull TextView notdiensteMainNoDataItemTextView,
                                          @NonNull CoordinatorLayout notdiensteMainTopCoordinatorLayout,
                                          @NonNull LinearLayout notdiensteMajorLinearLayout,
                                          @NonNull TextView notdiensteMapButtonsBorder1TextView,
                                          @NonNull TextView notdiensteMapButtonsBorder2TextView,
                                          @NonNull LinearLayout notdiensteMapButtonsLinearLayout,
                                          @NonNull ArcView notdiensteMapCurveView,
                                          @NonNull ImageView notdiensteMapFindMeButtonImageView,
                                          @NonNull ImageView notdiensteMapFullButtonImageView,
                                          @NonNull RelativeLayout notdiensteMapMainRelativeLayout,
                                          @NonNull View notdiensteMapTransparentView,
                                          @NonNull ImageView notdiensteMapTypeButtonImageView,
                                          @NonNull LockableNestedScrollView notdiensteNestedScrollView,
                                          @NonNull RecyclerView notdiensteRecyclerView,
                                          @NonNull SwipeRefreshLayout notdiensteSwipeContainer,
                                          @NonNull Toolbar notdiensteToolbar) {
        this.rootView = rootView;
        this.notdiensteAppBarLayout = notdiensteAppBarLayout;
        this.notdiensteContentMainRelativeLayout = notdiensteContentMainRelativeLayout;
        this.notdiensteCurveView = notdiensteCurveView;
        this.notdiensteFilterActiveModeCancelButton = notdiensteFilterActiveModeCancelButton;
        this.notdiensteFilterActiveModeRelativeLayout = notdiensteFilterActiveModeRelativeLayout;
        this.notdiensteFilterActiveModeTitleTextView = notdiensteFilterActiveModeTitleTextView;
        this.notdiensteMainNoDataItemTextView = notdiensteMainNoDataItemTextView;
        this.notdiensteMainTopCoordinatorLayout = notdiensteMainTopCoordinatorLayout;
        this.notdiensteMajorLinearLayout = notdiensteMajorLinearLayout;
        this.notdiensteMapButtonsBorder1TextView = notdiensteMapButtonsBorder1TextView;
        this.notdiensteMapButtonsBorder2TextView = notdiensteMapButtonsBorder2TextView;
        this.notdiensteMapButtonsLinearLayout = notdiensteMapButtonsLinearLayout;
        this.notdiensteMapCurveView = notdiensteMapCurveView;
        this.notdiensteMapFindMeButtonImageView = notdiensteMapFindMeButtonImageView;
        this.notdiensteMapFullButtonImageView = notdiensteMapFullButtonImageView;
        this.notdiensteMapMainRelativeLayout = notdiensteMapMainRelativeLayout;
        this.notdiensteMapTransparentView = notdiensteMapTransparentView;
        this.notdiensteMapTypeButtonImageView = notdiensteMapTypeButtonImageView;
        this.notdiensteNestedScrollView = notdiensteNestedScrollView;
        this.notdiensteRecyclerView = notdiensteRecyclerView;
        this.notdiensteSwipeContainer = notdiensteSwipeContainer;
        this.notdiensteToolbar = notdiensteToolbar;
    }

    /**
     * Returns the inflated layout root, which is the same object as
     * notdiensteMainTopCoordinatorLayout.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotdiensteMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the layout parameters of the XML
        // root element are not resolved against any container.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is used directly to add the
     * root.
     */
    @NonNull
    public static NotdiensteMainActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // False is passed even when attachToParent is true, because LayoutInflater returns the
        // parent rather than the inflated root when it attaches the view itself. Passing the
        // parent still lets the root's layout parameters be built for that parent type.
        View root = inflater.inflate(R.layout.notdienste_main_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach step, so a missing view throws only after the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Accepts an inflated instance of this layout whose root must be a CoordinatorLayout. The root
     * is cast twice, so any other class throws ClassCastException unless an earlier lookup has
     * already failed.
     */
    @NonNull
    public static NotdiensteMainActivityBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The labeled block lets every failed lookup jump to the single error path below, with id
        // still holding the id that was being looked up. The return at the end of the block means
        // that path is reached only through a break.
        missingId: {
            // Lookups run in this order, so when several views are missing, only the first one in
            // this order is reported.
            id = R.id.notdienste_appBarLayout;
            // findChildViewById is generic and takes its target type from the assignment, so a
            // view of the wrong class at this id fails with ClassCastException rather than the
            // missing-view error.
            AppBarLayout notdiensteAppBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (notdiensteAppBarLayout == null) {
                break missingId;
            }

            id = R.id.notdienste_content_main_relativeLayout;
            RelativeLayout notdiensteContentMainRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (notdiensteContentMainRelativeLayout == null) {
                break missingId;
            }

            id = R.id.notdienste_curve_view;
            View notdiensteCurveView = ViewBindings.findChildViewById(rootView, id);
            if (notdiensteCurveView == null) {
                break missingId;
            }

            id = R.id.notdienste_filter_active_mode_cancel_button;
            Button notdiensteFilterActiveModeCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (notdiensteFilterActiveModeCancelButton == null) {
                break missingId;
            }

            id = R.id.notdienste_filter_active_mode_relativeLayout;
            RelativeLayout notdiensteFilterActiveModeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (notdiensteFilterActiveModeRelativeLayout == null) {
                break missingId;
            }

            id = R.id.notdienste_filter_active_mode_title_textView;
            TextView notdiensteFilterActiveModeTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (notdiensteFilterActiveModeTitleTextView == null) {
                break missingId;
            }

            id = R.id.notdienste_main_no_data_item_textView;
            TextView notdiensteMainNoDataItemTextView = ViewBindings.findChildViewById(rootView, id);
            if (notdiensteMainNoDataItemTextView == null) {
                break missingId;
            }

            // The top coordinator is the root itself and needs no search. Since this step cannot
            // break out, id is left unchanged here.
            CoordinatorLayout notdiensteMainTopCoordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.notdienste_major_LinearLayout;
            LinearLayout notdiensteMajorLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (notdiensteMajorLinearLayout == null) {
                break missingId;
            }

            id = R.id.notdienste_map_buttons_border1_textView;
            TextView notdiensteMapButtonsBorder1TextView = ViewBindings.findChildViewById(rootView, id);
            if (notdiensteMapButtonsBorder1TextView == null) {
                break missingId;
            }

            id = R.id.notdienste_map_buttons_border2_textView;
            TextView notdiensteMapButtonsBorder2TextView = ViewBindings.findChildViewById(rootView, id);
            if (notdiensteMapButtonsBorder2TextView == null) {
                break missingId;
            }

            id = R.id.notdienste_map_buttons_linearLayout;
            LinearLayout notdiensteMapButtonsLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (notdiensteMapButtonsLinearLayout == null) {
                break missingId;
            }

            id = R.id.notdienste_map_curveView;
            ArcView notdiensteMapCurveView = ViewBindings.findChildViewById(rootView, id);
            if (notdiensteMapCurveView == null) {
                break missingId;
            }

            id = R.id.notdienste_map_find_me_button_imageView;
            ImageView notdiensteMapFindMeButtonImageView = ViewBindings.findChildViewById(rootView, id);
            if (notdiensteMapFindMeButtonImageView == null) {
                break missingId;
            }

            id = R.id.notdienste_map_full_button_imageView;
            ImageView notdiensteMapFullButtonImageView = ViewBindings.findChildViewById(rootView, id);
            if (notdiensteMapFullButtonImageView == null) {
                break missingId;
            }

            id = R.id.notdienste_map_main_relativeLayout;
            RelativeLayout notdiensteMapMainRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (notdiensteMapMainRelativeLayout == null) {
                break missingId;
            }

            id = R.id.notdienste_map_transparent_view;
            View notdiensteMapTransparentView = ViewBindings.findChildViewById(rootView, id);
            if (notdiensteMapTransparentView == null) {
                break missingId;
            }

            id = R.id.notdienste_map_type_button_imageView;
            ImageView notdiensteMapTypeButtonImageView = ViewBindings.findChildViewById(rootView, id);
            if (notdiensteMapTypeButtonImageView == null) {
                break missingId;
            }

            id = R.id.notdienste_nestedScrollView;
            LockableNestedScrollView notdiensteNestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (notdiensteNestedScrollView == null) {
                break missingId;
            }

            id = R.id.notdienste_RecyclerView;
            RecyclerView notdiensteRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (notdiensteRecyclerView == null) {
                break missingId;
            }

            id = R.id.notdienste_swipeContainer;
            SwipeRefreshLayout notdiensteSwipeContainer = ViewBindings.findChildViewById(rootView, id);
            if (notdiensteSwipeContainer == null) {
                break missingId;
            }

            id = R.id.notdienste_toolbar;
            Toolbar notdiensteToolbar = ViewBindings.findChildViewById(rootView, id);
            if (notdiensteToolbar == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root is passed both as rootView and,
            // through the earlier cast, as notdiensteMainTopCoordinatorLayout.
            return new NotdiensteMainActivityBinding((CoordinatorLayout) rootView, notdiensteAppBarLayout,
                    notdiensteContentMainRelativeLayout, notdiensteCurveView,
                    notdiensteFilterActiveModeCancelButton, notdiensteFilterActiveModeRelativeLayout,
                    notdiensteFilterActiveModeTitleTextView, notdiensteMainNoDataItemTextView,
                    notdiensteMainTopCoordinatorLayout, notdiensteMajorLinearLayout,
                    notdiensteMapButtonsBorder1TextView, notdiensteMapButtonsBorder2TextView,
                    notdiensteMapButtonsLinearLayout, notdiensteMapCurveView,
                    notdiensteMapFindMeButtonImageView, notdiensteMapFullButtonImageView,
                    notdiensteMapMainRelativeLayout, notdiensteMapTransparentView,
                    notdiensteMapTypeButtonImageView, notdiensteNestedScrollView,
                    notdiensteRecyclerView, notdiensteSwipeContainer, notdiensteToolbar);
        }
        // Turns the numeric id into a name of the form package:id/entry. For example, if
        // notdienste_curve_view is absent, the break at that check leaves id set to
        // R.id.notdienste_curve_view, and the message ends in :id/notdienste_curve_view.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException marks a layout that lacks a view this binding requires; the
        // caller gets no partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
