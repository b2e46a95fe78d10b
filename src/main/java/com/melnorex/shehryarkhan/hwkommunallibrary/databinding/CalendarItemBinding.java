/*
 * Gives typed access to the views of the calendar_item layout so callers need no lookups of their
 * own. Both inflate methods build the view tree from that layout and pass it to bind. Bind finds
 * every required descendant by resource id, then either constructs the binding or throws, naming
 * the first absent id. The private constructor is reached only from bind, so every instance holds
 * a full set of non-null views whose fields never change after construction. The root must be a
 * ConstraintLayout; getRoot returns it, and it is also stored in
 * calendarItemMainTopConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the root view through
 * getRoot.
 */
public final class CalendarItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as
   * calendarItemMainTopConstraintLayout, since bind passes the one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView calendarItemAlphabetDayTextView;

  @NonNull
  public final RecyclerView calendarItemCategoryRecyclerView;

  @NonNull
  public final LinearLayout calendarItemCityLinearLayout;

  @NonNull
  public final TextView calendarItemCityTextView;

  @NonNull
  public final LinearLayout calendarItemDayMainLinearLayout;

  @NonNull
  public final TextView calendarItemDayTextView;

  @NonNull
  public final TextView calendarItemDividerTextView;

  @NonNull
  public final LinearLayout calendarItemLocationLinearLayout;

  @NonNull
  public final TextView calendarItemLocationTextView;

  @NonNull
  public final RelativeLayout calendarItemMainRelativeLayout;

  /**
   * Not found by id: bind fills it by casting the root itself, so it refers to the same view that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout calendarItemMainTopConstraintLayout;

  @NonNull
  public final ImageView calendarItemMapPinImageView;

  @NonNull
  public final TextView calendarItemMonthTextView;

  @NonNull
  public final ImageView calendarItemPersonImageView;

  @NonNull
  public final TextView calendarItemTitleTextView;

  @NonNull
  public final LinearLayout calendarItemsLinearLayoutRecycler;

  private CalendarItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView calendarItemAlphabetDayTextView,
      @NonNull RecyclerView calendarItemCategoryRecyclerView,
      @NonNull LinearLayout calendarItemCityLinearLayout,
      @NonNull TextView calendarItemCityTextView,
      @NonNull LinearLayout calendarItemDayMainLinearLayout,
      @NonNull TextView calendarItemDayTextView, @NonNull TextView calendarItemDividerTextView,
      @NonNull LinearLayout calendarItemLocationLinearLayout,
      @NonNull TextView calendarItemLocationTextView,
      @NonNull RelativeLayout calendarItemMainRelativeLayout,
      @NonNull ConstraintLayout calendarItemMainTopConstraintLayout,
      @NonNull ImageView calendarItemMapPinImageView, @NonNull TextView calendarItemMonthTextView,
      @NonNull ImageView calendarItemPersonImageView, @NonNull TextView calendarItemTitleTextView,
      @NonNull LinearLayout calendarItemsLinearLayoutRecycler) {
    this.rootView = rootView;
    this.calendarItemAlphabetDayTextView = calendarItemAlphabetDayTextView;
    this.calendarItemCategoryRecyclerView = calendarItemCategoryRecyclerView;
    this.calendarItemCityLinearLayout = calendarItemCityLinearLayout;
    this.calendarItemCityTextView = calendarItemCityTextView;
    this.calendarItemDayMainLinearLayout = calendarItemDayMainLinearLayout;
    this.calendarItemDayTextView = calendarItemDayTextView;
    this.calendarItemDividerTextView = calendarItemDividerTextView;
    this.calendarItemLocationLinearLayout = calendarItemLocationLinearLayout;
    this.calendarItemLocationTextView = calendarItemLocationTextView;
    this.calendarItemMainRelativeLayout = calendarItemMainRelativeLayout;
    this.calendarItemMainTopConstraintLayout = calendarItemMainTopConstraintLayout;
    this.calendarItemMapPinImageView = calendarItemMapPinImageView;
    this.calendarItemMonthTextView = calendarItemMonthTextView;
    this.calendarItemPersonImageView = calendarItemPersonImageView;
    this.calendarItemTitleTextView = calendarItemTitleTextView;
    this.calendarItemsLinearLayoutRecycler = calendarItemsLinearLayoutRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * detached; this is the same as inflate(inflater, null, false).
   */
  @NonNull
  public static CalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies layout parameters for the new root. The root is attached
   * only if attachToParent is true, and in that case parent must not be null or the addView call
   * fails.
   */
  @NonNull
  public static CalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so attachment happens in one place below
    // and bind always receives the layout's own root rather than the parent the inflater would
    // otherwise return.
    View root = inflater.inflate(R.layout.calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated calendar_item tree; rootView must be a ConstraintLayout or the casts
   * below throw ClassCastException.
   */
  @NonNull
  public static CalendarItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so any break out of this labeled block
    // leaves id holding the id of the view that was absent. The checks run in order and stop at
    // the first missing view.
    missingId: {
      id = R.id.calendar_item_alphabet_day_textView;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has this id.
      TextView calendarItemAlphabetDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (calendarItemAlphabetDayTextView == null) {
        break missingId;
      }

      id = R.id.calendar_item_category_recyclerView;
      RecyclerView calendarItemCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (calendarItemCategoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.calendar_item_city_linearLayout;
      LinearLayout calendarItemCityLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarItemCityLinearLayout == null) {
        break missingId;
      }

      id = R.id.calendar_item_city_textView;
      TextView calendarItemCityTextView = ViewBindings.findChildViewById(rootView, id);
      if (calendarItemCityTextView == null) {
        break missingId;
      }

      id = R.id.calendar_item_day_main_linearLayout;
      LinearLayout calendarItemDayMainLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarItemDayMainLinearLayout == null) {
        break missingId;
      }

      id = R.id.calendar_item_day_textView;
      TextView calendarItemDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (calendarItemDayTextView == null) {
        break missingId;
      }

      id = R.id.calendar_item_divider_textView;
      TextView calendarItemDividerTextView = ViewBindings.findChildViewById(rootView, id);
      if (calendarItemDividerTextView == null) {
        break missingId;
      }

      id = R.id.calendar_item_location_linearLayout;
      LinearLayout calendarItemLocationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarItemLocationLinearLayout == null) {
        break missingId;
      }

      id = R.id.calendar_item_location_textView;
      TextView calendarItemLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (calendarItemLocationTextView == null) {
        break missingId;
      }

      id = R.id.calendar_item_main_relativeLayout;
      RelativeLayout calendarItemMainRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarItemMainRelativeLayout == null) {
        break missingId;
      }

      // The top ConstraintLayout is the root itself, so it needs no lookup and id is not updated
      // here. A later failure is still reported by its own id, because each following lookup
      // assigns id first.
      ConstraintLayout calendarItemMainTopConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.calendar_item_map_pin_imageView;
      ImageView calendarItemMapPinImageView = ViewBindings.findChildViewById(rootView, id);
      if (calendarItemMapPinImageView == null) {
        break missingId;
      }

      id = R.id.calendar_item_month_textView;
      TextView calendarItemMonthTextView = ViewBindings.findChildViewById(rootView, id);
      if (calendarItemMonthTextView == null) {
        break missingId;
      }

      id = R.id.calendar_item_person_imageView;
      ImageView calendarItemPersonImageView = ViewBindings.findChildViewById(rootView, id);
      if (calendarItemPersonImageView == null) {
        break missingId;
      }

      id = R.id.calendar_item_title_textView;
      TextView calendarItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (calendarItemTitleTextView == null) {
        break missingId;
      }

      id = R.id.calendar_items_linear_layout_recycler;
      LinearLayout calendarItemsLinearLayoutRecycler = ViewBindings.findChildViewById(rootView, id);
      if (calendarItemsLinearLayoutRecycler == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found their views; the root is cast again here for
      // the private field.
      return new CalendarItemBinding((ConstraintLayout) rootView, calendarItemAlphabetDayTextView,
          calendarItemCategoryRecyclerView, calendarItemCityLinearLayout, calendarItemCityTextView,
          calendarItemDayMainLinearLayout, calendarItemDayTextView, calendarItemDividerTextView,
          calendarItemLocationLinearLayout, calendarItemLocationTextView,
          calendarItemMainRelativeLayout, calendarItemMainTopConstraintLayout,
          calendarItemMapPinImageView, calendarItemMonthTextView, calendarItemPersonImageView,
          calendarItemTitleTextView, calendarItemsLinearLayoutRecycler);
    }
    // Converts the numeric id left by the failed lookup into its resource name, of the form
    // package:id/calendar_item_city_textView when the city text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so that a layout lacking a required view fails at bind time,
    // instead of leaving a null field for later code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
