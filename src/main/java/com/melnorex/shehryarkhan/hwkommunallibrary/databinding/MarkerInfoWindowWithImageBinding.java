/*
 * Binds R.layout.marker_info_window_with_image to typed fields: a CornerRadiusImageView, a second
 * image view, title and street text views, and the linear and relative layouts around them. Both
 * inflate overloads lead to bind, which resolves six children by id in order and reuses the root
 * RelativeLayout itself for the seventh field. The private constructor runs only once every lookup
 * has succeeded. Any absent id stops binding with an exception naming it, so a returned binding
 * never holds a null view.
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
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.CornerRadiusImageView;

public final class MarkerInfoWindowWithImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CornerRadiusImageView, so the view under this id in the layout must be of that class,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CornerRadiusImageView infoWindowPopUpMarkerWithImageImageView;

  @NonNull
  public final ImageView infoWindowPopUpMarkerWithImageRightImageView;

  @NonNull
  public final RelativeLayout infoWindowPopUpMarkerWithImageSemiTopRelativeLayout;

  @NonNull
  public final TextView infoWindowPopUpMarkerWithImageStreetTextView;

  @NonNull
  public final TextView infoWindowPopUpMarkerWithImageTitleTextView;

  @NonNull
  public final LinearLayout infoWindowPopUpMarkerWithImageTopLinearLayout;

  /**
   * Not found by id: bind fills it with the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout infoWindowPopUpMarkerWithImageTopRelativeLayout;

  /**
   * Private; bind is its only caller and passes the root twice, once as rootView and once as the
   * top relative layout.
   */
  private MarkerInfoWindowWithImageBinding(@NonNull RelativeLayout rootView,
      @NonNull CornerRadiusImageView infoWindowPopUpMarkerWithImageImageView,
      @NonNull ImageView infoWindowPopUpMarkerWithImageRightImageView,
      @NonNull RelativeLayout infoWindowPopUpMarkerWithImageSemiTopRelativeLayout,
      @NonNull TextView infoWindowPopUpMarkerWithImageStreetTextView,
      @NonNull TextView infoWindowPopUpMarkerWithImageTitleTextView,
      @NonNull LinearLayout infoWindowPopUpMarkerWithImageTopLinearLayout,
      @NonNull RelativeLayout infoWindowPopUpMarkerWithImageTopRelativeLayout) {
    this.rootView = rootView;
    this.infoWindowPopUpMarkerWithImageImageView = infoWindowPopUpMarkerWithImageImageView;
    this.infoWindowPopUpMarkerWithImageRightImageView = infoWindowPopUpMarkerWithImageRightImageView;
    this.infoWindowPopUpMarkerWithImageSemiTopRelativeLayout = infoWindowPopUpMarkerWithImageSemiTopRelativeLayout;
    this.infoWindowPopUpMarkerWithImageStreetTextView = infoWindowPopUpMarkerWithImageStreetTextView;
    this.infoWindowPopUpMarkerWithImageTitleTextView = infoWindowPopUpMarkerWithImageTitleTextView;
    this.infoWindowPopUpMarkerWithImageTopLinearLayout = infoWindowPopUpMarkerWithImageTopLinearLayout;
    this.infoWindowPopUpMarkerWithImageTopRelativeLayout = infoWindowPopUpMarkerWithImageTopRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerInfoWindowWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached, then adds the root to the parent only when asked. parent must be
   * non-null whenever attachToParent is true, or addView throws NullPointerException.
   */
  @NonNull
  public static MarkerInfoWindowWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.marker_info_window_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout and must contain all six looked-up ids. A type mismatch
   * throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static MarkerInfoWindowWithImageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order decides the error: the CornerRadiusImageView is checked first and the top linear
      // layout last, and only the first absent id is reported.
      id = R.id.info_window_pop_up_marker_with_image_imageView;
      CornerRadiusImageView infoWindowPopUpMarkerWithImageImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoWindowPopUpMarkerWithImageImageView == null) {
        break missingId;
      }

      id = R.id.info_window_pop_up_marker_with_image_right_imageView;
      ImageView infoWindowPopUpMarkerWithImageRightImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoWindowPopUpMarkerWithImageRightImageView == null) {
        break missingId;
      }

      id = R.id.info_window_pop_up_marker_with_image_semi_top_relativeLayout;
      RelativeLayout infoWindowPopUpMarkerWithImageSemiTopRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoWindowPopUpMarkerWithImageSemiTopRelativeLayout == null) {
        break missingId;
      }

      id = R.id.info_window_pop_up_marker_with_image_street_textView;
      TextView infoWindowPopUpMarkerWithImageStreetTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoWindowPopUpMarkerWithImageStreetTextView == null) {
        break missingId;
      }

      id = R.id.info_window_pop_up_marker_with_image_title_textView;
      TextView infoWindowPopUpMarkerWithImageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoWindowPopUpMarkerWithImageTitleTextView == null) {
        break missingId;
      }

      id = R.id.info_window_pop_up_marker_with_image_top_linearLayout;
      LinearLayout infoWindowPopUpMarkerWithImageTopLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoWindowPopUpMarkerWithImageTopLinearLayout == null) {
        break missingId;
      }

      // The root is cast only after all six lookups have passed, so a root of another type gets
      // through the lookups and fails here with ClassCastException.
      RelativeLayout infoWindowPopUpMarkerWithImageTopRelativeLayout = (RelativeLayout) rootView;

      return new MarkerInfoWindowWithImageBinding((RelativeLayout) rootView,
          infoWindowPopUpMarkerWithImageImageView, infoWindowPopUpMarkerWithImageRightImageView,
          infoWindowPopUpMarkerWithImageSemiTopRelativeLayout,
          infoWindowPopUpMarkerWithImageStreetTextView, infoWindowPopUpMarkerWithImageTitleTextView,
          infoWindowPopUpMarkerWithImageTopLinearLayout,
          infoWindowPopUpMarkerWithImageTopRelativeLayout);
    }
    // Reached only through a break, with id holding the id of the lookup that returned null. For
    // example, it holds R.id.info_window_pop_up_marker_with_image_title_textView if the title was
    // the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
