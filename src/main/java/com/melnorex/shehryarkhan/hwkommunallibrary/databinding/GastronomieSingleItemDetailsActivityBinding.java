/*
 * Holds typed references to the views of the gastronomie_single_item_details_activity layout, so
 * callers can reach them without their own findViewById calls. Both static inflate overloads
 * inflate that layout and may add it to a parent. They then hand the root to bind, which looks up
 * each child id in turn, casts it to its field type and passes all of them to the private
 * constructor. Since bind is the only way to get an instance, every public field is set once and
 * is non-null afterwards. If any id has no matching view, bind throws a NullPointerException
 * naming that id's resource instead of returning.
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
 * Implements ViewBinding so generic code can fetch the root through getRoot(). Every view field is
 * public final and fixed for the object's lifetime, which ties one instance to one inflated view
 * tree. Fields, constructor parameters and the lookups in bind() all follow the same order, so
 * adding a view means changing all three in step.
 */
public final class GastronomieSingleItemDetailsActivityBinding implements ViewBinding {
  /**
   * The inflated layout's root. bind() casts the passed view to CoordinatorLayout, so a layout
   * whose root has another class fails there with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found under R.id.gastronomie_details_appBarLayout. It is the first lookup in bind(), so a
   * layout missing it reports this id before any other.
   */
  @NonNull
  public final AppBarLayout gastronomieDetailsAppBarLayout;

  /**
   * Found under R.id.gastronomie_details_background_image_constraintLayout. The lookup is typed by
   * this field, so a view of another class under that id fails with a ClassCastException instead
   * of the missing-view error.
   */
  @NonNull
  public final ConstraintLayout gastronomieDetailsBackgroundImageConstraintLayout;

  /**
   * Found under R.id.gastronomie_details_background_imageView and typed as the framework
   * ImageView.
   */
  @NonNull
  public final ImageView gastronomieDetailsBackgroundImageView;

  /**
   * Found under R.id.gastronomie_details_btn_padding_2_textView. The 2 in the id becomes the 2 in
   * the field name, and this field is looked up before the unnumbered padding field.
   */
  @NonNull
  public final TextView gastronomieDetailsBtnPadding2TextView;

  /**
   * Found under R.id.gastronomie_details_btn_padding_textView, the fifth lookup in bind().
   */
  @NonNull
  public final TextView gastronomieDetailsBtnPaddingTextView;

  /**
   * Found under R.id.gastronomie_details_buttons_linearLayout. The view with that id must be a
   * LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout gastronomieDetailsButtonsLinearLayout;

  /**
   * Found under R.id.gastronomie_details_category_recyclerView. The binding only stores the
   * reference and sets neither adapter nor layout manager.
   */
  @NonNull
  public final RecyclerView gastronomieDetailsCategoryRecyclerView;

  /**
   * Found under R.id.gastronomie_details_contact_btn_relativeLayout.
   */
  @NonNull
  public final RelativeLayout gastronomieDetailsContactBtnRelativeLayout;

  /**
   * Found under R.id.gastronomie_details_contact_btn_textView.
   */
  @NonNull
  public final TextView gastronomieDetailsContactBtnTextView;

  /**
   * Found under R.id.gastronomie_details_contact_icon_imageView, the tenth and last lookup before
   * bind() casts the root.
   */
  @NonNull
  public final ImageView gastronomieDetailsContactIconImageView;

  /**
   * Not found by id. bind() assigns the root view itself, so this is the same object that rootView
   * holds and getRoot() returns.
   */
  @NonNull
  public final CoordinatorLayout gastronomieDetailsCoordinatorLayout;

  /**
   * Found under R.id.gastronomie_details_curve_view. It is typed as plain View, so any view class
   * under that id is accepted.
   */
  @NonNull
  public final View gastronomieDetailsCurveView;

  /**
   * Found under R.id.gastronomie_details_email_btn_linearLayout.
   */
  @NonNull
  public final LinearLayout gastronomieDetailsEmailBtnLinearLayout;

  /**
   * Found under R.id.gastronomie_details_email_btn_textView.
   */
  @NonNull
  public final TextView gastronomieDetailsEmailBtnTextView;

  /**
   * Found under R.id.gastronomie_details_email_icon_imageView.
   */
  @NonNull
  public final ImageView gastronomieDetailsEmailIconImageView;

  /**
   * Found under R.id.gastronomie_details_email_linearLayout. It is separate from the email_btn
   * layout above and has its own id.
   */
  @NonNull
  public final LinearLayout gastronomieDetailsEmailLinearLayout;

  /**
   * Found under R.id.gastronomie_details_email_text_icon_imageView.
   */
  @NonNull
  public final ImageView gastronomieDetailsEmailTextIconImageView;

