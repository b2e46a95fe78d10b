/*
 * Binds the views of the process_tsa_filter_main_activity layout into final typed fields, using
 * the same inflate-then-bind path. The inflate overloads create the tree and pass its root to
 * bind. bind finds nine children by ID and calls the private constructor only when all of them are
 * present. The root also serves as the CoordinatorLayout field, and the first missing child ends
 * binding with a NullPointerException that names its resource.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class ProcessTsaFilterMainActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the root view itself, assigned by a cast in bind, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout processTsaFilterCoordinatorLayout;

  @NonNull
  public final CheckBox processTsaFilterOnlineCheckBox;

  @NonNull
  public final TextView processTsaFilterOnlineProcessTextView;

  @NonNull
  public final TextView processTsaFilterRecyclerViewFooterTextView;

  @NonNull
  public final SearchView processTsaFilterSearchView;

  @NonNull
  public final TextView processTsaFilterSearchViewTitleTextView;

  @NonNull
  public final Toolbar processTsaFilterToolbar;

  @NonNull
  public final Button processTsaToolbarFinishTextView;

  @NonNull
  public final Button processTsaToolbarResetTextView;

  @NonNull
  public final TextView processTsaToolbarTitleTextView;

  /**
   * The constructor only stores the references it is given; the presence checks happen in bind
   * before it is called.
   */
  private ProcessTsaFilterMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout processTsaFilterCoordinatorLayout,
      @NonNull CheckBox processTsaFilterOnlineCheckBox,
      @NonNull TextView processTsaFilterOnlineProcessTextView,
      @NonNull TextView processTsaFilterRecyclerViewFooterTextView,
      @NonNull SearchView processTsaFilterSearchView,
      @NonNull TextView processTsaFilterSearchViewTitleTextView,
      @NonNull Toolbar processTsaFilterToolbar, @NonNull Button processTsaToolbarFinishTextView,
      @NonNull Button processTsaToolbarResetTextView,
      @NonNull TextView processTsaToolbarTitleTextView) {
    this.rootView = rootView;
    this.processTsaFilterCoordinatorLayout = processTsaFilterCoordinatorLayout;
    this.processTsaFilterOnlineCheckBox = processTsaFilterOnlineCheckBox;
    this.processTsaFilterOnlineProcessTextView = processTsaFilterOnlineProcessTextView;
    this.processTsaFilterRecyclerViewFooterTextView = processTsaFilterRecyclerViewFooterTextView;
    this.processTsaFilterSearchView = processTsaFilterSearchView;
    this.processTsaFilterSearchViewTitleTextView = processTsaFilterSearchViewTitleTextView;
    this.processTsaFilterToolbar = processTsaFilterToolbar;
    this.processTsaToolbarFinishTextView = processTsaToolbarFinishTextView;
    this.processTsaToolbarResetTextView = processTsaToolbarResetTextView;
    this.processTsaToolbarTitleTextView = processTsaToolbarTitleTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessTsaFilterMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout attributes get no layout params until
    // the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessTsaFilterMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root rather than the parent,
    // which is the view bind needs. The parent is still passed so the inflater can create matching
    // layout params.
    View root = inflater.inflate(R.layout.process_tsa_filter_main_activity, parent, false);
    // Attaching is done by hand; if attachToParent is true, parent must be non-null or this line
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessTsaFilterMainActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Reaching the end of this block only through break is the failure path. A full run returns
    // from inside it, and any missing child skips straight to the error below.
    missingId: {
      // Here the cast comes before any lookup, so a root that is not a CoordinatorLayout fails at
      // once with ClassCastException, even if every child exists, and never reaches the missing-ID
      // message.
      CoordinatorLayout processTsaFilterCoordinatorLayout = (CoordinatorLayout) rootView;

      // Every break follows an assignment to id, which Java's definite-assignment rule requires
      // for the read of id after the block.
      id = R.id.process_tsa_filter_online_checkBox;
      CheckBox processTsaFilterOnlineCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (processTsaFilterOnlineCheckBox == null) {
        break missingId;
      }

      id = R.id.process_tsa_filter_online_process_textView;
      TextView processTsaFilterOnlineProcessTextView = ViewBindings.findChildViewById(rootView, id);
      if (processTsaFilterOnlineProcessTextView == null) {
        break missingId;
      }

      id = R.id.process_tsa_filter_recycler_view_footer_textView;
      TextView processTsaFilterRecyclerViewFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (processTsaFilterRecyclerViewFooterTextView == null) {
        break missingId;
      }

      id = R.id.process_tsa_filter_searchView;
      SearchView processTsaFilterSearchView = ViewBindings.findChildViewById(rootView, id);
      if (processTsaFilterSearchView == null) {
        break missingId;
      }

      id = R.id.process_tsa_filter_search_view_title_textView;
      TextView processTsaFilterSearchViewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (processTsaFilterSearchViewTitleTextView == null) {
        break missingId;
      }

      id = R.id.process_tsa_filter_toolbar;
      Toolbar processTsaFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (processTsaFilterToolbar == null) {
        break missingId;
      }

      id = R.id.process_tsa_toolbar_finish_textView;
      Button processTsaToolbarFinishTextView = ViewBindings.findChildViewById(rootView, id);
      if (processTsaToolbarFinishTextView == null) {
        break missingId;
      }

      id = R.id.process_tsa_toolbar_reset_textView;
      Button processTsaToolbarResetTextView = ViewBindings.findChildViewById(rootView, id);
      if (processTsaToolbarResetTextView == null) {
        break missingId;
      }

      id = R.id.process_tsa_toolbar_title_textView;
      TextView processTsaToolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (processTsaToolbarTitleTextView == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so it and
      // processTsaFilterCoordinatorLayout are the same object.
      return new ProcessTsaFilterMainActivityBinding((CoordinatorLayout) rootView,
          processTsaFilterCoordinatorLayout, processTsaFilterOnlineCheckBox,
          processTsaFilterOnlineProcessTextView, processTsaFilterRecyclerViewFooterTextView,
          processTsaFilterSearchView, processTsaFilterSearchViewTitleTextView,
          processTsaFilterToolbar, processTsaToolbarFinishTextView, processTsaToolbarResetTextView,
          processTsaToolbarTitleTextView);
    }
    // The numeric ID is turned into its resource name for the message. For example, a layout
    // lacking process_tsa_toolbar_reset_textView gets through seven successful lookups, breaks on
    // the eighth, and reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
