/*
 * Holds typed references to the bookmarks screen's views: a CoordinatorLayout root, a toolbar with
 * title, end and finish views, a swipe-refresh container, a RecyclerView and a no-data text view.
 * The inflate overloads load the screen layout and hand its root to bind. bind looks up the seven
 * children by id in a fixed order and throws on the first absent one, so every public field is
 * non-null once an instance exists. The root is exposed both through getRoot and as
 * mainBookmarksCoordinatorLayout.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class BookmarkMainActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView bookmarksNoDataTextView;

  @NonNull
  public final RecyclerView bookmarksRecyclerView;

  @NonNull
  public final SwipeRefreshLayout bookmarksSwipeContainer;

  @NonNull
  public final Toolbar bookmarksToolbar;

  @NonNull
  public final TextView bookmarksToolbarEndTextView;

  /**
   * This field is typed as Button although its name ends in TextView. bind assigns the lookup
   * result to this type, so the layout element must be a Button or a subclass, or a
   * ClassCastException follows.
   */
  @NonNull
  public final Button bookmarksToolbarFinishTextView;

  @NonNull
  public final TextView bookmarksToolbarTitleTextView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final CoordinatorLayout mainBookmarksCoordinatorLayout;

  private BookmarkMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView bookmarksNoDataTextView, @NonNull RecyclerView bookmarksRecyclerView,
      @NonNull SwipeRefreshLayout bookmarksSwipeContainer, @NonNull Toolbar bookmarksToolbar,
      @NonNull TextView bookmarksToolbarEndTextView, @NonNull Button bookmarksToolbarFinishTextView,
      @NonNull TextView bookmarksToolbarTitleTextView,
      @NonNull CoordinatorLayout mainBookmarksCoordinatorLayout) {
    this.rootView = rootView;
    this.bookmarksNoDataTextView = bookmarksNoDataTextView;
    this.bookmarksRecyclerView = bookmarksRecyclerView;
    this.bookmarksSwipeContainer = bookmarksSwipeContainer;
    this.bookmarksToolbar = bookmarksToolbar;
    this.bookmarksToolbarEndTextView = bookmarksToolbarEndTextView;
    this.bookmarksToolbarFinishTextView = bookmarksToolbarFinishTextView;
    this.bookmarksToolbarTitleTextView = bookmarksToolbarTitleTextView;
    this.mainBookmarksCoordinatorLayout = mainBookmarksCoordinatorLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarkMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarkMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the screen's own root, which bind needs; passing true
    // would return the parent instead. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.bookmark_main_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarkMainActivityBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bookmarks_no_data_textView;
      TextView bookmarksNoDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookmarksNoDataTextView == null) {
        break missingId;
      }

      id = R.id.bookmarks_RecyclerView;
      RecyclerView bookmarksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bookmarksRecyclerView == null) {
        break missingId;
      }

      id = R.id.bookmarks_swipeContainer;
      SwipeRefreshLayout bookmarksSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookmarksSwipeContainer == null) {
        break missingId;
      }

      id = R.id.bookmarks_toolbar;
      Toolbar bookmarksToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bookmarksToolbar == null) {
        break missingId;
      }

      id = R.id.bookmarks_toolbar_end_textView;
      TextView bookmarksToolbarEndTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookmarksToolbarEndTextView == null) {
        break missingId;
      }

      id = R.id.bookmarks_toolbar_finish_textView;
      Button bookmarksToolbarFinishTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookmarksToolbarFinishTextView == null) {
        break missingId;
      }

      id = R.id.bookmarks_toolbar_title_textView;
      TextView bookmarksToolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookmarksToolbarTitleTextView == null) {
        break missingId;
      }

      // The root itself fills this field. It is cast only after all seven children are found, so a
      // missing child is reported before a wrong root type would raise ClassCastException.
      CoordinatorLayout mainBookmarksCoordinatorLayout = (CoordinatorLayout) rootView;

      return new BookmarkMainActivityBinding((CoordinatorLayout) rootView,
          bookmarksNoDataTextView, bookmarksRecyclerView, bookmarksSwipeContainer,
          bookmarksToolbar, bookmarksToolbarEndTextView, bookmarksToolbarFinishTextView,
          bookmarksToolbarTitleTextView, mainBookmarksCoordinatorLayout);
    }
    // If the toolbar is absent, the first three lookups succeed and the fourth breaks out with id
    // equal to R.id.bookmarks_toolbar. The message names that resource, and the children after it
    // in the order are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