  /**
   * Found under R.id.gastronomie_details_email_textView.
   */
  @NonNull
  public final TextView gastronomieDetailsEmailTextView;

  /**
   * Found under R.id.gastronomie_details_fax_icon_imageView.
   */
  @NonNull
  public final ImageView gastronomieDetailsFaxIconImageView;

  /**
   * Found under R.id.gastronomie_details_fax_linearLayout.
   */
  @NonNull
  public final LinearLayout gastronomieDetailsFaxLinearLayout;

  /**
   * Found under R.id.gastronomie_details_fax_textView.
   */
  @NonNull
  public final TextView gastronomieDetailsFaxTextView;

  /**
   * Found under R.id.gastronomie_details_images_slider and typed as SliderLayout from the
   * com.glide.slider library, so the layout must declare that class.
   */
  @NonNull
  public final SliderLayout gastronomieDetailsImagesSlider;

  /**
   * Found under R.id.gastronomie_details_images_title_linearLayout. Note the singular "title" here
   * against "titles" in the next two ids.
   */
  @NonNull
  public final LinearLayout gastronomieDetailsImagesTitleLinearLayout;

  /**
   * Found under R.id.gastronomie_details_images_titles_camera_imageView.
   */
  @NonNull
  public final ImageView gastronomieDetailsImagesTitlesCameraImageView;

  /**
   * Found under R.id.gastronomie_details_images_titles_textView.
   */
  @NonNull
  public final TextView gastronomieDetailsImagesTitlesTextView;

  /**
   * Found under R.id.gastronomie_details_location_icon_imageView.
   */
  @NonNull
  public final ImageView gastronomieDetailsLocationIconImageView;

  /**
   * Found under R.id.gastronomie_details_location_linearLayout.
   */
  @NonNull
  public final LinearLayout gastronomieDetailsLocationLinearLayout;

  /**
   * Found under R.id.gastronomie_details_location_textView.
   */
  @NonNull
  public final TextView gastronomieDetailsLocationTextView;

  /**
   * Found under R.id.gastronomie_details_main_recycler_view_relativeView. The id ends in
   * relativeView, but the cast is to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout gastronomieDetailsMainRecyclerViewRelativeView;

  /**
   * Found under R.id.gastronomie_details_main_relativeLayout.
   */
  @NonNull
  public final RelativeLayout gastronomieDetailsMainRelativeLayout;

  /**
   * Found under R.id.gastronomie_details_map_buttons_border1_textView. Border1 and border2 are
   * separate TextViews, so swapping them in the constructor call would still compile.
   */
  @NonNull
  public final TextView gastronomieDetailsMapButtonsBorder1TextView;

  /**
   * Found under R.id.gastronomie_details_map_buttons_border2_textView.
   */
  @NonNull
  public final TextView gastronomieDetailsMapButtonsBorder2TextView;

  /**
   * Found under R.id.gastronomie_details_map_buttons_linearLayout.
   */
  @NonNull
  public final LinearLayout gastronomieDetailsMapButtonsLinearLayout;

  /**
   * Found under R.id.gastronomie_details_map_curveView and typed as the ArcView from this
   * project's helper arclayout package, not a framework class.
   */
  @NonNull
  public final ArcView gastronomieDetailsMapCurveView;

  /**
   * Found under R.id.gastronomie_details_map_find_me_button_imageView.
   */
  @NonNull
  public final ImageView gastronomieDetailsMapFindMeButtonImageView;

  /**
   * Found under R.id.gastronomie_details_map_full_button_imageView.
   */
  @NonNull
  public final ImageView gastronomieDetailsMapFullButtonImageView;

  /**
   * Found under R.id.gastronomie_details_map_main_relativeLayout.
   */
  @NonNull
  public final RelativeLayout gastronomieDetailsMapMainRelativeLayout;

  /**
   * Found under R.id.gastronomie_details_map_transparent_view. It is typed as plain View, so the
   * layout may use any view class there.
   */
  @NonNull
  public final View gastronomieDetailsMapTransparentView;

  /**
   * Found under R.id.gastronomie_details_map_type_button_imageView.
   */
  @NonNull
  public final ImageView gastronomieDetailsMapTypeButtonImageView;

  /**
   * Found under R.id.gastronomie_details_middle_image_relativeLayout.
   */
  @NonNull
  public final RelativeLayout gastronomieDetailsMiddleImageRelativeLayout;

  /**
   * Found under R.id.gastronomie_details_nestedScrollView and typed as this project's
   * LockableNestedScrollView, so a plain NestedScrollView under that id fails the cast.
   */
  @NonNull
  public final LockableNestedScrollView gastronomieDetailsNestedScrollView;

