/*
 * Wraps the view tree of the mitarbeiter_details_activity layout in an object with one typed,
 * non-null field per required child view. Callers use either inflate overload, which builds the
 * tree and hands it to bind, or call bind directly on a tree they already have. bind looks up
 * every child in a fixed order and calls the private constructor only when all were found. If one
 * is missing, it throws a NullPointerException naming that view's resource ID. The root must be a
 * CoordinatorLayout: it is returned by getRoot and also exposed as
 * mitarbeiterDetailsCoordinatorLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.florent37.arclayout.shapeofview.shapes.ArcView;

/**
 * Holds the views of one inflated layout instance; all fields are final and set once by the
 * constructor, so a binding never points at a different tree after bind returns.
 */
public final class MitarbeiterDetailsActivityBinding implements ViewBinding {
    /**
     * Same object as mitarbeiterDetailsCoordinatorLayout; bind casts the passed root once for each
     * field, so both fields always refer to the root view itself.
     */
    private final CoordinatorLayout rootView;

    /**
     * The public fields follow the alphabetical order of their layout IDs, and the constructor
     * parameters, the lookups in bind and the final constructor call all use that same order.
     */
    public final ConstraintLayout mitarbeiterDetailsBackgroundImageConstraintLayout;

    public final ImageView mitarbeiterDetailsBackgroundImageView;

    public final TextView mitarbeiterDetailsBtnPaddingTextView;

    public final LinearLayout mitarbeiterDetailsButtonsLinearLayout;

    public final RelativeLayout mitarbeiterDetailsContactBtnRelativeLayout;

    public final TextView mitarbeiterDetailsContactBtnTextView;

    public final ImageView mitarbeiterDetailsContactIconImageView;

    /**
     * Not found by ID lookup in bind; it is the root view cast to CoordinatorLayout, so it is
     * identical to what getRoot returns.
     */
    public final CoordinatorLayout mitarbeiterDetailsCoordinatorLayout;

    public final TextView mitarbeiterDetailsDetailsTextView;

    public final LinearLayout mitarbeiterDetailsEmailBtnLinearLayout;

    public final TextView mitarbeiterDetailsEmailBtnTextView;

    public final ImageView mitarbeiterDetailsEmailIconImageView;

    public final LinearLayout mitarbeiterDetailsEmailLinearLayout;

    public final ImageView mitarbeiterDetailsEmailTextIconImageView;

    public final TextView mitarbeiterDetailsEmailTextView;

    public final ImageView mitarbeiterDetailsFaxIconImageView;

    public final LinearLayout mitarbeiterDetailsFaxLinearLayout;

    public final TextView mitarbeiterDetailsFaxTextView;

    public final ImageView mitarbeiterDetailsLocationIconImageView;

    public final LinearLayout mitarbeiterDetailsLocationLinearLayout;

    public final TextView mitarbeiterDetailsLocationTextView;

    public final TextView mitarbeiterDetailsNameTextView;

    public final LinearLayout mitarbeiterDetailsPhoneBtnLinearLayout;

    public final TextView mitarbeiterDetailsPhoneBtnTextView;

    public final ImageView mitarbeiterDetailsPhoneIconImageView;

    public final LinearLayout mitarbeiterDetailsPhoneLinearLayout;

    public final ImageView mitarbeiterDetailsPhoneTextIconImageView;

    public final TextView mitarbeiterDetailsPhoneTextView;

    public final TextView mitarbeiterDetailsRoleTitleTextView;

    /**
     * This field and mitarbeiterDetailsSpeakWebView are the two WebView children of the layout;
     * bind only finds them and does no setup on them.
     */
    public final WebView mitarbeiterDetailsRoleWebView;

    public final TextView mitarbeiterDetailsSpeakTitleTextView;

    public final WebView mitarbeiterDetailsSpeakWebView;

    public final RelativeLayout mitarbeiterDetailsTextRelativeLayout;

    public final Toolbar mitarbeiterDetailsToolbar;

    /**
     * Typed with the ArcView class from this library's helper package, so the layout element
     * carrying this ID must be that class or a subclass for the assignment in bind to succeed.
     */
    public final ArcView mitarbeiterDetailsTopCurve;

