/*
 * Wraps the news_main_activity layout: a CoordinatorLayout root holding an AppBarLayout, a
 * Toolbar, an ImageButton, a RelativeLayout with a title TextView and a cancel Button, two more
 * TextViews, a SwipeRefreshLayout and a RecyclerView. Either inflate overload builds the tree and
 * passes it to bind, or a caller gives bind a tree that already exists. bind first takes the root
 * by cast, then looks up the ten child views in a fixed order, and stops with a
 * NullPointerException naming the first id it cannot find. The resulting object holds only final
 * references and keeps no other state.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class NewsMainActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as rootView; bind sets it by cast before any id lookup.
   */
  @NonNull
  public final CoordinatorLayout newsActivityConstrainLayout;

  @NonNull
  public final AppBarLayout newsAppBarLayout;

  @NonNull
  public final Button newsFilterActiveModeCancelButton;

  @NonNull
  public final RelativeLayout newsFilterActiveModeRelativeLayout;

  @NonNull
  public final TextView newsFilterActiveModeTitleTextView;

  @NonNull
  public final TextView newsMainNoDataItemTextView;

  @NonNull
  public final TextView newsNoItemsAlertTextView;

  @NonNull
  public final RecyclerView newsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout newsSwipeContainer;

  @NonNull
  public final Toolbar newsToolbar;

  /**
   * Declared as ImageButton; a view of another type under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ImageButton newsToolbarSearchImageView;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private NewsMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout newsActivityConstrainLayout,
      @NonNull AppBarLayout newsAppBarLayout, @NonNull Button newsFilterActiveModeCancelButton,
      @NonNull RelativeLayout newsFilterActiveModeRelativeLayout,
      @NonNull TextView newsFilterActiveModeTitleTextView,
      @NonNull TextView newsMainNoDataItemTextView, @NonNull TextView newsNoItemsAlertTextView,
      @NonNull RecyclerView newsRecyclerView, @NonNull SwipeRefreshLayout newsSwipeContainer,
      @NonNull Toolbar newsToolbar, @NonNull ImageButton newsToolbarSearchImageView) {
    this.rootView = rootView;
    this.newsActivityConstrainLayout = newsActivityConstrainLayout;
    this.newsAppBarLayout = newsAppBarLayout;
    this.newsFilterActiveModeCancelButton = newsFilterActiveModeCancelButton;
    this.newsFilterActiveModeRelativeLayout = newsFilterActiveModeRelativeLayout;
    this.newsFilterActiveModeTitleTextView = newsFilterActiveModeTitleTextView;
    this.newsMainNoDataItemTextView = newsMainNoDataItemTextView;
    this.newsNoItemsAlertTextView = newsNoItemsAlertTextView;
    this.newsRecyclerView = newsRecyclerView;
    this.newsSwipeContainer = newsSwipeContainer;
    this.newsToolbar = newsToolbar;
    this.newsToolbarSearchImageView = newsToolbarSearchImageView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the view bind received; add this to a container when the binding was inflated
    // without attaching.
    return rootView;
  }

  @NonNull
  public static NewsMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build layout params for the root, while attachToRoot
    // stays false so only the addView below attaches it.
    View root = inflater.inflate(R.layout.news_main_activity, parent, false);
    // Requires a non-null parent when true, or parent.addView throws NullPointerException; because
    // this runs before bind, a missing view fails with the root already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsMainActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id holding the id that failed; the return inside
    // runs only when all ten lookups succeed.
    missingId: {
      // The cast comes first here, so a root that is not a CoordinatorLayout throws
      // ClassCastException before any child is looked up.
      CoordinatorLayout newsActivityConstrainLayout = (CoordinatorLayout) rootView;

      id = R.id.news_appBarLayout;
      // findChildViewById searches the root's children and their subtrees, returns null when none
      // has the id, and casts the match to the declared type.
      AppBarLayout newsAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsAppBarLayout == null) {
        break missingId;
      }

      id = R.id.news_filter_active_mode_cancel_button;
      Button newsFilterActiveModeCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (newsFilterActiveModeCancelButton == null) {
        break missingId;
      }

      id = R.id.news_filter_active_mode_relativeLayout;
      RelativeLayout newsFilterActiveModeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsFilterActiveModeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.news_filter_active_mode_title_textView;
      TextView newsFilterActiveModeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsFilterActiveModeTitleTextView == null) {
        break missingId;
      }

      id = R.id.news_main_no_data_item_textView;
      TextView newsMainNoDataItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsMainNoDataItemTextView == null) {
        break missingId;
      }

      id = R.id.news_no_items_alert_textView;
      TextView newsNoItemsAlertTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsNoItemsAlertTextView == null) {
        break missingId;
      }

      // This id is camelCase in R, unlike the ids around it, so renaming it in the layout breaks
      // compilation of this line until it is matched here.
      id = R.id.newsRecyclerView;
      RecyclerView newsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newsRecyclerView == null) {
        break missingId;
      }

      id = R.id.news_swipeContainer;
      SwipeRefreshLayout newsSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsSwipeContainer == null) {
        break missingId;
      }

      id = R.id.news_toolbar;
      Toolbar newsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (newsToolbar == null) {
        break missingId;
      }

      id = R.id.news_toolbar_search_imageView;
      ImageButton newsToolbarSearchImageView = ViewBindings.findChildViewById(rootView, id);
      if (newsToolbarSearchImageView == null) {
        break missingId;
      }

      return new NewsMainActivityBinding((CoordinatorLayout) rootView, newsActivityConstrainLayout,
          newsAppBarLayout, newsFilterActiveModeCancelButton, newsFilterActiveModeRelativeLayout,
          newsFilterActiveModeTitleTextView, newsMainNoDataItemTextView, newsNoItemsAlertTextView,
          newsRecyclerView, newsSwipeContainer, newsToolbar, newsToolbarSearchImageView);
    }
    // If news_swipeContainer and news_toolbar are both absent, the swipeContainer lookup breaks
    // first, so only its package:id/name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
