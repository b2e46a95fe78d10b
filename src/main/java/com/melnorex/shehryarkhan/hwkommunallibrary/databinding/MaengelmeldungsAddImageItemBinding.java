/*
 * Wraps the add-image item layout, whose CoordinatorLayout root holds one ImageView and two
 * RelativeLayouts. The inflate overloads create the view tree and pass it to bind, which finds the
 * three children by id, reuses the root as the coordinator field, and builds the binding only when
 * all of them were found. A missing child makes bind throw with that child's resource name.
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
 * Fields are final and non-null, set once through bind.
 */
public final class MaengelmeldungsAddImageItemBinding implements ViewBinding {
  /**
   * The same object as maengelAddImageItemCoordinatorLayout; bind supplies the root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView maengelAddImageItemButtonImageView;

  @NonNull
  public final CoordinatorLayout maengelAddImageItemCoordinatorLayout;

  @NonNull
  public final RelativeLayout maengelAddImageItemRelativeLayout1;

  @NonNull
  public final RelativeLayout maengelAddImageItemRelativeLayout2;

  /**
   * Private, so only bind can create instances, and only after its null checks.
   */
  private MaengelmeldungsAddImageItemBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView maengelAddImageItemButtonImageView,
      @NonNull CoordinatorLayout maengelAddImageItemCoordinatorLayout,
      @NonNull RelativeLayout maengelAddImageItemRelativeLayout1,
      @NonNull RelativeLayout maengelAddImageItemRelativeLayout2) {
    this.rootView = rootView;
    this.maengelAddImageItemButtonImageView = maengelAddImageItemButtonImageView;
    this.maengelAddImageItemCoordinatorLayout = maengelAddImageItemCoordinatorLayout;
    this.maengelAddImageItemRelativeLayout1 = maengelAddImageItemRelativeLayout1;
    this.maengelAddImageItemRelativeLayout2 = maengelAddImageItemRelativeLayout2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaengelmeldungsAddImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaengelmeldungsAddImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater derive layout params from it;
    // attaching happens only in the explicit step below.
    View root = inflater.inflate(R.layout.maengelmeldungs_add_image_item, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaengelmeldungsAddImageItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The button image is checked first, then the two layouts in numeric order; the first missing
    // one is the id reported.
    missingId: {
      id = R.id.maengel_add_image_item_button_imageView;
      ImageView maengelAddImageItemButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (maengelAddImageItemButtonImageView == null) {
        break missingId;
      }

      // Cast before the two layout lookups, so a root of another type throws ClassCastException as
      // soon as the button image is found.
      CoordinatorLayout maengelAddImageItemCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.maengel_add_image_item_relativeLayout1;
      RelativeLayout maengelAddImageItemRelativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (maengelAddImageItemRelativeLayout1 == null) {
        break missingId;
      }

      id = R.id.maengel_add_image_item_relativeLayout2;
      RelativeLayout maengelAddImageItemRelativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (maengelAddImageItemRelativeLayout2 == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView slot, so both root fields hold the same
      // object.
      return new MaengelmeldungsAddImageItemBinding((CoordinatorLayout) rootView,
          maengelAddImageItemButtonImageView, maengelAddImageItemCoordinatorLayout,
          maengelAddImageItemRelativeLayout1, maengelAddImageItemRelativeLayout2);
    }
    // The full resource name makes the exception say which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
