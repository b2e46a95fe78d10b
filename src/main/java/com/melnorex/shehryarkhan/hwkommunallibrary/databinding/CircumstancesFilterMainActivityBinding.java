/*
 * Holds typed references to the views of the circumstances_filter_main_activity layout. Both
 * inflate methods build the view tree from that layout and pass its root to bind. bind casts the
 * root to CoordinatorLayout, looks up seven required descendants by id in a fixed order and, only
 * when all seven are found, hands them to the private constructor. The first missing view ends
 * bind with a NullPointerException naming its id, so a layout that drops or renames one of these
 * views fails as soon as it is bound.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class CircumstancesFilterMainActivityBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind fills it and
   * circumstancesFilterCoordinatorLayout from the same root view, so the two always refer to one
   * object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout circumstancesFilterCoordinatorLayout;

  @NonNull
  public final TextView circumstancesFilterRecyclerViewFooterTextView;

  @NonNull
  public final SearchView circumstancesFilterSearchView;

  @NonNull
  public final TextView circumstancesFilterSearchViewTitleTextView;

  @NonNull
  public final Toolbar circumstancesFilterToolbar;

  @NonNull
  public final Button circumstancesToolbarFinishTextView;

  @NonNull
  public final Button circumstancesToolbarResetTextView;

  @NonNull
  public final TextView circumstancesToolbarTitleTextView;

  /**
   * Private so that bind is the only caller, and bind calls it only after every lookup has
   * returned a non-null view; each public field is therefore set and non-null for the life of the
   * binding.
   */
  private CircumstancesFilterMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout circumstancesFilterCoordinatorLayout,
      @NonNull TextView circumstancesFilterRecyclerViewFooterTextView,
      @NonNull SearchView circumstancesFilterSearchView,
      @NonNull TextView circumstancesFilterSearchViewTitleTextView,
      @NonNull Toolbar circumstancesFilterToolbar, @NonNull Button circumstancesToolbarFinishTextView,
      @NonNull Button circumstancesToolbarResetTextView,
      @NonNull TextView circumstancesToolbarTitleTextView) {
    this.rootView = rootView;
    this.circumstancesFilterCoordinatorLayout = circumstancesFilterCoordinatorLayout;
    this.circumstancesFilterRecyclerViewFooterTextView = circumstancesFilterRecyclerViewFooterTextView;
    this.circumstancesFilterSearchView = circumstancesFilterSearchView;
    this.circumstancesFilterSearchViewTitleTextView = circumstancesFilterSearchViewTitleTextView;
    this.circumstancesFilterToolbar = circumstancesFilterToolbar;
    this.circumstancesToolbarFinishTextView = circumstancesToolbarFinishTextView;
    this.circumstancesToolbarResetTextView = circumstancesToolbarResetTextView;
    this.circumstancesToolbarTitleTextView = circumstancesToolbarTitleTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircumstancesFilterMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircumstancesFilterMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the result is the layout's own root rather than
    // the parent; a non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.circumstances_filter_main_activity, parent, false);
    // Attachment is done by hand instead, which means parent must be non-null whenever
    // attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircumstancesFilterMainActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup and cannot break out of the block, so a root of another
      // class throws ClassCastException before any missing-id check.
      CoordinatorLayout circumstancesFilterCoordinatorLayout = (CoordinatorLayout) rootView;

      // id is set before each lookup so that a break leaves it holding the id that just failed;
      // with both the search view and the toolbar missing, the search view is checked first and is
      // the one named.
      id = R.id.circumstances_filter_recycler_view_footer_textView;
      TextView circumstancesFilterRecyclerViewFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesFilterRecyclerViewFooterTextView == null) {
        break missingId;
      }

      id = R.id.circumstances_filter_searchView;
      SearchView circumstancesFilterSearchView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesFilterSearchView == null) {
        break missingId;
      }

      id = R.id.circumstances_filter_search_view_title_textView;
      TextView circumstancesFilterSearchViewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesFilterSearchViewTitleTextView == null) {
        break missingId;
      }

      id = R.id.circumstances_filter_toolbar;
      Toolbar circumstancesFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesFilterToolbar == null) {
        break missingId;
      }

      id = R.id.circumstances_toolbar_finish_textView;
      Button circumstancesToolbarFinishTextView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesToolbarFinishTextView == null) {
        break missingId;
      }

      id = R.id.circumstances_toolbar_reset_textView;
      Button circumstancesToolbarResetTextView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesToolbarResetTextView == null) {
        break missingId;
      }

      id = R.id.circumstances_toolbar_title_textView;
      TextView circumstancesToolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesToolbarTitleTextView == null) {
        break missingId;
      }

      return new CircumstancesFilterMainActivityBinding((CoordinatorLayout) rootView,
          circumstancesFilterCoordinatorLayout, circumstancesFilterRecyclerViewFooterTextView,
          circumstancesFilterSearchView, circumstancesFilterSearchViewTitleTextView,
          circumstancesFilterToolbar, circumstancesToolbarFinishTextView,
          circumstancesToolbarResetTextView, circumstancesToolbarTitleTextView);
    }
    // Reached only by a break, since the block otherwise ends in return; getResourceName turns the
    // numeric id into its resource name for the message, and bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
