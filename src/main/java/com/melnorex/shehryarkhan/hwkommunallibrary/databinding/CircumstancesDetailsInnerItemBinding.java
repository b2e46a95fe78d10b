/*
 * Binds circumstances_details_inner_item, a ConstraintLayout row with an arrow image and a title
 * text view, to final typed fields. inflate creates the view and hands its root to bind. bind
 * looks up both children and, if either is absent, throws an exception naming the first missing
 * id.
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

/**
 * Each instance holds non-null references, because bind constructs it only after both lookups
 * succeed.
 */
public final class CircumstancesDetailsInnerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView circumstancesDetailsInnerItemArrowIconImage;

  /**
   * Holds the root itself, so this field and getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout circumstancesDetailsInnerItemConstrainLayout;

  @NonNull
  public final TextView circumstancesDetailsInnerItemTitleTextView;

  private CircumstancesDetailsInnerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView circumstancesDetailsInnerItemArrowIconImage,
      @NonNull ConstraintLayout circumstancesDetailsInnerItemConstrainLayout,
      @NonNull TextView circumstancesDetailsInnerItemTitleTextView) {
    this.rootView = rootView;
    this.circumstancesDetailsInnerItemArrowIconImage = circumstancesDetailsInnerItemArrowIconImage;
    this.circumstancesDetailsInnerItemConstrainLayout = circumstancesDetailsInnerItemConstrainLayout;
    this.circumstancesDetailsInnerItemTitleTextView = circumstancesDetailsInnerItemTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircumstancesDetailsInnerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircumstancesDetailsInnerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns this layout's root rather than parent, which is what
    // bind must receive; parent, when given, still provides layout params.
    View root = inflater.inflate(R.layout.circumstances_details_inner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircumstancesDetailsInnerItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.circumstances_details_inner_item_arrow_icon_image;
      ImageView circumstancesDetailsInnerItemArrowIconImage = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesDetailsInnerItemArrowIconImage == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout circumstancesDetailsInnerItemConstrainLayout = (ConstraintLayout) rootView;

      id = R.id.circumstances_details_inner_item_title_textView;
      TextView circumstancesDetailsInnerItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesDetailsInnerItemTitleTextView == null) {
        break missingId;
      }

      return new CircumstancesDetailsInnerItemBinding((ConstraintLayout) rootView,
          circumstancesDetailsInnerItemArrowIconImage, circumstancesDetailsInnerItemConstrainLayout,
          circumstancesDetailsInnerItemTitleTextView);
    }
    // Turns the id into its full resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
