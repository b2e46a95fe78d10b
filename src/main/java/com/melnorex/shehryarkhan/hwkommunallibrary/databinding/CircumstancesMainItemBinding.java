/*
 * Holds typed references to the views of the circumstances_main_item layout: an arrow image, a
 * title text view and the ConstraintLayout root. The inflate methods build that layout and pass
 * its root to bind. bind finds the two child views by id, casts the root, and throws
 * NullPointerException naming the first id it cannot find.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class CircumstancesMainItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView circumstancesMainItemArrowIconImage;

  /**
   * Same object as rootView; bind takes it from the root cast rather than an id lookup, so it is
   * never reported missing.
   */
  @NonNull
  public final ConstraintLayout circumstancesMainItemsConstrainLayout;

  @NonNull
  public final TextView circumstancesMainItemsTitleTextView;

  private CircumstancesMainItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView circumstancesMainItemArrowIconImage,
      @NonNull ConstraintLayout circumstancesMainItemsConstrainLayout,
      @NonNull TextView circumstancesMainItemsTitleTextView) {
    this.rootView = rootView;
    this.circumstancesMainItemArrowIconImage = circumstancesMainItemArrowIconImage;
    this.circumstancesMainItemsConstrainLayout = circumstancesMainItemsConstrainLayout;
    this.circumstancesMainItemsTitleTextView = circumstancesMainItemsTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircumstancesMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircumstancesMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so the binding's root is the item view
    // itself; parent must then be non-null for the addView below.
    View root = inflater.inflate(R.layout.circumstances_main_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircumstancesMainItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The arrow image is checked first, so with both children missing the message names its id,
      // not the title's.
      id = R.id.circumstances_main_item_arrow_icon_image;
      ImageView circumstancesMainItemArrowIconImage = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesMainItemArrowIconImage == null) {
        break missingId;
      }

      // A root of another class throws ClassCastException here, but only after the arrow image is
      // found.
      ConstraintLayout circumstancesMainItemsConstrainLayout = (ConstraintLayout) rootView;

      id = R.id.circumstances_main_items_title_textView;
      TextView circumstancesMainItemsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesMainItemsTitleTextView == null) {
        break missingId;
      }

      return new CircumstancesMainItemBinding((ConstraintLayout) rootView,
          circumstancesMainItemArrowIconImage, circumstancesMainItemsConstrainLayout,
          circumstancesMainItemsTitleTextView);
    }
    // Only a break reaches this line; id still holds the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
