/*
 * Binds the views of the weather_item layout to typed final fields, rooted at a ConstraintLayout.
 * inflate creates the tree and passes its root to bind, which checks each required child id in
 * turn and only then calls the private constructor. A missing child ends the search at the first
 * absent id and raises a NullPointerException naming that id, so every field of a returned binding
 * is set. The root view fills both the private rootView and weatherItemMainTopConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

/**
 * Holds references only and does no layout or data work itself, so callers fill the text and image
 * views after binding.
 */
public final class WeatherItemBinding implements ViewBinding {
  /**
   * Same object as weatherItemMainTopConstraintLayout; bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout weatherItemDayMainLinearLayout;

  @NonNull
  public final TextView weatherItemDetailsTextView;

  @NonNull
  public final TextView weatherItemDividerTextView;

  @NonNull
  public final ImageView weatherItemHighTempImageView;

  @NonNull
  public final LinearLayout weatherItemHighTempLinearLayout;

  @NonNull
  public final TextView weatherItemHighTempTextView;

  @NonNull
  public final ImageView weatherItemHumidityTempImageView;

  @NonNull
  public final LinearLayout weatherItemHumidityTempLinearLayout;

  @NonNull
  public final TextView weatherItemHumidityTempTextView;

  @NonNull
  public final TextView weatherItemIconTextView;

  @NonNull
  public final LinearLayout weatherItemIconsLinearLayout;

  @NonNull
  public final ImageView weatherItemLowTempImageView;

  @NonNull
  public final LinearLayout weatherItemLowTempLinearLayout;

  @NonNull
  public final TextView weatherItemLowTempTextView;

  @NonNull
  public final RelativeLayout weatherItemMainRelativeLayout;

  /**
   * Assigned the root view directly and never searched for, so it cannot cause the missing-view
   * error.
   */
  @NonNull
  public final ConstraintLayout weatherItemMainTopConstraintLayout;

  @NonNull
  public final TextView weatherItemTempTextView;

  @NonNull
  public final TextView weatherItemTitleTextView;

