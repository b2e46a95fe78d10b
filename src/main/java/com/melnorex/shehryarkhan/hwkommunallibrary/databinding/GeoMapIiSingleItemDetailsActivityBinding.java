/*
 * Holds typed references to the views of the geo_map_ii_single_item_details_activity layout, whose
 * root is a CoordinatorLayout, so callers can use fields instead of repeated lookups. A caller can
 * inflate the layout through either inflate method, both of which end in bind, or pass an already
 * inflated root straight to bind. bind searches the root for 28 ids in a fixed order. Only when
 * every one is found does it hand them, with the root, to the private constructor; otherwise it
 * throws and names the first id it could not find. The resulting object keeps no state beyond
 * these final references.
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
 * Instances come only from bind, since the constructor is private and bind is its only caller.
 * Each field is final and set once, so a binding refers to one view tree for its whole life and is
 * never partly filled.
 */
public final class GeoMapIiSingleItemDetailsActivityBinding implements ViewBinding {
  /**
   * The view that bind was given, returned by getRoot; it is the same object as
   * geoMapIiDetailsCoordinatorLayout, because bind derives both from one rootView.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public field from here on is final and non-null once bind returns, and points into the
   * rootView tree. Replacing a view in that hierarchy later does not update these references.
   */
  @NonNull
  public final AppBarLayout geoMapIiDetailsAppBarLayout;

  @NonNull
  public final ConstraintLayout geoMapIiDetailsBackgroundImageConstraintLayout;

  @NonNull
  public final ImageView geoMapIiDetailsBackgroundImageView;

  @NonNull
  public final RecyclerView geoMapIiDetailsCategoryRecyclerView;

  /**
   * Not found by id like the other fields: bind casts the root itself into it, so it always equals
   * rootView.
   */
  @NonNull
  public final CoordinatorLayout geoMapIiDetailsCoordinatorLayout;

  @NonNull
  public final View geoMapIiDetailsCurveView;

  @NonNull
  public final RecyclerView geoMapIiDetailsDataPdfRecyclerView;

  @NonNull
  public final RelativeLayout geoMapIiDetailsDataPdfRelativeLayout;

  @NonNull
  public final TextView geoMapIiDetailsDetailTextView;

  @NonNull
  public final SliderLayout geoMapIiDetailsImagesSlider;

  @NonNull
  public final LinearLayout geoMapIiDetailsImagesTitleLinearLayout;

  @NonNull
  public final ImageView geoMapIiDetailsImagesTitlesCameraImageView;

  @NonNull
  public final TextView geoMapIiDetailsImagesTitlesTextView;

  @NonNull
  public final RelativeLayout geoMapIiDetailsMainRelativeLayout;

  /**
   * ArcView is this library's own shape view. The view at this id in the layout must be of that
   * class, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ArcView geoMapIiDetailsMapCurveView;

  @NonNull
  public final RelativeLayout geoMapIiDetailsMapMainRelativeLayout;

  /**
   * Declared as the library's LockableNestedScrollView rather than a platform scroll view, so the
   * layout must use that class at this id for bind to succeed.
   */
  @NonNull
  public final LockableNestedScrollView geoMapIiDetailsNestedScrollView;

  @NonNull
  public final PagerIndicator geoMapIiDetailsSliderCustomIndicator;

  @NonNull
  public final RelativeLayout geoMapIiDetailsSliderViewRelativeLayout;

  @NonNull
  public final TextView geoMapIiDetailsTitleTextView;

  @NonNull
  public final Toolbar geoMapIiDetailsToolbar;

  @NonNull
  public final WebView geoMapIiDetailsWebView;

  @NonNull
  public final TextView geoMapIiMapButtonsBorder1TextView;

  @NonNull
  public final TextView geoMapIiMapButtonsBorder2TextView;

  @NonNull
  public final LinearLayout geoMapIiMapButtonsLinearLayout;

  @NonNull
  public final ImageView geoMapIiMapFindMeButtonImageView;

  @NonNull
  public final ImageView geoMapIiMapFullButtonImageView;

  @NonNull
  public final View geoMapIiMapTransparentView;

  @NonNull
  public final ImageView geoMapIiMapTypeButtonImageView;

