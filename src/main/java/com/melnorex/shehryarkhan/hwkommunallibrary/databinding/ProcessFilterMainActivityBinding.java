/*
 * Binds the views of the process_filter_main_activity layout, a toolbar with a title and two
 * buttons, a search view with its title, and a footer text view, under a coordinator root. inflate
 * creates the tree from that layout and passes it to bind, which can also be called on a tree
 * inflated elsewhere. bind checks each required child in a fixed order and returns a binding only
 * when all are present. Otherwise it throws, naming the first id with no matching view.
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

/**
 * Only bind creates instances, after every lookup has succeeded, so each public final field of a
 * returned binding holds a view.
 */
public final class ProcessFilterMainActivityBinding implements ViewBinding {
  /**
   * The outermost view, returned by getRoot; bind also stores this same object in
   * processFilterCoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout processFilterCoordinatorLayout;

  @NonNull
  public final TextView processFilterRecyclerViewFooterTextView;

  @NonNull
  public final SearchView processFilterSearchView;

  @NonNull
  public final TextView processFilterSearchViewTitleTextView;

  @NonNull
  public final Toolbar processFilterToolbar;

  @NonNull
  public final Button processToolbarFinishTextView;

  @NonNull
  public final Button processToolbarResetTextView;

  @NonNull
  public final TextView processToolbarTitleTextView;

  /**
   * Private, so no caller can build a binding with missing or unchecked views.
   */
  private ProcessFilterMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout processFilterCoordinatorLayout,
      @NonNull TextView processFilterRecyclerViewFooterTextView,
      @NonNull SearchView processFilterSearchView,
      @NonNull TextView processFilterSearchViewTitleTextView,
      @NonNull Toolbar processFilterToolbar, @NonNull Button processToolbarFinishTextView,
      @NonNull Button processToolbarResetTextView, @NonNull TextView processToolbarTitleTextView) {
    this.rootView = rootView;
    this.processFilterCoordinatorLayout = processFilterCoordinatorLayout;
    this.processFilterRecyclerViewFooterTextView = processFilterRecyclerViewFooterTextView;
    this.processFilterSearchView = processFilterSearchView;
    this.processFilterSearchViewTitleTextView = processFilterSearchViewTitleTextView;
    this.processFilterToolbar = processFilterToolbar;
    this.processToolbarFinishTextView = processToolbarFinishTextView;
    this.processToolbarResetTextView = processToolbarResetTextView;
    this.processToolbarTitleTextView = processToolbarTitleTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessFilterMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the returned root has no parent until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessFilterMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true it is added with
    // addView, so that case needs a non-null parent, and the tree is bound either way.
    View root = inflater.inflate(R.layout.process_filter_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessFilterMainActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is used as the coordinator layout directly. A root of another type fails with
      // ClassCastException here, outside the missing-view report.
      CoordinatorLayout processFilterCoordinatorLayout = (CoordinatorLayout) rootView;
      id = R.id.process_filter_recycler_view_footer_textView;
      // A null result sends control out of the block with id still holding this footer id, which
      // the error below turns into a name.
      TextView processFilterRecyclerViewFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (processFilterRecyclerViewFooterTextView == null) {
        break missingId;
      }

      id = R.id.process_filter_searchView;
      SearchView processFilterSearchView = ViewBindings.findChildViewById(rootView, id);
      if (processFilterSearchView == null) {
        break missingId;
      }

      id = R.id.process_filter_search_view_title_textView;
      TextView processFilterSearchViewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (processFilterSearchViewTitleTextView == null) {
        break missingId;
      }

      id = R.id.process_filter_toolbar;
      Toolbar processFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (processFilterToolbar == null) {
        break missingId;
      }

      id = R.id.process_toolbar_finish_textView;
      // The cast to Button happens on assignment, so a view that has this id but is not a Button
      // throws ClassCastException instead of being reported as missing.
      Button processToolbarFinishTextView = ViewBindings.findChildViewById(rootView, id);
      if (processToolbarFinishTextView == null) {
        break missingId;
      }

      id = R.id.process_toolbar_reset_textView;
      Button processToolbarResetTextView = ViewBindings.findChildViewById(rootView, id);
      if (processToolbarResetTextView == null) {
        break missingId;
      }

      id = R.id.process_toolbar_title_textView;
      TextView processToolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (processToolbarTitleTextView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; rootView fills both the private root and the
      // public coordinator field.
      return new ProcessFilterMainActivityBinding((CoordinatorLayout) rootView,
          processFilterCoordinatorLayout, processFilterRecyclerViewFooterTextView,
          processFilterSearchView, processFilterSearchViewTitleTextView, processFilterToolbar,
          processToolbarFinishTextView, processToolbarResetTextView, processToolbarTitleTextView);
    }
    // Resolves id left by the failed lookup. For example, a layout without the search view leaves
    // id equal to R.id.process_filter_searchView, and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view ends binding with this exception, so no binding is returned with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
