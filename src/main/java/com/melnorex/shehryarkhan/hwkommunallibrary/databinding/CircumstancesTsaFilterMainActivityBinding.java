/*
 * Gives typed access to the views of the circumstances_tsa_filter_main_activity layout, so callers
 * avoid repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each required child by ID and casts the root itself to CoordinatorLayout. It calls
 * the private constructor only when every lookup succeeded; one failed lookup leaves a labeled
 * block for code that turns the last ID tried into a resource name and throws. Every field is
 * final, so a binding stays tied to the single tree it was built from.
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

public final class CircumstancesTsaFilterMainActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same root object for this field and for
   * circumstancesTsaFilterCoordinatorLayout, so both name one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout circumstancesTsaFilterCoordinatorLayout;

  @NonNull
  public final TextView circumstancesTsaFilterRecyclerViewFooterTextView;

  @NonNull
  public final SearchView circumstancesTsaFilterSearchView;

  @NonNull
  public final TextView circumstancesTsaFilterSearchViewTitleTextView;

  @NonNull
  public final Toolbar circumstancesTsaFilterToolbar;

  /**
   * Typed as Button although its name ends in TextView, so callers get the Button API for this
   * view; the reset field below is the same.
   */
  @NonNull
  public final Button circumstancesTsaToolbarFinishTextView;

  @NonNull
  public final Button circumstancesTsaToolbarResetTextView;

  @NonNull
  public final TextView circumstancesTsaToolbarTitleTextView;

  /**
   * Private, so instances only come from bind, which has already checked that no argument is null.
   */
  private CircumstancesTsaFilterMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout circumstancesTsaFilterCoordinatorLayout,
      @NonNull TextView circumstancesTsaFilterRecyclerViewFooterTextView,
      @NonNull SearchView circumstancesTsaFilterSearchView,
      @NonNull TextView circumstancesTsaFilterSearchViewTitleTextView,
      @NonNull Toolbar circumstancesTsaFilterToolbar,
      @NonNull Button circumstancesTsaToolbarFinishTextView,
      @NonNull Button circumstancesTsaToolbarResetTextView,
      @NonNull TextView circumstancesTsaToolbarTitleTextView) {
    this.rootView = rootView;
    this.circumstancesTsaFilterCoordinatorLayout = circumstancesTsaFilterCoordinatorLayout;
    this.circumstancesTsaFilterRecyclerViewFooterTextView = circumstancesTsaFilterRecyclerViewFooterTextView;
    this.circumstancesTsaFilterSearchView = circumstancesTsaFilterSearchView;
    this.circumstancesTsaFilterSearchViewTitleTextView = circumstancesTsaFilterSearchViewTitleTextView;
    this.circumstancesTsaFilterToolbar = circumstancesTsaFilterToolbar;
    this.circumstancesTsaToolbarFinishTextView = circumstancesTsaToolbarFinishTextView;
    this.circumstancesTsaToolbarResetTextView = circumstancesTsaToolbarResetTextView;
    this.circumstancesTsaToolbarTitleTextView = circumstancesTsaToolbarTitleTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircumstancesTsaFilterMainActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new tree comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircumstancesTsaFilterMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params, and bind
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.circumstances_tsa_filter_main_activity, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircumstancesTsaFilterMainActivityBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break the error path names the exact view
    // that was absent.
    int id;
    missingId: {
      // The root needs no lookup because it is the coordinator layout; a root of any other type
      // throws ClassCastException here rather than the missing-view error.
      CoordinatorLayout circumstancesTsaFilterCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.circumstances_tsa_filter_recycler_view_footer_textView;
      // findChildViewById searches only rootView's descendants; a null for any of the seven IDs
      // ends the block.
      TextView circumstancesTsaFilterRecyclerViewFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesTsaFilterRecyclerViewFooterTextView == null) {
        break missingId;
      }

      id = R.id.circumstances_tsa_filter_searchView;
      SearchView circumstancesTsaFilterSearchView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesTsaFilterSearchView == null) {
        break missingId;
      }

      id = R.id.circumstances_tsa_filter_search_view_title_textView;
      TextView circumstancesTsaFilterSearchViewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesTsaFilterSearchViewTitleTextView == null) {
        break missingId;
      }

      id = R.id.circumstances_tsa_filter_toolbar;
      Toolbar circumstancesTsaFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesTsaFilterToolbar == null) {
        break missingId;
      }

      id = R.id.circumstances_tsa_toolbar_finish_textView;
      Button circumstancesTsaToolbarFinishTextView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesTsaToolbarFinishTextView == null) {
        break missingId;
      }

      id = R.id.circumstances_tsa_toolbar_reset_textView;
      Button circumstancesTsaToolbarResetTextView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesTsaToolbarResetTextView == null) {
        break missingId;
      }

      id = R.id.circumstances_tsa_toolbar_title_textView;
      TextView circumstancesTsaToolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesTsaToolbarTitleTextView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views, so the constructor gets no nulls.
      return new CircumstancesTsaFilterMainActivityBinding((CoordinatorLayout) rootView,
          circumstancesTsaFilterCoordinatorLayout, circumstancesTsaFilterRecyclerViewFooterTextView,
          circumstancesTsaFilterSearchView, circumstancesTsaFilterSearchViewTitleTextView,
          circumstancesTsaFilterToolbar, circumstancesTsaToolbarFinishTextView,
          circumstancesTsaToolbarResetTextView, circumstancesTsaToolbarTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without a required view fails here, when bind runs, rather than later when a field
    // is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