  /**
   * Stores each reference unchanged. Because callers outside this class cannot reach the
   * constructor, every binding in use has passed the full set of checks in bind.
   */
  private GeoMapIiSingleItemDetailsActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout geoMapIiDetailsAppBarLayout,
      @NonNull ConstraintLayout geoMapIiDetailsBackgroundImageConstraintLayout,
      @NonNull ImageView geoMapIiDetailsBackgroundImageView,
      @NonNull RecyclerView geoMapIiDetailsCategoryRecyclerView,
      @NonNull CoordinatorLayout geoMapIiDetailsCoordinatorLayout, @NonNull View geoMapIiDetailsCurveView,
      @NonNull RecyclerView geoMapIiDetailsDataPdfRecyclerView,
      @NonNull RelativeLayout geoMapIiDetailsDataPdfRelativeLayout,
      @NonNull TextView geoMapIiDetailsDetailTextView, @NonNull SliderLayout geoMapIiDetailsImagesSlider,
      @NonNull LinearLayout geoMapIiDetailsImagesTitleLinearLayout,
      @NonNull ImageView geoMapIiDetailsImagesTitlesCameraImageView,
      @NonNull TextView geoMapIiDetailsImagesTitlesTextView,
      @NonNull RelativeLayout geoMapIiDetailsMainRelativeLayout, @NonNull ArcView geoMapIiDetailsMapCurveView,
      @NonNull RelativeLayout geoMapIiDetailsMapMainRelativeLayout,
      @NonNull LockableNestedScrollView geoMapIiDetailsNestedScrollView,
      @NonNull PagerIndicator geoMapIiDetailsSliderCustomIndicator,
      @NonNull RelativeLayout geoMapIiDetailsSliderViewRelativeLayout,
      @NonNull TextView geoMapIiDetailsTitleTextView, @NonNull Toolbar geoMapIiDetailsToolbar,
      @NonNull WebView geoMapIiDetailsWebView, @NonNull TextView geoMapIiMapButtonsBorder1TextView,
      @NonNull TextView geoMapIiMapButtonsBorder2TextView,
      @NonNull LinearLayout geoMapIiMapButtonsLinearLayout,
      @NonNull ImageView geoMapIiMapFindMeButtonImageView,
      @NonNull ImageView geoMapIiMapFullButtonImageView, @NonNull View geoMapIiMapTransparentView,
      @NonNull ImageView geoMapIiMapTypeButtonImageView) {
    this.rootView = rootView;
    this.geoMapIiDetailsAppBarLayout = geoMapIiDetailsAppBarLayout;
    this.geoMapIiDetailsBackgroundImageConstraintLayout = geoMapIiDetailsBackgroundImageConstraintLayout;
    this.geoMapIiDetailsBackgroundImageView = geoMapIiDetailsBackgroundImageView;
    this.geoMapIiDetailsCategoryRecyclerView = geoMapIiDetailsCategoryRecyclerView;
    this.geoMapIiDetailsCoordinatorLayout = geoMapIiDetailsCoordinatorLayout;
    this.geoMapIiDetailsCurveView = geoMapIiDetailsCurveView;
    this.geoMapIiDetailsDataPdfRecyclerView = geoMapIiDetailsDataPdfRecyclerView;
    this.geoMapIiDetailsDataPdfRelativeLayout = geoMapIiDetailsDataPdfRelativeLayout;
    this.geoMapIiDetailsDetailTextView = geoMapIiDetailsDetailTextView;
    this.geoMapIiDetailsImagesSlider = geoMapIiDetailsImagesSlider;
    this.geoMapIiDetailsImagesTitleLinearLayout = geoMapIiDetailsImagesTitleLinearLayout;
    this.geoMapIiDetailsImagesTitlesCameraImageView = geoMapIiDetailsImagesTitlesCameraImageView;
    this.geoMapIiDetailsImagesTitlesTextView = geoMapIiDetailsImagesTitlesTextView;
    this.geoMapIiDetailsMainRelativeLayout = geoMapIiDetailsMainRelativeLayout;
    this.geoMapIiDetailsMapCurveView = geoMapIiDetailsMapCurveView;
    this.geoMapIiDetailsMapMainRelativeLayout = geoMapIiDetailsMapMainRelativeLayout;
    this.geoMapIiDetailsNestedScrollView = geoMapIiDetailsNestedScrollView;
    this.geoMapIiDetailsSliderCustomIndicator = geoMapIiDetailsSliderCustomIndicator;
    this.geoMapIiDetailsSliderViewRelativeLayout = geoMapIiDetailsSliderViewRelativeLayout;
    this.geoMapIiDetailsTitleTextView = geoMapIiDetailsTitleTextView;
    this.geoMapIiDetailsToolbar = geoMapIiDetailsToolbar;
    this.geoMapIiDetailsWebView = geoMapIiDetailsWebView;
    this.geoMapIiMapButtonsBorder1TextView = geoMapIiMapButtonsBorder1TextView;
    this.geoMapIiMapButtonsBorder2TextView = geoMapIiMapButtonsBorder2TextView;
    this.geoMapIiMapButtonsLinearLayout = geoMapIiMapButtonsLinearLayout;
    this.geoMapIiMapFindMeButtonImageView = geoMapIiMapFindMeButtonImageView;
    this.geoMapIiMapFullButtonImageView = geoMapIiMapFullButtonImageView;
    this.geoMapIiMapTransparentView = geoMapIiMapTransparentView;
    this.geoMapIiMapTypeButtonImageView = geoMapIiMapTypeButtonImageView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the view that was inflated or passed to bind, not any parent it was later added to.
    return rootView;
  }

  @NonNull
  public static GeoMapIiSingleItemDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached; it behaves the same as calling inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout against parent, attaches it as a separate step, and then binds the
   * inflated root. When attachToParent is true, parent must be non-null, because addView is called
   * on it.
   */
  @NonNull
  public static GeoMapIiSingleItemDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own top view rather than parent, and bind
    // needs that top view. A non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.geo_map_ii_single_item_details_activity, parent, false);
    if (attachToParent) {
      // Adding the root after inflation gives the same tree as attaching during inflation, while
      // root keeps pointing at the layout's top view for bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeoMapIiSingleItemDetailsActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block sends every failed lookup to the single error path below while id still
    // holds the id that failed. The block never ends normally, because its last statement returns.
    missingId: {
      id = R.id.geo_map_ii_details_appBarLayout;
      // findChildViewById searches the descendants of rootView and its result is assigned to the
      // declared type. A view with this id but of another class therefore fails with a
      // ClassCastException rather than with the missing-view error.
      AppBarLayout geoMapIiDetailsAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIiDetailsAppBarLayout == null) {
        break missingId;
      }

      id = R.id.geo_map_ii__details_background_image_constraintLayout;
      ConstraintLayout geoMapIiDetailsBackgroundImageConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIiDetailsBackgroundImageConstraintLayout == null) {
        break missingId;
      }

      id = R.id.geo_map_ii_details_background_imageView;
      ImageView geoMapIiDetailsBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIiDetailsBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.geo_map_ii_details_category_recyclerView;
      RecyclerView geoMapIiDetailsCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIiDetailsCategoryRecyclerView == null) {
        break missingId;
      }

      // The root is taken by casting rather than searched for by id, because the lookup used here
      // scans only the children of rootView.
      CoordinatorLayout geoMapIiDetailsCoordinatorLayout = (CoordinatorLayout) rootView;

      // The order of lookups decides only which id is reported. With several views missing, the
      // error names the earliest one in this sequence, so a missing app bar is reported before a
      // missing toolbar.
      id = R.id.geo_map_ii_details_curve_view;
      View geoMapIiDetailsCurveView = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIiDetailsCurveView == null) {
        break missingId;
      }

      id = R.id.geo_map_ii_details_data_pdf_recyclerView;
      RecyclerView geoMapIiDetailsDataPdfRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIiDetailsDataPdfRecyclerView == null) {
        break missingId;
      }

      id = R.id.geo_map_ii_details_data_pdf_relativeLayout;
      RelativeLayout geoMapIiDetailsDataPdfRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIiDetailsDataPdfRelativeLayout == null) {
        break missingId;
      }

      id = R.id.geo_map_ii_details_detail_textView;
      TextView geoMapIiDetailsDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIiDetailsDetailTextView == null) {
        break missingId;
      }

      id = R.id.geo_map_ii_details_images_slider;
      SliderLayout geoMapIiDetailsImagesSlider = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIiDetailsImagesSlider == null) {
        break missingId;
      }

      id = R.id.geo_map_ii_details_images_title_linearLayout;
      LinearLayout geoMapIiDetailsImagesTitleLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIiDetailsImagesTitleLinearLayout == null) {
        break missingId;
      }

      id = R.id.geo_map_ii_details_images_titles_camera_imageView;
      ImageView geoMapIiDetailsImagesTitlesCameraImageView = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIiDetailsImagesTitlesCameraImageView == null) {
        break missingId;
      }

      id = R.id.geo_map_ii_details_images_titles_textView;
      TextView geoMapIiDetailsImagesTitlesTextView = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIiDetailsImagesTitlesTextView == null) {
        break missingId;
      }

      id = R.id.geo_map_ii_details_main_relativeLayout;
      RelativeLayout geoMapIiDetailsMainRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIiDetailsMainRelativeLayout == null) {
        break missingId;
      }

      id = R.id.geo_map_ii_details_map_curveView;
      ArcView geoMapIiDetailsMapCurveView = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIiDetailsMapCurveView == null) {
        break missingId;
      }

      id = R.id.geo_map_ii_details_map_main_relativeLayout;
      RelativeLayout geoMapIiDetailsMapMainRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIiDetailsMapMainRelativeLayout == null) {
        break missingId;
      }

      id = R.id.geo_map_ii_details_nestedScrollView;
      LockableNestedScrollView geoMapIiDetailsNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIiDetailsNestedScrollView == null) {
        break missingId;
      }

      id = R.id.geo_map_ii_details_slider_custom_indicator;
      PagerIndicator geoMapIiDetailsSliderCustomIndicator = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIiDetailsSliderCustomIndicator == null) {
        break missingId;
      }

      id = R.id.geo_map_ii_details_slider_view_relativeLayout;
      RelativeLayout geoMapIiDetailsSliderViewRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIiDetailsSliderViewRelativeLayout == null) {
        break missingId;
      }

      id = R.id.geo_map_ii_details_title_textView;
      TextView geoMapIiDetailsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIiDetailsTitleTextView == null) {
        break missingId;
      }

      id = R.id.geo_map_ii_details_toolbar;
      Toolbar geoMapIiDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIiDetailsToolbar == null) {
        break missingId;
      }

      id = R.id.geo_map_ii_details_webView;
      WebView geoMapIiDetailsWebView = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIiDetailsWebView == null) {
        break missingId;
      }

      id = R.id.geo_map_ii_map_buttons_border1_textView;
      TextView geoMapIiMapButtonsBorder1TextView = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIiMapButtonsBorder1TextView == null) {
        break missingId;
      }

      id = R.id.geo_map_ii_map_buttons_border2_textView;
      TextView geoMapIiMapButtonsBorder2TextView = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIiMapButtonsBorder2TextView == null) {
        break missingId;
      }

      id = R.id.geo_map_ii_map_buttons_linearLayout;
      LinearLayout geoMapIiMapButtonsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIiMapButtonsLinearLayout == null) {
        break missingId;
      }

      id = R.id.geo_map_ii_map_find_me_button_imageView;
      ImageView geoMapIiMapFindMeButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIiMapFindMeButtonImageView == null) {
        break missingId;
      }

      id = R.id.geo_map_ii_map_full_button_imageView;
      ImageView geoMapIiMapFullButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIiMapFullButtonImageView == null) {
        break missingId;
      }

      id = R.id.geo_map_ii_map_transparent_view;
      View geoMapIiMapTransparentView = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIiMapTransparentView == null) {
        break missingId;
      }

      id = R.id.geo_map_ii_map_type_button_imageView;
      ImageView geoMapIiMapTypeButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIiMapTypeButtonImageView == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. rootView is cast again for the root
      // field, so the root field and geoMapIiDetailsCoordinatorLayout refer to one object.
      return new GeoMapIiSingleItemDetailsActivityBinding((CoordinatorLayout) rootView,
          geoMapIiDetailsAppBarLayout, geoMapIiDetailsBackgroundImageConstraintLayout,
          geoMapIiDetailsBackgroundImageView, geoMapIiDetailsCategoryRecyclerView,
          geoMapIiDetailsCoordinatorLayout, geoMapIiDetailsCurveView, geoMapIiDetailsDataPdfRecyclerView,
          geoMapIiDetailsDataPdfRelativeLayout, geoMapIiDetailsDetailTextView,
          geoMapIiDetailsImagesSlider, geoMapIiDetailsImagesTitleLinearLayout,
          geoMapIiDetailsImagesTitlesCameraImageView, geoMapIiDetailsImagesTitlesTextView,
          geoMapIiDetailsMainRelativeLayout, geoMapIiDetailsMapCurveView,
          geoMapIiDetailsMapMainRelativeLayout, geoMapIiDetailsNestedScrollView,
          geoMapIiDetailsSliderCustomIndicator, geoMapIiDetailsSliderViewRelativeLayout,
          geoMapIiDetailsTitleTextView, geoMapIiDetailsToolbar, geoMapIiDetailsWebView,
          geoMapIiMapButtonsBorder1TextView, geoMapIiMapButtonsBorder2TextView,
          geoMapIiMapButtonsLinearLayout, geoMapIiMapFindMeButtonImageView,
          geoMapIiMapFullButtonImageView, geoMapIiMapTransparentView, geoMapIiMapTypeButtonImageView);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. For example, a layout without the toolbar gives a message ending in
    // id/geo_map_ii_details_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a null field, so callers can use every
    // @NonNull field without checking it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