  /**
   * Found under R.id.gastronomie_details_phone_btn_linearLayout.
   */
  @NonNull
  public final LinearLayout gastronomieDetailsPhoneBtnLinearLayout;

  /**
   * Found under R.id.gastronomie_details_phone_btn_textView.
   */
  @NonNull
  public final TextView gastronomieDetailsPhoneBtnTextView;

  /**
   * Found under R.id.gastronomie_details_phone_icon_imageView.
   */
  @NonNull
  public final ImageView gastronomieDetailsPhoneIconImageView;

  /**
   * Found under R.id.gastronomie_details_phone_linearLayout.
   */
  @NonNull
  public final LinearLayout gastronomieDetailsPhoneLinearLayout;

  /**
   * Found under R.id.gastronomie_details_phone_text_icon_imageView.
   */
  @NonNull
  public final ImageView gastronomieDetailsPhoneTextIconImageView;

  /**
   * Found under R.id.gastronomie_details_phone_textView.
   */
  @NonNull
  public final TextView gastronomieDetailsPhoneTextView;

  /**
   * Found under R.id.gastronomie_details_slider_custom_indicator and typed as PagerIndicator from
   * the same slider library as the images slider.
   */
  @NonNull
  public final PagerIndicator gastronomieDetailsSliderCustomIndicator;

  /**
   * Found under R.id.gastronomie_details_title_textView.
   */
  @NonNull
  public final TextView gastronomieDetailsTitleTextView;

  /**
   * Found under R.id.gastronomie_details_toolbar. This is the androidx.appcompat Toolbar, not
   * android.widget.Toolbar, so the layout must declare the appcompat class for the cast in bind()
   * to succeed.
   */
  @NonNull
  public final Toolbar gastronomieDetailsToolbar;

  /**
   * Found under R.id.gastronomie_details_web_btn_linearLayout.
   */
  @NonNull
  public final LinearLayout gastronomieDetailsWebBtnLinearLayout;

  /**
   * Found under R.id.gastronomie_details_web_btn_textView.
   */
  @NonNull
  public final TextView gastronomieDetailsWebBtnTextView;

  /**
   * Found under R.id.gastronomie_details_web_icon_imageView.
   */
  @NonNull
  public final ImageView gastronomieDetailsWebIconImageView;

  /**
   * Found under R.id.gastronomie_details_web_linearLayout.
   */
  @NonNull
  public final LinearLayout gastronomieDetailsWebLinearLayout;

  /**
   * Found under R.id.gastronomie_details_web_text_icon_imageView.
   */
  @NonNull
  public final ImageView gastronomieDetailsWebTextIconImageView;

  /**
   * Found under R.id.gastronomie_details_web_textView.
   */
  @NonNull
  public final TextView gastronomieDetailsWebTextView;

  /**
   * Found under R.id.gastronomie_details_webView and typed as android.webkit.WebView. The binding
   * applies no settings to it and loads nothing.
   */
  @NonNull
  public final WebView gastronomieDetailsWebView;

  /**
   * Found under R.id.gastronomie_details_webView_relativeLayout.
   */
  @NonNull
  public final RelativeLayout gastronomieDetailsWebViewRelativeLayout;

  /**
   * Found under R.id.gastronomie_details_webView_title_textView, the last lookup in bind().
   */
  @NonNull
  public final TextView gastronomieDetailsWebViewTitleTextView;

