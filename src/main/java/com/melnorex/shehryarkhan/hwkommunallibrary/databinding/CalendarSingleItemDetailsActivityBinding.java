/*
 * Gives typed access to the views of the calendar_single_item_details_activity layout, so callers
 * need not look each one up. The inflate overloads build the view tree from that layout,
 * optionally add it to a parent, and pass the root to bind. bind finds every required descendant
 * by id in a fixed order and passes them all to the private constructor. The result holds the root
 * plus one final reference per view, each set once. If any id is absent, bind stops at the first
 * missing one and throws, so a partly filled binding is never returned.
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
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Each instance belongs to the single view tree it was built from and keeps that tree reachable
 * for as long as it is held.
 */
public final class CalendarSingleItemDetailsActivityBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it is given to
   * CoordinatorLayout before storing it here, so a root of any other type never reaches this
   * field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout calendarDetailsAppBarLayout;

  @NonNull
  public final ImageView calendarDetailsAppointmentImageView;

  @NonNull
  public final LinearLayout calendarDetailsAppointmentLinearLayout;

  @NonNull
  public final TextView calendarDetailsAppointmentTextView;

  @NonNull
  public final ConstraintLayout calendarDetailsBackgroundImageConstraintLayout;

  @NonNull
  public final ImageView calendarDetailsBackgroundImageView;

  @NonNull
  public final RecyclerView calendarDetailsCategoryRecyclerView;

  @NonNull
  public final LinearLayout calendarDetailsCityLinearLayout;

  @NonNull
  public final TextView calendarDetailsCityTextView;

  /**
   * Holds the same object as rootView. bind takes it from the root by a cast instead of an id
   * lookup, so it needs no matching child id.
   */
  @NonNull
  public final CoordinatorLayout calendarDetailsCoordinatorLayout;

  /**
   * Typed as plain View, so callers get only View methods unless they cast it themselves.
   */
  @NonNull
  public final View calendarDetailsCurveView;

  @NonNull
  public final TextView calendarDetailsDateTextView;

  @NonNull
  public final TextView calendarDetailsDayTextView;

  @NonNull
  public final SliderLayout calendarDetailsImagesSlider;

  @NonNull
  public final LinearLayout calendarDetailsImagesTitleLinearLayout;

  @NonNull
  public final ImageView calendarDetailsImagesTitlesCameraImageView;

  @NonNull
  public final TextView calendarDetailsImagesTitlesTextView;

  @NonNull
  public final LinearLayout calendarDetailsLocationLinearLayout;

  @NonNull
  public final TextView calendarDetailsLocationTextView;

  @NonNull
  public final RelativeLayout calendarDetailsMainRelativeLayout;

  /**
   * ArcView comes from the project's helper package rather than the Android framework. The layout
   * must declare that class, or a subclass, at this id.
   */
  @NonNull
  public final ArcView calendarDetailsMapCurveView;

  @NonNull
  public final RelativeLayout calendarDetailsMapMainRelativeLayout;

  @NonNull
  public final ImageView calendarDetailsMapPinImageView;

  /**
   * LockableNestedScrollView is the project's own helper type, and the view at its id must be
   * assignable to it.
   */
  @NonNull
  public final LockableNestedScrollView calendarDetailsNestedScrollView;

  @NonNull
  public final ImageView calendarDetailsPersonImageView;

  /**
   * The indicator and slider types come from the imported glide slider library, so the layout must
   * declare those exact classes, or subclasses, at their ids.
   */
  @NonNull
  public final PagerIndicator calendarDetailsSliderCustomIndicator;

  @NonNull
  public final RelativeLayout calendarDetailsSliderViewRelativeLayout;

  @NonNull
  public final ImageView calendarDetailsTimingImageView;

  @NonNull
  public final LinearLayout calendarDetailsTimingLinearLayout;

  @NonNull
  public final TextView calendarDetailsTimingTextView;

  @NonNull
  public final TextView calendarDetailsTitleTextView;

  @NonNull
  public final Toolbar calendarDetailsToolbar;

  @NonNull
  public final WebView calendarDetailsWebView;

  @NonNull
  public final TextView calendarMapButtonsBorder1TextView;

  @NonNull
  public final TextView calendarMapButtonsBorder2TextView;

  @NonNull
  public final LinearLayout calendarMapButtonsLinearLayout;

  @NonNull
  public final ImageView calendarMapFindMeButtonImageView;

  @NonNull
  public final ImageView calendarMapFullButtonImageView;

  @NonNull
  public final View calendarMapTransparentView;

  @NonNull
  public final ImageView calendarMapTypeButtonImageView;

  /**
   * Takes every view already resolved by bind and performs no checks of its own, so the non-null
   * guarantee on the fields rests entirely on bind rejecting any missing view first. The parameter
   * order must match the argument order in bind exactly. Several adjacent parameters share a type,
   * such as the many TextView ones, so a swap would still compile but wire fields to the wrong
   * views.
   */
  private CalendarSingleItemDetailsActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout calendarDetailsAppBarLayout,
      @NonNull ImageView calendarDetailsAppointmentImageView,
      @NonNull LinearLayout calendarDetailsAppointmentLinearLayout,
      @NonNull TextView calendarDetailsAppointmentTextView,
      @NonNull ConstraintLayout calendarDetailsBackgroundImageConstraintLayout,
      @NonNull ImageView calendarDetailsBackgroundImageView,
      @NonNull RecyclerView calendarDetailsCategoryRecyclerView,
      @NonNull LinearLayout calendarDetailsCityLinearLayout,
      @NonNull TextView calendarDetailsCityTextView,
      @NonNull CoordinatorLayout calendarDetailsCoordinatorLayout, @NonNull View calendarDetailsCurveView,
      @NonNull TextView calendarDetailsDateTextView, @NonNull TextView calendarDetailsDayTextView,
      @NonNull SliderLayout calendarDetailsImagesSlider,
      @NonNull LinearLayout calendarDetailsImagesTitleLinearLayout,
      @NonNull ImageView calendarDetailsImagesTitlesCameraImageView,
      @NonNull TextView calendarDetailsImagesTitlesTextView,
      @NonNull LinearLayout calendarDetailsLocationLinearLayout,
      @NonNull TextView calendarDetailsLocationTextView,
      @NonNull RelativeLayout calendarDetailsMainRelativeLayout,
      @NonNull ArcView calendarDetailsMapCurveView,
      @NonNull RelativeLayout calendarDetailsMapMainRelativeLayout,
      @NonNull ImageView calendarDetailsMapPinImageView,
      @NonNull LockableNestedScrollView calendarDetailsNestedScrollView,
      @NonNull ImageView calendarDetailsPersonImageView,
      @NonNull PagerIndicator calendarDetailsSliderCustomIndicator,
      @NonNull RelativeLayout calendarDetailsSliderViewRelativeLayout,
      @NonNull ImageView calendarDetailsTimingImageView,
      @NonNull LinearLayout calendarDetailsTimingLinearLayout,
      @NonNull TextView calendarDetailsTimingTextView, @NonNull TextView calendarDetailsTitleTextView,
      @NonNull Toolbar calendarDetailsToolbar, @NonNull WebView calendarDetailsWebView,
      @NonNull TextView calendarMapButtonsBorder1TextView,
      @NonNull TextView calendarMapButtonsBorder2TextView,
      @NonNull LinearLayout calendarMapButtonsLinearLayout,
      @NonNull ImageView calendarMapFindMeButtonImageView,
      @NonNull ImageView calendarMapFullButtonImageView,
      @NonNull View calendarMapTransparentView,
      @NonNull ImageView calendarMapTypeButtonImageView) {
    // Each field is assigned exactly once here, and because all are final, no field can be pointed
    // at another view later.
    this.rootView = rootView;
    this.calendarDetailsAppBarLayout = calendarDetailsAppBarLayout;
    this.calendarDetailsAppointmentImageView = calendarDetailsAppointmentImageView;
    this.calendarDetailsAppointmentLinearLayout = calendarDetailsAppointmentLinearLayout;
    this.calendarDetailsAppointmentTextView = calendarDetailsAppointmentTextView;
    this.calendarDetailsBackgroundImageConstraintLayout = calendarDetailsBackgroundImageConstraintLayout;
    this.calendarDetailsBackgroundImageView = calendarDetailsBackgroundImageView;
    this.calendarDetailsCategoryRecyclerView = calendarDetailsCategoryRecyclerView;
    this.calendarDetailsCityLinearLayout = calendarDetailsCityLinearLayout;
    this.calendarDetailsCityTextView = calendarDetailsCityTextView;
    this.calendarDetailsCoordinatorLayout = calendarDetailsCoordinatorLayout;
    this.calendarDetailsCurveView = calendarDetailsCurveView;
    this.calendarDetailsDateTextView = calendarDetailsDateTextView;
    this.calendarDetailsDayTextView = calendarDetailsDayTextView;
    this.calendarDetailsImagesSlider = calendarDetailsImagesSlider;
    this.calendarDetailsImagesTitleLinearLayout = calendarDetailsImagesTitleLinearLayout;
    this.calendarDetailsImagesTitlesCameraImageView = calendarDetailsImagesTitlesCameraImageView;
    this.calendarDetailsImagesTitlesTextView = calendarDetailsImagesTitlesTextView;
    this.calendarDetailsLocationLinearLayout = calendarDetailsLocationLinearLayout;
    this.calendarDetailsLocationTextView = calendarDetailsLocationTextView;
    this.calendarDetailsMainRelativeLayout = calendarDetailsMainRelativeLayout;
    this.calendarDetailsMapCurveView = calendarDetailsMapCurveView;
    this.calendarDetailsMapMainRelativeLayout = calendarDetailsMapMainRelativeLayout;
    this.calendarDetailsMapPinImageView = calendarDetailsMapPinImageView;
    this.calendarDetailsNestedScrollView = calendarDetailsNestedScrollView;
    this.calendarDetailsPersonImageView = calendarDetailsPersonImageView;
    this.calendarDetailsSliderCustomIndicator = calendarDetailsSliderCustomIndicator;
    this.calendarDetailsSliderViewRelativeLayout = calendarDetailsSliderViewRelativeLayout;
    this.calendarDetailsTimingImageView = calendarDetailsTimingImageView;
    this.calendarDetailsTimingLinearLayout = calendarDetailsTimingLinearLayout;
    this.calendarDetailsTimingTextView = calendarDetailsTimingTextView;
    this.calendarDetailsTitleTextView = calendarDetailsTitleTextView;
    this.calendarDetailsToolbar = calendarDetailsToolbar;
    this.calendarDetailsWebView = calendarDetailsWebView;
    this.calendarMapButtonsBorder1TextView = calendarMapButtonsBorder1TextView;
    this.calendarMapButtonsBorder2TextView = calendarMapButtonsBorder2TextView;
    this.calendarMapButtonsLinearLayout = calendarMapButtonsLinearLayout;
    this.calendarMapFindMeButtonImageView = calendarMapFindMeButtonImageView;
    this.calendarMapFullButtonImageView = calendarMapFullButtonImageView;
    this.calendarMapTransparentView = calendarMapTransparentView;
    this.calendarMapTypeButtonImageView = calendarMapTypeButtonImageView;
  }

  /**
   * Satisfies ViewBinding with the narrower CoordinatorLayout return type, which Java permits for
   * an overriding method, so callers get the coordinator without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static CalendarSingleItemDetailsActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params from. The layout_
    // attributes on the layout's root element are therefore not applied until the root is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, the addView call throws NullPointerException after inflation has already run.
   */
  @NonNull
  public static CalendarSingleItemDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to LayoutInflater is always false because with true the inflater
    // would return the parent instead of the layout root, and bind needs the layout root. The
    // parent is still passed so that the root's layout params are built for that parent's type.
    View root = inflater.inflate(R.layout.calendar_single_item_details_activity, parent, false);
    if (attachToParent) {
      // Attaching by hand reaches the same end state as inflating with attach set to true, while
      // root keeps pointing at the layout's own top view.
      parent.addView(root);
    }
    // bind can throw after the view has already been added to parent, so a failed lookup leaves
    // the inflated tree attached.
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the root's descendants but not
   * the root itself. The first id that finds nothing ends the search: views found before it are
   * dropped, later ids are never tried, and the method throws instead of returning. A view found
   * at an id but of a different class fails with ClassCastException at its assignment, because the
   * generic result is cast to the declared type there.
   */
  @NonNull
  public static CalendarSingleItemDetailsActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets every check leave through one break to the shared error path after
    // the block. The normal way out is the return at the block's end, so the code after the block
    // runs only on failure.
    missingId: {
      id = R.id.calendar_details_appBarLayout;
      AppBarLayout calendarDetailsAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailsAppBarLayout == null) {
        break missingId;
      }

      // Every following block repeats the same set-id, look-up and null-check pattern. Adding a
      // view therefore means adding a field, a constructor parameter and a block here, all in
      // matching order.
      id = R.id.calendar_details_appointment_imageView;
      ImageView calendarDetailsAppointmentImageView = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailsAppointmentImageView == null) {
        break missingId;
      }

      id = R.id.calendar_details_appointment_linearLayout;
      LinearLayout calendarDetailsAppointmentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailsAppointmentLinearLayout == null) {
        break missingId;
      }

      id = R.id.calendar_details_appointment_textView;
      TextView calendarDetailsAppointmentTextView = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailsAppointmentTextView == null) {
        break missingId;
      }

      id = R.id.calendar_details_background_image_constraintLayout;
      ConstraintLayout calendarDetailsBackgroundImageConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailsBackgroundImageConstraintLayout == null) {
        break missingId;
      }

      id = R.id.calendar_details_background_imageView;
      ImageView calendarDetailsBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailsBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.calendar_details_category_recyclerView;
      RecyclerView calendarDetailsCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailsCategoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.calendar_details_city_linearLayout;
      LinearLayout calendarDetailsCityLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailsCityLinearLayout == null) {
        break missingId;
      }

      id = R.id.calendar_details_city_textView;
      TextView calendarDetailsCityTextView = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailsCityTextView == null) {
        break missingId;
      }

      // The coordinator is the root, so this only casts it and cannot fail because of a missing
      // view. A root of another type throws ClassCastException here, and the id left over from the
      // previous lookup is not used on that path.
      CoordinatorLayout calendarDetailsCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.calendar_details_curve_view;
      View calendarDetailsCurveView = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailsCurveView == null) {
        break missingId;
      }

      id = R.id.calendar_details_date_textView;
      TextView calendarDetailsDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailsDateTextView == null) {
        break missingId;
      }

      id = R.id.calendar_details_day_textView;
      TextView calendarDetailsDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailsDayTextView == null) {
        break missingId;
      }

      id = R.id.calendar_details_images_slider;
      SliderLayout calendarDetailsImagesSlider = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailsImagesSlider == null) {
        break missingId;
      }

      id = R.id.calendar_details_images_title_linearLayout;
      LinearLayout calendarDetailsImagesTitleLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailsImagesTitleLinearLayout == null) {
        break missingId;
      }

      id = R.id.calendar_details_images_titles_camera_imageView;
      ImageView calendarDetailsImagesTitlesCameraImageView = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailsImagesTitlesCameraImageView == null) {
        break missingId;
      }

      id = R.id.calendar_details_images_titles_textView;
      TextView calendarDetailsImagesTitlesTextView = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailsImagesTitlesTextView == null) {
        break missingId;
      }

      id = R.id.calendar_details_location_linearLayout;
      LinearLayout calendarDetailsLocationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailsLocationLinearLayout == null) {
        break missingId;
      }

      id = R.id.calendar_details_location_textView;
      TextView calendarDetailsLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailsLocationTextView == null) {
        break missingId;
      }

      id = R.id.calendar_details_main_relativeLayout;
      RelativeLayout calendarDetailsMainRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailsMainRelativeLayout == null) {
        break missingId;
      }

      id = R.id.calendar_details_map_curveView;
      ArcView calendarDetailsMapCurveView = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailsMapCurveView == null) {
        break missingId;
      }

      id = R.id.calendar_details_map_main_relativeLayout;
      RelativeLayout calendarDetailsMapMainRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailsMapMainRelativeLayout == null) {
        break missingId;
      }

      id = R.id.calendar_details_map_pin_imageView;
      ImageView calendarDetailsMapPinImageView = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailsMapPinImageView == null) {
        break missingId;
      }

      id = R.id.calendar_details_nestedScrollView;
      LockableNestedScrollView calendarDetailsNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailsNestedScrollView == null) {
        break missingId;
      }

      id = R.id.calendar_details_person_imageView;
      ImageView calendarDetailsPersonImageView = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailsPersonImageView == null) {
        break missingId;
      }

      id = R.id.calendar_details_slider_custom_indicator;
      PagerIndicator calendarDetailsSliderCustomIndicator = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailsSliderCustomIndicator == null) {
        break missingId;
      }

      id = R.id.calendar_details_slider_view_relativeLayout;
      RelativeLayout calendarDetailsSliderViewRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailsSliderViewRelativeLayout == null) {
        break missingId;
      }

      id = R.id.calendar_details_timing_imageView;
      ImageView calendarDetailsTimingImageView = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailsTimingImageView == null) {
        break missingId;
      }

      id = R.id.calendar_details_timing_linearLayout;
      LinearLayout calendarDetailsTimingLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailsTimingLinearLayout == null) {
        break missingId;
      }

      id = R.id.calendar_details_timing_textView;
      TextView calendarDetailsTimingTextView = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailsTimingTextView == null) {
        break missingId;
      }

      id = R.id.calendar_details_title_textView;
      TextView calendarDetailsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailsTitleTextView == null) {
        break missingId;
      }

      // This Toolbar is the androidx appcompat class, not android.widget.Toolbar, so the layout
      // must use the appcompat class for the cast to hold.
      id = R.id.calendar_details_toolbar;
      Toolbar calendarDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailsToolbar == null) {
        break missingId;
      }

      id = R.id.calendar_details_webView;
      WebView calendarDetailsWebView = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailsWebView == null) {
        break missingId;
      }

      id = R.id.calendar_map_buttons_border1_textView;
      TextView calendarMapButtonsBorder1TextView = ViewBindings.findChildViewById(rootView, id);
      if (calendarMapButtonsBorder1TextView == null) {
        break missingId;
      }

      id = R.id.calendar_map_buttons_border2_textView;
      TextView calendarMapButtonsBorder2TextView = ViewBindings.findChildViewById(rootView, id);
      if (calendarMapButtonsBorder2TextView == null) {
        break missingId;
      }

      id = R.id.calendar_map_buttons_linearLayout;
      LinearLayout calendarMapButtonsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarMapButtonsLinearLayout == null) {
        break missingId;
      }

      id = R.id.calendar_map_find_me_button_imageView;
      ImageView calendarMapFindMeButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (calendarMapFindMeButtonImageView == null) {
        break missingId;
      }

      id = R.id.calendar_map_full_button_imageView;
      ImageView calendarMapFullButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (calendarMapFullButtonImageView == null) {
        break missingId;
      }

      id = R.id.calendar_map_transparent_view;
      View calendarMapTransparentView = ViewBindings.findChildViewById(rootView, id);
      if (calendarMapTransparentView == null) {
        break missingId;
      }

      // This is the last required id. Passing this check means every lookup succeeded and the
      // constructor can be called.
      id = R.id.calendar_map_type_button_imageView;
      ImageView calendarMapTypeButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (calendarMapTypeButtonImageView == null) {
        break missingId;
      }

      // rootView goes in twice: once cast as the root field and once as
      // calendarDetailsCoordinatorLayout, so both fields refer to the same object.
      return new CalendarSingleItemDetailsActivityBinding((CoordinatorLayout) rootView,
          calendarDetailsAppBarLayout, calendarDetailsAppointmentImageView,
          calendarDetailsAppointmentLinearLayout, calendarDetailsAppointmentTextView,
          calendarDetailsBackgroundImageConstraintLayout, calendarDetailsBackgroundImageView,
          calendarDetailsCategoryRecyclerView, calendarDetailsCityLinearLayout,
          calendarDetailsCityTextView, calendarDetailsCoordinatorLayout, calendarDetailsCurveView,
          calendarDetailsDateTextView, calendarDetailsDayTextView, calendarDetailsImagesSlider,
          calendarDetailsImagesTitleLinearLayout, calendarDetailsImagesTitlesCameraImageView,
          calendarDetailsImagesTitlesTextView, calendarDetailsLocationLinearLayout,
          calendarDetailsLocationTextView, calendarDetailsMainRelativeLayout,
          calendarDetailsMapCurveView, calendarDetailsMapMainRelativeLayout,
          calendarDetailsMapPinImageView, calendarDetailsNestedScrollView,
          calendarDetailsPersonImageView, calendarDetailsSliderCustomIndicator,
          calendarDetailsSliderViewRelativeLayout, calendarDetailsTimingImageView,
          calendarDetailsTimingLinearLayout, calendarDetailsTimingTextView,
          calendarDetailsTitleTextView, calendarDetailsToolbar, calendarDetailsWebView,
          calendarMapButtonsBorder1TextView, calendarMapButtonsBorder2TextView,
          calendarMapButtonsLinearLayout, calendarMapFindMeButtonImageView,
          calendarMapFullButtonImageView, calendarMapTransparentView, calendarMapTypeButtonImageView);
    }
    // Reached only through a break, while id still holds the id whose lookup returned null.
    // getResourceName turns that int into the full name in package:type/entry form. For example, a
    // layout with no toolbar would be reported with a name ending in id/calendar_details_toolbar
    // rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a binding with an unset
    // field, which matches the NonNull annotation on the method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
