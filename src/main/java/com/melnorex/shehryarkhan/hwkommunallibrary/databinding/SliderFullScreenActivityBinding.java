/*
 * Gives typed access to the views of the slider_full_screen_activity layout: a SliderLayout and
 * its PagerIndicator from the com.glide.slider library, two ConstraintLayout Guidelines, a close
 * Button and a TextView. Both inflate overloads inflate the layout unattached, optionally add it
 * to a parent, and pass it to bind. bind looks up the six ids in a fixed order and builds the
 * binding only when all are found; otherwise it throws a NullPointerException naming the first
 * absent one.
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

public final class SliderFullScreenActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PagerIndicator customIndicator;

  /**
   * Guidelines are required like any other view, so the layout must define both guideline ids for
   * bind to succeed.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final SliderLayout slider;

  @NonNull
  public final Button sliderFullScreenCloseButton;

  @NonNull
  public final TextView sliderFullScreenEditText;

  private SliderFullScreenActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull PagerIndicator customIndicator, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull SliderLayout slider,
      @NonNull Button sliderFullScreenCloseButton, @NonNull TextView sliderFullScreenEditText) {
    this.rootView = rootView;
    this.customIndicator = customIndicator;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.slider = slider;
    this.sliderFullScreenCloseButton = sliderFullScreenCloseButton;
    this.sliderFullScreenEditText = sliderFullScreenEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderFullScreenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderFullScreenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only supplies layout params, and attaching happens
    // below when asked for, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.slider_full_screen_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderFullScreenActivityBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // custom_indicator is checked first, so a layout missing both it and slider reports
      // custom_indicator.
      id = R.id.custom_indicator;
      PagerIndicator customIndicator = ViewBindings.findChildViewById(rootView, id);
      if (customIndicator == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // The implicit cast on this assignment requires the view with the slider id to be a
      // SliderLayout; any other type throws ClassCastException here, not the NullPointerException
      // below.
      id = R.id.slider;
      SliderLayout slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.slider_full_screen_close_button;
      Button sliderFullScreenCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (sliderFullScreenCloseButton == null) {
        break missingId;
      }

      id = R.id.slider_full_screen_editText;
      TextView sliderFullScreenEditText = ViewBindings.findChildViewById(rootView, id);
      if (sliderFullScreenEditText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all six lookups have succeeded.
      return new SliderFullScreenActivityBinding((ConstraintLayout) rootView, customIndicator,
          guideline, guideline2, slider, sliderFullScreenCloseButton, sliderFullScreenEditText);
    }
    // The numeric id becomes its full resource name for the message, for example one ending in
    // id/slider_full_screen_close_button if the Button was the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
