/*
 * Holds typed references to the views of the weather details layout, so callers can reach them
 * without looking each one up. A binding is built in one pass: an inflate overload creates the
 * view tree from R.layout.weather_details_activity, optionally adds it to a parent, and passes the
 * root to bind. bind looks up each required child by its id and calls the private constructor only
 * when every lookup succeeds. If a child is absent, bind stops at the first one and throws a
 * NullPointerException naming that id; otherwise the fields stay fixed for the binding's lifetime.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.florent37.arclayout.shapeofview.shapes.ArcView;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. All public fields are
 * final and are set once by the private constructor, and only bind calls that constructor, so a
 * caller never sees a binding with a null field.
 */
public final class WeatherDetailsActivityBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and returned by getRoot. bind supplies it by casting the
   * view it was given, so it is the same object as weatherDetailsCoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each field below refers to a view under rootView that bind finds by id. Nothing looks a field
   * up again later, so if a view is swapped out of the tree after binding, the field still points
   * to the old object.
   */
  @NonNull
  public final ConstraintLayout weatherDetailsBackgroundImageConstraintLayout;

  /**
   * Typed as ImageView because bind assigns the lookup result to an ImageView local. If the layout
   * gave this id to a view of another class, that assignment would throw ClassCastException
   * instead of the missing-view NullPointerException.
   */
  @NonNull
  public final ImageView weatherDetailsBackgroundImageView;

  /**
   * The declared class of each field must match the class the layout uses for the same id. The
   * lookup is generic, so a mismatch still compiles and only fails when bind runs.
   */
  @NonNull
  public final RelativeLayout weatherDetailsCellsTopRelativeLayout;

  /**
   * Start of the cloud group. The same five-field shape repeats for cloud, high temp, humidity,
   * low temp, pressure, rain, snow, sunrise, sunset, wind and wind stock: a border TextView, an
   * ImageView, a LinearLayout, a TextView and a value TextView, each with its own id. Fields are
   * in alphabetical order by name, and the constructor parameters and the lookups in bind follow
   * that same order.
   */
  @NonNull
  public final TextView weatherDetailsCloudBorderTextView;

  @NonNull
  public final ImageView weatherDetailsCloudImageView;

  @NonNull
  public final LinearLayout weatherDetailsCloudLinearLayout;

  @NonNull
  public final TextView weatherDetailsCloudTextView;

  @NonNull
  public final TextView weatherDetailsCloudValueTextView;

  /**
   * Not found by a child lookup. bind sets this to rootView itself, cast to CoordinatorLayout, so
   * this field and getRoot() return the same instance.
   */
  @NonNull
  public final CoordinatorLayout weatherDetailsCoordinatorLayout;

  /**
   * Declared as plain View, so the layout may use any View subclass for this id without breaking
   * bind. Callers get only View methods here unless they cast.
   */
  @NonNull
  public final View weatherDetailsCurveView;

  /**
   * High temp group, with the same five-part shape as the cloud group. Each of its views is
   * required, so bind throws if any one of them is missing, even if its siblings are present.
   */
  @NonNull
  public final TextView weatherDetailsHighTempBorderTextView;

  @NonNull
  public final ImageView weatherDetailsHighTempImageView;

  @NonNull
  public final LinearLayout weatherDetailsHighTempLinearLayout;

  @NonNull
  public final TextView weatherDetailsHighTempTextView;

  @NonNull
  public final TextView weatherDetailsHighTempValueTextView;

  /**
   * Humidity group. Like the other groups, its five fields are found independently by id. bind
   * does not check that the ImageView or the TextViews sit inside the group's LinearLayout.
   */
  @NonNull
  public final TextView weatherDetailsHumidityBorderTextView;

  @NonNull
  public final ImageView weatherDetailsHumidityImageView;

  @NonNull
  public final LinearLayout weatherDetailsHumidityLinearLayout;

  @NonNull
  public final TextView weatherDetailsHumidityTextView;

  @NonNull
  public final TextView weatherDetailsHumidityValueTextView;

  /**
   * A lone TextView with no matching image or layout fields. It sits between the humidity and low
   * temp groups only because of alphabetical order, which says nothing about where it appears on
   * screen.
   */
  @NonNull
  public final TextView weatherDetailsIconTextView;

  /**
   * Low temp group. Removing one of these views from the layout means removing the field, the
   * constructor parameter and the lookup in bind together; otherwise every bind call will throw
   * for its id.
   */
  @NonNull
  public final TextView weatherDetailsLowTempBorderTextView;

  @NonNull
  public final ImageView weatherDetailsLowTempImageView;

  @NonNull
  public final LinearLayout weatherDetailsLowTempLinearLayout;

  @NonNull
  public final TextView weatherDetailsLowTempTextView;

  @NonNull
  public final TextView weatherDetailsLowTempValueTextView;

  /**
   * Gives callers direct access to the scroll view, for example to read or set its scroll
   * position, without a separate lookup.
   */
  @NonNull
  public final NestedScrollView weatherDetailsNestedScroll;

  /**
   * Pressure group. The binding only stores the views and sets no text or image on them, so what
   * they show comes from the layout until other code writes to them.
   */
  @NonNull
  public final TextView weatherDetailsPressureBorderTextView;

  @NonNull
  public final ImageView weatherDetailsPressureImageView;

  @NonNull
  public final LinearLayout weatherDetailsPressureLinearLayout;

  @NonNull
  public final TextView weatherDetailsPressureTextView;

  @NonNull
  public final TextView weatherDetailsPressureValueTextView;

  /**
   * Rain group. Ids are searched across the whole tree under rootView, so if an id appeared more
   * than once the lookup would return whichever match the search reached first. Each id here
   * should therefore appear once in the layout.
   */
  @NonNull
  public final TextView weatherDetailsRainBorderTextView;

  @NonNull
  public final ImageView weatherDetailsRainImageView;

  @NonNull
  public final LinearLayout weatherDetailsRainLinearLayout;

  @NonNull
  public final TextView weatherDetailsRainTextView;

  @NonNull
  public final TextView weatherDetailsRainValueTextView;

  /**
   * Snow group. All five views are required, so any layout variant for this name, such as one kept
   * under another resource qualifier, must also contain all of them or bind throws.
   */
  @NonNull
  public final TextView weatherDetailsSnowBorderTextView;

  @NonNull
  public final ImageView weatherDetailsSnowImageView;

  @NonNull
  public final LinearLayout weatherDetailsSnowLinearLayout;

  @NonNull
  public final TextView weatherDetailsSnowTextView;

  @NonNull
  public final TextView weatherDetailsSnowValueTextView;

  /**
   * Sunrise group. It has the same five-part shape as the others, and its fields are looked up in
   * the same relative order in which they are declared here.
   */
  @NonNull
  public final TextView weatherDetailsSunriseBorderTextView;

  @NonNull
  public final ImageView weatherDetailsSunriseImageView;

  @NonNull
  public final LinearLayout weatherDetailsSunriseLinearLayout;

  @NonNull
  public final TextView weatherDetailsSunriseTextView;

  @NonNull
  public final TextView weatherDetailsSunriseValueTextView;

  /**
   * Sunset group. It has the same shape and the same required status as the sunrise group before
   * it, and its ids differ only in the sunset part of the name.
   */
  @NonNull
  public final TextView weatherDetailsSunsetBorderTextView;

  @NonNull
  public final ImageView weatherDetailsSunsetImageView;

  @NonNull
  public final LinearLayout weatherDetailsSunsetLinearLayout;

  @NonNull
  public final TextView weatherDetailsSunsetTextView;

  @NonNull
  public final TextView weatherDetailsSunsetValueTextView;

  /**
   * The androidx.appcompat Toolbar, not android.widget.Toolbar. The layout must use the appcompat
   * class, or a subclass of it, for this id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar weatherDetailsToolbar;

  /**
   * Typed with the project's ArcView class from the helper package. The layout must declare this
   * id with that class or a subclass of it.
   */
  @NonNull
  public final ArcView weatherDetailsTopCurveView;

  /**
   * The views whose names start with Top are separate fields with distinct ids. Any nesting among
   * them comes from the layout, not from this class, so their order here implies no parent and
   * child relation.
   */
  @NonNull
  public final LinearLayout weatherDetailsTopDetailsCenterLinearLayout;

  @NonNull
  public final RelativeLayout weatherDetailsTopDetailsRelativeLayout;

  @NonNull
  public final TextView weatherDetailsTopDetailsTextView;

  @NonNull
  public final RelativeLayout weatherDetailsTopImageRelativeLayout;

  @NonNull
  public final ImageView weatherDetailsTopImageView;

  @NonNull
  public final RelativeLayout weatherDetailsTopMainRelativeLayout;

  @NonNull
  public final TextView weatherDetailsTopTempTextView;

  /**
   * Wind group. Its border, image and layout fields come before the wind stock fields, but its
   * plain and value TextViews come after them, because the fields follow alphabetical order.
   */
  @NonNull
  public final TextView weatherDetailsWindBorderTextView;

  @NonNull
  public final ImageView weatherDetailsWindImageView;

  @NonNull
  public final LinearLayout weatherDetailsWindLinearLayout;

  /**
   * Wind stock group, a separate five-view set with its own ids. Despite the shared prefix,
   * nothing in this class links it to the wind group.
   */
  @NonNull
  public final TextView weatherDetailsWindStockBorderTextView;

  @NonNull
  public final ImageView weatherDetailsWindStockImageView;

  @NonNull
  public final LinearLayout weatherDetailsWindStockLinearLayout;

  @NonNull
  public final TextView weatherDetailsWindStockTextView;

  @NonNull
  public final TextView weatherDetailsWindStockValueTextView;

  @NonNull
  public final TextView weatherDetailsWindTextView;

  @NonNull
  public final TextView weatherDetailsWindValueTextView;

  private WeatherDetailsActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout weatherDetailsBackgroundImageConstraintLayout,
      @NonNull ImageView weatherDetailsBackgroundImageView,
      @NonNull RelativeLayout weatherDetailsCellsTopRelativeLayout,
      @NonNull TextView weatherDetailsCloudBorderTextView,
      @NonNull ImageView weatherDetailsCloudImageView,
      @NonNull LinearLayout weatherDetailsCloudLinearLayout,
      @NonNull TextView weatherDetailsCloudTextView,
      @NonNull TextView weatherDetailsCloudValueTextView,
      @NonNull CoordinatorLayout weatherDetailsCoordinatorLayout,
      @NonNull View weatherDetailsCurveView,
      @NonNull TextView weatherDetailsHighTempBorderTextView,
      @NonNull ImageView weatherDetailsHighTempImageView,
      @NonNull LinearLayout weatherDetailsHighTempLinearLayout,
      @NonNull TextView weatherDetailsHighTempTextView,
      @NonNull TextView weatherDetailsHighTempValueTextView,
      @NonNull TextView weatherDetailsHumidityBorderTextView,
      @NonNull ImageView weatherDetailsHumidityImageView,
      @NonNull LinearLayout weatherDetailsHumidityLinearLayout,
      @NonNull TextView weatherDetailsHumidityTextView,
      @NonNull TextView weatherDetailsHumidityValueTextView,
      @NonNull TextView weatherDetailsIconTextView,
      @NonNull TextView weatherDetailsLowTempBorderTextView,
      @NonNull ImageView weatherDetailsLowTempImageView,
      @NonNull LinearLayout weatherDetailsLowTempLinearLayout,
      @NonNull TextView weatherDetailsLowTempTextView,
      @NonNull TextView weatherDetailsLowTempValueTextView,
      @NonNull NestedScrollView weatherDetailsNestedScroll,
      @NonNull TextView weatherDetailsPressureBorderTextView,
      @NonNull ImageView weatherDetailsPressureImageView,
      @NonNull LinearLayout weatherDetailsPressureLinearLayout,
      @NonNull TextView weatherDetailsPressureTextView,
      @NonNull TextView weatherDetailsPressureValueTextView,
      @NonNull TextView weatherDetailsRainBorderTextView,
      @NonNull ImageView weatherDetailsRainImageView,
      @NonNull LinearLayout weatherDetailsRainLinearLayout,
      @NonNull TextView weatherDetailsRainTextView,
      @NonNull TextView weatherDetailsRainValueTextView,
      @NonNull TextView weatherDetailsSnowBorderTextView,
      @NonNull ImageView weatherDetailsSnowImageView,
      @NonNull LinearLayout weatherDetailsSnowLinearLayout,
      @NonNull TextView weatherDetailsSnowTextView,
      @NonNull TextView weatherDetailsSnowValueTextView,
      @NonNull TextView weatherDetailsSunriseBorderTextView,
      @NonNull ImageView weatherDetailsSunriseImageView,
      @NonNull LinearLayout weatherDetailsSunriseLinearLayout,
      @NonNull TextView weatherDetailsSunriseTextView,
      @NonNull TextView weatherDetailsSunriseValueTextView,
      @NonNull TextView weatherDetailsSunsetBorderTextView,
      @NonNull ImageView weatherDetailsSunsetImageView,
      @NonNull LinearLayout weatherDetailsSunsetLinearLayout,
      @NonNull TextView weatherDetailsSunsetTextView,
      @NonNull TextView weatherDetailsSunsetValueTextView,
      @NonNull Toolbar weatherDetailsToolbar,
      @NonNull ArcView weatherDetailsTopCurveView,
      @NonNull LinearLayout weatherDetailsTopDetailsCenterLinearLayout,
      @NonNull RelativeLayout weatherDetailsTopDetailsRelativeLayout,
      @NonNull TextView weatherDetailsTopDetailsTextView,
      @NonNull RelativeLayout weatherDetailsTopImageRelativeLayout,
      @NonNull ImageView weatherDetailsTopImageView,
      @NonNull RelativeLayout weatherDetailsTopMainRelativeLayout,
      @NonNull TextView weatherDetailsTopTempTextView,
      @NonNull TextView weatherDetailsWindBorderTextView,
      @NonNull ImageView weatherDetailsWindImageView,
      @NonNull LinearLayout weatherDetailsWindLinearLayout,
      @NonNull TextView weatherDetailsWindStockBorderTextView,
      @NonNull ImageView weatherDetailsWindStockImageView,
      @NonNull LinearLayout weatherDetailsWindStockLinearLayout,
      @NonNull TextView weatherDetailsWindStockTextView,
      @NonNull TextView weatherDetailsWindStockValueTextView,
      @NonNull TextView weatherDetailsWindTextView,
      @NonNull TextView weatherDetailsWindValueTextView) {
    // Only plain assignments: no listener, tag or text is set on any view here, so creating a
    // binding leaves the view tree unchanged.
    this.rootView = rootView;
    this.weatherDetailsBackgroundImageConstraintLayout = weatherDetailsBackgroundImageConstraintLayout;
    this.weatherDetailsBackgroundImageView = weatherDetailsBackgroundImageView;
    this.weatherDetailsCellsTopRelativeLayout = weatherDetailsCellsTopRelativeLayout;
    this.weatherDetailsCloudBorderTextView = weatherDetailsCloudBorderTextView;
    this.weatherDetailsCloudImageView = weatherDetailsCloudImageView;
    this.weatherDetailsCloudLinearLayout = weatherDetailsCloudLinearLayout;
    this.weatherDetailsCloudTextView = weatherDetailsCloudTextView;
    this.weatherDetailsCloudValueTextView = weatherDetailsCloudValueTextView;
    // Receives the same object as rootView, so these two fields refer to one view.
    this.weatherDetailsCoordinatorLayout = weatherDetailsCoordinatorLayout;
    this.weatherDetailsCurveView = weatherDetailsCurveView;
    this.weatherDetailsHighTempBorderTextView = weatherDetailsHighTempBorderTextView;
    this.weatherDetailsHighTempImageView = weatherDetailsHighTempImageView;
    this.weatherDetailsHighTempLinearLayout = weatherDetailsHighTempLinearLayout;
    this.weatherDetailsHighTempTextView = weatherDetailsHighTempTextView;
    this.weatherDetailsHighTempValueTextView = weatherDetailsHighTempValueTextView;
    this.weatherDetailsHumidityBorderTextView = weatherDetailsHumidityBorderTextView;
    this.weatherDetailsHumidityImageView = weatherDetailsHumidityImageView;
    this.weatherDetailsHumidityLinearLayout = weatherDetailsHumidityLinearLayout;
    this.weatherDetailsHumidityTextView = weatherDetailsHumidityTextView;
    this.weatherDetailsHumidityValueTextView = weatherDetailsHumidityValueTextView;
    this.weatherDetailsIconTextView = weatherDetailsIconTextView;
    this.weatherDetailsLowTempBorderTextView = weatherDetailsLowTempBorderTextView;
    this.weatherDetailsLowTempImageView = weatherDetailsLowTempImageView;
    this.weatherDetailsLowTempLinearLayout = weatherDetailsLowTempLinearLayout;
    this.weatherDetailsLowTempTextView = weatherDetailsLowTempTextView;
    this.weatherDetailsLowTempValueTextView = weatherDetailsLowTempValueTextView;
    this.weatherDetailsNestedScroll = weatherDetailsNestedScroll;
    this.weatherDetailsPressureBorderTextView = weatherDetailsPressureBorderTextView;
    this.weatherDetailsPressureImageView = weatherDetailsPressureImageView;
    this.weatherDetailsPressureLinearLayout = weatherDetailsPressureLinearLayout;
    this.weatherDetailsPressureTextView = weatherDetailsPressureTextView;
    this.weatherDetailsPressureValueTextView = weatherDetailsPressureValueTextView;
    this.weatherDetailsRainBorderTextView = weatherDetailsRainBorderTextView;
    this.weatherDetailsRainImageView = weatherDetailsRainImageView;
    this.weatherDetailsRainLinearLayout = weatherDetailsRainLinearLayout;
    this.weatherDetailsRainTextView = weatherDetailsRainTextView;
    this.weatherDetailsRainValueTextView = weatherDetailsRainValueTextView;
    this.weatherDetailsSnowBorderTextView = weatherDetailsSnowBorderTextView;
    this.weatherDetailsSnowImageView = weatherDetailsSnowImageView;
    this.weatherDetailsSnowLinearLayout = weatherDetailsSnowLinearLayout;
    this.weatherDetailsSnowTextView = weatherDetailsSnowTextView;
    this.weatherDetailsSnowValueTextView = weatherDetailsSnowValueTextView;
    this.weatherDetailsSunriseBorderTextView = weatherDetailsSunriseBorderTextView;
    this.weatherDetailsSunriseImageView = weatherDetailsSunriseImageView;
    this.weatherDetailsSunriseLinearLayout = weatherDetailsSunriseLinearLayout;
    this.weatherDetailsSunriseTextView = weatherDetailsSunriseTextView;
    this.weatherDetailsSunriseValueTextView = weatherDetailsSunriseValueTextView;
    this.weatherDetailsSunsetBorderTextView = weatherDetailsSunsetBorderTextView;
    this.weatherDetailsSunsetImageView = weatherDetailsSunsetImageView;
    this.weatherDetailsSunsetLinearLayout = weatherDetailsSunsetLinearLayout;
    this.weatherDetailsSunsetTextView = weatherDetailsSunsetTextView;
    this.weatherDetailsSunsetValueTextView = weatherDetailsSunsetValueTextView;
    this.weatherDetailsToolbar = weatherDetailsToolbar;
    this.weatherDetailsTopCurveView = weatherDetailsTopCurveView;
    this.weatherDetailsTopDetailsCenterLinearLayout = weatherDetailsTopDetailsCenterLinearLayout;
    this.weatherDetailsTopDetailsRelativeLayout = weatherDetailsTopDetailsRelativeLayout;
    this.weatherDetailsTopDetailsTextView = weatherDetailsTopDetailsTextView;
    this.weatherDetailsTopImageRelativeLayout = weatherDetailsTopImageRelativeLayout;
    this.weatherDetailsTopImageView = weatherDetailsTopImageView;
    this.weatherDetailsTopMainRelativeLayout = weatherDetailsTopMainRelativeLayout;
    this.weatherDetailsTopTempTextView = weatherDetailsTopTempTextView;
    this.weatherDetailsWindBorderTextView = weatherDetailsWindBorderTextView;
    this.weatherDetailsWindImageView = weatherDetailsWindImageView;
    this.weatherDetailsWindLinearLayout = weatherDetailsWindLinearLayout;
    this.weatherDetailsWindStockBorderTextView = weatherDetailsWindStockBorderTextView;
    this.weatherDetailsWindStockImageView = weatherDetailsWindStockImageView;
    this.weatherDetailsWindStockLinearLayout = weatherDetailsWindStockLinearLayout;
    this.weatherDetailsWindStockTextView = weatherDetailsWindStockTextView;
    this.weatherDetailsWindStockValueTextView = weatherDetailsWindStockValueTextView;
    this.weatherDetailsWindTextView = weatherDetailsWindTextView;
    this.weatherDetailsWindValueTextView = weatherDetailsWindValueTextView;
  }

  /**
   * Narrows the return type from View, as declared by ViewBinding, to CoordinatorLayout, which
   * Java allows for overrides. Callers that need the concrete type therefore need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Version for when there is no parent. It passes null and false, so the root gets no layout
   * params from a parent and is not added anywhere; the caller must attach it somewhere itself.
   */
  @NonNull
  public static WeatherDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because this method then
   * calls parent.addView directly.
   */
  @NonNull
  public static WeatherDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach.
    // LayoutInflater then returns the new root rather than the parent, and a non-null parent is
    // still used to build the root's layout params. Passing attachToParent straight through would
    // make inflate return the parent, and bind would get the parent instead of the new view.
    View root = inflater.inflate(R.layout.weather_details_activity, parent, false);
    // Adding the view by hand after inflation gives the same final tree as inflating with attach
    // on, while keeping the new root for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw, so a mismatch between layout and binding shows up here
    // during inflation rather than later, when a field is first used.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids, not only one made by inflate, so it can
   * also bind a view the caller inflated some other way. The root must be a CoordinatorLayout, or
   * the cast further down throws ClassCastException.
   */
  @NonNull
  public static WeatherDetailsActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value survives a break; after a break it
    // holds the id of the lookup that failed.
    int id;
    // Labelled block that gives all failures a single exit: each null check breaks out to the code
    // after the block instead of repeating the throw. Only a full pass reaches the return inside,
    // so leaving the block always means a view was missing.
    missingId: {
      // Setting id before each lookup, not after it, is what lets the error message name the view
      // that failed.
      id = R.id.weather_details_background_image_constraintLayout;
      // ViewBindings.findChildViewById returns null when no view under the root has this id. The
      // generic result is cast to the local's type at this assignment.
      ConstraintLayout weatherDetailsBackgroundImageConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsBackgroundImageConstraintLayout == null) {
        break missingId;
      }

      // Each step repeats this pattern: set id, look the view up, break on null. A new required
      // view needs all three parts, plus a matching field and constructor parameter.
      id = R.id.weather_details_background_imageView;
      ImageView weatherDetailsBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.weather_details_cells_top_relativeLayout;
      RelativeLayout weatherDetailsCellsTopRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsCellsTopRelativeLayout == null) {
        break missingId;
      }

      id = R.id.weather_details_cloud_border_textView;
      TextView weatherDetailsCloudBorderTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsCloudBorderTextView == null) {
        break missingId;
      }

      id = R.id.weather_details_cloud_imageView;
      ImageView weatherDetailsCloudImageView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsCloudImageView == null) {
        break missingId;
      }

      id = R.id.weather_details_cloud_linearLayout;
      LinearLayout weatherDetailsCloudLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsCloudLinearLayout == null) {
        break missingId;
      }

      id = R.id.weather_details_cloud_textView;
      TextView weatherDetailsCloudTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsCloudTextView == null) {
        break missingId;
      }

      id = R.id.weather_details_cloud_value_textView;
      TextView weatherDetailsCloudValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsCloudValueTextView == null) {
        break missingId;
      }

      // The root needs no lookup and no null check because the caller passed it in. If rootView is
      // not a CoordinatorLayout, this cast throws ClassCastException, which skips the missing-id
      // message.
      CoordinatorLayout weatherDetailsCoordinatorLayout = (CoordinatorLayout) rootView;

      // Because the local's type is plain View, this cast always succeeds once the id is found;
      // only a missing id can fail here.
      id = R.id.weather_details_curve_view;
      View weatherDetailsCurveView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsCurveView == null) {
        break missingId;
      }

      id = R.id.weather_details_high_temp_border_textView;
      TextView weatherDetailsHighTempBorderTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsHighTempBorderTextView == null) {
        break missingId;
      }

      id = R.id.weather_details_high_temp_imageView;
      ImageView weatherDetailsHighTempImageView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsHighTempImageView == null) {
        break missingId;
      }

      id = R.id.weather_details_high_temp_linearLayout;
      LinearLayout weatherDetailsHighTempLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsHighTempLinearLayout == null) {
        break missingId;
      }

      id = R.id.weather_details_high_temp_textView;
      TextView weatherDetailsHighTempTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsHighTempTextView == null) {
        break missingId;
      }

      id = R.id.weather_details_high_temp_value_textView;
      TextView weatherDetailsHighTempValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsHighTempValueTextView == null) {
        break missingId;
      }

      id = R.id.weather_details_humidity_border_textView;
      TextView weatherDetailsHumidityBorderTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsHumidityBorderTextView == null) {
        break missingId;
      }

      id = R.id.weather_details_humidity_imageView;
      ImageView weatherDetailsHumidityImageView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsHumidityImageView == null) {
        break missingId;
      }

      id = R.id.weather_details_humidity_linearLayout;
      LinearLayout weatherDetailsHumidityLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsHumidityLinearLayout == null) {
        break missingId;
      }

      id = R.id.weather_details_humidity_textView;
      TextView weatherDetailsHumidityTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsHumidityTextView == null) {
        break missingId;
      }

      id = R.id.weather_details_humidity_value_textView;
      TextView weatherDetailsHumidityValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsHumidityValueTextView == null) {
        break missingId;
      }

      id = R.id.weather_details_icon_textView;
      TextView weatherDetailsIconTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsIconTextView == null) {
        break missingId;
      }

      id = R.id.weather_details_low_temp_border_textView;
      TextView weatherDetailsLowTempBorderTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsLowTempBorderTextView == null) {
        break missingId;
      }

      id = R.id.weather_details_low_temp_imageView;
      ImageView weatherDetailsLowTempImageView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsLowTempImageView == null) {
        break missingId;
      }

      id = R.id.weather_details_low_temp_linearLayout;
      LinearLayout weatherDetailsLowTempLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsLowTempLinearLayout == null) {
        break missingId;
      }

      id = R.id.weather_details_low_temp_textView;
      TextView weatherDetailsLowTempTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsLowTempTextView == null) {
        break missingId;
      }

      id = R.id.weather_details_low_temp_value_textView;
      TextView weatherDetailsLowTempValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsLowTempValueTextView == null) {
        break missingId;
      }

      // findChildViewById searches the whole tree below rootView, so views nested inside other
      // views are found directly by id without going through their containers.
      id = R.id.weather_details_nestedScroll;
      NestedScrollView weatherDetailsNestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsNestedScroll == null) {
        break missingId;
      }

      id = R.id.weather_details_pressure_border_textView;
      TextView weatherDetailsPressureBorderTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsPressureBorderTextView == null) {
        break missingId;
      }

      id = R.id.weather_details_pressure_imageView;
      ImageView weatherDetailsPressureImageView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsPressureImageView == null) {
        break missingId;
      }

      id = R.id.weather_details_pressure_linearLayout;
      LinearLayout weatherDetailsPressureLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsPressureLinearLayout == null) {
        break missingId;
      }

      id = R.id.weather_details_pressure_textView;
      TextView weatherDetailsPressureTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsPressureTextView == null) {
        break missingId;
      }

      id = R.id.weather_details_pressure_value_textView;
      TextView weatherDetailsPressureValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsPressureValueTextView == null) {
        break missingId;
      }

      id = R.id.weather_details_rain_border_textView;
      TextView weatherDetailsRainBorderTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsRainBorderTextView == null) {
        break missingId;
      }

      id = R.id.weather_details_rain_imageView;
      ImageView weatherDetailsRainImageView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsRainImageView == null) {
        break missingId;
      }

      id = R.id.weather_details_rain_linearLayout;
      LinearLayout weatherDetailsRainLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsRainLinearLayout == null) {
        break missingId;
      }

      id = R.id.weather_details_rain_textView;
      TextView weatherDetailsRainTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsRainTextView == null) {
        break missingId;
      }

      id = R.id.weather_details_rain_value_textView;
      TextView weatherDetailsRainValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsRainValueTextView == null) {
        break missingId;
      }

      id = R.id.weather_details_snow_border_textView;
      TextView weatherDetailsSnowBorderTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsSnowBorderTextView == null) {
        break missingId;
      }

      id = R.id.weather_details_snow_imageView;
      ImageView weatherDetailsSnowImageView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsSnowImageView == null) {
        break missingId;
      }

      id = R.id.weather_details_snow_linearLayout;
      LinearLayout weatherDetailsSnowLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsSnowLinearLayout == null) {
        break missingId;
      }

      id = R.id.weather_details_snow_textView;
      TextView weatherDetailsSnowTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsSnowTextView == null) {
        break missingId;
      }

      id = R.id.weather_details_snow_value_textView;
      TextView weatherDetailsSnowValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsSnowValueTextView == null) {
        break missingId;
      }

      id = R.id.weather_details_sunrise_border_textView;
      TextView weatherDetailsSunriseBorderTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsSunriseBorderTextView == null) {
        break missingId;
      }

      id = R.id.weather_details_sunrise_imageView;
      ImageView weatherDetailsSunriseImageView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsSunriseImageView == null) {
        break missingId;
      }

      id = R.id.weather_details_sunrise_linearLayout;
      LinearLayout weatherDetailsSunriseLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsSunriseLinearLayout == null) {
        break missingId;
      }

      id = R.id.weather_details_sunrise_textView;
      TextView weatherDetailsSunriseTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsSunriseTextView == null) {
        break missingId;
      }

      id = R.id.weather_details_sunrise_value_textView;
      TextView weatherDetailsSunriseValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsSunriseValueTextView == null) {
        break missingId;
      }

      id = R.id.weather_details_sunset_border_textView;
      TextView weatherDetailsSunsetBorderTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsSunsetBorderTextView == null) {
        break missingId;
      }

      id = R.id.weather_details_sunset_imageView;
      ImageView weatherDetailsSunsetImageView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsSunsetImageView == null) {
        break missingId;
      }

      id = R.id.weather_details_sunset_linearLayout;
      LinearLayout weatherDetailsSunsetLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsSunsetLinearLayout == null) {
        break missingId;
      }

      id = R.id.weather_details_sunset_textView;
      TextView weatherDetailsSunsetTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsSunsetTextView == null) {
        break missingId;
      }

      id = R.id.weather_details_sunset_value_textView;
      TextView weatherDetailsSunsetValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsSunsetValueTextView == null) {
        break missingId;
      }

      // Example: if the layout lacks both the toolbar and the wind value view, the lookups run in
      // order and the toolbar check breaks first. id stays R.id.weather_details_toolbar, and the
      // exception names only the toolbar; the wind value view is reported only on a later run once
      // the toolbar is present.
      id = R.id.weather_details_toolbar;
      Toolbar weatherDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsToolbar == null) {
        break missingId;
      }

      // This lookup and the field type both name ArcView, so moving or renaming that class means
      // updating both together.
      id = R.id.weather_details_top_curveView;
      ArcView weatherDetailsTopCurveView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsTopCurveView == null) {
        break missingId;
      }

      id = R.id.weather_details_top_details_center_linearLayout;
      LinearLayout weatherDetailsTopDetailsCenterLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsTopDetailsCenterLinearLayout == null) {
        break missingId;
      }

      id = R.id.weather_details_top_details_relativeLayout;
      RelativeLayout weatherDetailsTopDetailsRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsTopDetailsRelativeLayout == null) {
        break missingId;
      }

      id = R.id.weather_details_top_details_textView;
      TextView weatherDetailsTopDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsTopDetailsTextView == null) {
        break missingId;
      }

      id = R.id.weather_details_top_image_relativeLayout;
      RelativeLayout weatherDetailsTopImageRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsTopImageRelativeLayout == null) {
        break missingId;
      }

      id = R.id.weather_details_top_imageView;
      ImageView weatherDetailsTopImageView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsTopImageView == null) {
        break missingId;
      }

      id = R.id.weather_details_top_main_relativeLayout;
      RelativeLayout weatherDetailsTopMainRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsTopMainRelativeLayout == null) {
        break missingId;
      }

      id = R.id.weather_details_top_temp_textView;
      TextView weatherDetailsTopTempTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsTopTempTextView == null) {
        break missingId;
      }

      id = R.id.weather_details_wind_border_textView;
      TextView weatherDetailsWindBorderTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsWindBorderTextView == null) {
        break missingId;
      }

      id = R.id.weather_details_wind_imageView;
      ImageView weatherDetailsWindImageView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsWindImageView == null) {
        break missingId;
      }

      id = R.id.weather_details_wind_linearLayout;
      LinearLayout weatherDetailsWindLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsWindLinearLayout == null) {
        break missingId;
      }

      id = R.id.weather_details_wind_stock_border_textView;
      TextView weatherDetailsWindStockBorderTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsWindStockBorderTextView == null) {
        break missingId;
      }

      id = R.id.weather_details_wind_stock_imageView;
      ImageView weatherDetailsWindStockImageView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsWindStockImageView == null) {
        break missingId;
      }

      id = R.id.weather_details_wind_stock_linearLayout;
      LinearLayout weatherDetailsWindStockLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsWindStockLinearLayout == null) {
        break missingId;
      }

      id = R.id.weather_details_wind_stock_textView;
      TextView weatherDetailsWindStockTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsWindStockTextView == null) {
        break missingId;
      }

      id = R.id.weather_details_wind_stock_value_textView;
      TextView weatherDetailsWindStockValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsWindStockValueTextView == null) {
        break missingId;
      }

      id = R.id.weather_details_wind_textView;
      TextView weatherDetailsWindTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsWindTextView == null) {
        break missingId;
      }

      // Last lookup. Passing its check means every required id was found, and control goes on to
      // build the binding.
      id = R.id.weather_details_wind_value_textView;
      TextView weatherDetailsWindValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailsWindValueTextView == null) {
        break missingId;
      }

      // Casts rootView again instead of reusing weatherDetailsCoordinatorLayout. Both refer to the
      // same object, and this cast cannot fail because the earlier one already succeeded.
      return new WeatherDetailsActivityBinding((CoordinatorLayout) rootView,
          weatherDetailsBackgroundImageConstraintLayout, weatherDetailsBackgroundImageView,
          weatherDetailsCellsTopRelativeLayout, weatherDetailsCloudBorderTextView,
          weatherDetailsCloudImageView, weatherDetailsCloudLinearLayout, weatherDetailsCloudTextView,
          weatherDetailsCloudValueTextView, weatherDetailsCoordinatorLayout,
          weatherDetailsCurveView, weatherDetailsHighTempBorderTextView,
          weatherDetailsHighTempImageView, weatherDetailsHighTempLinearLayout,
          weatherDetailsHighTempTextView, weatherDetailsHighTempValueTextView,
          weatherDetailsHumidityBorderTextView, weatherDetailsHumidityImageView,
          weatherDetailsHumidityLinearLayout, weatherDetailsHumidityTextView,
          weatherDetailsHumidityValueTextView, weatherDetailsIconTextView,
          weatherDetailsLowTempBorderTextView, weatherDetailsLowTempImageView,
          weatherDetailsLowTempLinearLayout, weatherDetailsLowTempTextView,
          weatherDetailsLowTempValueTextView, weatherDetailsNestedScroll,
          weatherDetailsPressureBorderTextView, weatherDetailsPressureImageView,
          weatherDetailsPressureLinearLayout, weatherDetailsPressureTextView,
          weatherDetailsPressureValueTextView, weatherDetailsRainBorderTextView,
          weatherDetailsRainImageView, weatherDetailsRainLinearLayout, weatherDetailsRainTextView,
          weatherDetailsRainValueTextView, weatherDetailsSnowBorderTextView,
          weatherDetailsSnowImageView, weatherDetailsSnowLinearLayout, weatherDetailsSnowTextView,
          weatherDetailsSnowValueTextView, weatherDetailsSunriseBorderTextView,
          weatherDetailsSunriseImageView, weatherDetailsSunriseLinearLayout,
          weatherDetailsSunriseTextView, weatherDetailsSunriseValueTextView,
          weatherDetailsSunsetBorderTextView, weatherDetailsSunsetImageView,
          weatherDetailsSunsetLinearLayout, weatherDetailsSunsetTextView,
          weatherDetailsSunsetValueTextView, weatherDetailsToolbar, weatherDetailsTopCurveView,
          weatherDetailsTopDetailsCenterLinearLayout, weatherDetailsTopDetailsRelativeLayout,
          weatherDetailsTopDetailsTextView, weatherDetailsTopImageRelativeLayout,
          weatherDetailsTopImageView, weatherDetailsTopMainRelativeLayout,
          weatherDetailsTopTempTextView, weatherDetailsWindBorderTextView,
          weatherDetailsWindImageView, weatherDetailsWindLinearLayout,
          weatherDetailsWindStockBorderTextView, weatherDetailsWindStockImageView,
          weatherDetailsWindStockLinearLayout, weatherDetailsWindStockTextView,
          weatherDetailsWindStockValueTextView, weatherDetailsWindTextView,
          weatherDetailsWindValueTextView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name in the form package:type/entry, so the message shows the id as written in resource
    // files rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Because inflate ends in bind, callers of either inflate overload also get this
    // NullPointerException when the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
