/*
 * Inflates the firmen_single_item_details_activity layout, or takes a view tree that was already
 * inflated, and returns one object holding a typed reference to each named view in it. Both
 * inflate overloads build the tree and pass it to bind. bind looks up 58 children by id in a fixed
 * order, casts the root to CoordinatorLayout and passes everything to the private constructor. A
 * missing child ends bind with a NullPointerException that names its id, so a binding object
 * exists only when every lookup succeeded. Every field is final and set once, and getRoot returns
 * the same root the lookups started from.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.glide.slider.library.Indicators.PagerIndicator;
import com.glide.slider.library.SliderLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.melnorex.shehryarkhan.hwkommunallibrary.R;
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.LockableNestedScrollView;
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.florent37.arclayout.shapeofview.shapes.ArcView;

/**
 * Holds no logic beyond lookup and storage. All 60 fields are filled in one constructor call from
 * a single bind run and never change afterwards. Anything that reads them sees the views exactly
 * as bind found them in that one tree, so code that replaces a view in the hierarchy later leaves
 * the field pointing at the old object.
 */
public final class FirmenSingleItemDetailsActivityBinding implements ViewBinding {
    /**
     * The root of the bound tree, returned by getRoot. bind fills it by casting the view it was
     * given, so it is the same object as firmenDetailsCoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Each public field below is final and assigned once by the constructor. None can be null in a
     * finished binding, because bind throws before construction as soon as any lookup returns
     * null.
     */
    @NonNull
    public final AppBarLayout firmenDetailsAppBarLayout;

    @NonNull
    public final ConstraintLayout firmenDetailsBackgroundImageConstraintLayout;

    @NonNull
    public final ImageView firmenDetailsBackgroundImageView;

    @NonNull
    public final TextView firmenDetailsBtnPadding2TextView;

    @NonNull
    public final TextView firmenDetailsBtnPaddingTextView;

    @NonNull
    public final LinearLayout firmenDetailsButtonsLinearLayout;

    @NonNull
    public final RecyclerView firmenDetailsCategoryRecyclerView;

    @NonNull
    public final RelativeLayout firmenDetailsContactBtnRelativeLayout;

    @NonNull
    public final TextView firmenDetailsContactBtnTextView;

    @NonNull
    public final ImageView firmenDetailsContactIconImageView;

    /**
     * Not found by id. bind reuses the root view itself for this field, so it and rootView are two
     * names for one object.
     */
    @NonNull
    public final CoordinatorLayout firmenDetailsCoordinatorLayout;

    /**
     * Declared as plain View, so callers get only View methods through this field. Any view class
     * placed under this id in the layout satisfies the lookup.
     */
    @NonNull
    public final View firmenDetailsCurveView;

    @NonNull
    public final LinearLayout firmenDetailsEmailBtnLinearLayout;

    @NonNull
    public final TextView firmenDetailsEmailBtnTextView;

    @NonNull
    public final ImageView firmenDetailsEmailIconImageView;

    @NonNull
    public final LinearLayout firmenDetailsEmailLinearLayout;

    @NonNull
    public final ImageView firmenDetailsEmailTextIconImageView;

    @NonNull
    public final TextView firmenDetailsEmailTextView;

    @NonNull
    public final ImageView firmenDetailsFaxIconImageView;

    @NonNull
    public final LinearLayout firmenDetailsFaxLinearLayout;

    @NonNull
    public final TextView firmenDetailsFaxTextView;

    @NonNull
    public final SliderLayout firmenDetailsImagesSlider;

    @NonNull
    public final LinearLayout firmenDetailsImagesTitleLinearLayout;

    @NonNull
    public final ImageView firmenDetailsImagesTitlesCameraImageView;

    @NonNull
    public final TextView firmenDetailsImagesTitlesTextView;

    @NonNull
    public final ImageView firmenDetailsLocationIconImageView;

    @NonNull
    public final LinearLayout firmenDetailsLocationLinearLayout;

    @NonNull
    public final TextView firmenDetailsLocationTextView;

    @NonNull
    public final RelativeLayout firmenDetailsMainRecyclerViewRelativeView;

    @NonNull
    public final RelativeLayout firmenDetailsMainRelativeLayout;

    @NonNull
    public final TextView firmenDetailsMapButtonsBorder1TextView;

    @NonNull
    public final TextView firmenDetailsMapButtonsBorder2TextView;

