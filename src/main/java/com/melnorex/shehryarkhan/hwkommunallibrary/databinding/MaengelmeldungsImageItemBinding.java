/*
 * Wraps the image item layout: a CoordinatorLayout root holding three ImageViews and a
 * RelativeLayout. The inflate overloads create the tree and pass it to bind, which finds the four
 * children by id in a fixed order and then reuses the root as the top coordinator field. The
 * binding is built only when every lookup succeeded; otherwise bind throws with the resource name
 * of the first missing id. Here the root is cast only after all four lookups, so a root of the
 * wrong type shows up only when every id is present.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

/**
 * All view fields are final and non-null, fixed by bind at construction.
 */
public final class MaengelmeldungsImageItemBinding implements ViewBinding {
  /**
   * The same object as maengelImageItemTopCoordinatorLayout, since bind passes the root into both
   * slots.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView maengelImageItemDeleteImageView;

  @NonNull
  public final ImageView maengelImageItemDeleteWhiteCoverImageView;

  @NonNull
  public final ImageView maengelImageItemMainImageView;

  @NonNull
  public final RelativeLayout maengelImageItemRelativeLayout;

  @NonNull
  public final CoordinatorLayout maengelImageItemTopCoordinatorLayout;

  /**
   * Private, so instances come only from bind, after all four lookups have returned non-null.
   */
  private MaengelmeldungsImageItemBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView maengelImageItemDeleteImageView,
      @NonNull ImageView maengelImageItemDeleteWhiteCoverImageView,
      @NonNull ImageView maengelImageItemMainImageView,
      @NonNull RelativeLayout maengelImageItemRelativeLayout,
      @NonNull CoordinatorLayout maengelImageItemTopCoordinatorLayout) {
    this.rootView = rootView;
    this.maengelImageItemDeleteImageView = maengelImageItemDeleteImageView;
    this.maengelImageItemDeleteWhiteCoverImageView = maengelImageItemDeleteWhiteCoverImageView;
    this.maengelImageItemMainImageView = maengelImageItemMainImageView;
    this.maengelImageItemRelativeLayout = maengelImageItemRelativeLayout;
    this.maengelImageItemTopCoordinatorLayout = maengelImageItemTopCoordinatorLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaengelmeldungsImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no container layout params; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaengelmeldungsImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params sized for that container without
    // attaching it yet.
    View root = inflater.inflate(R.layout.maengelmeldungs_image_item, parent, false);
    // Requires a non-null parent when true; a null parent makes addView throw before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the id checks, so an inflated tree that lacks one of the four children throws
    // here.
    return bind(root);
  }

  @NonNull
  public static MaengelmeldungsImageItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Order matters for the error: if the main image and the relative layout are both missing, the
    // main image id is the one reported, because it is checked first.
    missingId: {
      id = R.id.maengel_image_item_delete_imageView;
      ImageView maengelImageItemDeleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (maengelImageItemDeleteImageView == null) {
        break missingId;
      }

      id = R.id.maengel_image_item_delete_white_cover_imageView;
      ImageView maengelImageItemDeleteWhiteCoverImageView = ViewBindings.findChildViewById(rootView, id);
      if (maengelImageItemDeleteWhiteCoverImageView == null) {
        break missingId;
      }

      id = R.id.maengel_image_item_main_imageView;
      ImageView maengelImageItemMainImageView = ViewBindings.findChildViewById(rootView, id);
      if (maengelImageItemMainImageView == null) {
        break missingId;
      }

      id = R.id.maengel_image_item_relativeLayout;
      RelativeLayout maengelImageItemRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (maengelImageItemRelativeLayout == null) {
        break missingId;
      }

      // Cast only after every lookup has passed, so a non-CoordinatorLayout root throws
      // ClassCastException here instead of a missing-view error.
      CoordinatorLayout maengelImageItemTopCoordinatorLayout = (CoordinatorLayout) rootView;

      // The root is cast again for the rootView slot, so it and the top coordinator field are the
      // same object.
      return new MaengelmeldungsImageItemBinding((CoordinatorLayout) rootView,
          maengelImageItemDeleteImageView, maengelImageItemDeleteWhiteCoverImageView,
          maengelImageItemMainImageView, maengelImageItemRelativeLayout,
          maengelImageItemTopCoordinatorLayout);
    }
    // Converts the stored numeric id into its resource name to give a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning a partial binding keeps every public field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