  private WeatherItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout weatherItemDayMainLinearLayout,
      @NonNull TextView weatherItemDetailsTextView, @NonNull TextView weatherItemDividerTextView,
      @NonNull ImageView weatherItemHighTempImageView,
      @NonNull LinearLayout weatherItemHighTempLinearLayout,
      @NonNull TextView weatherItemHighTempTextView,
      @NonNull ImageView weatherItemHumidityTempImageView,
      @NonNull LinearLayout weatherItemHumidityTempLinearLayout,
      @NonNull TextView weatherItemHumidityTempTextView,
      @NonNull TextView weatherItemIconTextView,
      @NonNull LinearLayout weatherItemIconsLinearLayout,
      @NonNull ImageView weatherItemLowTempImageView,
      @NonNull LinearLayout weatherItemLowTempLinearLayout,
      @NonNull TextView weatherItemLowTempTextView,
      @NonNull RelativeLayout weatherItemMainRelativeLayout,
      @NonNull ConstraintLayout weatherItemMainTopConstraintLayout,
      @NonNull TextView weatherItemTempTextView, @NonNull TextView weatherItemTitleTextView) {
    this.rootView = rootView;
    this.weatherItemDayMainLinearLayout = weatherItemDayMainLinearLayout;
    this.weatherItemDetailsTextView = weatherItemDetailsTextView;
    this.weatherItemDividerTextView = weatherItemDividerTextView;
    this.weatherItemHighTempImageView = weatherItemHighTempImageView;
    this.weatherItemHighTempLinearLayout = weatherItemHighTempLinearLayout;
    this.weatherItemHighTempTextView = weatherItemHighTempTextView;
    this.weatherItemHumidityTempImageView = weatherItemHumidityTempImageView;
    this.weatherItemHumidityTempLinearLayout = weatherItemHumidityTempLinearLayout;
    this.weatherItemHumidityTempTextView = weatherItemHumidityTempTextView;
    this.weatherItemIconTextView = weatherItemIconTextView;
    this.weatherItemIconsLinearLayout = weatherItemIconsLinearLayout;
    this.weatherItemLowTempImageView = weatherItemLowTempImageView;
    this.weatherItemLowTempLinearLayout = weatherItemLowTempLinearLayout;
    this.weatherItemLowTempTextView = weatherItemLowTempTextView;
    this.weatherItemMainRelativeLayout = weatherItemMainRelativeLayout;
    this.weatherItemMainTopConstraintLayout = weatherItemMainTopConstraintLayout;
    this.weatherItemTempTextView = weatherItemTempTextView;
    this.weatherItemTitleTextView = weatherItemTitleTextView;
  }

  /**
   * Returns the ConstraintLayout type instead of View, so callers that need the constraint root
   * can skip a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent leaves the root's layout attributes with no parent to build LayoutParams
   * from. When the view will sit in a ViewGroup, the three-argument form gives correct
   * LayoutParams.
   */
  @NonNull
  public static WeatherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling this with a parent and attachToParent false inflates with the parent's LayoutParams
   * but leaves adding the view to the caller, which suits a container such as a RecyclerView that
   * adds rows itself. If attachToParent is true, parent must be non-null or addView throws.
   */
  @NonNull
  public static WeatherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weather_item, parent, false);
    if (attachToParent) {
      // addView is used instead of attaching inside inflate so that root stays the item's own
      // root; an inflate that attaches would return the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in the order listed, assigning id before each search, so only the first
   * absent one is reported. Once the earlier lookups pass, a root of another type fails the
   * ConstraintLayout cast with a ClassCastException before construction.
   */
  @NonNull
  public static WeatherItemBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error message
    int id;
    // The block can only be left by break or return, so reaching the code after it means some
    // lookup returned null.
    missingId: {
      id = R.id.weather_item_day_main_linearLayout;
      // findChildViewById returns null for an absent id instead of throwing, and the null tests
      // below rely on that.
      LinearLayout weatherItemDayMainLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherItemDayMainLinearLayout == null) {
        break missingId;
      }

      id = R.id.weather_item_details_textView;
      TextView weatherItemDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherItemDetailsTextView == null) {
        break missingId;
      }

      id = R.id.weather_item_divider_textView;
      TextView weatherItemDividerTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherItemDividerTextView == null) {
        break missingId;
      }

      id = R.id.weather_item_high_temp_imageView;
      ImageView weatherItemHighTempImageView = ViewBindings.findChildViewById(rootView, id);
      if (weatherItemHighTempImageView == null) {
        break missingId;
      }

      id = R.id.weather_item_high_temp_linearLayout;
      LinearLayout weatherItemHighTempLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherItemHighTempLinearLayout == null) {
        break missingId;
      }

      id = R.id.weather_item_high_temp_textView;
      TextView weatherItemHighTempTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherItemHighTempTextView == null) {
        break missingId;
      }

      id = R.id.weather_item_humidity_temp_imageView;
      ImageView weatherItemHumidityTempImageView = ViewBindings.findChildViewById(rootView, id);
      if (weatherItemHumidityTempImageView == null) {
        break missingId;
      }

      id = R.id.weather_item_humidity_temp_linearLayout;
      LinearLayout weatherItemHumidityTempLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherItemHumidityTempLinearLayout == null) {
        break missingId;
      }

      id = R.id.weather_item_humidity_temp_textView;
      TextView weatherItemHumidityTempTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherItemHumidityTempTextView == null) {
        break missingId;
      }

      id = R.id.weather_item_icon_textView;
      TextView weatherItemIconTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherItemIconTextView == null) {
        break missingId;
      }

      id = R.id.weather_item_icons_linearLayout;
      LinearLayout weatherItemIconsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherItemIconsLinearLayout == null) {
        break missingId;
      }

      id = R.id.weather_item_low_temp_imageView;
      ImageView weatherItemLowTempImageView = ViewBindings.findChildViewById(rootView, id);
      if (weatherItemLowTempImageView == null) {
        break missingId;
      }

      id = R.id.weather_item_low_temp_linearLayout;
      LinearLayout weatherItemLowTempLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherItemLowTempLinearLayout == null) {
        break missingId;
      }

      id = R.id.weather_item_low_temp_textView;
      TextView weatherItemLowTempTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherItemLowTempTextView == null) {
        break missingId;
      }

      id = R.id.weather_item_main_relativeLayout;
      RelativeLayout weatherItemMainRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherItemMainRelativeLayout == null) {
        break missingId;
      }

      // No lookup here, so id keeps the weather_item_main_relativeLayout value. The next
      // assignment comes before any further break, so error messages stay accurate.
      ConstraintLayout weatherItemMainTopConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.weather_item_temp_textView;
      TextView weatherItemTempTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherItemTempTextView == null) {
        break missingId;
      }

      id = R.id.weather_item_title_textView;
      TextView weatherItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherItemTitleTextView == null) {
        break missingId;
      }

      return new WeatherItemBinding((ConstraintLayout) rootView, weatherItemDayMainLinearLayout,
          weatherItemDetailsTextView, weatherItemDividerTextView, weatherItemHighTempImageView,
          weatherItemHighTempLinearLayout, weatherItemHighTempTextView,
          weatherItemHumidityTempImageView, weatherItemHumidityTempLinearLayout,
          weatherItemHumidityTempTextView, weatherItemIconTextView, weatherItemIconsLinearLayout,
          weatherItemLowTempImageView, weatherItemLowTempLinearLayout, weatherItemLowTempTextView,
          weatherItemMainRelativeLayout, weatherItemMainTopConstraintLayout, weatherItemTempTextView,
          weatherItemTitleTextView);
    }
    // For example, a layout lacking the title view gives a message ending in
    // id/weather_item_title_textView, taken from getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
