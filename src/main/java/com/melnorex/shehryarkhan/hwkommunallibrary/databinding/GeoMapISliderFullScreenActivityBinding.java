/*
 * Binds the views of the full-screen slider layout, whose root is a ConstraintLayout, into final
 * fields that are never null. inflate inflates the layout and passes its root to bind. bind finds
 * six required children by id in turn and throws a NullPointerException naming the first one
 * absent. No field holds the root itself; only getRoot exposes it.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.glide.slider.library.Indicators.PagerIndicator;
import com.glide.slider.library.SliderLayout;
import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class GeoMapISliderFullScreenActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SliderLayout geoMapIDetailsFullscreenSlider;

  @NonNull
  public final PagerIndicator geoMapIDetailsFullscreenSliderCustomIndicator;

  /**
   * Declared as TextView, so the view under this id may be a TextView or any subclass such as
   * EditText; the cast in the lookup accepts either.
   */
  @NonNull
  public final TextView geoMapIDetailsFullscreenSliderEditText;

  /**
   * Guidelines only position other ConstraintLayout children, yet both are required here, so
   * removing either from the layout makes bind throw.
   */
  @NonNull
  public final Guideline geoMapIDetailsFullscreenSliderGuideline;

  @NonNull
  public final Guideline geoMapIDetailsFullscreenSliderGuideline2;

  @NonNull
  public final Button geoMapISliderFullScreenCloseButton;

  /**
   * Private, so instances come only from bind, which passes in views already checked for null.
   */
  private GeoMapISliderFullScreenActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull SliderLayout geoMapIDetailsFullscreenSlider,
      @NonNull PagerIndicator geoMapIDetailsFullscreenSliderCustomIndicator,
      @NonNull TextView geoMapIDetailsFullscreenSliderEditText,
      @NonNull Guideline geoMapIDetailsFullscreenSliderGuideline,
      @NonNull Guideline geoMapIDetailsFullscreenSliderGuideline2,
      @NonNull Button geoMapISliderFullScreenCloseButton) {
    this.rootView = rootView;
    this.geoMapIDetailsFullscreenSlider = geoMapIDetailsFullscreenSlider;
    this.geoMapIDetailsFullscreenSliderCustomIndicator = geoMapIDetailsFullscreenSliderCustomIndicator;
    this.geoMapIDetailsFullscreenSliderEditText = geoMapIDetailsFullscreenSliderEditText;
    this.geoMapIDetailsFullscreenSliderGuideline = geoMapIDetailsFullscreenSliderGuideline;
    this.geoMapIDetailsFullscreenSliderGuideline2 = geoMapIDetailsFullscreenSliderGuideline2;
    this.geoMapISliderFullScreenCloseButton = geoMapISliderFullScreenCloseButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeoMapISliderFullScreenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes get no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeoMapISliderFullScreenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's root rather than parent;
    // attaching, when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.geo_map_i_slider_full_screen_activity, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of rootView to ConstraintLayout runs only after all six lookups succeed, so a missing
   * view is reported before a wrong root type would raise ClassCastException.
   */
  @NonNull
  public static GeoMapISliderFullScreenActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block to the error path; full success returns from
    // inside, so the lines after it run only when a view is missing.
    missingId: {
      id = R.id.geo_map_i_details_fullscreen_slider;
      // findChildViewById searches only the root's descendants and returns null when none has this
      // id.
      SliderLayout geoMapIDetailsFullscreenSlider = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIDetailsFullscreenSlider == null) {
        break missingId;
      }

      id = R.id.geo_map_i_details_fullscreen_slider_custom_indicator;
      PagerIndicator geoMapIDetailsFullscreenSliderCustomIndicator = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIDetailsFullscreenSliderCustomIndicator == null) {
        break missingId;
      }

      id = R.id.geo_map_i_details_fullscreen_slider_editText;
      TextView geoMapIDetailsFullscreenSliderEditText = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIDetailsFullscreenSliderEditText == null) {
        break missingId;
      }

      id = R.id.geo_map_i_details_fullscreen_slider_guideline;
      Guideline geoMapIDetailsFullscreenSliderGuideline = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIDetailsFullscreenSliderGuideline == null) {
        break missingId;
      }

      id = R.id.geo_map_i_details_fullscreen_slider_guideline2;
      Guideline geoMapIDetailsFullscreenSliderGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIDetailsFullscreenSliderGuideline2 == null) {
        break missingId;
      }

      id = R.id.geo_map_i_slider_full_screen_close_button;
      Button geoMapISliderFullScreenCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (geoMapISliderFullScreenCloseButton == null) {
        break missingId;
      }

      return new GeoMapISliderFullScreenActivityBinding((ConstraintLayout) rootView,
          geoMapIDetailsFullscreenSlider, geoMapIDetailsFullscreenSliderCustomIndicator,
          geoMapIDetailsFullscreenSliderEditText, geoMapIDetailsFullscreenSliderGuideline,
          geoMapIDetailsFullscreenSliderGuideline2, geoMapISliderFullScreenCloseButton);
    }
    // id still holds the id whose lookup failed, and getResourceName gives its package:type/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
