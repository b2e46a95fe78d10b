/*
 * Holds typed references to the views of the notdienste_item layout, each looked up once by id.
 * The inflate overloads inflate the layout and pass its root to bind, and bind can also be called
 * on a root that has already been inflated. bind checks each required view in a fixed order, and
 * the first one missing ends the search with a NullPointerException that names it. Only a complete
 * set of references reaches the private constructor, which stores them in final fields that stay
 * tied to that one view tree.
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

public final class NotdiensteItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView notdiensteItemDistanceImageView;

  @NonNull
  public final LinearLayout notdiensteItemDistanceLinearLayout;

  @NonNull
  public final TextView notdiensteItemDistanceTextView;

  @NonNull
  public final TextView notdiensteItemHeaderTextView;

  @NonNull
  public final LinearLayout notdiensteItemLocationLinearLayout;

  @NonNull
  public final TextView notdiensteItemLocationTextView;

  @NonNull
  public final RelativeLayout notdiensteItemMainRelativeLayout;

  /**
   * Not found by a lookup: bind fills this field with the root view itself, so it and getRoot()
   * are one instance.
   */
  @NonNull
  public final ConstraintLayout notdiensteItemMainTopConstraintLayout;

  @NonNull
  public final ImageView notdiensteItemMapPinImageView;

  @NonNull
  public final RelativeLayout notdiensteItemSuperMainRelativeLayout;

  @NonNull
  public final ImageView notdiensteItemTimeImageView;

  @NonNull
  public final LinearLayout notdiensteItemTimeLinearLayout;

  @NonNull
  public final TextView notdiensteItemTimeTextView;

  @NonNull
  public final TextView notdiensteItemTitleTextView;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view.
   */
  private NotdiensteItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView notdiensteItemDistanceImageView,
      @NonNull LinearLayout notdiensteItemDistanceLinearLayout,
      @NonNull TextView notdiensteItemDistanceTextView,
      @NonNull TextView notdiensteItemHeaderTextView,
      @NonNull LinearLayout notdiensteItemLocationLinearLayout,
      @NonNull TextView notdiensteItemLocationTextView,
      @NonNull RelativeLayout notdiensteItemMainRelativeLayout,
      @NonNull ConstraintLayout notdiensteItemMainTopConstraintLayout,
      @NonNull ImageView notdiensteItemMapPinImageView,
      @NonNull RelativeLayout notdiensteItemSuperMainRelativeLayout,
      @NonNull ImageView notdiensteItemTimeImageView,
      @NonNull LinearLayout notdiensteItemTimeLinearLayout,
      @NonNull TextView notdiensteItemTimeTextView, @NonNull TextView notdiensteItemTitleTextView) {
    this.rootView = rootView;
    this.notdiensteItemDistanceImageView = notdiensteItemDistanceImageView;
    this.notdiensteItemDistanceLinearLayout = notdiensteItemDistanceLinearLayout;
    this.notdiensteItemDistanceTextView = notdiensteItemDistanceTextView;
    this.notdiensteItemHeaderTextView = notdiensteItemHeaderTextView;
    this.notdiensteItemLocationLinearLayout = notdiensteItemLocationLinearLayout;
    this.notdiensteItemLocationTextView = notdiensteItemLocationTextView;
    this.notdiensteItemMainRelativeLayout = notdiensteItemMainRelativeLayout;
    this.notdiensteItemMainTopConstraintLayout = notdiensteItemMainTopConstraintLayout;
    this.notdiensteItemMapPinImageView = notdiensteItemMapPinImageView;
    this.notdiensteItemSuperMainRelativeLayout = notdiensteItemSuperMainRelativeLayout;
    this.notdiensteItemTimeImageView = notdiensteItemTimeImageView;
    this.notdiensteItemTimeLinearLayout = notdiensteItemTimeLinearLayout;
    this.notdiensteItemTimeTextView = notdiensteItemTimeTextView;
    this.notdiensteItemTitleTextView = notdiensteItemTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotdiensteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left detached and it is up to the caller to
    // add getRoot() to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotdiensteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent serves only to give the root
    // matching layout parameters, and any attaching is done by addView below.
    View root = inflater.inflate(R.layout.notdienste_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise addView throws a
      // NullPointerException and no binding is returned.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotdiensteItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    // Each step stores its id before the lookup, so after a break id names the view that was
    // missing. Because of the fixed order, when several views are absent only the first one
    // checked is reported; with the distance image and the title both gone, the distance image's
    // id is used.
    missingId: {
      id = R.id.notdienste_item_distance_imageView;
      // findChildViewById looks among the views beneath rootView and yields null when the id is
      // not found there.
      ImageView notdiensteItemDistanceImageView = ViewBindings.findChildViewById(rootView, id);
      if (notdiensteItemDistanceImageView == null) {
        break missingId;
      }

      id = R.id.notdienste_item_distance_linearLayout;
      LinearLayout notdiensteItemDistanceLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (notdiensteItemDistanceLinearLayout == null) {
        break missingId;
      }

      id = R.id.notdienste_item_distance_textView;
      TextView notdiensteItemDistanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (notdiensteItemDistanceTextView == null) {
        break missingId;
      }

      id = R.id.notdienste_item_header_textView;
      TextView notdiensteItemHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (notdiensteItemHeaderTextView == null) {
        break missingId;
      }

      id = R.id.notdienste_item_location_linearLayout;
      LinearLayout notdiensteItemLocationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (notdiensteItemLocationLinearLayout == null) {
        break missingId;
      }

      id = R.id.notdienste_item_location_textView;
      TextView notdiensteItemLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (notdiensteItemLocationTextView == null) {
        break missingId;
      }

      id = R.id.notdienste_item_main_relativeLayout;
      RelativeLayout notdiensteItemMainRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (notdiensteItemMainRelativeLayout == null) {
        break missingId;
      }

      // No id check applies here, because the root itself fills this field; a root that is not a
      // ConstraintLayout makes the cast throw ClassCastException instead.
      ConstraintLayout notdiensteItemMainTopConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.notdienste_item_map_pin_imageView;
      ImageView notdiensteItemMapPinImageView = ViewBindings.findChildViewById(rootView, id);
      if (notdiensteItemMapPinImageView == null) {
        break missingId;
      }

      id = R.id.notdienste_item_super_main_relativeLayout;
      RelativeLayout notdiensteItemSuperMainRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (notdiensteItemSuperMainRelativeLayout == null) {
        break missingId;
      }

      id = R.id.notdienste_item_time_imageView;
      ImageView notdiensteItemTimeImageView = ViewBindings.findChildViewById(rootView, id);
      if (notdiensteItemTimeImageView == null) {
        break missingId;
      }

      id = R.id.notdienste_item_time_linearLayout;
      LinearLayout notdiensteItemTimeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (notdiensteItemTimeLinearLayout == null) {
        break missingId;
      }

      id = R.id.notdienste_item_time_textView;
      TextView notdiensteItemTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (notdiensteItemTimeTextView == null) {
        break missingId;
      }

      id = R.id.notdienste_item_title_textView;
      TextView notdiensteItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (notdiensteItemTitleTextView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root is cast again for the rootView
      // field, so that field and notdiensteItemMainTopConstraintLayout end up as the same object.
      return new NotdiensteItemBinding((ConstraintLayout) rootView,
          notdiensteItemDistanceImageView, notdiensteItemDistanceLinearLayout,
          notdiensteItemDistanceTextView, notdiensteItemHeaderTextView,
          notdiensteItemLocationLinearLayout, notdiensteItemLocationTextView,
          notdiensteItemMainRelativeLayout, notdiensteItemMainTopConstraintLayout,
          notdiensteItemMapPinImageView, notdiensteItemSuperMainRelativeLayout,
          notdiensteItemTimeImageView, notdiensteItemTimeLinearLayout, notdiensteItemTimeTextView,
          notdiensteItemTitleTextView);
    }
    // Only a break reaches this point; the numeric id is turned into its full resource name, so
    // the exception message identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