    public final ImageView mitarbeiterDetailsTopImageView;

    public final RelativeLayout mitarbeiterDetailsWebViewRoleRelativeLayout;

    public final RelativeLayout mitarbeiterDetailsWebViewSpeakRelativeLayout;

    /**
     * Private so that only bind can build a binding, and only after every lookup has returned
     * non-null. Many parameters share a type (for example TextView or ImageView), so swapping two
     * of them in the call at the end of bind would still compile but wire the wrong views; keep
     * the argument order identical to this list.
     */
    private MitarbeiterDetailsActivityBinding(CoordinatorLayout rootView,
            ConstraintLayout mitarbeiterDetailsBackgroundImageConstraintLayout,
            ImageView mitarbeiterDetailsBackgroundImageView,
            TextView mitarbeiterDetailsBtnPaddingTextView,
            LinearLayout mitarbeiterDetailsButtonsLinearLayout,
            RelativeLayout mitarbeiterDetailsContactBtnRelativeLayout,
            TextView mitarbeiterDetailsContactBtnTextView,
            ImageView mitarbeiterDetailsContactIconImageView,
            CoordinatorLayout mitarbeiterDetailsCoordinatorLayout,
            TextView mitarbeiterDetailsDetailsTextView,
            LinearLayout mitarbeiterDetailsEmailBtnLinearLayout,
            TextView mitarbeiterDetailsEmailBtnTextView,
            ImageView mitarbeiterDetailsEmailIconImageView,
            LinearLayout mitarbeiterDetailsEmailLinearLayout,
            ImageView mitarbeiterDetailsEmailTextIconImageView,
            TextView mitarbeiterDetailsEmailTextView, ImageView mitarbeiterDetailsFaxIconImageView,
            LinearLayout mitarbeiterDetailsFaxLinearLayout,
            TextView mitarbeiterDetailsFaxTextView, ImageView mitarbeiterDetailsLocationIconImageView,
            LinearLayout mitarbeiterDetailsLocationLinearLayout,
            TextView mitarbeiterDetailsLocationTextView, TextView mitarbeiterDetailsNameTextView,
            LinearLayout mitarbeiterDetailsPhoneBtnLinearLayout,
            TextView mitarbeiterDetailsPhoneBtnTextView,
            ImageView mitarbeiterDetailsPhoneIconImageView,
            LinearLayout mitarbeiterDetailsPhoneLinearLayout,
            ImageView mitarbeiterDetailsPhoneTextIconImageView,
            TextView mitarbeiterDetailsPhoneTextView,
            TextView mitarbeiterDetailsRoleTitleTextView, WebView mitarbeiterDetailsRoleWebView,
            TextView mitarbeiterDetailsSpeakTitleTextView, WebView mitarbeiterDetailsSpeakWebView,
            RelativeLayout mitarbeiterDetailsTextRelativeLayout, Toolbar mitarbeiterDetailsToolbar,
            ArcView mitarbeiterDetailsTopCurve, ImageView mitarbeiterDetailsTopImageView,
            RelativeLayout mitarbeiterDetailsWebViewRoleRelativeLayout,
            RelativeLayout mitarbeiterDetailsWebViewSpeakRelativeLayout) {
        // No null checks happen here because bind has already rejected any missing view before
        // calling the constructor.
        this.rootView = rootView;
        this.mitarbeiterDetailsBackgroundImageConstraintLayout = mitarbeiterDetailsBackgroundImageConstraintLayout;
        this.mitarbeiterDetailsBackgroundImageView = mitarbeiterDetailsBackgroundImageView;
        this.mitarbeiterDetailsBtnPaddingTextView = mitarbeiterDetailsBtnPaddingTextView;
        this.mitarbeiterDetailsButtonsLinearLayout = mitarbeiterDetailsButtonsLinearLayout;
        this.mitarbeiterDetailsContactBtnRelativeLayout = mitarbeiterDetailsContactBtnRelativeLayout;
        this.mitarbeiterDetailsContactBtnTextView = mitarbeiterDetailsContactBtnTextView;
        this.mitarbeiterDetailsContactIconImageView = mitarbeiterDetailsContactIconImageView;
        // Receives the same reference as rootView (see bind), giving callers a named field for the
        // root in addition to getRoot.
        this.mitarbeiterDetailsCoordinatorLayout = mitarbeiterDetailsCoordinatorLayout;
        this.mitarbeiterDetailsDetailsTextView = mitarbeiterDetailsDetailsTextView;
        this.mitarbeiterDetailsEmailBtnLinearLayout = mitarbeiterDetailsEmailBtnLinearLayout;
        this.mitarbeiterDetailsEmailBtnTextView = mitarbeiterDetailsEmailBtnTextView;
        this.mitarbeiterDetailsEmailIconImageView = mitarbeiterDetailsEmailIconImageView;
        this.mitarbeiterDetailsEmailLinearLayout = mitarbeiterDetailsEmailLinearLayout;
        this.mitarbeiterDetailsEmailTextIconImageView = mitarbeiterDetailsEmailTextIconImageView;
        this.mitarbeiterDetailsEmailTextView = mitarbeiterDetailsEmailTextView;
        this.mitarbeiterDetailsFaxIconImageView = mitarbeiterDetailsFaxIconImageView;
        this.mitarbeiterDetailsFaxLinearLayout = mitarbeiterDetailsFaxLinearLayout;
        this.mitarbeiterDetailsFaxTextView = mitarbeiterDetailsFaxTextView;
        this.mitarbeiterDetailsLocationIconImageView = mitarbeiterDetailsLocationIconImageView;
        this.mitarbeiterDetailsLocationLinearLayout = mitarbeiterDetailsLocationLinearLayout;
        this.mitarbeiterDetailsLocationTextView = mitarbeiterDetailsLocationTextView;
        this.mitarbeiterDetailsNameTextView = mitarbeiterDetailsNameTextView;
        this.mitarbeiterDetailsPhoneBtnLinearLayout = mitarbeiterDetailsPhoneBtnLinearLayout;
        this.mitarbeiterDetailsPhoneBtnTextView = mitarbeiterDetailsPhoneBtnTextView;
        this.mitarbeiterDetailsPhoneIconImageView = mitarbeiterDetailsPhoneIconImageView;
        this.mitarbeiterDetailsPhoneLinearLayout = mitarbeiterDetailsPhoneLinearLayout;
        this.mitarbeiterDetailsPhoneTextIconImageView = mitarbeiterDetailsPhoneTextIconImageView;
        this.mitarbeiterDetailsPhoneTextView = mitarbeiterDetailsPhoneTextView;
        this.mitarbeiterDetailsRoleTitleTextView = mitarbeiterDetailsRoleTitleTextView;
        this.mitarbeiterDetailsRoleWebView = mitarbeiterDetailsRoleWebView;
        this.mitarbeiterDetailsSpeakTitleTextView = mitarbeiterDetailsSpeakTitleTextView;
        this.mitarbeiterDetailsSpeakWebView = mitarbeiterDetailsSpeakWebView;
        this.mitarbeiterDetailsTextRelativeLayout = mitarbeiterDetailsTextRelativeLayout;
        this.mitarbeiterDetailsToolbar = mitarbeiterDetailsToolbar;
        this.mitarbeiterDetailsTopCurve = mitarbeiterDetailsTopCurve;
        this.mitarbeiterDetailsTopImageView = mitarbeiterDetailsTopImageView;
        this.mitarbeiterDetailsWebViewRoleRelativeLayout = mitarbeiterDetailsWebViewRoleRelativeLayout;
        this.mitarbeiterDetailsWebViewSpeakRelativeLayout = mitarbeiterDetailsWebViewSpeakRelativeLayout;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to CoordinatorLayout, so callers such as
     * setContentView or layout code can use the root without casting.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment; the tree is then standalone, as
     * for an activity content view. Without a parent, the inflater creates no LayoutParams for the
     * root.
     */
    public static MitarbeiterDetailsActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, because the parent is
     * dereferenced directly in that case.
     */
    public static MitarbeiterDetailsActivityBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false. The parent is still passed so the inflater can
        // create matching LayoutParams for the root, and attachment is done by hand below so that
        // the inflated root, not the parent, is what bind receives.
        View root = inflater.inflate(R.layout.mitarbeiter_details_activity, parent, false);
        if (attachToParent) {
            // Runs before bind, so if a required child is missing, the root has already been added
            // to parent when the NullPointerException leaves this method.
            parent.addView(root);
        }
        // Any failure in bind, whether a missing ID or a wrong view class, propagates to the
        // caller unchanged.
        return bind(root);
    }

