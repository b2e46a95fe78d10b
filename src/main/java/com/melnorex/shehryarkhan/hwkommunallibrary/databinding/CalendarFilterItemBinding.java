/*
 * Wraps one row of the calendar filter list: a border TextView and a CheckedTextView under a
 * ConstraintLayout root. inflate inflates R.layout.calendar_filter_item, optionally adds it to the
 * parent, and passes it to bind. bind looks up both children by ID and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class CalendarFilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView calendarFilterBorderTextView;

  /**
   * CheckedTextView keeps its own checked state, so each row carries its check mark and its text
   * in this single view.
   */
  @NonNull
  public final CheckedTextView calendarFilterItemTextView;

  private CalendarFilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView calendarFilterBorderTextView,
      @NonNull CheckedTextView calendarFilterItemTextView) {
    this.rootView = rootView;
    this.calendarFilterBorderTextView = calendarFilterBorderTextView;
    this.calendarFilterItemTextView = calendarFilterItemTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params; attaching is manual, and it throws
    // NullPointerException if the parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.calendar_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarFilterItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the exception below.
    int id;
    // id always holds the ID of the lookup that failed when this block is left by break.
    missingId: {
      id = R.id.calendar_filter_border_textView;
      TextView calendarFilterBorderTextView = ViewBindings.findChildViewById(rootView, id);
      if (calendarFilterBorderTextView == null) {
        break missingId;
      }

      id = R.id.calendar_filter_item_textView;
      CheckedTextView calendarFilterItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (calendarFilterItemTextView == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view exception.
      return new CalendarFilterItemBinding((ConstraintLayout) rootView, calendarFilterBorderTextView,
          calendarFilterItemTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
