/*
 * Gives typed access to the views of the vereins_single_item_details_activity layout through one
 * holder object whose references never change. Both inflate overloads turn the layout resource
 * into a view tree and hand its root to bind. bind looks up each required descendant by resource
 * id, stops at the first one it cannot find, and throws a NullPointerException naming that id.
 * When every lookup succeeds, bind passes the found views to the private constructor, which copies
 * them into public final fields. The root CoordinatorLayout is reached both through getRoot and
 * through the vereinsDetailsCoordinatorLayout field, which hold the same object; nothing here
 * changes any view, it only finds and stores them.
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
 * The constructor is private and bind is its only caller, and bind returns only after every lookup
 * has produced a non-null view. So every field of an instance that exists is non-null, and a
 * caller never needs a null check on it. All fields are final, so a binding keeps pointing at the
 * same views for its whole life. To use a different tree, call bind again and get a new object.
 */
public final class VereinsSingleItemDetailsActivityBinding implements ViewBinding {
    /**
     * Set by bind to the same CoordinatorLayout object as rootView. This field and getRoot return
     * one view, so changing it through either name affects both.
     */
    public final CoordinatorLayout vereinsDetailsCoordinatorLayout;
    /**
     * Private copy of the root kept for getRoot. bind casts the root to CoordinatorLayout before
     * the constructor runs, so a root of any other type never reaches this field.
     */
    private final CoordinatorLayout rootView;
    /**
     * This field and the five after it take their names from ids spelled verein_details_ rather
     * than vereins_details_. bind uses those exact ids, so renaming the layout ids means editing
     * the matching lookups too.
     */
    public final SliderLayout vereinDetailsImagesSlider;
    public final ImageView vereinDetailsImagesTitlesCameraImageView;
    public final LinearLayout vereinDetailsImagesTitleLinearLayout;
    public final TextView vereinDetailsImagesTitlesTextView;
    public final RelativeLayout vereinDetailsMiddleImageRelativeLayout;
    /**
     * Declared as the slider library's PagerIndicator. If the view under its id has another class,
     * bind fails with a ClassCastException, not with the missing-view message.
     */
    public final PagerIndicator vereinDetailsSliderCustomIndicator;
    public final AppBarLayout vereinsDetailsAppBarLayout;
    public final ConstraintLayout vereinsDetailsBackgroundImageConstraintLayout;
    public final ImageView vereinsDetailsBackgroundImageView;
    public final TextView vereinsDetailsBtnPadding2TextView;
    public final TextView vereinsDetailsBtnPaddingTextView;
    public final LinearLayout vereinsDetailsButtonsLinearLayout;
    public final RecyclerView vereinsDetailsCategoryRecyclerView;
    public final RelativeLayout vereinsDetailsContactBtnRelativeLayout;
    public final TextView vereinsDetailsContactBtnTextView;
    public final ImageView vereinsDetailsContactIconImageView;
    /**
     * Declared as plain View, so whatever widget class the layout uses for this id is accepted;
     * only its absence makes bind fail.
     */
    public final View vereinsDetailsCurveView;
    /**
     * Email appears in two groups: the Btn trio of layout, text and icon, and the plain trio of
     * layout, text icon and text. Each view has its own id and its own lookup, so the two groups
     * are distinct objects and updating one leaves the other as it was. The phone and web fields
     * follow the same two-group pattern.
     */
    public final LinearLayout vereinsDetailsEmailBtnLinearLayout;
    public final TextView vereinsDetailsEmailBtnTextView;
    public final ImageView vereinsDetailsEmailIconImageView;
    public final LinearLayout vereinsDetailsEmailLinearLayout;
    public final ImageView vereinsDetailsEmailTextIconImageView;
    public final TextView vereinsDetailsEmailTextView;
    public final ImageView vereinsDetailsFaxIconImageView;
    public final LinearLayout vereinsDetailsFaxLinearLayout;
    public final TextView vereinsDetailsFaxTextView;
    public final ImageView vereinsDetailsLocationIconImageView;
    public final LinearLayout vereinsDetailsLocationLinearLayout;
    public final TextView vereinsDetailsLocationTextView;
    public final RelativeLayout vereinsDetailsMainRecyclerViewRelativeView;
    public final RelativeLayout vereinsDetailsMainRelativeLayout;
    public final TextView vereinsDetailsMapButtonsBorder1TextView;
    public final TextView vereinsDetailsMapButtonsBorder2TextView;
    public final LinearLayout vereinsDetailsMapButtonsLinearLayout;
    /**
     * Typed as the project's ArcView; bind's lookup casts to this class, so a view of another
     * class under this id throws ClassCastException.
     */
    public final ArcView vereinsDetailsMapCurveView;
    public final ImageView vereinsDetailsMapFindMeButtonImageView;
    public final ImageView vereinsDetailsMapFullButtonImageView;
    public final RelativeLayout vereinsDetailsMapMainRelativeLayout;
    /**
     * Like vereinsDetailsCurveView, typed only as View, so any view class under its id satisfies
     * bind.
     */
    public final View vereinsDetailsMapTransparentView;
    public final ImageView vereinsDetailsMapTypeButtonImageView;
    /**
     * Typed as the project's LockableNestedScrollView, not a framework scroll view. The layout
     * must declare that exact class (or a subclass) under this id, or the cast in bind fails.
     */
    public final LockableNestedScrollView vereinsDetailsNestedScrollView;
    public final LinearLayout vereinsDetailsOwnerLinearLayout;
    public final ImageView vereinsDetailsOwnerTextIconImageView;
    public final TextView vereinsDetailsOwnerTextView;
    public final LinearLayout vereinsDetailsPhoneBtnLinearLayout;
    public final TextView vereinsDetailsPhoneBtnTextView;
    public final ImageView vereinsDetailsPhoneIconImageView;
    public final LinearLayout vereinsDetailsPhoneLinearLayout;
    public final ImageView vereinsDetailsPhoneTextIconImageView;
    public final TextView vereinsDetailsPhoneTextView;
    public final TextView vereinsDetailsTitleTextView;
    public final Toolbar vereinsDetailsToolbar;
    public final LinearLayout vereinsDetailsWebBtnLinearLayout;
    public final TextView vereinsDetailsWebBtnTextView;
    public final ImageView vereinsDetailsWebIconImageView;
    public final LinearLayout vereinsDetailsWebLinearLayout;
    public final ImageView vereinsDetailsWebTextIconImageView;
    public final TextView vereinsDetailsWebTextView;
    /**
     * Held only as a reference; this class sets no settings on the WebView and loads nothing. Any
     * configuration is left to whoever holds the binding.
     */
    public final WebView vereinsDetailsWebView;
    public final RelativeLayout vereinsDetailsWebViewRelativeLayout;
    public final TextView vereinsDetailsWebViewTitleTextView;

