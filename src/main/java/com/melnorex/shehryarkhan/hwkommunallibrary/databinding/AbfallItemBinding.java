/*
 * Wraps the abfall_item layout in a holder whose fields are its required views: day, month, title,
 * calendar and location texts and images, and the layouts around them. inflate inflates the layout
 * and passes its root to bind, which looks up the child views by id in a fixed order. bind also
 * casts the root to ConstraintLayout, once for the top-layout field and once for rootView. If any
 * lookup returns null, bind stops at that view and throws with its resource name; otherwise it
 * builds the holder, whose final fields stay tied to that one tree.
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

/**
 * Built only by bind through the private constructor, after every lookup has returned a view, so
 * each field holds a non-null view for the lifetime of the instance.
 */
public final class AbfallItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView abfallItemAlphabetDayTextView;

  @NonNull
  public final ImageView abfallItemCalendarImageView;

  @NonNull
  public final LinearLayout abfallItemCalendarLinearLayout;

  @NonNull
  public final TextView abfallItemCalendarTextView;

  @NonNull
  public final LinearLayout abfallItemDayMainLinearLayout;

  @NonNull
  public final TextView abfallItemDayTextView;

  @NonNull
  public final TextView abfallItemDividerTextView;

  @NonNull
  public final LinearLayout abfallItemLocationLinearLayout;

  @NonNull
  public final TextView abfallItemLocationTextView;

  @NonNull
  public final RelativeLayout abfallItemMainRelativeLayout;

  /**
   * The same object as rootView: bind fills it by casting the root, not by looking up an id.
   */
  @NonNull
  public final ConstraintLayout abfallItemMainTopConstraintLayout;

  @NonNull
  public final ImageView abfallItemMapPinImageView;

  @NonNull
  public final TextView abfallItemMonthTextView;

  @NonNull
  public final TextView abfallItemTitleTextView;

  /**
   * Stores its arguments unchanged; bind has already found and typed each one.
   */
  private AbfallItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView abfallItemAlphabetDayTextView,
      @NonNull ImageView abfallItemCalendarImageView,
      @NonNull LinearLayout abfallItemCalendarLinearLayout,
      @NonNull TextView abfallItemCalendarTextView,
      @NonNull LinearLayout abfallItemDayMainLinearLayout, @NonNull TextView abfallItemDayTextView,
      @NonNull TextView abfallItemDividerTextView,
      @NonNull LinearLayout abfallItemLocationLinearLayout,
      @NonNull TextView abfallItemLocationTextView,
      @NonNull RelativeLayout abfallItemMainRelativeLayout,
      @NonNull ConstraintLayout abfallItemMainTopConstraintLayout,
      @NonNull ImageView abfallItemMapPinImageView, @NonNull TextView abfallItemMonthTextView,
      @NonNull TextView abfallItemTitleTextView) {
    this.rootView = rootView;
    this.abfallItemAlphabetDayTextView = abfallItemAlphabetDayTextView;
    this.abfallItemCalendarImageView = abfallItemCalendarImageView;
    this.abfallItemCalendarLinearLayout = abfallItemCalendarLinearLayout;
    this.abfallItemCalendarTextView = abfallItemCalendarTextView;
    this.abfallItemDayMainLinearLayout = abfallItemDayMainLinearLayout;
    this.abfallItemDayTextView = abfallItemDayTextView;
    this.abfallItemDividerTextView = abfallItemDividerTextView;
    this.abfallItemLocationLinearLayout = abfallItemLocationLinearLayout;
    this.abfallItemLocationTextView = abfallItemLocationTextView;
    this.abfallItemMainRelativeLayout = abfallItemMainRelativeLayout;
    this.abfallItemMainTopConstraintLayout = abfallItemMainTopConstraintLayout;
    this.abfallItemMapPinImageView = abfallItemMapPinImageView;
    this.abfallItemMonthTextView = abfallItemMonthTextView;
    this.abfallItemTitleTextView = abfallItemTitleTextView;
  }

  /**
   * Returns the root as a ConstraintLayout, so callers can use its layout type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and has no parent-derived layout params.
   */
  @NonNull
  public static AbfallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbfallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater give the root layout params suited to that parent
    // without attaching it; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.abfall_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbfallItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    // id is reassigned before each lookup, so after a break it names the first absent view in
    // lookup order, and the return inside the block is skipped.
    missingId: {
      id = R.id.abfall_item_alphabet_day_textView;
      TextView abfallItemAlphabetDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (abfallItemAlphabetDayTextView == null) {
        break missingId;
      }

      id = R.id.abfall_item_calendar_imageView;
      ImageView abfallItemCalendarImageView = ViewBindings.findChildViewById(rootView, id);
      if (abfallItemCalendarImageView == null) {
        break missingId;
      }

      id = R.id.abfall_item_calendar_linearLayout;
      LinearLayout abfallItemCalendarLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (abfallItemCalendarLinearLayout == null) {
        break missingId;
      }

      id = R.id.abfall_item_calendar_textView;
      TextView abfallItemCalendarTextView = ViewBindings.findChildViewById(rootView, id);
      if (abfallItemCalendarTextView == null) {
        break missingId;
      }

      id = R.id.abfall_item_day_main_linearLayout;
      LinearLayout abfallItemDayMainLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (abfallItemDayMainLinearLayout == null) {
        break missingId;
      }

      id = R.id.abfall_item_day_textView;
      TextView abfallItemDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (abfallItemDayTextView == null) {
        break missingId;
      }

      id = R.id.abfall_item_divider_textView;
      TextView abfallItemDividerTextView = ViewBindings.findChildViewById(rootView, id);
      if (abfallItemDividerTextView == null) {
        break missingId;
      }

      id = R.id.abfall_item_location_linearLayout;
      LinearLayout abfallItemLocationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (abfallItemLocationLinearLayout == null) {
        break missingId;
      }

      id = R.id.abfall_item_location_textView;
      TextView abfallItemLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (abfallItemLocationTextView == null) {
        break missingId;
      }

      id = R.id.abfall_item_main_relativeLayout;
      RelativeLayout abfallItemMainRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (abfallItemMainRelativeLayout == null) {
        break missingId;
      }

      // No lookup here, so id keeps the previous value; a root that is not a ConstraintLayout
      // throws ClassCastException, and only if the ten lookups above all succeeded.
      ConstraintLayout abfallItemMainTopConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.abfall_item_map_pin_imageView;
      ImageView abfallItemMapPinImageView = ViewBindings.findChildViewById(rootView, id);
      if (abfallItemMapPinImageView == null) {
        break missingId;
      }

      id = R.id.abfall_item_month_textView;
      TextView abfallItemMonthTextView = ViewBindings.findChildViewById(rootView, id);
      if (abfallItemMonthTextView == null) {
        break missingId;
      }

      id = R.id.abfall_item_title_textView;
      TextView abfallItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (abfallItemTitleTextView == null) {
        break missingId;
      }

      // The root is cast again for rootView, so it and abfallItemMainTopConstraintLayout refer to
      // the same view.
      return new AbfallItemBinding((ConstraintLayout) rootView, abfallItemAlphabetDayTextView,
          abfallItemCalendarImageView, abfallItemCalendarLinearLayout, abfallItemCalendarTextView,
          abfallItemDayMainLinearLayout, abfallItemDayTextView, abfallItemDividerTextView,
          abfallItemLocationLinearLayout, abfallItemLocationTextView, abfallItemMainRelativeLayout,
          abfallItemMainTopConstraintLayout, abfallItemMapPinImageView, abfallItemMonthTextView,
          abfallItemTitleTextView);
    }
    // getResourceName gives the package:id/entry form; a missing title view, for example, produces
    // a message ending in :id/abfall_item_title_textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
