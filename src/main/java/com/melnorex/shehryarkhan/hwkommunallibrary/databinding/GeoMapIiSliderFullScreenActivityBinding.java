/*
 * Holds typed references to the six views of the geo_map_ii_slider_full_screen_activity layout,
 * whose root is a ConstraintLayout. A caller inflates through either inflate method, both of which
 * end in bind, or passes an existing root to bind directly. bind looks up each id in order and
 * builds the binding only when all are present; otherwise it throws and names the first id that is
 * missing.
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

/**
 * Instances are created only by bind, and every field is a final reference into the one view tree
 * that bind was given.
 */
public final class GeoMapIiSliderFullScreenActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SliderLayout geoMapIiDetailsFullscreenSlider;

  @NonNull
  public final PagerIndicator geoMapIiDetailsFullscreenSliderCustomIndicator;

  @NonNull
  public final TextView geoMapIiDetailsFullscreenSliderEditText;

  /**
   * Both guidelines are looked up like any other view, so the layout must contain them even though
   * they only serve to position other views.
   */
  @NonNull
  public final Guideline geoMapIiDetailsFullscreenSliderGuideline;

  @NonNull
  public final Guideline geoMapIiDetailsFullscreenSliderGuideline2;

  @NonNull
  public final Button geoMapIiSliderFullScreenCloseButton;

  private GeoMapIiSliderFullScreenActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull SliderLayout geoMapIiDetailsFullscreenSlider,
      @NonNull PagerIndicator geoMapIiDetailsFullscreenSliderCustomIndicator,
      @NonNull TextView geoMapIiDetailsFullscreenSliderEditText,
      @NonNull Guideline geoMapIiDetailsFullscreenSliderGuideline,
      @NonNull Guideline geoMapIiDetailsFullscreenSliderGuideline2,
      @NonNull Button geoMapIiSliderFullScreenCloseButton) {
    this.rootView = rootView;
    this.geoMapIiDetailsFullscreenSlider = geoMapIiDetailsFullscreenSlider;
    this.geoMapIiDetailsFullscreenSliderCustomIndicator = geoMapIiDetailsFullscreenSliderCustomIndicator;
    this.geoMapIiDetailsFullscreenSliderEditText = geoMapIiDetailsFullscreenSliderEditText;
    this.geoMapIiDetailsFullscreenSliderGuideline = geoMapIiDetailsFullscreenSliderGuideline;
    this.geoMapIiDetailsFullscreenSliderGuideline2 = geoMapIiDetailsFullscreenSliderGuideline2;
    this.geoMapIiSliderFullScreenCloseButton = geoMapIiSliderFullScreenCloseButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeoMapIiSliderFullScreenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeoMapIiSliderFullScreenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned root as the layout's own top view, with params built from
    // parent. addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.geo_map_ii_slider_full_screen_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeoMapIiSliderFullScreenActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Each null lookup result leaves this labeled block with id still holding the failed id. A
    // view that has the id but is of another class throws a ClassCastException instead.
    missingId: {
      id = R.id.geo_map_ii_details_fullscreen_slider;
      SliderLayout geoMapIiDetailsFullscreenSlider = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIiDetailsFullscreenSlider == null) {
        break missingId;
      }

      id = R.id.geo_map_ii_details_fullscreen_slider_custom_indicator;
      PagerIndicator geoMapIiDetailsFullscreenSliderCustomIndicator = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIiDetailsFullscreenSliderCustomIndicator == null) {
        break missingId;
      }

      id = R.id.geo_map_ii_details_fullscreen_slider_editText;
      TextView geoMapIiDetailsFullscreenSliderEditText = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIiDetailsFullscreenSliderEditText == null) {
        break missingId;
      }

      id = R.id.geo_map_ii_details_fullscreen_slider_guideline;
      Guideline geoMapIiDetailsFullscreenSliderGuideline = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIiDetailsFullscreenSliderGuideline == null) {
        break missingId;
      }

      id = R.id.geo_map_ii_details_fullscreen_slider_guideline2;
      Guideline geoMapIiDetailsFullscreenSliderGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIiDetailsFullscreenSliderGuideline2 == null) {
        break missingId;
      }

      id = R.id.geo_map_ii_slider_full_screen_close_button;
      Button geoMapIiSliderFullScreenCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIiSliderFullScreenCloseButton == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. A root that is not a ConstraintLayout fails at
      // this cast.
      return new GeoMapIiSliderFullScreenActivityBinding((ConstraintLayout) rootView,
          geoMapIiDetailsFullscreenSlider, geoMapIiDetailsFullscreenSliderCustomIndicator,
          geoMapIiDetailsFullscreenSliderEditText, geoMapIiDetailsFullscreenSliderGuideline,
          geoMapIiDetailsFullscreenSliderGuideline2, geoMapIiSliderFullScreenCloseButton);
    }
    // The message carries the resource name rather than the raw number; for example, it ends in
    // id/geo_map_ii_slider_full_screen_close_button when the close button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