    @NonNull
    public final LinearLayout firmenDetailsMapButtonsLinearLayout;

    /**
     * Declared as the app's own ArcView. The view under this id must be that class or a subclass,
     * or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ArcView firmenDetailsMapCurveView;

    @NonNull
    public final ImageView firmenDetailsMapFindMeButtonImageView;

    @NonNull
    public final ImageView firmenDetailsMapFullButtonImageView;

    @NonNull
    public final RelativeLayout firmenDetailsMapMainRelativeLayout;

    /**
     * Like firmenDetailsCurveView, this field is typed only as View, so the layout may use any
     * view class for it.
     */
    @NonNull
    public final View firmenDetailsMapTransparentView;

    @NonNull
    public final ImageView firmenDetailsMapTypeButtonImageView;

    @NonNull
    public final RelativeLayout firmenDetailsMiddleImageRelativeLayout;

    /**
     * Declared as the app's LockableNestedScrollView rather than a library scroll view. Swapping
     * the layout element for a plain scroll view would make bind throw ClassCastException at this
     * field's lookup.
     */
    @NonNull
    public final LockableNestedScrollView firmenDetailsNestedScrollView;

    @NonNull
    public final LinearLayout firmenDetailsPhoneBtnLinearLayout;

    @NonNull
    public final TextView firmenDetailsPhoneBtnTextView;

    @NonNull
    public final ImageView firmenDetailsPhoneIconImageView;

    @NonNull
    public final LinearLayout firmenDetailsPhoneLinearLayout;

    @NonNull
    public final ImageView firmenDetailsPhoneTextIconImageView;

    @NonNull
    public final TextView firmenDetailsPhoneTextView;

    @NonNull
    public final PagerIndicator firmenDetailsSliderCustomIndicator;

    @NonNull
    public final TextView firmenDetailsTitleTextView;

    @NonNull
    public final Toolbar firmenDetailsToolbar;

    @NonNull
    public final LinearLayout firmenDetailsWebBtnLinearLayout;

    @NonNull
    public final TextView firmenDetailsWebBtnTextView;

    @NonNull
    public final ImageView firmenDetailsWebIconImageView;

    @NonNull
    public final LinearLayout firmenDetailsWebLinearLayout;

    @NonNull
    public final ImageView firmenDetailsWebTextIconImageView;

    @NonNull
    public final TextView firmenDetailsWebTextView;

    @NonNull
    public final WebView firmenDetailsWebView;

    @NonNull
    public final RelativeLayout firmenDetailsWebViewRelativeLayout;

    @NonNull
    public final TextView firmenDetailsWebViewTitleTextView;