    /**
     * The parameter order differs from the field declaration order; for example
     * vereinDetailsImagesTitleLinearLayout comes before the camera ImageView here, and
     * vereinsDetailsCoordinatorLayout is the 18th parameter. Many parameters share a type, such as
     * the many TextView and LinearLayout ones, so the compiler will not catch two swapped
     * arguments. The call in bind must follow exactly this order, or the fields silently point at
     * the wrong views.
     */
    private VereinsSingleItemDetailsActivityBinding(CoordinatorLayout rootView, SliderLayout vereinDetailsImagesSlider, LinearLayout vereinDetailsImagesTitleLinearLayout, ImageView vereinDetailsImagesTitlesCameraImageView, TextView vereinDetailsImagesTitlesTextView, RelativeLayout vereinDetailsMiddleImageRelativeLayout, PagerIndicator vereinDetailsSliderCustomIndicator, AppBarLayout vereinsDetailsAppBarLayout, ConstraintLayout vereinsDetailsBackgroundImageConstraintLayout, ImageView vereinsDetailsBackgroundImageView, TextView vereinsDetailsBtnPadding2TextView, TextView vereinsDetailsBtnPaddingTextView, LinearLayout vereinsDetailsButtonsLinearLayout, RecyclerView vereinsDetailsCategoryRecyclerView, RelativeLayout vereinsDetailsContactBtnRelativeLayout, TextView vereinsDetailsContactBtnTextView, ImageView vereinsDetailsContactIconImageView, CoordinatorLayout vereinsDetailsCoordinatorLayout, View vereinsDetailsCurveView, LinearLayout vereinsDetailsEmailBtnLinearLayout, TextView vereinsDetailsEmailBtnTextView, ImageView vereinsDetailsEmailIconImageView, LinearLayout vereinsDetailsEmailLinearLayout, ImageView vereinsDetailsEmailTextIconImageView, TextView vereinsDetailsEmailTextView, ImageView vereinsDetailsFaxIconImageView, LinearLayout vereinsDetailsFaxLinearLayout, TextView vereinsDetailsFaxTextView, ImageView vereinsDetailsLocationIconImageView, LinearLayout vereinsDetailsLocationLinearLayout, TextView vereinsDetailsLocationTextView, RelativeLayout vereinsDetailsMainRecyclerViewRelativeView, RelativeLayout vereinsDetailsMainRelativeLayout, TextView vereinsDetailsMapButtonsBorder1TextView, TextView vereinsDetailsMapButtonsBorder2TextView, LinearLayout vereinsDetailsMapButtonsLinearLayout, ArcView vereinsDetailsMapCurveView, ImageView vereinsDetailsMapFindMeButtonImageView, ImageView vereinsDetailsMapFullButtonImageView, RelativeLayout vereinsDetailsMapMainRelativeLayout, View vereinsDetailsMapTransparentView, ImageView vereinsDetailsMapTypeButtonImageView, LockableNestedScrollView vereinsDetailsNestedScrollView, LinearLayout vereinsDetailsOwnerLinearLayout, ImageView vereinsDetailsOwnerTextIconImageView, TextView vereinsDetailsOwnerTextView, LinearLayout vereinsDetailsPhoneBtnLinearLayout, TextView vereinsDetailsPhoneBtnTextView, ImageView vereinsDetailsPhoneIconImageView, LinearLayout vereinsDetailsPhoneLinearLayout, ImageView vereinsDetailsPhoneTextIconImageView, TextView vereinsDetailsPhoneTextView, TextView vereinsDetailsTitleTextView, Toolbar vereinsDetailsToolbar, LinearLayout vereinsDetailsWebBtnLinearLayout, TextView vereinsDetailsWebBtnTextView, ImageView vereinsDetailsWebIconImageView, LinearLayout vereinsDetailsWebLinearLayout, ImageView vereinsDetailsWebTextIconImageView, TextView vereinsDetailsWebTextView, WebView vereinsDetailsWebView, RelativeLayout vereinsDetailsWebViewRelativeLayout, TextView vereinsDetailsWebViewTitleTextView) {
        // rootView and vereinsDetailsCoordinatorLayout arrive as the same object from bind,
        // because bind passes the cast root for both. Assigning them separately still leaves one
        // object behind two names.
        this.rootView = rootView;
        this.vereinsDetailsCoordinatorLayout = vereinsDetailsCoordinatorLayout;
        this.vereinDetailsImagesSlider = vereinDetailsImagesSlider;
        this.vereinDetailsImagesTitlesCameraImageView = vereinDetailsImagesTitlesCameraImageView;
        this.vereinDetailsImagesTitleLinearLayout = vereinDetailsImagesTitleLinearLayout;
        this.vereinDetailsImagesTitlesTextView = vereinDetailsImagesTitlesTextView;
        this.vereinDetailsMiddleImageRelativeLayout = vereinDetailsMiddleImageRelativeLayout;
        this.vereinDetailsSliderCustomIndicator = vereinDetailsSliderCustomIndicator;
        this.vereinsDetailsAppBarLayout = vereinsDetailsAppBarLayout;
        this.vereinsDetailsBackgroundImageConstraintLayout = vereinsDetailsBackgroundImageConstraintLayout;
        this.vereinsDetailsBackgroundImageView = vereinsDetailsBackgroundImageView;
        this.vereinsDetailsBtnPadding2TextView = vereinsDetailsBtnPadding2TextView;
        this.vereinsDetailsBtnPaddingTextView = vereinsDetailsBtnPaddingTextView;
        this.vereinsDetailsButtonsLinearLayout = vereinsDetailsButtonsLinearLayout;
        this.vereinsDetailsCategoryRecyclerView = vereinsDetailsCategoryRecyclerView;
        this.vereinsDetailsContactBtnRelativeLayout = vereinsDetailsContactBtnRelativeLayout;
        this.vereinsDetailsContactBtnTextView = vereinsDetailsContactBtnTextView;
        this.vereinsDetailsContactIconImageView = vereinsDetailsContactIconImageView;
        this.vereinsDetailsCurveView = vereinsDetailsCurveView;
        this.vereinsDetailsEmailBtnLinearLayout = vereinsDetailsEmailBtnLinearLayout;
        this.vereinsDetailsEmailBtnTextView = vereinsDetailsEmailBtnTextView;
        this.vereinsDetailsEmailIconImageView = vereinsDetailsEmailIconImageView;
        this.vereinsDetailsEmailLinearLayout = vereinsDetailsEmailLinearLayout;
        this.vereinsDetailsEmailTextIconImageView = vereinsDetailsEmailTextIconImageView;
        this.vereinsDetailsEmailTextView = vereinsDetailsEmailTextView;
        this.vereinsDetailsFaxIconImageView = vereinsDetailsFaxIconImageView;
        this.vereinsDetailsFaxLinearLayout = vereinsDetailsFaxLinearLayout;
        this.vereinsDetailsFaxTextView = vereinsDetailsFaxTextView;
        this.vereinsDetailsLocationIconImageView = vereinsDetailsLocationIconImageView;
        this.vereinsDetailsLocationLinearLayout = vereinsDetailsLocationLinearLayout;
        this.vereinsDetailsLocationTextView = vereinsDetailsLocationTextView;
        this.vereinsDetailsMainRecyclerViewRelativeView = vereinsDetailsMainRecyclerViewRelativeView;
        this.vereinsDetailsMainRelativeLayout = vereinsDetailsMainRelativeLayout;
        this.vereinsDetailsMapButtonsBorder1TextView = vereinsDetailsMapButtonsBorder1TextView;
        this.vereinsDetailsMapButtonsBorder2TextView = vereinsDetailsMapButtonsBorder2TextView;
        this.vereinsDetailsMapButtonsLinearLayout = vereinsDetailsMapButtonsLinearLayout;
        this.vereinsDetailsMapCurveView = vereinsDetailsMapCurveView;
        this.vereinsDetailsMapFindMeButtonImageView = vereinsDetailsMapFindMeButtonImageView;
        this.vereinsDetailsMapFullButtonImageView = vereinsDetailsMapFullButtonImageView;
        this.vereinsDetailsMapMainRelativeLayout = vereinsDetailsMapMainRelativeLayout;
        this.vereinsDetailsMapTransparentView = vereinsDetailsMapTransparentView;
        this.vereinsDetailsMapTypeButtonImageView = vereinsDetailsMapTypeButtonImageView;
        this.vereinsDetailsNestedScrollView = vereinsDetailsNestedScrollView;
        this.vereinsDetailsOwnerLinearLayout = vereinsDetailsOwnerLinearLayout;
        this.vereinsDetailsOwnerTextIconImageView = vereinsDetailsOwnerTextIconImageView;
        this.vereinsDetailsOwnerTextView = vereinsDetailsOwnerTextView;
        this.vereinsDetailsPhoneBtnLinearLayout = vereinsDetailsPhoneBtnLinearLayout;
        this.vereinsDetailsPhoneBtnTextView = vereinsDetailsPhoneBtnTextView;
        this.vereinsDetailsPhoneIconImageView = vereinsDetailsPhoneIconImageView;
        this.vereinsDetailsPhoneLinearLayout = vereinsDetailsPhoneLinearLayout;
        this.vereinsDetailsPhoneTextIconImageView = vereinsDetailsPhoneTextIconImageView;
        this.vereinsDetailsPhoneTextView = vereinsDetailsPhoneTextView;
        this.vereinsDetailsTitleTextView = vereinsDetailsTitleTextView;
        this.vereinsDetailsToolbar = vereinsDetailsToolbar;
        this.vereinsDetailsWebBtnLinearLayout = vereinsDetailsWebBtnLinearLayout;
        this.vereinsDetailsWebBtnTextView = vereinsDetailsWebBtnTextView;
        this.vereinsDetailsWebIconImageView = vereinsDetailsWebIconImageView;
        this.vereinsDetailsWebLinearLayout = vereinsDetailsWebLinearLayout;
        this.vereinsDetailsWebTextIconImageView = vereinsDetailsWebTextIconImageView;
        this.vereinsDetailsWebTextView = vereinsDetailsWebTextView;
        this.vereinsDetailsWebView = vereinsDetailsWebView;
        this.vereinsDetailsWebViewRelativeLayout = vereinsDetailsWebViewRelativeLayout;
        this.vereinsDetailsWebViewTitleTextView = vereinsDetailsWebViewTitleTextView;
    }

