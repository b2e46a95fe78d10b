/*
 * Binds the views of the single-item details layout into one object whose fields are final and
 * never null, so callers reach each view without repeating lookups. Either inflate overload
 * inflates the layout and passes its root to bind. bind finds each required child by id in a fixed
 * order and, on the first one absent, throws a NullPointerException that names that id. The root
 * must be a CoordinatorLayout: bind casts it, stores it as the binding root and also exposes it as
 * geoMapIDetailsCoordinatorLayout. The constructor is private, so instances come only from bind,
 * and each keeps the same views for its whole life.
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

public final class GeoMapISingleItemDetailsActivityBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot; bind stores the same object here and in
   * geoMapIDetailsCoordinatorLayout, so both references always point to one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout geoMapIDetailsAppBarLayout;

  @NonNull
  public final ConstraintLayout geoMapIDetailsBackgroundImageConstraintLayout;

  @NonNull
  public final ImageView geoMapIDetailsBackgroundImageView;

  @NonNull
  public final RecyclerView geoMapIDetailsCategoryRecyclerView;

  /**
   * Not looked up by id: bind fills it with the root view itself, cast to CoordinatorLayout, so it
   * is the same instance getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout geoMapIDetailsCoordinatorLayout;

  @NonNull
  public final View geoMapIDetailsCurveView;

  @NonNull
  public final RecyclerView geoMapIDetailsDataPdfRecyclerView;

  @NonNull
  public final RelativeLayout geoMapIDetailsDataPdfRelativeLayout;

  @NonNull
  public final TextView geoMapIDetailsDetailTextView;

  @NonNull
  public final SliderLayout geoMapIDetailsImagesSlider;

  @NonNull
  public final LinearLayout geoMapIDetailsImagesTitleLinearLayout;

  @NonNull
  public final ImageView geoMapIDetailsImagesTitlesCameraImageView;

  @NonNull
  public final TextView geoMapIDetailsImagesTitlesTextView;

  @NonNull
  public final RelativeLayout geoMapIDetailsMainRelativeLayout;

  @NonNull
  public final ArcView geoMapIDetailsMapCurveView;

  @NonNull
  public final RelativeLayout geoMapIDetailsMapMainRelativeLayout;

  @NonNull
  public final LockableNestedScrollView geoMapIDetailsNestedScrollView;

  @NonNull
  public final PagerIndicator geoMapIDetailsSliderCustomIndicator;

  @NonNull
  public final RelativeLayout geoMapIDetailsSliderViewRelativeLayout;

  @NonNull
  public final TextView geoMapIDetailsTitleTextView;

  @NonNull
  public final Toolbar geoMapIDetailsToolbar;

  @NonNull
  public final WebView geoMapIDetailsWebView;

  @NonNull
  public final TextView geoMapIMapButtonsBorder1TextView;

  @NonNull
  public final TextView geoMapIMapButtonsBorder2TextView;

  @NonNull
  public final LinearLayout geoMapIMapButtonsLinearLayout;

  @NonNull
  public final ImageView geoMapIMapFindMeButtonImageView;

  @NonNull
  public final ImageView geoMapIMapFullButtonImageView;

  @NonNull
  public final View geoMapIMapTransparentView;

  @NonNull
  public final ImageView geoMapIMapTypeButtonImageView;

  /**
   * Private, so bind is the only way to build an instance; it receives views that bind has already
   * checked for null and only stores each one, with no lookup of its own.
   */
  private GeoMapISingleItemDetailsActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout geoMapIDetailsAppBarLayout,
      @NonNull ConstraintLayout geoMapIDetailsBackgroundImageConstraintLayout,
      @NonNull ImageView geoMapIDetailsBackgroundImageView,
      @NonNull RecyclerView geoMapIDetailsCategoryRecyclerView,
      @NonNull CoordinatorLayout geoMapIDetailsCoordinatorLayout, @NonNull View geoMapIDetailsCurveView,
      @NonNull RecyclerView geoMapIDetailsDataPdfRecyclerView,
      @NonNull RelativeLayout geoMapIDetailsDataPdfRelativeLayout,
      @NonNull TextView geoMapIDetailsDetailTextView, @NonNull SliderLayout geoMapIDetailsImagesSlider,
      @NonNull LinearLayout geoMapIDetailsImagesTitleLinearLayout,
      @NonNull ImageView geoMapIDetailsImagesTitlesCameraImageView,
      @NonNull TextView geoMapIDetailsImagesTitlesTextView,
      @NonNull RelativeLayout geoMapIDetailsMainRelativeLayout, @NonNull ArcView geoMapIDetailsMapCurveView,
      @NonNull RelativeLayout geoMapIDetailsMapMainRelativeLayout,
      @NonNull LockableNestedScrollView geoMapIDetailsNestedScrollView,
      @NonNull PagerIndicator geoMapIDetailsSliderCustomIndicator,
      @NonNull RelativeLayout geoMapIDetailsSliderViewRelativeLayout,
      @NonNull TextView geoMapIDetailsTitleTextView, @NonNull Toolbar geoMapIDetailsToolbar,
      @NonNull WebView geoMapIDetailsWebView, @NonNull TextView geoMapIMapButtonsBorder1TextView,
      @NonNull TextView geoMapIMapButtonsBorder2TextView,
      @NonNull LinearLayout geoMapIMapButtonsLinearLayout,
      @NonNull ImageView geoMapIMapFindMeButtonImageView,
      @NonNull ImageView geoMapIMapFullButtonImageView, @NonNull View geoMapIMapTransparentView,
      @NonNull ImageView geoMapIMapTypeButtonImageView) {
    this.rootView = rootView;
    this.geoMapIDetailsAppBarLayout = geoMapIDetailsAppBarLayout;
    this.geoMapIDetailsBackgroundImageConstraintLayout = geoMapIDetailsBackgroundImageConstraintLayout;
    this.geoMapIDetailsBackgroundImageView = geoMapIDetailsBackgroundImageView;
    this.geoMapIDetailsCategoryRecyclerView = geoMapIDetailsCategoryRecyclerView;
    this.geoMapIDetailsCoordinatorLayout = geoMapIDetailsCoordinatorLayout;
    this.geoMapIDetailsCurveView = geoMapIDetailsCurveView;
    this.geoMapIDetailsDataPdfRecyclerView = geoMapIDetailsDataPdfRecyclerView;
    this.geoMapIDetailsDataPdfRelativeLayout = geoMapIDetailsDataPdfRelativeLayout;
    this.geoMapIDetailsDetailTextView = geoMapIDetailsDetailTextView;
    this.geoMapIDetailsImagesSlider = geoMapIDetailsImagesSlider;
    this.geoMapIDetailsImagesTitleLinearLayout = geoMapIDetailsImagesTitleLinearLayout;
    this.geoMapIDetailsImagesTitlesCameraImageView = geoMapIDetailsImagesTitlesCameraImageView;
    this.geoMapIDetailsImagesTitlesTextView = geoMapIDetailsImagesTitlesTextView;
    this.geoMapIDetailsMainRelativeLayout = geoMapIDetailsMainRelativeLayout;
    this.geoMapIDetailsMapCurveView = geoMapIDetailsMapCurveView;
    this.geoMapIDetailsMapMainRelativeLayout = geoMapIDetailsMapMainRelativeLayout;
    this.geoMapIDetailsNestedScrollView = geoMapIDetailsNestedScrollView;
    this.geoMapIDetailsSliderCustomIndicator = geoMapIDetailsSliderCustomIndicator;
    this.geoMapIDetailsSliderViewRelativeLayout = geoMapIDetailsSliderViewRelativeLayout;
    this.geoMapIDetailsTitleTextView = geoMapIDetailsTitleTextView;
    this.geoMapIDetailsToolbar = geoMapIDetailsToolbar;
    this.geoMapIDetailsWebView = geoMapIDetailsWebView;
    this.geoMapIMapButtonsBorder1TextView = geoMapIMapButtonsBorder1TextView;
    this.geoMapIMapButtonsBorder2TextView = geoMapIMapButtonsBorder2TextView;
    this.geoMapIMapButtonsLinearLayout = geoMapIMapButtonsLinearLayout;
    this.geoMapIMapFindMeButtonImageView = geoMapIMapFindMeButtonImageView;
    this.geoMapIMapFullButtonImageView = geoMapIMapFullButtonImageView;
    this.geoMapIMapTransparentView = geoMapIMapTransparentView;
    this.geoMapIMapTypeButtonImageView = geoMapIMapTypeButtonImageView;
  }

  /**
   * Narrows the View type declared by ViewBinding to CoordinatorLayout, the type bind requires of
   * the root, so callers can use coordinator methods without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeoMapISingleItemDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, so
    // layout_ attributes on the root element are not turned into params here.
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's layout params for that parent's type, even
   * though attaching is handled separately below.
   */
  @NonNull
  public static GeoMapISingleItemDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent; with true it would return parent and bind would look up the wrong root.
    View root = inflater.inflate(R.layout.geo_map_i_single_item_details_activity, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws a NullPointerException;
    // when it is false, parent may be null and is only used for layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required child is missing, the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on a root that is already inflated; the root must be a CoordinatorLayout, and a
   * different type throws ClassCastException once the first four lookups have passed and the cast
   * below is reached.
   */
  @NonNull
  public static GeoMapISingleItemDetailsActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks out of it to the error path below, while full
    // success returns from inside, so code after the block runs only when a view is missing.
    missingId: {
      id = R.id.geo_map_i_details_appBarLayout;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when none has this id; the result is cast to the declared type, so a view of another type
      // under this id throws ClassCastException.
      AppBarLayout geoMapIDetailsAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIDetailsAppBarLayout == null) {
        break missingId;
      }

      id = R.id.geo_map_i_details_background_image_constraintLayout;
      ConstraintLayout geoMapIDetailsBackgroundImageConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIDetailsBackgroundImageConstraintLayout == null) {
        break missingId;
      }

      id = R.id.geo_map_i_details_background_imageView;
      ImageView geoMapIDetailsBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIDetailsBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.geo_map_i_details_category_recyclerView;
      RecyclerView geoMapIDetailsCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIDetailsCategoryRecyclerView == null) {
        break missingId;
      }

      // The root itself fills this field because findChildViewById never matches the root; the
      // cast needs rootView to be a CoordinatorLayout.
      CoordinatorLayout geoMapIDetailsCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.geo_map_i_details_curve_view;
      View geoMapIDetailsCurveView = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIDetailsCurveView == null) {
        break missingId;
      }

      id = R.id.geo_map_i_details_data_pdf_recyclerView;
      RecyclerView geoMapIDetailsDataPdfRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIDetailsDataPdfRecyclerView == null) {
        break missingId;
      }

      id = R.id.geo_map_i_details_data_pdf_relativeLayout;
      RelativeLayout geoMapIDetailsDataPdfRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIDetailsDataPdfRelativeLayout == null) {
        break missingId;
      }

      id = R.id.geo_map_i_details_detail_textView;
      TextView geoMapIDetailsDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIDetailsDetailTextView == null) {
        break missingId;
      }

      id = R.id.geo_map_i_details_images_slider;
      SliderLayout geoMapIDetailsImagesSlider = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIDetailsImagesSlider == null) {
        break missingId;
      }

      id = R.id.geo_map_i_details_images_title_linearLayout;
      LinearLayout geoMapIDetailsImagesTitleLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIDetailsImagesTitleLinearLayout == null) {
        break missingId;
      }

      id = R.id.geo_map_i_details_images_titles_camera_imageView;
      ImageView geoMapIDetailsImagesTitlesCameraImageView = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIDetailsImagesTitlesCameraImageView == null) {
        break missingId;
      }

      id = R.id.geo_map_i_details_images_titles_textView;
      TextView geoMapIDetailsImagesTitlesTextView = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIDetailsImagesTitlesTextView == null) {
        break missingId;
      }

      id = R.id.geo_map_i_details_main_relativeLayout;
      RelativeLayout geoMapIDetailsMainRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIDetailsMainRelativeLayout == null) {
        break missingId;
      }

      id = R.id.geo_map_i_details_map_curveView;
      ArcView geoMapIDetailsMapCurveView = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIDetailsMapCurveView == null) {
        break missingId;
      }

      id = R.id.geo_map_i_details_map_main_relativeLayout;
      RelativeLayout geoMapIDetailsMapMainRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIDetailsMapMainRelativeLayout == null) {
        break missingId;
      }

      id = R.id.geo_map_i_details_nestedScrollView;
      LockableNestedScrollView geoMapIDetailsNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIDetailsNestedScrollView == null) {
        break missingId;
      }

      id = R.id.geo_map_i_details_slider_custom_indicator;
      PagerIndicator geoMapIDetailsSliderCustomIndicator = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIDetailsSliderCustomIndicator == null) {
        break missingId;
      }

      id = R.id.geo_map_i_details_slider_view_relativeLayout;
      RelativeLayout geoMapIDetailsSliderViewRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIDetailsSliderViewRelativeLayout == null) {
        break missingId;
      }

      id = R.id.geo_map_i_details_title_textView;
      TextView geoMapIDetailsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIDetailsTitleTextView == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are missing only the first in the
      // sequence is named: with both the toolbar and the web view absent, the message names the
      // toolbar id.
      id = R.id.geo_map_i_details_toolbar;
      Toolbar geoMapIDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIDetailsToolbar == null) {
        break missingId;
      }

      id = R.id.geo_map_i_details_webView;
      WebView geoMapIDetailsWebView = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIDetailsWebView == null) {
        break missingId;
      }

      id = R.id.geo_map_i_map_buttons_border1_textView;
      TextView geoMapIMapButtonsBorder1TextView = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIMapButtonsBorder1TextView == null) {
        break missingId;
      }

      id = R.id.geo_map_i_map_buttons_border2_textView;
      TextView geoMapIMapButtonsBorder2TextView = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIMapButtonsBorder2TextView == null) {
        break missingId;
      }

      id = R.id.geo_map_i_map_buttons_linearLayout;
      LinearLayout geoMapIMapButtonsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIMapButtonsLinearLayout == null) {
        break missingId;
      }

      id = R.id.geo_map_i_map_find_me_button_imageView;
      ImageView geoMapIMapFindMeButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIMapFindMeButtonImageView == null) {
        break missingId;
      }

      id = R.id.geo_map_i_map_full_button_imageView;
      ImageView geoMapIMapFullButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIMapFullButtonImageView == null) {
        break missingId;
      }

      id = R.id.geo_map_i_map_transparent_view;
      View geoMapIMapTransparentView = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIMapTransparentView == null) {
        break missingId;
      }

      id = R.id.geo_map_i_map_type_button_imageView;
      ImageView geoMapIMapTypeButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIMapTypeButtonImageView == null) {
        break missingId;
      }

      // Reached only after every lookup found its view, so each constructor argument is non-null
      // as the fields declare; rootView is cast again to fit the root field's type.
      return new GeoMapISingleItemDetailsActivityBinding((CoordinatorLayout) rootView,
          geoMapIDetailsAppBarLayout, geoMapIDetailsBackgroundImageConstraintLayout,
          geoMapIDetailsBackgroundImageView, geoMapIDetailsCategoryRecyclerView,
          geoMapIDetailsCoordinatorLayout, geoMapIDetailsCurveView, geoMapIDetailsDataPdfRecyclerView,
          geoMapIDetailsDataPdfRelativeLayout, geoMapIDetailsDetailTextView, geoMapIDetailsImagesSlider,
          geoMapIDetailsImagesTitleLinearLayout, geoMapIDetailsImagesTitlesCameraImageView,
          geoMapIDetailsImagesTitlesTextView, geoMapIDetailsMainRelativeLayout,
          geoMapIDetailsMapCurveView, geoMapIDetailsMapMainRelativeLayout,
          geoMapIDetailsNestedScrollView, geoMapIDetailsSliderCustomIndicator,
          geoMapIDetailsSliderViewRelativeLayout, geoMapIDetailsTitleTextView, geoMapIDetailsToolbar,
          geoMapIDetailsWebView, geoMapIMapButtonsBorder1TextView, geoMapIMapButtonsBorder2TextView,
          geoMapIMapButtonsLinearLayout, geoMapIMapFindMeButtonImageView, geoMapIMapFullButtonImageView,
          geoMapIMapTransparentView, geoMapIMapTypeButtonImageView);
    }
    // id holds the last value assigned, which is the one whose lookup failed; getResourceName
    // turns it into the package:type/entry form so the message names the layout view rather than a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so no caller ever
    // receives a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
