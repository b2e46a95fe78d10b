/*
 * Holds typed references to the views of the news_filter_activity layout, so callers can reach the
 * toolbar, search view, list and labels without their own id lookups. You get an instance in one
 * of two ways: either inflate overload builds the view tree and passes it to bind, or a caller
 * hands an existing tree straight to bind. bind resolves each view in a fixed order and stops at
 * the first id it cannot find, putting that id's resource name in a NullPointerException. Once
 * built, the object holds only final references and keeps no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class NewsFilterActivityBinding implements ViewBinding {
  /**
   * The root passed to bind; newsFilterCoordinatorLayout points to this same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView newsFilterBorderTextView1;

  @NonNull
  public final TextView newsFilterBorderTextView2;

  @NonNull
  public final TextView newsFilterBorderTextView3;

  /**
   * Not found by id: bind fills it with the root view itself, cast to CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout newsFilterCoordinatorLayout;

  @NonNull
  public final TextView newsFilterListViewTitleTextView;

  @NonNull
  public final RecyclerView newsFilterRecyclerView;

  @NonNull
  public final TextView newsFilterRecyclerViewFooterTextView;

  @NonNull
  public final SearchView newsFilterSearchView;

  @NonNull
  public final TextView newsFilterSearchViewTitleTextView;

  @NonNull
  public final Toolbar newsFilterToolbar;

  /**
   * Declared as Button, so bind throws ClassCastException if the view under this id is not a
   * Button or a subclass, rather than reporting it as missing.
   */
  @NonNull
  public final Button newsToolbarFinishTextView;

  @NonNull
  public final Button newsToolbarResetTextView;

  @NonNull
  public final TextView newsToolbarTitleTextView;

  /**
   * Private, so instances come only from bind, which has already checked that none of these views
   * is null.
   */
  private NewsFilterActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView newsFilterBorderTextView1, @NonNull TextView newsFilterBorderTextView2,
      @NonNull TextView newsFilterBorderTextView3, @NonNull CoordinatorLayout newsFilterCoordinatorLayout,
      @NonNull TextView newsFilterListViewTitleTextView, @NonNull RecyclerView newsFilterRecyclerView,
      @NonNull TextView newsFilterRecyclerViewFooterTextView, @NonNull SearchView newsFilterSearchView,
      @NonNull TextView newsFilterSearchViewTitleTextView, @NonNull Toolbar newsFilterToolbar,
      @NonNull Button newsToolbarFinishTextView, @NonNull Button newsToolbarResetTextView,
      @NonNull TextView newsToolbarTitleTextView) {
    this.rootView = rootView;
    this.newsFilterBorderTextView1 = newsFilterBorderTextView1;
    this.newsFilterBorderTextView2 = newsFilterBorderTextView2;
    this.newsFilterBorderTextView3 = newsFilterBorderTextView3;
    this.newsFilterCoordinatorLayout = newsFilterCoordinatorLayout;
    this.newsFilterListViewTitleTextView = newsFilterListViewTitleTextView;
    this.newsFilterRecyclerView = newsFilterRecyclerView;
    this.newsFilterRecyclerViewFooterTextView = newsFilterRecyclerViewFooterTextView;
    this.newsFilterSearchView = newsFilterSearchView;
    this.newsFilterSearchViewTitleTextView = newsFilterSearchViewTitleTextView;
    this.newsFilterToolbar = newsFilterToolbar;
    this.newsToolbarFinishTextView = newsToolbarFinishTextView;
    this.newsToolbarResetTextView = newsToolbarResetTextView;
    this.newsToolbarTitleTextView = newsToolbarTitleTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same view bind received, which is also the tree every lookup searched.
    return rootView;
  }

  @NonNull
  public static NewsFilterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFilterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build layout params for the root from it, while
    // attachToRoot stays false so the view is added only by the explicit addView below, and only
    // when asked.
    View root = inflater.inflate(R.layout.news_filter_activity, parent, false);
    // A true attachToParent needs a non-null parent; with null, parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static NewsFilterActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A lookup that returns null breaks out of this block with id still holding that lookup's id;
    // the return inside runs only when every lookup has succeeded.
    missingId: {
      id = R.id.news_filter_border_textView1;
      // findChildViewById searches the children of rootView and their subtrees and returns null
      // when none has the id; the result is cast to the declared type, so a view of the wrong type
      // throws ClassCastException instead.
      TextView newsFilterBorderTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (newsFilterBorderTextView1 == null) {
        break missingId;
      }

      id = R.id.news_filter_border_textView2;
      TextView newsFilterBorderTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (newsFilterBorderTextView2 == null) {
        break missingId;
      }

      id = R.id.news_filter_border_textView3;
      TextView newsFilterBorderTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (newsFilterBorderTextView3 == null) {
        break missingId;
      }

      // Taken by cast, not by lookup, because the lookup only searches below the root; a root that
      // is not a CoordinatorLayout throws ClassCastException here, once the three border lookups
      // have passed.
      CoordinatorLayout newsFilterCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.news_filter_list_view_title_textView;
      TextView newsFilterListViewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsFilterListViewTitleTextView == null) {
        break missingId;
      }

      id = R.id.news_filter_recyclerView;
      RecyclerView newsFilterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newsFilterRecyclerView == null) {
        break missingId;
      }

      id = R.id.news_filter_recycler_view_footer_textView;
      TextView newsFilterRecyclerViewFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsFilterRecyclerViewFooterTextView == null) {
        break missingId;
      }

      id = R.id.news_filter_searchView;
      SearchView newsFilterSearchView = ViewBindings.findChildViewById(rootView, id);
      if (newsFilterSearchView == null) {
        break missingId;
      }

      id = R.id.news_filter_search_view_title_textView;
      TextView newsFilterSearchViewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsFilterSearchViewTitleTextView == null) {
        break missingId;
      }

      id = R.id.news_filter_toolbar;
      Toolbar newsFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (newsFilterToolbar == null) {
        break missingId;
      }

      id = R.id.news_toolbar_finish_textView;
      Button newsToolbarFinishTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsToolbarFinishTextView == null) {
        break missingId;
      }

      id = R.id.news_toolbar_reset_textView;
      Button newsToolbarResetTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsToolbarResetTextView == null) {
        break missingId;
      }

      id = R.id.news_toolbar_title_textView;
      TextView newsToolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsToolbarTitleTextView == null) {
        break missingId;
      }

      return new NewsFilterActivityBinding((CoordinatorLayout) rootView,
          newsFilterBorderTextView1, newsFilterBorderTextView2, newsFilterBorderTextView3,
          newsFilterCoordinatorLayout, newsFilterListViewTitleTextView, newsFilterRecyclerView,
          newsFilterRecyclerViewFooterTextView, newsFilterSearchView,
          newsFilterSearchViewTitleTextView, newsFilterToolbar, newsToolbarFinishTextView,
          newsToolbarResetTextView, newsToolbarTitleTextView);
    }
    // Reached only through a break, so id names the first view, in lookup order, that was missing.
    // If news_filter_searchView and news_filter_toolbar are both absent, the searchView lookup
    // breaks first and only its name, in package:id/name form, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
