/*
 * Binds R.layout.marker_info_window_no_image to typed final fields. Its RelativeLayout root holds
 * a linear layout, title, street and region text views, and an image view. Both inflate overloads
 * end in bind, which looks up each child by id in a fixed order and calls the private constructor
 * only after all five are found; otherwise it throws, naming the first absent id. getRoot returns
 * the RelativeLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class MarkerInfoWindowNoImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout infoWindowPopUpMarkerLinearLayout;

  @NonNull
  public final TextView infoWindowPopUpMarkerRegionTextView;

  @NonNull
  public final TextView infoWindowPopUpMarkerStreetTextView;

  @NonNull
  public final TextView infoWindowPopUpMarkerTitleTextView;

  @NonNull
  public final ImageView infoWindowPopUpMarkerWithImageRightImageView;

  /**
   * Called only from bind, after bind has checked each argument for null.
   */
  private MarkerInfoWindowNoImageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout infoWindowPopUpMarkerLinearLayout,
      @NonNull TextView infoWindowPopUpMarkerRegionTextView,
      @NonNull TextView infoWindowPopUpMarkerStreetTextView,
      @NonNull TextView infoWindowPopUpMarkerTitleTextView,
      @NonNull ImageView infoWindowPopUpMarkerWithImageRightImageView) {
    this.rootView = rootView;
    this.infoWindowPopUpMarkerLinearLayout = infoWindowPopUpMarkerLinearLayout;
    this.infoWindowPopUpMarkerRegionTextView = infoWindowPopUpMarkerRegionTextView;
    this.infoWindowPopUpMarkerStreetTextView = infoWindowPopUpMarkerStreetTextView;
    this.infoWindowPopUpMarkerTitleTextView = infoWindowPopUpMarkerTitleTextView;
    this.infoWindowPopUpMarkerWithImageRightImageView = infoWindowPopUpMarkerWithImageRightImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerInfoWindowNoImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params by a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and attaches manually afterwards. If attachToParent is true, parent
   * must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static MarkerInfoWindowNoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.marker_info_window_no_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout. The cast comes only after all the lookups, so a root of the
   * wrong type that still holds the five ids fails with ClassCastException at the constructor
   * call.
   */
  @NonNull
  public static MarkerInfoWindowNoImageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first null. For example, if only the street text view is absent, the
      // linear layout and region checks pass, the street lookup returns null and id keeps
      // R.id.info_window_pop_up_marker_street_textView, so the title and image views are never
      // searched.
      id = R.id.info_window_pop_up_marker_linearLayout;
      LinearLayout infoWindowPopUpMarkerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoWindowPopUpMarkerLinearLayout == null) {
        break missingId;
      }

      id = R.id.info_window_pop_up_marker_region_textView;
      TextView infoWindowPopUpMarkerRegionTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoWindowPopUpMarkerRegionTextView == null) {
        break missingId;
      }

      id = R.id.info_window_pop_up_marker_street_textView;
      TextView infoWindowPopUpMarkerStreetTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoWindowPopUpMarkerStreetTextView == null) {
        break missingId;
      }

      id = R.id.info_window_pop_up_marker_title_textView;
      TextView infoWindowPopUpMarkerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoWindowPopUpMarkerTitleTextView == null) {
        break missingId;
      }

      id = R.id.info_window_pop_up_marker_with_image_right_imageView;
      ImageView infoWindowPopUpMarkerWithImageRightImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoWindowPopUpMarkerWithImageRightImageView == null) {
        break missingId;
      }

      return new MarkerInfoWindowNoImageBinding((RelativeLayout) rootView,
          infoWindowPopUpMarkerLinearLayout, infoWindowPopUpMarkerRegionTextView,
          infoWindowPopUpMarkerStreetTextView, infoWindowPopUpMarkerTitleTextView,
          infoWindowPopUpMarkerWithImageRightImageView);
    }
    // For the case above, this yields the name of the form
    // package:id/info_window_pop_up_marker_street_textView, which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