    /**
     * Works on any already inflated tree, for example from a fragment or adapter. The root must be
     * a CoordinatorLayout, or the cast below fails with a ClassCastException after the lookups
     * before it have run.
     */
    public static MitarbeiterDetailsActivityBinding bind(View rootView) {
        // Every required child is looked up in turn; the first missing one aborts with its ID.
        int id;
        // Labeled block: any break skips the return at the end and falls through to the throw, and
        // id then still holds the ID of the lookup that failed.
        missingId: {
            // Setting id before each lookup is what lets the error report name the view. For
            // example, if only the background image view is absent, id equals
            // R.id.mitarbeiter_details_background_imageView at the break, and the message ends
            // with that resource's full name from getResourceName.
            id = R.id.mitarbeiter_details_background_image_constraintLayout;
            // findChildViewById searches the views below the root, not the root itself. Its
            // generic return type is cast at this assignment, so a view with the right ID but an
            // unrelated class raises a ClassCastException here instead of giving null.
            ConstraintLayout mitarbeiterDetailsBackgroundImageConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterDetailsBackgroundImageConstraintLayout == null) {
                break missingId;
            }

            id = R.id.mitarbeiter_details_background_imageView;
            ImageView mitarbeiterDetailsBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterDetailsBackgroundImageView == null) {
                break missingId;
            }

