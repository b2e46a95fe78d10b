/*
 * Wraps the calendar filter screen layout in one object that holds typed references to its
 * required views. Either inflate method inflates R.layout.calendar_filter_activity and passes the
 * root to bind. bind looks up each required child by ID, in a fixed order, and stops at the first
 * one that is missing. The root itself must be a CoordinatorLayout, because bind casts it rather
 * than looking it up. Every field is final and is set once by the private constructor, so
 * instances come only from bind or inflate and never change afterwards.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class CalendarFilterActivityBinding implements ViewBinding {
  /**
   * Holds the same object as calendarFilterCoordinatorLayout; bind passes the one root view for
   * both constructor arguments.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView calendarFilterBorderTextView1;

  @NonNull
  public final TextView calendarFilterBorderTextView2;

  @NonNull
  public final TextView calendarFilterBorderTextView3;

  @NonNull
  public final TextView calendarFilterBorderTextView4;

  @NonNull
  public final TextView calendarFilterBorderTextView5;

  @NonNull
  public final TextView calendarFilterBorderTextView6;

  /**
   * This view is not found by ID; it is the root view cast to CoordinatorLayout, so it is the same
   * instance that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout calendarFilterCoordinatorLayout;

  @NonNull
  public final TextView calendarFilterDatePickerViewTitleTextView;

  @NonNull
  public final LinearLayout calendarFilterDateSectionLinearLayout;

  @NonNull
  public final ImageView calendarFilterFromDateCrossImageView;

  @NonNull
  public final TextView calendarFilterFromDateTitleTextView;

  @NonNull
  public final TextView calendarFilterFromDateValueTextView;

  @NonNull
  public final RelativeLayout calendarFilterFromMainRelativeLayout;

  @NonNull
  public final TextView calendarFilterListViewTitleTextView;

  @NonNull
  public final RecyclerView calendarFilterRecyclerView;

  @NonNull
  public final TextView calendarFilterRecyclerViewFooterTextView;

  @NonNull
  public final SearchView calendarFilterSearchView;

  @NonNull
  public final TextView calendarFilterSearchViewTitleTextView;

  @NonNull
  public final ImageView calendarFilterTillDateCrossImageView;

  @NonNull
  public final TextView calendarFilterTillDateTitleTextView;

  @NonNull
  public final TextView calendarFilterTillDateValueTextView;

  @NonNull
  public final RelativeLayout calendarFilterTillMainRelativeLayout;

  @NonNull
  public final Toolbar calendarFilterToolbar;

  /**
   * Declared as Button although the name ends in TextView. The generic lookup result is cast on
   * assignment in bind, so a view of another type under this ID throws ClassCastException rather
   * than the missing-view exception.
   */
  @NonNull
  public final Button calendarToolbarFinishTextView;

  @NonNull
  public final Button calendarToolbarResetTextView;

  @NonNull
  public final TextView calendarToolbarTitleTextView;

  /**
   * Only stores the references and does no checks of its own; bind has already rejected any null
   * lookup before calling it.
   */
  private CalendarFilterActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView calendarFilterBorderTextView1, @NonNull TextView calendarFilterBorderTextView2,
      @NonNull TextView calendarFilterBorderTextView3, @NonNull TextView calendarFilterBorderTextView4,
      @NonNull TextView calendarFilterBorderTextView5, @NonNull TextView calendarFilterBorderTextView6,
      @NonNull CoordinatorLayout calendarFilterCoordinatorLayout,
      @NonNull TextView calendarFilterDatePickerViewTitleTextView,
      @NonNull LinearLayout calendarFilterDateSectionLinearLayout,
      @NonNull ImageView calendarFilterFromDateCrossImageView,
      @NonNull TextView calendarFilterFromDateTitleTextView,
      @NonNull TextView calendarFilterFromDateValueTextView,
      @NonNull RelativeLayout calendarFilterFromMainRelativeLayout,
      @NonNull TextView calendarFilterListViewTitleTextView,
      @NonNull RecyclerView calendarFilterRecyclerView,
      @NonNull TextView calendarFilterRecyclerViewFooterTextView,
      @NonNull SearchView calendarFilterSearchView,
      @NonNull TextView calendarFilterSearchViewTitleTextView,
      @NonNull ImageView calendarFilterTillDateCrossImageView,
      @NonNull TextView calendarFilterTillDateTitleTextView,
      @NonNull TextView calendarFilterTillDateValueTextView,
      @NonNull RelativeLayout calendarFilterTillMainRelativeLayout,
      @NonNull Toolbar calendarFilterToolbar, @NonNull Button calendarToolbarFinishTextView,
      @NonNull Button calendarToolbarResetTextView,
      @NonNull TextView calendarToolbarTitleTextView) {
    this.rootView = rootView;
    this.calendarFilterBorderTextView1 = calendarFilterBorderTextView1;
    this.calendarFilterBorderTextView2 = calendarFilterBorderTextView2;
    this.calendarFilterBorderTextView3 = calendarFilterBorderTextView3;
    this.calendarFilterBorderTextView4 = calendarFilterBorderTextView4;
    this.calendarFilterBorderTextView5 = calendarFilterBorderTextView5;
    this.calendarFilterBorderTextView6 = calendarFilterBorderTextView6;
    this.calendarFilterCoordinatorLayout = calendarFilterCoordinatorLayout;
    this.calendarFilterDatePickerViewTitleTextView = calendarFilterDatePickerViewTitleTextView;
    this.calendarFilterDateSectionLinearLayout = calendarFilterDateSectionLinearLayout;
    this.calendarFilterFromDateCrossImageView = calendarFilterFromDateCrossImageView;
    this.calendarFilterFromDateTitleTextView = calendarFilterFromDateTitleTextView;
    this.calendarFilterFromDateValueTextView = calendarFilterFromDateValueTextView;
    this.calendarFilterFromMainRelativeLayout = calendarFilterFromMainRelativeLayout;
    this.calendarFilterListViewTitleTextView = calendarFilterListViewTitleTextView;
    this.calendarFilterRecyclerView = calendarFilterRecyclerView;
    this.calendarFilterRecyclerViewFooterTextView = calendarFilterRecyclerViewFooterTextView;
    this.calendarFilterSearchView = calendarFilterSearchView;
    this.calendarFilterSearchViewTitleTextView = calendarFilterSearchViewTitleTextView;
    this.calendarFilterTillDateCrossImageView = calendarFilterTillDateCrossImageView;
    this.calendarFilterTillDateTitleTextView = calendarFilterTillDateTitleTextView;
    this.calendarFilterTillDateValueTextView = calendarFilterTillDateValueTextView;
    this.calendarFilterTillMainRelativeLayout = calendarFilterTillMainRelativeLayout;
    this.calendarFilterToolbar = calendarFilterToolbar;
    this.calendarToolbarFinishTextView = calendarToolbarFinishTextView;
    this.calendarToolbarResetTextView = calendarToolbarResetTextView;
    this.calendarToolbarTitleTextView = calendarToolbarTitleTextView;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout and returns exactly the view that
   * bind received.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no parent from which to build layout params, so the
   * root's layout_ attributes are not applied until the view is added somewhere.
   */
  @NonNull
  public static CalendarFilterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarFilterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and passes the parent only so that layout params are
    // generated for it; attaching is done by hand below so that root stays the inflated layout and
    // not the parent.
    View root = inflater.inflate(R.layout.calendar_filter_activity, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true fails here with a NullPointerException,
      // before any binding is attempted.
      parent.addView(root);
    }
    // Runs after any attach, and it searches only the inflated subtree, so the result is the same
    // whether or not the view was attached.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of this layout, a CoordinatorLayout holding every
   * required ID. Lookups run in declaration order, and each non-null result is kept only until the
   * final constructor call.
   */
  @NonNull
  public static CalendarFilterActivityBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the exception below.
    int id;
    // The block can end normally only through the return at its end; every break leaves it with id
    // still set to the ID whose lookup failed.
    missingId: {
      // id is assigned before each lookup so that it names the failing view. For example, if
      // border_textView3 is missing, the first two results are discarded and the message names
      // border_textView3.
      id = R.id.calendar_filter_border_textView1;
      TextView calendarFilterBorderTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (calendarFilterBorderTextView1 == null) {
        break missingId;
      }

      id = R.id.calendar_filter_border_textView2;
      TextView calendarFilterBorderTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (calendarFilterBorderTextView2 == null) {
        break missingId;
      }

      id = R.id.calendar_filter_border_textView3;
      TextView calendarFilterBorderTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (calendarFilterBorderTextView3 == null) {
        break missingId;
      }

      id = R.id.calendar_filter_border_textView4;
      TextView calendarFilterBorderTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (calendarFilterBorderTextView4 == null) {
        break missingId;
      }

      id = R.id.calendar_filter_border_textView5;
      TextView calendarFilterBorderTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (calendarFilterBorderTextView5 == null) {
        break missingId;
      }

      id = R.id.calendar_filter_border_textView6;
      TextView calendarFilterBorderTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (calendarFilterBorderTextView6 == null) {
        break missingId;
      }

      // Cast, not looked up. Because it sits between lookups, a root of the wrong type throws
      // ClassCastException only after all six border views were found.
      CoordinatorLayout calendarFilterCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.calendar_filter_date_picker_view_title_textView;
      TextView calendarFilterDatePickerViewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (calendarFilterDatePickerViewTitleTextView == null) {
        break missingId;
      }

      id = R.id.calendar_filter_date_section_linearLayout;
      LinearLayout calendarFilterDateSectionLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarFilterDateSectionLinearLayout == null) {
        break missingId;
      }

      id = R.id.calendar_filter_from_date_cross_imageView;
      ImageView calendarFilterFromDateCrossImageView = ViewBindings.findChildViewById(rootView, id);
      if (calendarFilterFromDateCrossImageView == null) {
        break missingId;
      }

      id = R.id.calendar_filter_from_date_title_TextView;
      TextView calendarFilterFromDateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (calendarFilterFromDateTitleTextView == null) {
        break missingId;
      }

      id = R.id.calendar_filter_from_date_value_TextView;
      TextView calendarFilterFromDateValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (calendarFilterFromDateValueTextView == null) {
        break missingId;
      }

      id = R.id.calendar_filter_from_main_relativeLayout;
      RelativeLayout calendarFilterFromMainRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarFilterFromMainRelativeLayout == null) {
        break missingId;
      }

      id = R.id.calendar_filter_list_view_title_textView;
      TextView calendarFilterListViewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (calendarFilterListViewTitleTextView == null) {
        break missingId;
      }

      id = R.id.calendar_filter_recyclerView;
      RecyclerView calendarFilterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (calendarFilterRecyclerView == null) {
        break missingId;
      }

      id = R.id.calendar_filter_recycler_view_footer_textView;
      TextView calendarFilterRecyclerViewFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (calendarFilterRecyclerViewFooterTextView == null) {
        break missingId;
      }

      id = R.id.calendar_filter_searchView;
      SearchView calendarFilterSearchView = ViewBindings.findChildViewById(rootView, id);
      if (calendarFilterSearchView == null) {
        break missingId;
      }

      id = R.id.calendar_filter_search_view_title_textView;
      TextView calendarFilterSearchViewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (calendarFilterSearchViewTitleTextView == null) {
        break missingId;
      }

      id = R.id.calendar_filter_till_date_cross_imageView;
      ImageView calendarFilterTillDateCrossImageView = ViewBindings.findChildViewById(rootView, id);
      if (calendarFilterTillDateCrossImageView == null) {
        break missingId;
      }

      id = R.id.calendar_filter_till_date_title_TextView;
      TextView calendarFilterTillDateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (calendarFilterTillDateTitleTextView == null) {
        break missingId;
      }

      id = R.id.calendar_filter_till_date_value_TextView;
      TextView calendarFilterTillDateValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (calendarFilterTillDateValueTextView == null) {
        break missingId;
      }

      id = R.id.calendar_filter_till_main_relativeLayout;
      RelativeLayout calendarFilterTillMainRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarFilterTillMainRelativeLayout == null) {
        break missingId;
      }

      id = R.id.calendar_filter_toolbar;
      Toolbar calendarFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (calendarFilterToolbar == null) {
        break missingId;
      }

      id = R.id.calendar_toolbar_finish_textView;
      Button calendarToolbarFinishTextView = ViewBindings.findChildViewById(rootView, id);
      if (calendarToolbarFinishTextView == null) {
        break missingId;
      }

      id = R.id.calendar_toolbar_reset_textView;
      Button calendarToolbarResetTextView = ViewBindings.findChildViewById(rootView, id);
      if (calendarToolbarResetTextView == null) {
        break missingId;
      }

      id = R.id.calendar_toolbar_title_textView;
      TextView calendarToolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (calendarToolbarTitleTextView == null) {
        break missingId;
      }

      // The root is cast a second time here; the rootView field and
      // calendarFilterCoordinatorLayout therefore refer to one object.
      return new CalendarFilterActivityBinding((CoordinatorLayout) rootView,
          calendarFilterBorderTextView1, calendarFilterBorderTextView2, calendarFilterBorderTextView3,
          calendarFilterBorderTextView4, calendarFilterBorderTextView5, calendarFilterBorderTextView6,
          calendarFilterCoordinatorLayout, calendarFilterDatePickerViewTitleTextView,
          calendarFilterDateSectionLinearLayout, calendarFilterFromDateCrossImageView,
          calendarFilterFromDateTitleTextView, calendarFilterFromDateValueTextView,
          calendarFilterFromMainRelativeLayout, calendarFilterListViewTitleTextView,
          calendarFilterRecyclerView, calendarFilterRecyclerViewFooterTextView,
          calendarFilterSearchView, calendarFilterSearchViewTitleTextView,
          calendarFilterTillDateCrossImageView, calendarFilterTillDateTitleTextView,
          calendarFilterTillDateValueTextView, calendarFilterTillMainRelativeLayout,
          calendarFilterToolbar, calendarToolbarFinishTextView, calendarToolbarResetTextView,
          calendarToolbarTitleTextView);
    }
    // getResourceName turns the integer ID into its full package:type/entry name for the message,
    // and it throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with the resource name, not as a null
    // field, so the binding never holds a null reference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
