/*
 * Binds the views of the process_bavaria_filter_main_activity layout into one object whose public
 * final fields give typed access to the coordinator root, the search view, the toolbar with its
 * title and two buttons, and two text views. A caller either uses an inflate method, which creates
 * the view tree and passes it to bind, or calls bind on a tree it already has. bind looks up each
 * required child in a fixed order and builds the object only when all of them are found. Otherwise
 * it throws, naming the first id it could not find.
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
 * Instances come only from bind, which returns an object only after every lookup succeeds, so no
 * field of a returned binding is null.
 */
public final class ProcessBavariaFilterMainActivityBinding implements ViewBinding {
  /**
   * The outermost view of the tree, returned by getRoot; bind stores the same object in
   * processBavariaFilterCoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout processBavariaFilterCoordinatorLayout;

  @NonNull
  public final TextView processBavariaFilterRecyclerViewFooterTextView;

  @NonNull
  public final SearchView processBavariaFilterSearchView;

  @NonNull
  public final TextView processBavariaFilterSearchViewTitleTextView;

  @NonNull
  public final Toolbar processBavariaFilterToolbar;

  @NonNull
  public final Button processBavariaToolbarFinishTextView;

  @NonNull
  public final Button processBavariaToolbarResetTextView;

  @NonNull
  public final TextView processBavariaToolbarTitleTextView;

  /**
   * Private, so every instance goes through the checks in bind first.
   */
  private ProcessBavariaFilterMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout processBavariaFilterCoordinatorLayout,
      @NonNull TextView processBavariaFilterRecyclerViewFooterTextView,
      @NonNull SearchView processBavariaFilterSearchView,
      @NonNull TextView processBavariaFilterSearchViewTitleTextView,
      @NonNull Toolbar processBavariaFilterToolbar, @NonNull Button processBavariaToolbarFinishTextView,
      @NonNull Button processBavariaToolbarResetTextView,
      @NonNull TextView processBavariaToolbarTitleTextView) {
    this.rootView = rootView;
    this.processBavariaFilterCoordinatorLayout = processBavariaFilterCoordinatorLayout;
    this.processBavariaFilterRecyclerViewFooterTextView = processBavariaFilterRecyclerViewFooterTextView;
    this.processBavariaFilterSearchView = processBavariaFilterSearchView;
    this.processBavariaFilterSearchViewTitleTextView = processBavariaFilterSearchViewTitleTextView;
    this.processBavariaFilterToolbar = processBavariaFilterToolbar;
    this.processBavariaToolbarFinishTextView = processBavariaToolbarFinishTextView;
    this.processBavariaToolbarResetTextView = processBavariaToolbarResetTextView;
    this.processBavariaToolbarTitleTextView = processBavariaToolbarTitleTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessBavariaFilterMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessBavariaFilterMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true, the root is added
    // through addView, so that case needs a non-null parent. Both paths then bind the same tree.
    View root = inflater.inflate(R.layout.process_bavaria_filter_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessBavariaFilterMainActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself serves as the coordinator layout, so a root of any other type fails here
      // with ClassCastException. That failure does not go through the missing-view report below.
      CoordinatorLayout processBavariaFilterCoordinatorLayout = (CoordinatorLayout) rootView;
      id = R.id.process_bavaria_filter_recycler_view_footer_textView;
      // A null result means no view with this id was found under the root. Breaking out leaves id
      // holding this value, so the error names the footer view.
      TextView processBavariaFilterRecyclerViewFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (processBavariaFilterRecyclerViewFooterTextView == null) {
        break missingId;
      }

      id = R.id.process_bavaria_filter_searchView;
      SearchView processBavariaFilterSearchView = ViewBindings.findChildViewById(rootView, id);
      if (processBavariaFilterSearchView == null) {
        break missingId;
      }

      id = R.id.process_bavaria_filter_search_view_title_textView;
      TextView processBavariaFilterSearchViewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (processBavariaFilterSearchViewTitleTextView == null) {
        break missingId;
      }

      id = R.id.process_bavaria_filter_toolbar;
      Toolbar processBavariaFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (processBavariaFilterToolbar == null) {
        break missingId;
      }

      id = R.id.process_bavaria_toolbar_finish_textView;
      // The declared type is enforced by a cast on assignment, so a view with this id but another
      // class throws ClassCastException rather than reaching the missing-view path.
      Button processBavariaToolbarFinishTextView = ViewBindings.findChildViewById(rootView, id);
      if (processBavariaToolbarFinishTextView == null) {
        break missingId;
      }

      id = R.id.process_bavaria_toolbar_reset_textView;
      Button processBavariaToolbarResetTextView = ViewBindings.findChildViewById(rootView, id);
      if (processBavariaToolbarResetTextView == null) {
        break missingId;
      }

      id = R.id.process_bavaria_toolbar_title_textView;
      TextView processBavariaToolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (processBavariaToolbarTitleTextView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. rootView is passed both as the private root
      // and as the public coordinator field.
      return new ProcessBavariaFilterMainActivityBinding((CoordinatorLayout) rootView,
          processBavariaFilterCoordinatorLayout, processBavariaFilterRecyclerViewFooterTextView,
          processBavariaFilterSearchView, processBavariaFilterSearchViewTitleTextView,
          processBavariaFilterToolbar, processBavariaToolbarFinishTextView,
          processBavariaToolbarResetTextView, processBavariaToolbarTitleTextView);
    }
    // Turns the int kept from the failed lookup into a readable resource name. For example, if the
    // toolbar lookup returned null, id still equals R.id.process_bavaria_filter_toolbar, and the
    // message carries that id's name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails at bind time with this message, rather than
    // leaving a null field that breaks later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
