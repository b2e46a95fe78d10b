/*
 * Binds the formula_filter_main_activity layout to typed, non-null view references. inflate turns
 * the layout into views and hands the root to bind, which looks up each required child by ID in a
 * fixed order and then either builds the holder or throws an exception naming the first ID it
 * could not find. Every field is set once in the private constructor, so instances come only from
 * inflate or bind, and callers then read the public fields directly.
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

public final class FormulaFilterMainActivityBinding implements ViewBinding {
  /**
   * Holds the same view object as formulaFilterCoordinatorLayout, because bind passes the cast
   * root for both; getRoot returns this one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout formulaFilterCoordinatorLayout;

  @NonNull
  public final TextView formulaFilterRecyclerViewFooterTextView;

  @NonNull
  public final SearchView formulaFilterSearchView;

  @NonNull
  public final TextView formulaFilterSearchViewTitleTextView;

  @NonNull
  public final Toolbar formulaFilterToolbar;

  @NonNull
  public final Button formulaToolbarFinishTextView;

  @NonNull
  public final Button formulaToolbarResetTextView;

  @NonNull
  public final TextView formulaToolbarTitleTextView;

  private FormulaFilterMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout formulaFilterCoordinatorLayout,
      @NonNull TextView formulaFilterRecyclerViewFooterTextView,
      @NonNull SearchView formulaFilterSearchView,
      @NonNull TextView formulaFilterSearchViewTitleTextView, @NonNull Toolbar formulaFilterToolbar,
      @NonNull Button formulaToolbarFinishTextView, @NonNull Button formulaToolbarResetTextView,
      @NonNull TextView formulaToolbarTitleTextView) {
    this.rootView = rootView;
    this.formulaFilterCoordinatorLayout = formulaFilterCoordinatorLayout;
    this.formulaFilterRecyclerViewFooterTextView = formulaFilterRecyclerViewFooterTextView;
    this.formulaFilterSearchView = formulaFilterSearchView;
    this.formulaFilterSearchViewTitleTextView = formulaFilterSearchViewTitleTextView;
    this.formulaFilterToolbar = formulaFilterToolbar;
    this.formulaToolbarFinishTextView = formulaToolbarFinishTextView;
    this.formulaToolbarResetTextView = formulaToolbarResetTextView;
    this.formulaToolbarTitleTextView = formulaToolbarTitleTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormulaFilterMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no parent-derived layout params for the root, and the
    // returned view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormulaFilterMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here and done by hand below, because inflating with attachment on
    // would return the parent rather than the layout root, and bind needs the root itself; parent
    // is still passed so the root gets matching layout params.
    View root = inflater.inflate(R.layout.formula_filter_main_activity, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormulaFilterMainActivityBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break out of the labeled block, it still holds
    // the ID that failed.
    int id;
    // Each break skips the return and falls through to the exception below; reaching the return
    // means all seven child lookups succeeded.
    missingId: {
      // The root is cast before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException before any child is searched.
      CoordinatorLayout formulaFilterCoordinatorLayout = (CoordinatorLayout) rootView;

      // Lookups stop at the first miss: if the toolbar is absent, the first three succeed, id is
      // left at R.id.formula_filter_toolbar, and only that ID is reported while the later three
      // are never searched.
      id = R.id.formula_filter_recycler_view_footer_textView;
      TextView formulaFilterRecyclerViewFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (formulaFilterRecyclerViewFooterTextView == null) {
        break missingId;
      }

      id = R.id.formula_filter_searchView;
      SearchView formulaFilterSearchView = ViewBindings.findChildViewById(rootView, id);
      if (formulaFilterSearchView == null) {
        break missingId;
      }

      id = R.id.formula_filter_search_view_title_textView;
      TextView formulaFilterSearchViewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (formulaFilterSearchViewTitleTextView == null) {
        break missingId;
      }

      id = R.id.formula_filter_toolbar;
      Toolbar formulaFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (formulaFilterToolbar == null) {
        break missingId;
      }

      // Both toolbar actions are typed as Button despite the TextView suffix in their names, so
      // the layout must hold a Button or subclass at these IDs, or the assignment throws
      // ClassCastException.
      id = R.id.formula_toolbar_finish_textView;
      Button formulaToolbarFinishTextView = ViewBindings.findChildViewById(rootView, id);
      if (formulaToolbarFinishTextView == null) {
        break missingId;
      }

      id = R.id.formula_toolbar_reset_textView;
      Button formulaToolbarResetTextView = ViewBindings.findChildViewById(rootView, id);
      if (formulaToolbarResetTextView == null) {
        break missingId;
      }

      id = R.id.formula_toolbar_title_textView;
      TextView formulaToolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (formulaToolbarTitleTextView == null) {
        break missingId;
      }

      return new FormulaFilterMainActivityBinding((CoordinatorLayout) rootView,
          formulaFilterCoordinatorLayout, formulaFilterRecyclerViewFooterTextView,
          formulaFilterSearchView, formulaFilterSearchViewTitleTextView, formulaFilterToolbar,
          formulaToolbarFinishTextView, formulaToolbarResetTextView, formulaToolbarTitleTextView);
    }
    // Reached only through a break; getResourceName expands the numeric ID into its full resource
    // name, including package and entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code catching other exception types will not intercept a
    // layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