  /**
   * Private, so bind() is the only caller. It only stores its arguments, with no null checks, and
   * relies on bind() having already rejected every missing view. Parameter order must match the
   * argument order in bind()'s return statement, because many neighbouring parameters share a type
   * and a swapped pair would still compile.
   */
  private GastronomieSingleItemDetailsActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout gastronomieDetailsAppBarLayout,
      @NonNull ConstraintLayout gastronomieDetailsBackgroundImageConstraintLayout,
      @NonNull ImageView gastronomieDetailsBackgroundImageView,
      @NonNull TextView gastronomieDetailsBtnPadding2TextView,
      @NonNull TextView gastronomieDetailsBtnPaddingTextView,
      @NonNull LinearLayout gastronomieDetailsButtonsLinearLayout,
      @NonNull RecyclerView gastronomieDetailsCategoryRecyclerView,
      @NonNull RelativeLayout gastronomieDetailsContactBtnRelativeLayout,
      @NonNull TextView gastronomieDetailsContactBtnTextView,
      @NonNull ImageView gastronomieDetailsContactIconImageView,
      @NonNull CoordinatorLayout gastronomieDetailsCoordinatorLayout,
      @NonNull View gastronomieDetailsCurveView,
      @NonNull LinearLayout gastronomieDetailsEmailBtnLinearLayout,
      @NonNull TextView gastronomieDetailsEmailBtnTextView,
      @NonNull ImageView gastronomieDetailsEmailIconImageView,
      @NonNull LinearLayout gastronomieDetailsEmailLinearLayout,
      @NonNull ImageView gastronomieDetailsEmailTextIconImageView,
      @NonNull TextView gastronomieDetailsEmailTextView,
      @NonNull ImageView gastronomieDetailsFaxIconImageView,
      @NonNull LinearLayout gastronomieDetailsFaxLinearLayout,
      @NonNull TextView gastronomieDetailsFaxTextView,
      @NonNull SliderLayout gastronomieDetailsImagesSlider,
      @NonNull LinearLayout gastronomieDetailsImagesTitleLinearLayout,
      @NonNull ImageView gastronomieDetailsImagesTitlesCameraImageView,
      @NonNull TextView gastronomieDetailsImagesTitlesTextView,
      @NonNull ImageView gastronomieDetailsLocationIconImageView,
      @NonNull LinearLayout gastronomieDetailsLocationLinearLayout,
      @NonNull TextView gastronomieDetailsLocationTextView,
      @NonNull RelativeLayout gastronomieDetailsMainRecyclerViewRelativeView,
      @NonNull RelativeLayout gastronomieDetailsMainRelativeLayout,
      @NonNull TextView gastronomieDetailsMapButtonsBorder1TextView,
      @NonNull TextView gastronomieDetailsMapButtonsBorder2TextView,
      @NonNull LinearLayout gastronomieDetailsMapButtonsLinearLayout,
      @NonNull ArcView gastronomieDetailsMapCurveView,
      @NonNull ImageView gastronomieDetailsMapFindMeButtonImageView,
      @NonNull ImageView gastronomieDetailsMapFullButtonImageView,
      @NonNull RelativeLayout gastronomieDetailsMapMainRelativeLayout,
      @NonNull View gastronomieDetailsMapTransparentView,
      @NonNull ImageView gastronomieDetailsMapTypeButtonImageView,
      @NonNull RelativeLayout gastronomieDetailsMiddleImageRelativeLayout,
      @NonNull LockableNestedScrollView gastronomieDetailsNestedScrollView,
      @NonNull LinearLayout gastronomieDetailsPhoneBtnLinearLayout,
      @NonNull TextView gastronomieDetailsPhoneBtnTextView,
      @NonNull ImageView gastronomieDetailsPhoneIconImageView,
      @NonNull LinearLayout gastronomieDetailsPhoneLinearLayout,
      @NonNull ImageView gastronomieDetailsPhoneTextIconImageView,
      @NonNull TextView gastronomieDetailsPhoneTextView,
      @NonNull PagerIndicator gastronomieDetailsSliderCustomIndicator,
      @NonNull TextView gastronomieDetailsTitleTextView,
      @NonNull Toolbar gastronomieDetailsToolbar,
      @NonNull LinearLayout gastronomieDetailsWebBtnLinearLayout,
      @NonNull TextView gastronomieDetailsWebBtnTextView,
      @NonNull ImageView gastronomieDetailsWebIconImageView,
      @NonNull LinearLayout gastronomieDetailsWebLinearLayout,
      @NonNull ImageView gastronomieDetailsWebTextIconImageView,
      @NonNull TextView gastronomieDetailsWebTextView, @NonNull WebView gastronomieDetailsWebView,
      @NonNull RelativeLayout gastronomieDetailsWebViewRelativeLayout,
      @NonNull TextView gastronomieDetailsWebViewTitleTextView) {
    // Plain field stores that touch no view, so building the binding changes nothing in the view
    // tree.
    this.rootView = rootView;
    this.gastronomieDetailsAppBarLayout = gastronomieDetailsAppBarLayout;
    this.gastronomieDetailsBackgroundImageConstraintLayout = gastronomieDetailsBackgroundImageConstraintLayout;
    this.gastronomieDetailsBackgroundImageView = gastronomieDetailsBackgroundImageView;
    this.gastronomieDetailsBtnPadding2TextView = gastronomieDetailsBtnPadding2TextView;
    this.gastronomieDetailsBtnPaddingTextView = gastronomieDetailsBtnPaddingTextView;
    this.gastronomieDetailsButtonsLinearLayout = gastronomieDetailsButtonsLinearLayout;
    this.gastronomieDetailsCategoryRecyclerView = gastronomieDetailsCategoryRecyclerView;
    this.gastronomieDetailsContactBtnRelativeLayout = gastronomieDetailsContactBtnRelativeLayout;
    this.gastronomieDetailsContactBtnTextView = gastronomieDetailsContactBtnTextView;
    this.gastronomieDetailsContactIconImageView = gastronomieDetailsContactIconImageView;
    // Receives the same object as rootView, because bind() passes the cast root for both
    // arguments.
    this.gastronomieDetailsCoordinatorLayout = gastronomieDetailsCoordinatorLayout;
    this.gastronomieDetailsCurveView = gastronomieDetailsCurveView;
    this.gastronomieDetailsEmailBtnLinearLayout = gastronomieDetailsEmailBtnLinearLayout;
    this.gastronomieDetailsEmailBtnTextView = gastronomieDetailsEmailBtnTextView;
    this.gastronomieDetailsEmailIconImageView = gastronomieDetailsEmailIconImageView;
    this.gastronomieDetailsEmailLinearLayout = gastronomieDetailsEmailLinearLayout;
    this.gastronomieDetailsEmailTextIconImageView = gastronomieDetailsEmailTextIconImageView;
    this.gastronomieDetailsEmailTextView = gastronomieDetailsEmailTextView;
    this.gastronomieDetailsFaxIconImageView = gastronomieDetailsFaxIconImageView;
    this.gastronomieDetailsFaxLinearLayout = gastronomieDetailsFaxLinearLayout;
    this.gastronomieDetailsFaxTextView = gastronomieDetailsFaxTextView;
    this.gastronomieDetailsImagesSlider = gastronomieDetailsImagesSlider;
    this.gastronomieDetailsImagesTitleLinearLayout = gastronomieDetailsImagesTitleLinearLayout;
    this.gastronomieDetailsImagesTitlesCameraImageView = gastronomieDetailsImagesTitlesCameraImageView;
    this.gastronomieDetailsImagesTitlesTextView = gastronomieDetailsImagesTitlesTextView;
    this.gastronomieDetailsLocationIconImageView = gastronomieDetailsLocationIconImageView;
    this.gastronomieDetailsLocationLinearLayout = gastronomieDetailsLocationLinearLayout;
    this.gastronomieDetailsLocationTextView = gastronomieDetailsLocationTextView;
    this.gastronomieDetailsMainRecyclerViewRelativeView = gastronomieDetailsMainRecyclerViewRelativeView;
    this.gastronomieDetailsMainRelativeLayout = gastronomieDetailsMainRelativeLayout;
    this.gastronomieDetailsMapButtonsBorder1TextView = gastronomieDetailsMapButtonsBorder1TextView;
    this.gastronomieDetailsMapButtonsBorder2TextView = gastronomieDetailsMapButtonsBorder2TextView;
    this.gastronomieDetailsMapButtonsLinearLayout = gastronomieDetailsMapButtonsLinearLayout;
    this.gastronomieDetailsMapCurveView = gastronomieDetailsMapCurveView;
    this.gastronomieDetailsMapFindMeButtonImageView = gastronomieDetailsMapFindMeButtonImageView;
    this.gastronomieDetailsMapFullButtonImageView = gastronomieDetailsMapFullButtonImageView;
    this.gastronomieDetailsMapMainRelativeLayout = gastronomieDetailsMapMainRelativeLayout;
    this.gastronomieDetailsMapTransparentView = gastronomieDetailsMapTransparentView;
    this.gastronomieDetailsMapTypeButtonImageView = gastronomieDetailsMapTypeButtonImageView;
    this.gastronomieDetailsMiddleImageRelativeLayout = gastronomieDetailsMiddleImageRelativeLayout;
    this.gastronomieDetailsNestedScrollView = gastronomieDetailsNestedScrollView;
    this.gastronomieDetailsPhoneBtnLinearLayout = gastronomieDetailsPhoneBtnLinearLayout;
    this.gastronomieDetailsPhoneBtnTextView = gastronomieDetailsPhoneBtnTextView;
    this.gastronomieDetailsPhoneIconImageView = gastronomieDetailsPhoneIconImageView;
    this.gastronomieDetailsPhoneLinearLayout = gastronomieDetailsPhoneLinearLayout;
    this.gastronomieDetailsPhoneTextIconImageView = gastronomieDetailsPhoneTextIconImageView;
    this.gastronomieDetailsPhoneTextView = gastronomieDetailsPhoneTextView;
    this.gastronomieDetailsSliderCustomIndicator = gastronomieDetailsSliderCustomIndicator;
    this.gastronomieDetailsTitleTextView = gastronomieDetailsTitleTextView;
    this.gastronomieDetailsToolbar = gastronomieDetailsToolbar;
    this.gastronomieDetailsWebBtnLinearLayout = gastronomieDetailsWebBtnLinearLayout;
    this.gastronomieDetailsWebBtnTextView = gastronomieDetailsWebBtnTextView;
    this.gastronomieDetailsWebIconImageView = gastronomieDetailsWebIconImageView;
    this.gastronomieDetailsWebLinearLayout = gastronomieDetailsWebLinearLayout;
    this.gastronomieDetailsWebTextIconImageView = gastronomieDetailsWebTextIconImageView;
    this.gastronomieDetailsWebTextView = gastronomieDetailsWebTextView;
    this.gastronomieDetailsWebView = gastronomieDetailsWebView;
    this.gastronomieDetailsWebViewRelativeLayout = gastronomieDetailsWebViewRelativeLayout;
    this.gastronomieDetailsWebViewTitleTextView = gastronomieDetailsWebViewTitleTextView;
  }

  /**
   * Returns the concrete CoordinatorLayout, which narrows ViewBinding's View return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // This is the same object as gastronomieDetailsCoordinatorLayout.
    return rootView;
  }

  /**
   * Inflates without a parent by passing null and false. The root therefore gets no layout params
   * from a parent and is left detached.
   */
  @NonNull
  public static GastronomieSingleItemDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload, so both paths end in bind().
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static GastronomieSingleItemDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, so root is the
    // layout's own root and not parent. A non-null parent still supplies layout params for that
    // root.
    View root = inflater.inflate(R.layout.gastronomie_single_item_details_activity, parent, false);
    // Attaching happens by hand after inflation, so root stays the view that bind() will cast to
    // CoordinatorLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() runs after any attach. If a view is missing, root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the layout's ids, not only one from inflate(). rootView must
   * itself be a CoordinatorLayout, but that cast happens only after the first ten lookups succeed.
   * A wrong root class with one of those ten ids missing therefore reports the missing id instead
   * of a ClassCastException.
   */
  @NonNull
  public static GastronomieSingleItemDetailsActivityBinding bind(@NonNull View rootView) {
    // Looks up every required child view and fails with the id of the first one missing.
    int id;
    // Labeled block. Each failed lookup breaks out with id still holding the id it searched for,
    // so control skips the return and reaches the exception code below. A fully successful pass
    // returns from inside the block and never falls out of it.
    missingId: {
      // id is assigned before each lookup, not after, so on a break it names the view that was not
      // found.
      id = R.id.gastronomie_details_appBarLayout;
      // findChildViewById searches the children of rootView and their descendants and returns null
      // when none carries the id. The result is cast to the declared local type, so a view of a
      // different class under the id throws ClassCastException here instead of giving null.
      AppBarLayout gastronomieDetailsAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first null, so at most one missing id is reported even when several
      // are absent.
      if (gastronomieDetailsAppBarLayout == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_background_image_constraintLayout;
      ConstraintLayout gastronomieDetailsBackgroundImageConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsBackgroundImageConstraintLayout == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_background_imageView;
      ImageView gastronomieDetailsBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_btn_padding_2_textView;
      TextView gastronomieDetailsBtnPadding2TextView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsBtnPadding2TextView == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_btn_padding_textView;
      TextView gastronomieDetailsBtnPaddingTextView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsBtnPaddingTextView == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_buttons_linearLayout;
      LinearLayout gastronomieDetailsButtonsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsButtonsLinearLayout == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_category_recyclerView;
      RecyclerView gastronomieDetailsCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsCategoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_contact_btn_relativeLayout;
      RelativeLayout gastronomieDetailsContactBtnRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsContactBtnRelativeLayout == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_contact_btn_textView;
      TextView gastronomieDetailsContactBtnTextView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsContactBtnTextView == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_contact_icon_imageView;
      ImageView gastronomieDetailsContactIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsContactIconImageView == null) {
        break missingId;
      }

      // The coordinator is the root itself, not a child lookup, so id is not changed and no null
      // check is needed. This cast throws ClassCastException if rootView is not a
      // CoordinatorLayout.
      CoordinatorLayout gastronomieDetailsCoordinatorLayout = (CoordinatorLayout) rootView;

      // id is reassigned here, so a missing curve view reports its own id and not the contact
      // icon's id from before the root cast.
      id = R.id.gastronomie_details_curve_view;
      View gastronomieDetailsCurveView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsCurveView == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_email_btn_linearLayout;
      LinearLayout gastronomieDetailsEmailBtnLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsEmailBtnLinearLayout == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_email_btn_textView;
      TextView gastronomieDetailsEmailBtnTextView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsEmailBtnTextView == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_email_icon_imageView;
      ImageView gastronomieDetailsEmailIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsEmailIconImageView == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_email_linearLayout;
      LinearLayout gastronomieDetailsEmailLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsEmailLinearLayout == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_email_text_icon_imageView;
      ImageView gastronomieDetailsEmailTextIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsEmailTextIconImageView == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_email_textView;
      TextView gastronomieDetailsEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsEmailTextView == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_fax_icon_imageView;
      ImageView gastronomieDetailsFaxIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsFaxIconImageView == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_fax_linearLayout;
      LinearLayout gastronomieDetailsFaxLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsFaxLinearLayout == null) {
        break missingId;
      }

      // Worked case: if the layout lacks only this view, the nineteen lookups above succeed, this
      // twentieth one breaks with id set to R.id.gastronomie_details_fax_textView, and the thrown
      // message ends with that resource's name.
      id = R.id.gastronomie_details_fax_textView;
      TextView gastronomieDetailsFaxTextView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsFaxTextView == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_images_slider;
      SliderLayout gastronomieDetailsImagesSlider = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsImagesSlider == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_images_title_linearLayout;
      LinearLayout gastronomieDetailsImagesTitleLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsImagesTitleLinearLayout == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_images_titles_camera_imageView;
      ImageView gastronomieDetailsImagesTitlesCameraImageView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsImagesTitlesCameraImageView == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_images_titles_textView;
      TextView gastronomieDetailsImagesTitlesTextView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsImagesTitlesTextView == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_location_icon_imageView;
      ImageView gastronomieDetailsLocationIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsLocationIconImageView == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_location_linearLayout;
      LinearLayout gastronomieDetailsLocationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsLocationLinearLayout == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_location_textView;
      TextView gastronomieDetailsLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsLocationTextView == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_main_recycler_view_relativeView;
      RelativeLayout gastronomieDetailsMainRecyclerViewRelativeView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsMainRecyclerViewRelativeView == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_main_relativeLayout;
      RelativeLayout gastronomieDetailsMainRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsMainRelativeLayout == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_map_buttons_border1_textView;
      TextView gastronomieDetailsMapButtonsBorder1TextView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsMapButtonsBorder1TextView == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_map_buttons_border2_textView;
      TextView gastronomieDetailsMapButtonsBorder2TextView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsMapButtonsBorder2TextView == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_map_buttons_linearLayout;
      LinearLayout gastronomieDetailsMapButtonsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsMapButtonsLinearLayout == null) {
        break missingId;
      }

      // The type argument is inferred from the local's declared type, so this lookup expects the
      // project ArcView class under that id.
      id = R.id.gastronomie_details_map_curveView;
      ArcView gastronomieDetailsMapCurveView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsMapCurveView == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_map_find_me_button_imageView;
      ImageView gastronomieDetailsMapFindMeButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsMapFindMeButtonImageView == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_map_full_button_imageView;
      ImageView gastronomieDetailsMapFullButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsMapFullButtonImageView == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_map_main_relativeLayout;
      RelativeLayout gastronomieDetailsMapMainRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsMapMainRelativeLayout == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_map_transparent_view;
      View gastronomieDetailsMapTransparentView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsMapTransparentView == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_map_type_button_imageView;
      ImageView gastronomieDetailsMapTypeButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsMapTypeButtonImageView == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_middle_image_relativeLayout;
      RelativeLayout gastronomieDetailsMiddleImageRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsMiddleImageRelativeLayout == null) {
        break missingId;
      }

      // A plain NestedScrollView here would pass the null check but fail the cast to
      // LockableNestedScrollView.
      id = R.id.gastronomie_details_nestedScrollView;
      LockableNestedScrollView gastronomieDetailsNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsNestedScrollView == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_phone_btn_linearLayout;
      LinearLayout gastronomieDetailsPhoneBtnLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsPhoneBtnLinearLayout == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_phone_btn_textView;
      TextView gastronomieDetailsPhoneBtnTextView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsPhoneBtnTextView == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_phone_icon_imageView;
      ImageView gastronomieDetailsPhoneIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsPhoneIconImageView == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_phone_linearLayout;
      LinearLayout gastronomieDetailsPhoneLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsPhoneLinearLayout == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_phone_text_icon_imageView;
      ImageView gastronomieDetailsPhoneTextIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsPhoneTextIconImageView == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_phone_textView;
      TextView gastronomieDetailsPhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsPhoneTextView == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_slider_custom_indicator;
      PagerIndicator gastronomieDetailsSliderCustomIndicator = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsSliderCustomIndicator == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_title_textView;
      TextView gastronomieDetailsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsTitleTextView == null) {
        break missingId;
      }

      // The inferred type is the appcompat Toolbar imported above, so a framework Toolbar under
      // this id throws ClassCastException.
      id = R.id.gastronomie_details_toolbar;
      Toolbar gastronomieDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsToolbar == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_web_btn_linearLayout;
      LinearLayout gastronomieDetailsWebBtnLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsWebBtnLinearLayout == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_web_btn_textView;
      TextView gastronomieDetailsWebBtnTextView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsWebBtnTextView == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_web_icon_imageView;
      ImageView gastronomieDetailsWebIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsWebIconImageView == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_web_linearLayout;
      LinearLayout gastronomieDetailsWebLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsWebLinearLayout == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_web_text_icon_imageView;
      ImageView gastronomieDetailsWebTextIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsWebTextIconImageView == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_web_textView;
      TextView gastronomieDetailsWebTextView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsWebTextView == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_webView;
      WebView gastronomieDetailsWebView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsWebView == null) {
        break missingId;
      }

      id = R.id.gastronomie_details_webView_relativeLayout;
      RelativeLayout gastronomieDetailsWebViewRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsWebViewRelativeLayout == null) {
        break missingId;
      }

      // The last lookup. Once it passes, every local is non-null and the constructor can be
      // called.
      id = R.id.gastronomie_details_webView_title_textView;
      TextView gastronomieDetailsWebViewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieDetailsWebViewTitleTextView == null) {
        break missingId;
      }

      // rootView is cast again here, and that cast cannot fail, because the same cast already
      // succeeded for the coordinator local. The root goes in both as the first argument and as
      // the coordinator argument, and the remaining arguments follow the constructor's parameter
      // order.
      return new GastronomieSingleItemDetailsActivityBinding((CoordinatorLayout) rootView,
          gastronomieDetailsAppBarLayout, gastronomieDetailsBackgroundImageConstraintLayout,
          gastronomieDetailsBackgroundImageView, gastronomieDetailsBtnPadding2TextView,
          gastronomieDetailsBtnPaddingTextView, gastronomieDetailsButtonsLinearLayout,
          gastronomieDetailsCategoryRecyclerView, gastronomieDetailsContactBtnRelativeLayout,
          gastronomieDetailsContactBtnTextView, gastronomieDetailsContactIconImageView,
          gastronomieDetailsCoordinatorLayout, gastronomieDetailsCurveView,
          gastronomieDetailsEmailBtnLinearLayout, gastronomieDetailsEmailBtnTextView,
          gastronomieDetailsEmailIconImageView, gastronomieDetailsEmailLinearLayout,
          gastronomieDetailsEmailTextIconImageView, gastronomieDetailsEmailTextView,
          gastronomieDetailsFaxIconImageView, gastronomieDetailsFaxLinearLayout,
          gastronomieDetailsFaxTextView, gastronomieDetailsImagesSlider,
          gastronomieDetailsImagesTitleLinearLayout, gastronomieDetailsImagesTitlesCameraImageView,
          gastronomieDetailsImagesTitlesTextView, gastronomieDetailsLocationIconImageView,
          gastronomieDetailsLocationLinearLayout, gastronomieDetailsLocationTextView,
          gastronomieDetailsMainRecyclerViewRelativeView, gastronomieDetailsMainRelativeLayout,
          gastronomieDetailsMapButtonsBorder1TextView, gastronomieDetailsMapButtonsBorder2TextView,
          gastronomieDetailsMapButtonsLinearLayout, gastronomieDetailsMapCurveView,
          gastronomieDetailsMapFindMeButtonImageView, gastronomieDetailsMapFullButtonImageView,
          gastronomieDetailsMapMainRelativeLayout, gastronomieDetailsMapTransparentView,
          gastronomieDetailsMapTypeButtonImageView, gastronomieDetailsMiddleImageRelativeLayout,
          gastronomieDetailsNestedScrollView, gastronomieDetailsPhoneBtnLinearLayout,
          gastronomieDetailsPhoneBtnTextView, gastronomieDetailsPhoneIconImageView,
          gastronomieDetailsPhoneLinearLayout, gastronomieDetailsPhoneTextIconImageView,
          gastronomieDetailsPhoneTextView, gastronomieDetailsSliderCustomIndicator,
          gastronomieDetailsTitleTextView, gastronomieDetailsToolbar,
          gastronomieDetailsWebBtnLinearLayout, gastronomieDetailsWebBtnTextView,
          gastronomieDetailsWebIconImageView, gastronomieDetailsWebLinearLayout,
          gastronomieDetailsWebTextIconImageView, gastronomieDetailsWebTextView,
          gastronomieDetailsWebView, gastronomieDetailsWebViewRelativeLayout,
          gastronomieDetailsWebViewTitleTextView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the view, for example one ending in
    // id/gastronomie_details_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException and not as a resource exception. No
    // partial binding is built, so no caller ever sees a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
