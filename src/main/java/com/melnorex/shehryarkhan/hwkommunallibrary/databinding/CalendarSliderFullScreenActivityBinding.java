/*
 * Holds final references to the views of the calendar_slider_full_screen_activity layout: a
 * ConstraintLayout root with a SliderLayout, its PagerIndicator, a TextView, two Guidelines and a
 * close Button. Both inflate overloads end in bind, which looks up each child by ID and only then
 * calls the private constructor. A layout lacking any of the six child IDs makes bind throw rather
 * than return a partial binding.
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

public final class CalendarSliderFullScreenActivityBinding implements ViewBinding {
  /**
   * The layout's root, handed back by getRoot; bind casts the incoming view to ConstraintLayout,
   * so a root of another type fails with ClassCastException rather than with the missing-view
   * error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SliderLayout calendarDetailsFullscreenSlider;

  @NonNull
  public final PagerIndicator calendarDetailsFullscreenSliderCustomIndicator;

  @NonNull
  public final TextView calendarDetailsFullscreenSliderEditText;

  /**
   * Both guidelines are looked up and kept like the other views, so removing either ID from the
   * layout makes bind fail.
   */
  @NonNull
  public final Guideline calendarDetailsFullscreenSliderGuideline;

  @NonNull
  public final Guideline calendarDetailsFullscreenSliderGuideline2;

  @NonNull
  public final Button calendarSliderFullScreenCloseButton;

  /**
   * Private, so instances come only from bind, after every child argument has been found in the
   * tree.
   */
  private CalendarSliderFullScreenActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull SliderLayout calendarDetailsFullscreenSlider,
      @NonNull PagerIndicator calendarDetailsFullscreenSliderCustomIndicator,
      @NonNull TextView calendarDetailsFullscreenSliderEditText,
      @NonNull Guideline calendarDetailsFullscreenSliderGuideline,
      @NonNull Guideline calendarDetailsFullscreenSliderGuideline2,
      @NonNull Button calendarSliderFullScreenCloseButton) {
    this.rootView = rootView;
    this.calendarDetailsFullscreenSlider = calendarDetailsFullscreenSlider;
    this.calendarDetailsFullscreenSliderCustomIndicator = calendarDetailsFullscreenSliderCustomIndicator;
    this.calendarDetailsFullscreenSliderEditText = calendarDetailsFullscreenSliderEditText;
    this.calendarDetailsFullscreenSliderGuideline = calendarDetailsFullscreenSliderGuideline;
    this.calendarDetailsFullscreenSliderGuideline2 = calendarDetailsFullscreenSliderGuideline2;
    this.calendarSliderFullScreenCloseButton = calendarSliderFullScreenCloseButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static CalendarSliderFullScreenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarSliderFullScreenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent,
    // which is the view bind expects; parent is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.calendar_slider_full_screen_activity, parent, false);
    // Attaching is done here instead; a true attachToParent with a null parent fails in addView
    // with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarSliderFullScreenActivityBinding bind(@NonNull View rootView) {
    // The first required view that is not found breaks out and is reported below.
    int id;
    missingId: {
      id = R.id.calendar__details_fullscreen_slider;
      SliderLayout calendarDetailsFullscreenSlider = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailsFullscreenSlider == null) {
        break missingId;
      }

      // For example, if the slider is found but the indicator is not, id holds
      // R.id.calendar_details_fullscreen_slider_custom_indicator when the block breaks, and the
      // exception names that resource.
      id = R.id.calendar_details_fullscreen_slider_custom_indicator;
      PagerIndicator calendarDetailsFullscreenSliderCustomIndicator = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailsFullscreenSliderCustomIndicator == null) {
        break missingId;
      }

      id = R.id.calendar_details_fullscreen_slider_editText;
      TextView calendarDetailsFullscreenSliderEditText = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailsFullscreenSliderEditText == null) {
        break missingId;
      }

      id = R.id.calendar_details_fullscreen_slider_guideline;
      Guideline calendarDetailsFullscreenSliderGuideline = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailsFullscreenSliderGuideline == null) {
        break missingId;
      }

      id = R.id.calendar_details_fullscreen_slider_guideline2;
      Guideline calendarDetailsFullscreenSliderGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (calendarDetailsFullscreenSliderGuideline2 == null) {
        break missingId;
      }

      id = R.id.calendar_slider_full_screen_close_button;
      Button calendarSliderFullScreenCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarSliderFullScreenCloseButton == null) {
        break missingId;
      }

      return new CalendarSliderFullScreenActivityBinding((ConstraintLayout) rootView,
          calendarDetailsFullscreenSlider, calendarDetailsFullscreenSliderCustomIndicator,
          calendarDetailsFullscreenSliderEditText, calendarDetailsFullscreenSliderGuideline,
          calendarDetailsFullscreenSliderGuideline2, calendarSliderFullScreenCloseButton);
    }
    // Converts the numeric ID into its full resource name so the message shows which layout entry
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