    /**
     * The return type narrows the View declared by ViewBinding to CoordinatorLayout, which Java
     * allows as a covariant override. Callers using this class directly get the coordinator
     * without a cast, while callers holding a plain ViewBinding still see a View.
     */
    @Override
    public CoordinatorLayout getRoot() {
        // Always the same object as the public vereinsDetailsCoordinatorLayout field.
        return rootView;
    }

    /**
     * Passes a null parent and false, so the new tree is not attached anywhere. The inflater also
     * has no parent from which to build layout params for the root. The caller must put getRoot
     * into a hierarchy itself, for example as an activity's content view.
     */
    public static VereinsSingleItemDetailsActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only so it can build layout params for the root;
     * attaching is always false at this step. When attachToParent is true, parent must be
     * non-null, or addView throws a NullPointerException.
     */
    public static VereinsSingleItemDetailsActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView below means the inflater returns the layout's own
        // root rather than the parent. bind relies on this, because it must receive the
        // CoordinatorLayout, not the parent.
        View root = inflater.inflate(R.layout.vereins_single_item_details_activity, parent, false);
        // The root is added before bind runs. If bind then throws for a missing view, the parent
        // still holds the new root even though no binding is returned.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads end here, so a missing view fails the same way whether the
        // binding came from inflation or from an existing tree.
        return bind(root);
    }

    /**
     * rootView must be a CoordinatorLayout and must contain every required id below it. The checks
     * run in a fixed order: the first 16 lookups, then the cast of the root, then the rest. A root
     * of another type therefore passes those first lookups before failing with a
     * ClassCastException. In total 61 ids are looked up, plus the cast root for the coordinator
     * field.
     */
    public static VereinsSingleItemDetailsActivityBinding bind(View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception below.
        int id;
        // Any break missingId skips the rest of the block and lands on the lines after it, with id
        // still holding the id that failed. The label and the String declared after the block
        // share a name without clashing, because Java keeps labels and variables in separate
        // namespaces. Only the first missing id in this order is reported. If both
        // vereins_details_fax_textView and vereins_details_webView were absent, the message would
        // name only the fax one, since its check comes first.
        missingId: {
            // findChildViewById searches below rootView and returns its result already typed as
            // the local's class. A view that exists but has an incompatible class throws
            // ClassCastException at this assignment, before any null check. So the missing-view
            // message covers absence only, not a wrong type.
            id = R.id.verein_details_images_slider;
            SliderLayout vereinDetailsImagesSlider = ViewBindings.findChildViewById(rootView, id);
            if (vereinDetailsImagesSlider == null) {
                break missingId;
            }

            id = R.id.verein_details_images_title_linearLayout;
            LinearLayout vereinDetailsImagesTitleLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (vereinDetailsImagesTitleLinearLayout == null) {
                break missingId;
            }

            id = R.id.verein_details_images_titles_camera_imageView;
            ImageView vereinDetailsImagesTitlesCameraImageView = ViewBindings.findChildViewById(rootView, id);
            if (vereinDetailsImagesTitlesCameraImageView == null) {
                break missingId;
            }

            id = R.id.verein_details_images_titles_textView;
            TextView vereinDetailsImagesTitlesTextView = ViewBindings.findChildViewById(rootView, id);
            if (vereinDetailsImagesTitlesTextView == null) {
                break missingId;
            }

            id = R.id.verein_details_middle_image_relativeLayout;
            RelativeLayout vereinDetailsMiddleImageRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (vereinDetailsMiddleImageRelativeLayout == null) {
                break missingId;
            }

            // Must resolve to a PagerIndicator; see the type note at the first lookup.
            id = R.id.verein_details_slider_custom_indicator;
            PagerIndicator vereinDetailsSliderCustomIndicator = ViewBindings.findChildViewById(rootView, id);
            if (vereinDetailsSliderCustomIndicator == null) {
                break missingId;
            }

            // From here the ids switch from the verein_details_ spelling to vereins_details_. Both
            // spellings must exist in the layout exactly as written.
            id = R.id.vereins_details_appBarLayout;
            AppBarLayout vereinsDetailsAppBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsAppBarLayout == null) {
                break missingId;
            }

            id = R.id.vereins_details_background_image_constraintLayout;
            ConstraintLayout vereinsDetailsBackgroundImageConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsBackgroundImageConstraintLayout == null) {
                break missingId;
            }

            id = R.id.vereins_details_background_imageView;
            ImageView vereinsDetailsBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsBackgroundImageView == null) {
                break missingId;
            }

            // This id and the next differ only by _2 and map to distinct fields,
            // vereinsDetailsBtnPadding2TextView and vereinsDetailsBtnPaddingTextView. Keep each
            // lookup paired with its own field when editing.
            id = R.id.vereins_details_btn_padding_2_textView;
            TextView vereinsDetailsBtnPadding2TextView = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsBtnPadding2TextView == null) {
                break missingId;
            }

            id = R.id.vereins_details_btn_padding_textView;
            TextView vereinsDetailsBtnPaddingTextView = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsBtnPaddingTextView == null) {
                break missingId;
            }

            id = R.id.vereins_details_buttons_linearLayout;
            LinearLayout vereinsDetailsButtonsLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsButtonsLinearLayout == null) {
                break missingId;
            }

            id = R.id.vereins_details_category_recyclerView;
            RecyclerView vereinsDetailsCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsCategoryRecyclerView == null) {
                break missingId;
            }

            id = R.id.vereins_details_contact_btn_relativeLayout;
            RelativeLayout vereinsDetailsContactBtnRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsContactBtnRelativeLayout == null) {
                break missingId;
            }

            id = R.id.vereins_details_contact_btn_textView;
            TextView vereinsDetailsContactBtnTextView = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsContactBtnTextView == null) {
                break missingId;
            }

            id = R.id.vereins_details_contact_icon_imageView;
            ImageView vereinsDetailsContactIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsContactIconImageView == null) {
                break missingId;
            }

            // The root is not looked up by id; it is cast directly, so a missing coordinator id
            // can never be reported here. The same object is later passed both as rootView and as
            // this argument.
            CoordinatorLayout vereinsDetailsCoordinatorLayout = (CoordinatorLayout) rootView;

            // Typed as plain View, so this lookup fails only when the id is absent, never on a
            // class mismatch.
            id = R.id.vereins_details_curve_view;
            View vereinsDetailsCurveView = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsCurveView == null) {
                break missingId;
            }

            id = R.id.vereins_details_email_btn_linearLayout;
            LinearLayout vereinsDetailsEmailBtnLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsEmailBtnLinearLayout == null) {
                break missingId;
            }

            id = R.id.vereins_details_email_btn_textView;
            TextView vereinsDetailsEmailBtnTextView = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsEmailBtnTextView == null) {
                break missingId;
            }

            id = R.id.vereins_details_email_icon_imageView;
            ImageView vereinsDetailsEmailIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsEmailIconImageView == null) {
                break missingId;
            }

            id = R.id.vereins_details_email_linearLayout;
            LinearLayout vereinsDetailsEmailLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsEmailLinearLayout == null) {
                break missingId;
            }

            id = R.id.vereins_details_email_text_icon_imageView;
            ImageView vereinsDetailsEmailTextIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsEmailTextIconImageView == null) {
                break missingId;
            }

            id = R.id.vereins_details_email_textView;
            TextView vereinsDetailsEmailTextView = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsEmailTextView == null) {
                break missingId;
            }

            id = R.id.vereins_details_fax_icon_imageView;
            ImageView vereinsDetailsFaxIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsFaxIconImageView == null) {
                break missingId;
            }

            id = R.id.vereins_details_fax_linearLayout;
            LinearLayout vereinsDetailsFaxLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsFaxLinearLayout == null) {
                break missingId;
            }

            id = R.id.vereins_details_fax_textView;
            TextView vereinsDetailsFaxTextView = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsFaxTextView == null) {
                break missingId;
            }

            id = R.id.vereins_details_location_icon_imageView;
            ImageView vereinsDetailsLocationIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsLocationIconImageView == null) {
                break missingId;
            }

            id = R.id.vereins_details_location_linearLayout;
            LinearLayout vereinsDetailsLocationLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsLocationLinearLayout == null) {
                break missingId;
            }

            id = R.id.vereins_details_location_textView;
            TextView vereinsDetailsLocationTextView = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsLocationTextView == null) {
                break missingId;
            }

            // The id ends in relativeView but the expected class is RelativeLayout. The cast
            // follows the declared type, not the id's wording.
            id = R.id.vereins_details_main_recycler_view_relativeView;
            RelativeLayout vereinsDetailsMainRecyclerViewRelativeView = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsMainRecyclerViewRelativeView == null) {
                break missingId;
            }

            id = R.id.vereins_details_main_relativeLayout;
            RelativeLayout vereinsDetailsMainRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsMainRelativeLayout == null) {
                break missingId;
            }

            id = R.id.vereins_details_map_buttons_border1_textView;
            TextView vereinsDetailsMapButtonsBorder1TextView = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsMapButtonsBorder1TextView == null) {
                break missingId;
            }

            id = R.id.vereins_details_map_buttons_border2_textView;
            TextView vereinsDetailsMapButtonsBorder2TextView = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsMapButtonsBorder2TextView == null) {
                break missingId;
            }

            id = R.id.vereins_details_map_buttons_linearLayout;
            LinearLayout vereinsDetailsMapButtonsLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsMapButtonsLinearLayout == null) {
                break missingId;
            }

            // The cast targets the project's ArcView; a framework view under this id would throw
            // ClassCastException rather than the NullPointerException below.
            id = R.id.vereins_details_map_curveView;
            ArcView vereinsDetailsMapCurveView = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsMapCurveView == null) {
                break missingId;
            }

            id = R.id.vereins_details_map_find_me_button_imageView;
            ImageView vereinsDetailsMapFindMeButtonImageView = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsMapFindMeButtonImageView == null) {
                break missingId;
            }

            id = R.id.vereins_details_map_full_button_imageView;
            ImageView vereinsDetailsMapFullButtonImageView = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsMapFullButtonImageView == null) {
                break missingId;
            }

            id = R.id.vereins_details_map_main_relativeLayout;
            RelativeLayout vereinsDetailsMapMainRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsMapMainRelativeLayout == null) {
                break missingId;
            }

            // Another plain View lookup; any widget class with this id is accepted.
            id = R.id.vereins_details_map_transparent_view;
            View vereinsDetailsMapTransparentView = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsMapTransparentView == null) {
                break missingId;
            }

            id = R.id.vereins_details_map_type_button_imageView;
            ImageView vereinsDetailsMapTypeButtonImageView = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsMapTypeButtonImageView == null) {
                break missingId;
            }

            // Must be the project's LockableNestedScrollView or a subclass. A plain
            // NestedScrollView under this id would fail the implicit cast at this assignment.
            id = R.id.vereins_details_nestedScrollView;
            LockableNestedScrollView vereinsDetailsNestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsNestedScrollView == null) {
                break missingId;
            }

            id = R.id.vereins_details_owner_linearLayout;
            LinearLayout vereinsDetailsOwnerLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsOwnerLinearLayout == null) {
                break missingId;
            }

            id = R.id.vereins_details_owner_text_icon_imageView;
            ImageView vereinsDetailsOwnerTextIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsOwnerTextIconImageView == null) {
                break missingId;
            }

            id = R.id.vereins_details_owner_textView;
            TextView vereinsDetailsOwnerTextView = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsOwnerTextView == null) {
                break missingId;
            }

            id = R.id.vereins_details_phone_btn_linearLayout;
            LinearLayout vereinsDetailsPhoneBtnLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsPhoneBtnLinearLayout == null) {
                break missingId;
            }

            id = R.id.vereins_details_phone_btn_textView;
            TextView vereinsDetailsPhoneBtnTextView = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsPhoneBtnTextView == null) {
                break missingId;
            }

            id = R.id.vereins_details_phone_icon_imageView;
            ImageView vereinsDetailsPhoneIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsPhoneIconImageView == null) {
                break missingId;
            }

            id = R.id.vereins_details_phone_linearLayout;
            LinearLayout vereinsDetailsPhoneLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsPhoneLinearLayout == null) {
                break missingId;
            }

            id = R.id.vereins_details_phone_text_icon_imageView;
            ImageView vereinsDetailsPhoneTextIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsPhoneTextIconImageView == null) {
                break missingId;
            }

            id = R.id.vereins_details_phone_textView;
            TextView vereinsDetailsPhoneTextView = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsPhoneTextView == null) {
                break missingId;
            }

            // The title text and the toolbar are checked one after the other. Either being absent
            // stops bind before the web lookups further down run.
            id = R.id.vereins_details_title_textView;
            TextView vereinsDetailsTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsTitleTextView == null) {
                break missingId;
            }

            id = R.id.vereins_details_toolbar;
            Toolbar vereinsDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsToolbar == null) {
                break missingId;
            }

            id = R.id.vereins_details_web_btn_linearLayout;
            LinearLayout vereinsDetailsWebBtnLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsWebBtnLinearLayout == null) {
                break missingId;
            }

            id = R.id.vereins_details_web_btn_textView;
            TextView vereinsDetailsWebBtnTextView = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsWebBtnTextView == null) {
                break missingId;
            }

            id = R.id.vereins_details_web_icon_imageView;
            ImageView vereinsDetailsWebIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsWebIconImageView == null) {
                break missingId;
            }

            id = R.id.vereins_details_web_linearLayout;
            LinearLayout vereinsDetailsWebLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsWebLinearLayout == null) {
                break missingId;
            }

            id = R.id.vereins_details_web_text_icon_imageView;
            ImageView vereinsDetailsWebTextIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsWebTextIconImageView == null) {
                break missingId;
            }

            id = R.id.vereins_details_web_textView;
            TextView vereinsDetailsWebTextView = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsWebTextView == null) {
                break missingId;
            }

            // The WebView is only located here; bind loads no page and changes no settings.
            id = R.id.vereins_details_webView;
            WebView vereinsDetailsWebView = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsWebView == null) {
                break missingId;
            }

            id = R.id.vereins_details_webView_relativeLayout;
            RelativeLayout vereinsDetailsWebViewRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsWebViewRelativeLayout == null) {
                break missingId;
            }

            // The last check. Reaching the return below means all 61 lookups found a view and the
            // root cast succeeded.
            id = R.id.vereins_details_webView_title_textView;
            TextView vereinsDetailsWebViewTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (vereinsDetailsWebViewTitleTextView == null) {
                break missingId;
            }

            // rootView is cast again here for the first argument and is also passed as
            // vereinsDetailsCoordinatorLayout in the 18th position. The arguments follow the
            // constructor's parameter order, not the field order, and several neighbouring ones
            // share a type. A swap would still compile and would leave two fields pointing at each
            // other's views.
            return new VereinsSingleItemDetailsActivityBinding((CoordinatorLayout) rootView, vereinDetailsImagesSlider,
                    vereinDetailsImagesTitleLinearLayout, vereinDetailsImagesTitlesCameraImageView,
                    vereinDetailsImagesTitlesTextView, vereinDetailsMiddleImageRelativeLayout,
                    vereinDetailsSliderCustomIndicator, vereinsDetailsAppBarLayout,
                    vereinsDetailsBackgroundImageConstraintLayout, vereinsDetailsBackgroundImageView,
                    vereinsDetailsBtnPadding2TextView, vereinsDetailsBtnPaddingTextView,
                    vereinsDetailsButtonsLinearLayout, vereinsDetailsCategoryRecyclerView,
                    vereinsDetailsContactBtnRelativeLayout, vereinsDetailsContactBtnTextView,
                    vereinsDetailsContactIconImageView, vereinsDetailsCoordinatorLayout,
                    vereinsDetailsCurveView, vereinsDetailsEmailBtnLinearLayout,
                    vereinsDetailsEmailBtnTextView, vereinsDetailsEmailIconImageView,
                    vereinsDetailsEmailLinearLayout, vereinsDetailsEmailTextIconImageView,
                    vereinsDetailsEmailTextView, vereinsDetailsFaxIconImageView,
                    vereinsDetailsFaxLinearLayout, vereinsDetailsFaxTextView,
                    vereinsDetailsLocationIconImageView, vereinsDetailsLocationLinearLayout,
                    vereinsDetailsLocationTextView, vereinsDetailsMainRecyclerViewRelativeView,
                    vereinsDetailsMainRelativeLayout, vereinsDetailsMapButtonsBorder1TextView,
                    vereinsDetailsMapButtonsBorder2TextView, vereinsDetailsMapButtonsLinearLayout,
                    vereinsDetailsMapCurveView, vereinsDetailsMapFindMeButtonImageView,
                    vereinsDetailsMapFullButtonImageView, vereinsDetailsMapMainRelativeLayout,
                    vereinsDetailsMapTransparentView, vereinsDetailsMapTypeButtonImageView,
                    vereinsDetailsNestedScrollView, vereinsDetailsOwnerLinearLayout,
                    vereinsDetailsOwnerTextIconImageView, vereinsDetailsOwnerTextView,
                    vereinsDetailsPhoneBtnLinearLayout, vereinsDetailsPhoneBtnTextView,
                    vereinsDetailsPhoneIconImageView, vereinsDetailsPhoneLinearLayout,
                    vereinsDetailsPhoneTextIconImageView, vereinsDetailsPhoneTextView,
                    vereinsDetailsTitleTextView, vereinsDetailsToolbar, vereinsDetailsWebBtnLinearLayout,
                    vereinsDetailsWebBtnTextView, vereinsDetailsWebIconImageView,
                    vereinsDetailsWebLinearLayout, vereinsDetailsWebTextIconImageView,
                    vereinsDetailsWebTextView, vereinsDetailsWebView, vereinsDetailsWebViewRelativeLayout,
                    vereinsDetailsWebViewTitleTextView);
        }
        // Reached only through a break, so id holds the lookup that returned null. getResourceName
        // turns it into the package:type/entry form. For a missing fax text view the message ends
        // with id/vereins_details_fax_textView after the package part.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so no caller ever receives a
        // partly filled binding. The message carries the full resource name built above, which
        // points straight at the id to add to the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
