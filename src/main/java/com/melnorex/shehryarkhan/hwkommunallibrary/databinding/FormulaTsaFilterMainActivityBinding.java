/*
 * Ties the views of the formula_tsa_filter_main_activity layout to typed final fields, so callers
 * reach them without their own lookups. Each inflate overload builds the view tree and hands its
 * root to bind. bind finds every required child by id in a fixed order and passes them all to the
 * private constructor. If any child is absent, bind stops at the first one and throws with that
 * id's resource name, so it never returns a partly filled object.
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

public final class FormulaTsaFilterMainActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout formulaTsaFilterCoordinatorLayout;

  @NonNull
  public final TextView formulaTsaFilterRecyclerViewFooterTextView;

  @NonNull
  public final SearchView formulaTsaFilterSearchView;

  @NonNull
  public final TextView formulaTsaFilterSearchViewTitleTextView;

  @NonNull
  public final Toolbar formulaTsaFilterToolbar;

  /**
   * Held as a Button whatever its name says, so the view at this id must be a Button or a
   * subclass, or bind fails at the cast.
   */
  @NonNull
  public final Button formulaTsaToolbarFinishTextView;

  @NonNull
  public final Button formulaTsaToolbarResetTextView;

  @NonNull
  public final TextView formulaTsaToolbarTitleTextView;

  private FormulaTsaFilterMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout formulaTsaFilterCoordinatorLayout,
      @NonNull TextView formulaTsaFilterRecyclerViewFooterTextView,
      @NonNull SearchView formulaTsaFilterSearchView,
      @NonNull TextView formulaTsaFilterSearchViewTitleTextView,
      @NonNull Toolbar formulaTsaFilterToolbar, @NonNull Button formulaTsaToolbarFinishTextView,
      @NonNull Button formulaTsaToolbarResetTextView,
      @NonNull TextView formulaTsaToolbarTitleTextView) {
    this.rootView = rootView;
    this.formulaTsaFilterCoordinatorLayout = formulaTsaFilterCoordinatorLayout;
    this.formulaTsaFilterRecyclerViewFooterTextView = formulaTsaFilterRecyclerViewFooterTextView;
    this.formulaTsaFilterSearchView = formulaTsaFilterSearchView;
    this.formulaTsaFilterSearchViewTitleTextView = formulaTsaFilterSearchViewTitleTextView;
    this.formulaTsaFilterToolbar = formulaTsaFilterToolbar;
    this.formulaTsaToolbarFinishTextView = formulaTsaToolbarFinishTextView;
    this.formulaTsaToolbarResetTextView = formulaTsaToolbarResetTextView;
    this.formulaTsaToolbarTitleTextView = formulaTsaToolbarTitleTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormulaTsaFilterMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormulaTsaFilterMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for the root's layout params and
    // returns the inflated root itself rather than parent. bind must receive that root.
    View root = inflater.inflate(R.layout.formula_tsa_filter_main_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormulaTsaFilterMainActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup. When a null result breaks out of this block, the
    // code after it can then name exactly the first missing view.
    missingId: {
      // The root is taken by cast, not by lookup, because findChildViewById searches only beneath
      // the root. A root that is not a CoordinatorLayout throws ClassCastException here, before
      // any child is checked.
      CoordinatorLayout formulaTsaFilterCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.formula_tsa_filter_recycler_view_footer_textView;
      // The generic result is cast to TextView at this assignment, so a view of another type at
      // this id fails with ClassCastException rather than the missing-view error.
      TextView formulaTsaFilterRecyclerViewFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (formulaTsaFilterRecyclerViewFooterTextView == null) {
        break missingId;
      }

      id = R.id.formula_tsa_filter_searchView;
      SearchView formulaTsaFilterSearchView = ViewBindings.findChildViewById(rootView, id);
      if (formulaTsaFilterSearchView == null) {
        break missingId;
      }

      id = R.id.formula_tsa_filter_search_view_title_textView;
      TextView formulaTsaFilterSearchViewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (formulaTsaFilterSearchViewTitleTextView == null) {
        break missingId;
      }

      id = R.id.formula_tsa_filter_toolbar;
      Toolbar formulaTsaFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (formulaTsaFilterToolbar == null) {
        break missingId;
      }

      id = R.id.formula_tsa_toolbar_finish_textView;
      Button formulaTsaToolbarFinishTextView = ViewBindings.findChildViewById(rootView, id);
      if (formulaTsaToolbarFinishTextView == null) {
        break missingId;
      }

      id = R.id.formula_tsa_toolbar_reset_textView;
      Button formulaTsaToolbarResetTextView = ViewBindings.findChildViewById(rootView, id);
      if (formulaTsaToolbarResetTextView == null) {
        break missingId;
      }

      id = R.id.formula_tsa_toolbar_title_textView;
      TextView formulaTsaToolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (formulaTsaToolbarTitleTextView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast root is passed twice, as the private
      // root and as the public coordinator field, so both fields refer to one object.
      return new FormulaTsaFilterMainActivityBinding((CoordinatorLayout) rootView,
          formulaTsaFilterCoordinatorLayout, formulaTsaFilterRecyclerViewFooterTextView,
          formulaTsaFilterSearchView, formulaTsaFilterSearchViewTitleTextView,
          formulaTsaFilterToolbar, formulaTsaToolbarFinishTextView, formulaTsaToolbarResetTextView,
          formulaTsaToolbarTitleTextView);
    }
    // Runs only after a break. getResourceName turns the stored int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
