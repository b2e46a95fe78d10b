/*
 * Wraps one inflated layout, a coordinator layout root holding a search view, a toolbar with two
 * buttons and a title, and further text views, so callers reach each view through a typed final
 * field instead of repeated findViewById calls. Both inflate overloads end in bind, which checks
 * every required child in a fixed order and either builds the binding or throws, naming the first
 * ID it could not find. getRoot returns the same root view that bind received.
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
 * Instances come only from bind, so a binding that exists always has every public field set to a
 * view found under its root.
 */
public final class FormulaBavariaFilterMainActivityBinding implements ViewBinding {
  /**
   * This is the same object as formulaBavariaFilterCoordinatorLayout, because bind passes the cast
   * root for both parameters; it is kept private and read through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout formulaBavariaFilterCoordinatorLayout;

  @NonNull
  public final TextView formulaBavariaFilterRecyclerViewFooterTextView;

  @NonNull
  public final SearchView formulaBavariaFilterSearchView;

  @NonNull
  public final TextView formulaBavariaFilterSearchViewTitleTextView;

  @NonNull
  public final Toolbar formulaBavariaFilterToolbar;

  @NonNull
  public final Button formulaBavariaToolbarFinishTextView;

  @NonNull
  public final Button formulaBavariaToolbarResetTextView;

  @NonNull
  public final TextView formulaBavariaToolbarTitleTextView;

  /**
   * Private so that the only way in is bind, which has already checked every argument for null.
   */
  private FormulaBavariaFilterMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout formulaBavariaFilterCoordinatorLayout,
      @NonNull TextView formulaBavariaFilterRecyclerViewFooterTextView,
      @NonNull SearchView formulaBavariaFilterSearchView,
      @NonNull TextView formulaBavariaFilterSearchViewTitleTextView,
      @NonNull Toolbar formulaBavariaFilterToolbar,
      @NonNull Button formulaBavariaToolbarFinishTextView,
      @NonNull Button formulaBavariaToolbarResetTextView,
      @NonNull TextView formulaBavariaToolbarTitleTextView) {
    this.rootView = rootView;
    this.formulaBavariaFilterCoordinatorLayout = formulaBavariaFilterCoordinatorLayout;
    this.formulaBavariaFilterRecyclerViewFooterTextView = formulaBavariaFilterRecyclerViewFooterTextView;
    this.formulaBavariaFilterSearchView = formulaBavariaFilterSearchView;
    this.formulaBavariaFilterSearchViewTitleTextView = formulaBavariaFilterSearchViewTitleTextView;
    this.formulaBavariaFilterToolbar = formulaBavariaFilterToolbar;
    this.formulaBavariaToolbarFinishTextView = formulaBavariaToolbarFinishTextView;
    this.formulaBavariaToolbarResetTextView = formulaBavariaToolbarResetTextView;
    this.formulaBavariaToolbarTitleTextView = formulaBavariaToolbarTitleTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FormulaBavariaFilterMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormulaBavariaFilterMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here and the view is added by hand, so a parent can still supply layout
    // params for the root, while the binding always wraps the inflated root and not the parent;
    // with attachToParent true, parent must not be null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.formula_bavaria_filter_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormulaBavariaFilterMainActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can report the ID of the lookup that
    // failed.
    int id;
    // Any failed lookup breaks out of this block, so reaching the return means all seven children
    // were found.
    missingId: {
      // The root itself fills the coordinator layout field; the cast throws a ClassCastException
      // if the root is another view type, and it does so before any child lookup runs.
      CoordinatorLayout formulaBavariaFilterCoordinatorLayout = (CoordinatorLayout) rootView;

      // Each ID is assigned before its lookup, so when the search view is missing, id still holds
      // the search view ID and the error names it; the first missing view in this order is the one
      // reported.
      id = R.id.formula_bavaria_filter_recycler_view_footer_textView;
      TextView formulaBavariaFilterRecyclerViewFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (formulaBavariaFilterRecyclerViewFooterTextView == null) {
        break missingId;
      }

      id = R.id.formula_bavaria_filter_searchView;
      SearchView formulaBavariaFilterSearchView = ViewBindings.findChildViewById(rootView, id);
      if (formulaBavariaFilterSearchView == null) {
        break missingId;
      }

      id = R.id.formula_bavaria_filter_search_view_title_textView;
      TextView formulaBavariaFilterSearchViewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (formulaBavariaFilterSearchViewTitleTextView == null) {
        break missingId;
      }

      id = R.id.formula_bavaria_filter_toolbar;
      Toolbar formulaBavariaFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (formulaBavariaFilterToolbar == null) {
        break missingId;
      }

      id = R.id.formula_bavaria_toolbar_finish_textView;
      Button formulaBavariaToolbarFinishTextView = ViewBindings.findChildViewById(rootView, id);
      if (formulaBavariaToolbarFinishTextView == null) {
        break missingId;
      }

      id = R.id.formula_bavaria_toolbar_reset_textView;
      Button formulaBavariaToolbarResetTextView = ViewBindings.findChildViewById(rootView, id);
      if (formulaBavariaToolbarResetTextView == null) {
        break missingId;
      }

      id = R.id.formula_bavaria_toolbar_title_textView;
      TextView formulaBavariaToolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (formulaBavariaToolbarTitleTextView == null) {
        break missingId;
      }

      return new FormulaBavariaFilterMainActivityBinding((CoordinatorLayout) rootView,
          formulaBavariaFilterCoordinatorLayout, formulaBavariaFilterRecyclerViewFooterTextView,
          formulaBavariaFilterSearchView, formulaBavariaFilterSearchViewTitleTextView,
          formulaBavariaFilterToolbar, formulaBavariaToolbarFinishTextView,
          formulaBavariaToolbarResetTextView, formulaBavariaToolbarTitleTextView);
    }
    // getResourceName turns the int ID into its package:type/name form so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