            id = R.id.mitarbeiter_details_btn_padding_textView;
            TextView mitarbeiterDetailsBtnPaddingTextView = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterDetailsBtnPaddingTextView == null) {
                break missingId;
            }

            id = R.id.mitarbeiter_details_buttons_linearLayout;
            LinearLayout mitarbeiterDetailsButtonsLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterDetailsButtonsLinearLayout == null) {
                break missingId;
            }

            id = R.id.mitarbeiter_details_contact_btn_relativeLayout;
            RelativeLayout mitarbeiterDetailsContactBtnRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterDetailsContactBtnRelativeLayout == null) {
                break missingId;
            }

            id = R.id.mitarbeiter_details_contact_btn_textView;
            TextView mitarbeiterDetailsContactBtnTextView = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterDetailsContactBtnTextView == null) {
                break missingId;
            }

            id = R.id.mitarbeiter_details_contact_icon_imageView;
            ImageView mitarbeiterDetailsContactIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterDetailsContactIconImageView == null) {
                break missingId;
            }

            // The root is taken by a cast, not by ID, so no lookup or missing-ID check applies to
            // it.
            CoordinatorLayout mitarbeiterDetailsCoordinatorLayout = (CoordinatorLayout) rootView;

            // The lookups are strictly sequential, so only the first missing view is reported. If
            // both the fax and phone text views were absent, the exception would name only the fax
            // one, which is checked earlier.
            id = R.id.mitarbeiter_details_details_textView;
            TextView mitarbeiterDetailsDetailsTextView = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterDetailsDetailsTextView == null) {
                break missingId;
            }

            id = R.id.mitarbeiter_details_email_btn_linearLayout;
            LinearLayout mitarbeiterDetailsEmailBtnLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterDetailsEmailBtnLinearLayout == null) {
                break missingId;
            }

            id = R.id.mitarbeiter_details_email_btn_textView;
            TextView mitarbeiterDetailsEmailBtnTextView = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterDetailsEmailBtnTextView == null) {
                break missingId;
            }

            id = R.id.mitarbeiter_details_email_icon_imageView;
            ImageView mitarbeiterDetailsEmailIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterDetailsEmailIconImageView == null) {
                break missingId;
            }

            id = R.id.mitarbeiter_details_email_linearLayout;
            LinearLayout mitarbeiterDetailsEmailLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterDetailsEmailLinearLayout == null) {
                break missingId;
            }

            id = R.id.mitarbeiter_details_email_text_icon_imageView;
            ImageView mitarbeiterDetailsEmailTextIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterDetailsEmailTextIconImageView == null) {
                break missingId;
            }

            id = R.id.mitarbeiter_details_email_textView;
            TextView mitarbeiterDetailsEmailTextView = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterDetailsEmailTextView == null) {
                break missingId;
            }

            // The fax row is required just like the email and phone rows; a layout variant without
            // it cannot be bound by this class.
            id = R.id.mitarbeiter_details_fax_icon_imageView;
            ImageView mitarbeiterDetailsFaxIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterDetailsFaxIconImageView == null) {
                break missingId;
            }

            id = R.id.mitarbeiter_details_fax_linearLayout;
            LinearLayout mitarbeiterDetailsFaxLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterDetailsFaxLinearLayout == null) {
                break missingId;
            }

            id = R.id.mitarbeiter_details_fax_textView;
            TextView mitarbeiterDetailsFaxTextView = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterDetailsFaxTextView == null) {
                break missingId;
            }

            id = R.id.mitarbeiter_details_location_icon_imageView;
            ImageView mitarbeiterDetailsLocationIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterDetailsLocationIconImageView == null) {
                break missingId;
            }

            id = R.id.mitarbeiter_details_location_linearLayout;
            LinearLayout mitarbeiterDetailsLocationLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterDetailsLocationLinearLayout == null) {
                break missingId;
            }

            id = R.id.mitarbeiter_details_location_textView;
            TextView mitarbeiterDetailsLocationTextView = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterDetailsLocationTextView == null) {
                break missingId;
            }

            id = R.id.mitarbeiter_details_name_textView;
            TextView mitarbeiterDetailsNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterDetailsNameTextView == null) {
                break missingId;
            }

            // The phone row has both a button layout with a text label and a separate text row
            // with its own icon, each looked up under its own ID.
            id = R.id.mitarbeiter_details_phone_btn_linearLayout;
            LinearLayout mitarbeiterDetailsPhoneBtnLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterDetailsPhoneBtnLinearLayout == null) {
                break missingId;
            }

            id = R.id.mitarbeiter_details_phone_btn_textView;
            TextView mitarbeiterDetailsPhoneBtnTextView = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterDetailsPhoneBtnTextView == null) {
                break missingId;
            }

            id = R.id.mitarbeiter_details_phone_icon_imageView;
            ImageView mitarbeiterDetailsPhoneIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterDetailsPhoneIconImageView == null) {
                break missingId;
            }

            id = R.id.mitarbeiter_details_phone_linearLayout;
            LinearLayout mitarbeiterDetailsPhoneLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterDetailsPhoneLinearLayout == null) {
                break missingId;
            }

            id = R.id.mitarbeiter_details_phone_text_icon_imageView;
            ImageView mitarbeiterDetailsPhoneTextIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterDetailsPhoneTextIconImageView == null) {
                break missingId;
            }

            id = R.id.mitarbeiter_details_phone_textView;
            TextView mitarbeiterDetailsPhoneTextView = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterDetailsPhoneTextView == null) {
                break missingId;
            }

            id = R.id.mitarbeiter_details_role_title_textView;
            TextView mitarbeiterDetailsRoleTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterDetailsRoleTitleTextView == null) {
                break missingId;
            }

            // WebViews are matched by ID like any other view; bind loads no content into them and
            // only checks that they exist.
            id = R.id.mitarbeiter_details_role_webView;
            WebView mitarbeiterDetailsRoleWebView = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterDetailsRoleWebView == null) {
                break missingId;
            }

            id = R.id.mitarbeiter_details_speak_title_textView;
            TextView mitarbeiterDetailsSpeakTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterDetailsSpeakTitleTextView == null) {
                break missingId;
            }

            id = R.id.mitarbeiter_details_speak_webView;
            WebView mitarbeiterDetailsSpeakWebView = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterDetailsSpeakWebView == null) {
                break missingId;
            }

            id = R.id.mitarbeiter_details_text_relativeLayout;
            RelativeLayout mitarbeiterDetailsTextRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterDetailsTextRelativeLayout == null) {
                break missingId;
            }

            // Toolbar here is the AndroidX appcompat class imported above, so the layout must use
            // that class (or a subclass) for the inferred cast to succeed.
            id = R.id.mitarbeiter_details_toolbar;
            Toolbar mitarbeiterDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterDetailsToolbar == null) {
                break missingId;
            }

            // ArcView comes from the library's own helper package and is type-checked by the same
            // inferred cast as the platform views.
            id = R.id.mitarbeiter_details_top_curve;
            ArcView mitarbeiterDetailsTopCurve = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterDetailsTopCurve == null) {
                break missingId;
            }

            id = R.id.mitarbeiter_details_top_imageView;
            ImageView mitarbeiterDetailsTopImageView = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterDetailsTopImageView == null) {
                break missingId;
            }

            id = R.id.mitarbeiter_details_webView_role_relativeLayout;
            RelativeLayout mitarbeiterDetailsWebViewRoleRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterDetailsWebViewRoleRelativeLayout == null) {
                break missingId;
            }

            // Last required lookup; reaching the return below means every one of the checks above
            // found its view.
            id = R.id.mitarbeiter_details_webView_speak_relativeLayout;
            RelativeLayout mitarbeiterDetailsWebViewSpeakRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterDetailsWebViewSpeakRelativeLayout == null) {
                break missingId;
            }

            // Passes the root twice, once as rootView and once as
            // mitarbeiterDetailsCoordinatorLayout, and all other views in constructor parameter
            // order. Adding a view means extending the fields, the constructor and this call in
            // the same position.
            return new MitarbeiterDetailsActivityBinding((CoordinatorLayout) rootView, mitarbeiterDetailsBackgroundImageConstraintLayout, mitarbeiterDetailsBackgroundImageView, mitarbeiterDetailsBtnPaddingTextView, mitarbeiterDetailsButtonsLinearLayout, mitarbeiterDetailsContactBtnRelativeLayout, mitarbeiterDetailsContactBtnTextView, mitarbeiterDetailsContactIconImageView, mitarbeiterDetailsCoordinatorLayout, mitarbeiterDetailsDetailsTextView, mitarbeiterDetailsEmailBtnLinearLayout, mitarbeiterDetailsEmailBtnTextView, mitarbeiterDetailsEmailIconImageView, mitarbeiterDetailsEmailLinearLayout, mitarbeiterDetailsEmailTextIconImageView, mitarbeiterDetailsEmailTextView, mitarbeiterDetailsFaxIconImageView, mitarbeiterDetailsFaxLinearLayout, mitarbeiterDetailsFaxTextView, mitarbeiterDetailsLocationIconImageView, mitarbeiterDetailsLocationLinearLayout, mitarbeiterDetailsLocationTextView, mitarbeiterDetailsNameTextView, mitarbeiterDetailsPhoneBtnLinearLayout, mitarbeiterDetailsPhoneBtnTextView, mitarbeiterDetailsPhoneIconImageView, mitarbeiterDetailsPhoneLinearLayout, mitarbeiterDetailsPhoneTextIconImageView, mitarbeiterDetailsPhoneTextView, mitarbeiterDetailsRoleTitleTextView, mitarbeiterDetailsRoleWebView, mitarbeiterDetailsSpeakTitleTextView, mitarbeiterDetailsSpeakWebView, mitarbeiterDetailsTextRelativeLayout, mitarbeiterDetailsToolbar, mitarbeiterDetailsTopCurve, mitarbeiterDetailsTopImageView, mitarbeiterDetailsWebViewRoleRelativeLayout, mitarbeiterDetailsWebViewSpeakRelativeLayout);
        }
        // Only reached through a break, so id is the first ID whose lookup returned null.
        // getResourceName turns it into the package, type and entry name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException signals the missing view. Callers catching a narrower exception
        // type will not intercept it, so a layout lacking any required ID fails as soon as it is
        // bound.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