    /**
     * Only bind calls this, after every lookup has succeeded. Because it is private, no binding
     * can be built from a partial set of views. Adding a view means adding a field, a parameter
     * here, an assignment below, a lookup in bind and an argument in bind's return, each in
     * matching position.
     */
    private FirmenSingleItemDetailsActivityBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout firmenDetailsAppBarLayout,
            @NonNull ConstraintLayout firmenDetailsBackgroundImageConstraintLayout,
            @NonNull ImageView firmenDetailsBackgroundImageView,
            @NonNull TextView firmenDetailsBtnPadding2TextView,
            @NonNull TextView firmenDetailsBtnPaddingTextView,
            @NonNull LinearLayout firmenDetailsButtonsLinearLayout,
            @NonNull RecyclerView firmenDetailsCategoryRecyclerView,
            @NonNull RelativeLayout firmenDetailsContactBtnRelativeLayout,
            @NonNull TextView firmenDetailsContactBtnTextView,
            @NonNull ImageView firmenDetailsContactIconImageView,
            @NonNull CoordinatorLayout firmenDetailsCoordinatorLayout,
            @NonNull View firmenDetailsCurveView,
            @NonNull LinearLayout firmenDetailsEmailBtnLinearLayout,
            @NonNull TextView firmenDetailsEmailBtnTextView,
            @NonNull ImageView firmenDetailsEmailIconImageView,
            @NonNull LinearLayout firmenDetailsEmailLinearLayout,
            @NonNull ImageView firmenDetailsEmailTextIconImageView,
            @NonNull TextView firmenDetailsEmailTextView,
            @NonNull ImageView firmenDetailsFaxIconImageView,
            @NonNull LinearLayout firmenDetailsFaxLinearLayout,
            @NonNull TextView firmenDetailsFaxTextView,
            @NonNull SliderLayout firmenDetailsImagesSlider,
            @NonNull LinearLayout firmenDetailsImagesTitleLinearLayout,
            @NonNull ImageView firmenDetailsImagesTitlesCameraImageView,
            @NonNull TextView firmenDetailsImagesTitlesTextView,
            @NonNull ImageView firmenDetailsLocationIconImageView,
            @NonNull LinearLayout firmenDetailsLocationLinearLayout,
            @NonNull TextView firmenDetailsLocationTextView,
            @NonNull RelativeLayout firmenDetailsMainRecyclerViewRelativeView,
            @NonNull RelativeLayout firmenDetailsMainRelativeLayout,
            @NonNull TextView firmenDetailsMapButtonsBorder1TextView,
            @NonNull TextView firmenDetailsMapButtonsBorder2TextView,
            @NonNull LinearLayout firmenDetailsMapButtonsLinearLayout,
            @NonNull ArcView firmenDetailsMapCurveView,
            @NonNull ImageView firmenDetailsMapFindMeButtonImageView,
            @NonNull ImageView firmenDetailsMapFullButtonImageView,
            @NonNull RelativeLayout firmenDetailsMapMainRelativeLayout,
            @NonNull View firmenDetailsMapTransparentView,
            @NonNull ImageView firmenDetailsMapTypeButtonImageView,
            @NonNull RelativeLayout firmenDetailsMiddleImageRelativeLayout,
            @NonNull LockableNestedScrollView firmenDetailsNestedScrollView,
            @NonNull LinearLayout firmenDetailsPhoneBtnLinearLayout,
            @NonNull TextView firmenDetailsPhoneBtnTextView,
            @NonNull ImageView firmenDetailsPhoneIconImageView,
            @NonNull LinearLayout firmenDetailsPhoneLinearLayout,
            @NonNull ImageView firmenDetailsPhoneTextIconImageView,
            @NonNull TextView firmenDetailsPhoneTextView,
            @NonNull PagerIndicator firmenDetailsSliderCustomIndicator,
            @NonNull TextView firmenDetailsTitleTextView, @NonNull Toolbar firmenDetailsToolbar,
            @NonNull LinearLayout firmenDetailsWebBtnLinearLayout,
            @NonNull TextView firmenDetailsWebBtnTextView,
            @NonNull ImageView firmenDetailsWebIconImageView,
            @NonNull LinearLayout firmenDetailsWebLinearLayout,
            @NonNull ImageView firmenDetailsWebTextIconImageView,
            @NonNull TextView firmenDetailsWebTextView, @NonNull WebView firmenDetailsWebView,
            @NonNull RelativeLayout firmenDetailsWebViewRelativeLayout,
            @NonNull TextView firmenDetailsWebViewTitleTextView) {
        // Plain reference assignments with no checks. bind has already rejected every null before
        // calling this constructor.
        this.rootView = rootView;
        this.firmenDetailsAppBarLayout = firmenDetailsAppBarLayout;
        this.firmenDetailsBackgroundImageConstraintLayout = firmenDetailsBackgroundImageConstraintLayout;
        this.firmenDetailsBackgroundImageView = firmenDetailsBackgroundImageView;
        this.firmenDetailsBtnPadding2TextView = firmenDetailsBtnPadding2TextView;
        this.firmenDetailsBtnPaddingTextView = firmenDetailsBtnPaddingTextView;
        this.firmenDetailsButtonsLinearLayout = firmenDetailsButtonsLinearLayout;
        this.firmenDetailsCategoryRecyclerView = firmenDetailsCategoryRecyclerView;
        this.firmenDetailsContactBtnRelativeLayout = firmenDetailsContactBtnRelativeLayout;
        this.firmenDetailsContactBtnTextView = firmenDetailsContactBtnTextView;
        this.firmenDetailsContactIconImageView = firmenDetailsContactIconImageView;
        // Receives the same object as rootView on the line above. Both fields must be kept in step
        // if the root handling in bind changes.
        this.firmenDetailsCoordinatorLayout = firmenDetailsCoordinatorLayout;
        this.firmenDetailsCurveView = firmenDetailsCurveView;
        this.firmenDetailsEmailBtnLinearLayout = firmenDetailsEmailBtnLinearLayout;
        this.firmenDetailsEmailBtnTextView = firmenDetailsEmailBtnTextView;
        this.firmenDetailsEmailIconImageView = firmenDetailsEmailIconImageView;
        this.firmenDetailsEmailLinearLayout = firmenDetailsEmailLinearLayout;
        this.firmenDetailsEmailTextIconImageView = firmenDetailsEmailTextIconImageView;
        this.firmenDetailsEmailTextView = firmenDetailsEmailTextView;
        this.firmenDetailsFaxIconImageView = firmenDetailsFaxIconImageView;
        this.firmenDetailsFaxLinearLayout = firmenDetailsFaxLinearLayout;
        this.firmenDetailsFaxTextView = firmenDetailsFaxTextView;
        this.firmenDetailsImagesSlider = firmenDetailsImagesSlider;
        this.firmenDetailsImagesTitleLinearLayout = firmenDetailsImagesTitleLinearLayout;
        this.firmenDetailsImagesTitlesCameraImageView = firmenDetailsImagesTitlesCameraImageView;
        this.firmenDetailsImagesTitlesTextView = firmenDetailsImagesTitlesTextView;
        this.firmenDetailsLocationIconImageView = firmenDetailsLocationIconImageView;
        this.firmenDetailsLocationLinearLayout = firmenDetailsLocationLinearLayout;
        this.firmenDetailsLocationTextView = firmenDetailsLocationTextView;
        this.firmenDetailsMainRecyclerViewRelativeView = firmenDetailsMainRecyclerViewRelativeView;
        this.firmenDetailsMainRelativeLayout = firmenDetailsMainRelativeLayout;
        this.firmenDetailsMapButtonsBorder1TextView = firmenDetailsMapButtonsBorder1TextView;
        this.firmenDetailsMapButtonsBorder2TextView = firmenDetailsMapButtonsBorder2TextView;
        this.firmenDetailsMapButtonsLinearLayout = firmenDetailsMapButtonsLinearLayout;
        this.firmenDetailsMapCurveView = firmenDetailsMapCurveView;
        this.firmenDetailsMapFindMeButtonImageView = firmenDetailsMapFindMeButtonImageView;
        this.firmenDetailsMapFullButtonImageView = firmenDetailsMapFullButtonImageView;
        this.firmenDetailsMapMainRelativeLayout = firmenDetailsMapMainRelativeLayout;
        this.firmenDetailsMapTransparentView = firmenDetailsMapTransparentView;
        this.firmenDetailsMapTypeButtonImageView = firmenDetailsMapTypeButtonImageView;
        this.firmenDetailsMiddleImageRelativeLayout = firmenDetailsMiddleImageRelativeLayout;
        this.firmenDetailsNestedScrollView = firmenDetailsNestedScrollView;
        this.firmenDetailsPhoneBtnLinearLayout = firmenDetailsPhoneBtnLinearLayout;
        this.firmenDetailsPhoneBtnTextView = firmenDetailsPhoneBtnTextView;
        this.firmenDetailsPhoneIconImageView = firmenDetailsPhoneIconImageView;
        this.firmenDetailsPhoneLinearLayout = firmenDetailsPhoneLinearLayout;
        this.firmenDetailsPhoneTextIconImageView = firmenDetailsPhoneTextIconImageView;
        this.firmenDetailsPhoneTextView = firmenDetailsPhoneTextView;
        this.firmenDetailsSliderCustomIndicator = firmenDetailsSliderCustomIndicator;
        this.firmenDetailsTitleTextView = firmenDetailsTitleTextView;
        this.firmenDetailsToolbar = firmenDetailsToolbar;
        this.firmenDetailsWebBtnLinearLayout = firmenDetailsWebBtnLinearLayout;
        this.firmenDetailsWebBtnTextView = firmenDetailsWebBtnTextView;
        this.firmenDetailsWebIconImageView = firmenDetailsWebIconImageView;
        this.firmenDetailsWebLinearLayout = firmenDetailsWebLinearLayout;
        this.firmenDetailsWebTextIconImageView = firmenDetailsWebTextIconImageView;
        this.firmenDetailsWebTextView = firmenDetailsWebTextView;
        this.firmenDetailsWebView = firmenDetailsWebView;
        this.firmenDetailsWebViewRelativeLayout = firmenDetailsWebViewRelativeLayout;
        this.firmenDetailsWebViewTitleTextView = firmenDetailsWebViewTitleTextView;
    }

    /**
     * Implements ViewBinding.getRoot with the narrower CoordinatorLayout return type, so callers
     * get the root with its specific type and need no cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut that inflates with no parent and no attaching. With a null parent, LayoutInflater
     * creates no LayoutParams for the root, so the root's layout_ attributes take effect only once
     * it is added to a parent that supplies them.
     */
    @NonNull
    public static FirmenSingleItemDetailsActivityBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout against parent and optionally adds it there. parent may be null only
     * when attachToParent is false. With true and a null parent, the addView call below throws
     * NullPointerException.
     */
    @NonNull
    public static FirmenSingleItemDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater's own attach flag stays false even when attachToParent is true, because
        // inflating with attach true returns the parent instead of the new root, and bind needs
        // the root. parent is still passed so the inflater can build LayoutParams for the root
        // from it.
        View root = inflater.inflate(R.layout.firmen_single_item_details_activity, parent, false);
        // Adding the view by hand after inflation places it in parent just as the inflater would,
        // while root keeps pointing at the new CoordinatorLayout.
        if (attachToParent) {
            parent.addView(root);
        }
        // When attachToParent is true the tree is already in parent at this point. A failing bind
        // then throws with the inflated views left attached.
        return bind(root);
    }

    /**
     * Also binds a tree inflated elsewhere, as long as its root is a CoordinatorLayout and the
     * tree contains all 58 ids looked up below. The fields refer to the views inside rootView's
     * tree, so there is no separate copy to keep in sync.
     */
    @NonNull
    public static FirmenSingleItemDetailsActivityBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view; its id is reported after the block.
        int id;
        // The labelled block is the failure path. Each failed lookup breaks out of it and skips
        // the return, so control reaches the throw below with id still holding the id that failed.
        // A successful run leaves the block only through the return.
        missingId: {
            // id is assigned before each lookup rather than after, so that when the check breaks
            // out, id names the view that was just missing rather than the last one found.
            id = R.id.firmen_details_appBarLayout;
            // findChildViewById searches the descendants of rootView and returns null when none
            // has the id. If rootView is not a ViewGroup this first lookup already returns null,
            // so bind throws naming the app bar id. The result type is inferred from the variable,
            // so a view of another class under the id throws ClassCastException here instead of
            // returning null.
            AppBarLayout firmenDetailsAppBarLayout = ViewBindings.findChildViewById(rootView, id);
            // A null result means the tree lacks this id. Breaking here skips all remaining
            // lookups, so at most one missing view is reported per call.
            if (firmenDetailsAppBarLayout == null) {
                break missingId;
            }

            id = R.id.firmen_details_background_image_constraintLayout;
            ConstraintLayout firmenDetailsBackgroundImageConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsBackgroundImageConstraintLayout == null) {
                break missingId;
            }

            id = R.id.firmen_details_background_imageView;
            ImageView firmenDetailsBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsBackgroundImageView == null) {
                break missingId;
            }

            // The two padding text views are required like every other entry. Removing either from
            // the layout makes bind throw even though the rest of the screen is present.
            id = R.id.firmen_details_btn_padding_2_textView;
            TextView firmenDetailsBtnPadding2TextView = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsBtnPadding2TextView == null) {
                break missingId;
            }

            id = R.id.firmen_details_btn_padding_textView;
            TextView firmenDetailsBtnPaddingTextView = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsBtnPaddingTextView == null) {
                break missingId;
            }

            id = R.id.firmen_details_buttons_linearLayout;
            LinearLayout firmenDetailsButtonsLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsButtonsLinearLayout == null) {
                break missingId;
            }

            // Only the RecyclerView itself is bound here. No adapter or layout manager is set, so
            // the list displays nothing until the caller attaches them.
            id = R.id.firmen_details_category_recyclerView;
            RecyclerView firmenDetailsCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsCategoryRecyclerView == null) {
                break missingId;
            }

            id = R.id.firmen_details_contact_btn_relativeLayout;
            RelativeLayout firmenDetailsContactBtnRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsContactBtnRelativeLayout == null) {
                break missingId;
            }

            id = R.id.firmen_details_contact_btn_textView;
            TextView firmenDetailsContactBtnTextView = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsContactBtnTextView == null) {
                break missingId;
            }

            id = R.id.firmen_details_contact_icon_imageView;
            ImageView firmenDetailsContactIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsContactIconImageView == null) {
                break missingId;
            }

            // The root is reused here instead of being searched for, because findChildViewById
            // looks only at descendants and would not reach the root itself. The cast throws
            // ClassCastException if rootView is not a CoordinatorLayout, but only after the ten
            // lookups above have passed, so a missing earlier view is reported first.
            CoordinatorLayout firmenDetailsCoordinatorLayout = (CoordinatorLayout) rootView;

            // The lookups after the root cast follow the same fixed order as the constructor
            // parameters. That order decides which missing id is reported when several are absent.
            id = R.id.firmen_details_curve_view;
            View firmenDetailsCurveView = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsCurveView == null) {
                break missingId;
            }

            id = R.id.firmen_details_email_btn_linearLayout;
            LinearLayout firmenDetailsEmailBtnLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsEmailBtnLinearLayout == null) {
                break missingId;
            }

            id = R.id.firmen_details_email_btn_textView;
            TextView firmenDetailsEmailBtnTextView = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsEmailBtnTextView == null) {
                break missingId;
            }

            id = R.id.firmen_details_email_icon_imageView;
            ImageView firmenDetailsEmailIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsEmailIconImageView == null) {
                break missingId;
            }

            id = R.id.firmen_details_email_linearLayout;
            LinearLayout firmenDetailsEmailLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsEmailLinearLayout == null) {
                break missingId;
            }

            id = R.id.firmen_details_email_text_icon_imageView;
            ImageView firmenDetailsEmailTextIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsEmailTextIconImageView == null) {
                break missingId;
            }

            id = R.id.firmen_details_email_textView;
            TextView firmenDetailsEmailTextView = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsEmailTextView == null) {
                break missingId;
            }

            id = R.id.firmen_details_fax_icon_imageView;
            ImageView firmenDetailsFaxIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsFaxIconImageView == null) {
                break missingId;
            }

            id = R.id.firmen_details_fax_linearLayout;
            LinearLayout firmenDetailsFaxLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsFaxLinearLayout == null) {
                break missingId;
            }

            id = R.id.firmen_details_fax_textView;
            TextView firmenDetailsFaxTextView = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsFaxTextView == null) {
                break missingId;
            }

            // Views from the slider library follow the same rule as platform widgets: the class
            // inflated under this id must be SliderLayout or a subclass of it.
            id = R.id.firmen_details_images_slider;
            SliderLayout firmenDetailsImagesSlider = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsImagesSlider == null) {
                break missingId;
            }

            id = R.id.firmen_details_images_title_linearLayout;
            LinearLayout firmenDetailsImagesTitleLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsImagesTitleLinearLayout == null) {
                break missingId;
            }

            id = R.id.firmen_details_images_titles_camera_imageView;
            ImageView firmenDetailsImagesTitlesCameraImageView = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsImagesTitlesCameraImageView == null) {
                break missingId;
            }

            id = R.id.firmen_details_images_titles_textView;
            TextView firmenDetailsImagesTitlesTextView = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsImagesTitlesTextView == null) {
                break missingId;
            }

            id = R.id.firmen_details_location_icon_imageView;
            ImageView firmenDetailsLocationIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsLocationIconImageView == null) {
                break missingId;
            }

            id = R.id.firmen_details_location_linearLayout;
            LinearLayout firmenDetailsLocationLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsLocationLinearLayout == null) {
                break missingId;
            }

            id = R.id.firmen_details_location_textView;
            TextView firmenDetailsLocationTextView = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsLocationTextView == null) {
                break missingId;
            }

            // This field's name ends in RelativeView, but the lookup is typed as RelativeLayout.
            // The layout element under this id must therefore be a RelativeLayout.
            id = R.id.firmen_details_main_recycler_view_relativeView;
            RelativeLayout firmenDetailsMainRecyclerViewRelativeView = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsMainRecyclerViewRelativeView == null) {
                break missingId;
            }

            id = R.id.firmen_details_main_relativeLayout;
            RelativeLayout firmenDetailsMainRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsMainRelativeLayout == null) {
                break missingId;
            }

            id = R.id.firmen_details_map_buttons_border1_textView;
            TextView firmenDetailsMapButtonsBorder1TextView = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsMapButtonsBorder1TextView == null) {
                break missingId;
            }

            id = R.id.firmen_details_map_buttons_border2_textView;
            TextView firmenDetailsMapButtonsBorder2TextView = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsMapButtonsBorder2TextView == null) {
                break missingId;
            }

            id = R.id.firmen_details_map_buttons_linearLayout;
            LinearLayout firmenDetailsMapButtonsLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsMapButtonsLinearLayout == null) {
                break missingId;
            }

            // Lookup of the app's ArcView type. Any mismatch between the layout element and this
            // type surfaces here as ClassCastException, not as the missing-view error.
            id = R.id.firmen_details_map_curveView;
            ArcView firmenDetailsMapCurveView = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsMapCurveView == null) {
                break missingId;
            }

            id = R.id.firmen_details_map_find_me_button_imageView;
            ImageView firmenDetailsMapFindMeButtonImageView = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsMapFindMeButtonImageView == null) {
                break missingId;
            }

            id = R.id.firmen_details_map_full_button_imageView;
            ImageView firmenDetailsMapFullButtonImageView = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsMapFullButtonImageView == null) {
                break missingId;
            }

            id = R.id.firmen_details_map_main_relativeLayout;
            RelativeLayout firmenDetailsMapMainRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsMapMainRelativeLayout == null) {
                break missingId;
            }

            // Typed as plain View, so this lookup fails only when the id is absent and never on
            // the view's class.
            id = R.id.firmen_details_map_transparent_view;
            View firmenDetailsMapTransparentView = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsMapTransparentView == null) {
                break missingId;
            }

            id = R.id.firmen_details_map_type_button_imageView;
            ImageView firmenDetailsMapTypeButtonImageView = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsMapTypeButtonImageView == null) {
                break missingId;
            }

            id = R.id.firmen_details_middle_image_relativeLayout;
            RelativeLayout firmenDetailsMiddleImageRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsMiddleImageRelativeLayout == null) {
                break missingId;
            }

            id = R.id.firmen_details_nestedScrollView;
            LockableNestedScrollView firmenDetailsNestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsNestedScrollView == null) {
                break missingId;
            }

            id = R.id.firmen_details_phone_btn_linearLayout;
            LinearLayout firmenDetailsPhoneBtnLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsPhoneBtnLinearLayout == null) {
                break missingId;
            }

            id = R.id.firmen_details_phone_btn_textView;
            TextView firmenDetailsPhoneBtnTextView = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsPhoneBtnTextView == null) {
                break missingId;
            }

            id = R.id.firmen_details_phone_icon_imageView;
            ImageView firmenDetailsPhoneIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsPhoneIconImageView == null) {
                break missingId;
            }

            id = R.id.firmen_details_phone_linearLayout;
            LinearLayout firmenDetailsPhoneLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsPhoneLinearLayout == null) {
                break missingId;
            }

            id = R.id.firmen_details_phone_text_icon_imageView;
            ImageView firmenDetailsPhoneTextIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsPhoneTextIconImageView == null) {
                break missingId;
            }

            id = R.id.firmen_details_phone_textView;
            TextView firmenDetailsPhoneTextView = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsPhoneTextView == null) {
                break missingId;
            }

            // PagerIndicator also comes from the slider library. It is looked up independently of
            // the slider above, and each must be present on its own.
            id = R.id.firmen_details_slider_custom_indicator;
            PagerIndicator firmenDetailsSliderCustomIndicator = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsSliderCustomIndicator == null) {
                break missingId;
            }

            id = R.id.firmen_details_title_textView;
            TextView firmenDetailsTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsTitleTextView == null) {
                break missingId;
            }

            // This is the androidx appcompat Toolbar imported above, not android.widget.Toolbar. A
            // platform Toolbar under this id would fail the implicit cast.
            id = R.id.firmen_details_toolbar;
            Toolbar firmenDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsToolbar == null) {
                break missingId;
            }

            id = R.id.firmen_details_web_btn_linearLayout;
            LinearLayout firmenDetailsWebBtnLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsWebBtnLinearLayout == null) {
                break missingId;
            }

            id = R.id.firmen_details_web_btn_textView;
            TextView firmenDetailsWebBtnTextView = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsWebBtnTextView == null) {
                break missingId;
            }

            id = R.id.firmen_details_web_icon_imageView;
            ImageView firmenDetailsWebIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsWebIconImageView == null) {
                break missingId;
            }

            id = R.id.firmen_details_web_linearLayout;
            LinearLayout firmenDetailsWebLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsWebLinearLayout == null) {
                break missingId;
            }

            id = R.id.firmen_details_web_text_icon_imageView;
            ImageView firmenDetailsWebTextIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsWebTextIconImageView == null) {
                break missingId;
            }

            id = R.id.firmen_details_web_textView;
            TextView firmenDetailsWebTextView = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsWebTextView == null) {
                break missingId;
            }

            // The WebView is only located here. Nothing in this class loads content into it or
            // changes its settings.
            id = R.id.firmen_details_webView;
            WebView firmenDetailsWebView = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsWebView == null) {
                break missingId;
            }

            id = R.id.firmen_details_webView_relativeLayout;
            RelativeLayout firmenDetailsWebViewRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsWebViewRelativeLayout == null) {
                break missingId;
            }

            // Last of the 58 lookups. Passing this check means every required view exists with the
            // expected type.
            id = R.id.firmen_details_webView_title_textView;
            TextView firmenDetailsWebViewTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (firmenDetailsWebViewTitleTextView == null) {
                break missingId;
            }

            // The root is passed twice, once cast here for rootView and once as
            // firmenDetailsCoordinatorLayout. Both casts act on the object already cast above, so
            // this one cannot fail. The argument order must match the constructor exactly, because
            // many neighbouring parameters share a type and a swap would still compile.
            return new FirmenSingleItemDetailsActivityBinding((CoordinatorLayout) rootView,
                    firmenDetailsAppBarLayout, firmenDetailsBackgroundImageConstraintLayout,
                    firmenDetailsBackgroundImageView, firmenDetailsBtnPadding2TextView,
                    firmenDetailsBtnPaddingTextView, firmenDetailsButtonsLinearLayout,
                    firmenDetailsCategoryRecyclerView, firmenDetailsContactBtnRelativeLayout,
                    firmenDetailsContactBtnTextView, firmenDetailsContactIconImageView,
                    firmenDetailsCoordinatorLayout, firmenDetailsCurveView,
                    firmenDetailsEmailBtnLinearLayout, firmenDetailsEmailBtnTextView,
                    firmenDetailsEmailIconImageView, firmenDetailsEmailLinearLayout,
                    firmenDetailsEmailTextIconImageView, firmenDetailsEmailTextView,
                    firmenDetailsFaxIconImageView, firmenDetailsFaxLinearLayout,
                    firmenDetailsFaxTextView, firmenDetailsImagesSlider,
                    firmenDetailsImagesTitleLinearLayout, firmenDetailsImagesTitlesCameraImageView,
                    firmenDetailsImagesTitlesTextView, firmenDetailsLocationIconImageView,
                    firmenDetailsLocationLinearLayout, firmenDetailsLocationTextView,
                    firmenDetailsMainRecyclerViewRelativeView, firmenDetailsMainRelativeLayout,
                    firmenDetailsMapButtonsBorder1TextView, firmenDetailsMapButtonsBorder2TextView,
                    firmenDetailsMapButtonsLinearLayout, firmenDetailsMapCurveView,
                    firmenDetailsMapFindMeButtonImageView, firmenDetailsMapFullButtonImageView,
                    firmenDetailsMapMainRelativeLayout, firmenDetailsMapTransparentView,
                    firmenDetailsMapTypeButtonImageView, firmenDetailsMiddleImageRelativeLayout,
                    firmenDetailsNestedScrollView, firmenDetailsPhoneBtnLinearLayout,
                    firmenDetailsPhoneBtnTextView, firmenDetailsPhoneIconImageView,
                    firmenDetailsPhoneLinearLayout, firmenDetailsPhoneTextIconImageView,
                    firmenDetailsPhoneTextView, firmenDetailsSliderCustomIndicator,
                    firmenDetailsTitleTextView, firmenDetailsToolbar, firmenDetailsWebBtnLinearLayout,
                    firmenDetailsWebBtnTextView, firmenDetailsWebIconImageView,
                    firmenDetailsWebLinearLayout, firmenDetailsWebTextIconImageView,
                    firmenDetailsWebTextView, firmenDetailsWebView, firmenDetailsWebViewRelativeLayout,
                    firmenDetailsWebViewTitleTextView);
        }
        // Reached only through a break. getResourceName turns the int id into a name of the form
        // package:type/entry. For example, a missing fax text view yields a name ending in
        // ":id/firmen_details_fax_textView", prefixed with the package of the resources that
        // define it.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException needs no try block at call sites. A layout that lacks
        // a required view fails at bind time instead of leaving a null field that would fail later
        // at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
