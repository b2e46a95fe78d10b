/*
 * Wraps a larger inflated layout whose coordinator layout root holds an app bar with a toolbar and
 * search button, a swipe refresh container with a recycler view, and several groups of text, image
 * and layout views, and exposes each as a typed final field. The inflate overloads inflate the
 * layout and pass its root to bind. bind checks sixteen children by ID in a fixed order and takes
 * the root itself as the coordinator layout field. It then either builds the binding or throws
 * with the first missing ID, so a successful binding never holds a null view.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * Seventeen public views plus the private root; all are final and set once, so the binding stays
 * tied to the one view tree that bind received.
 */
public final class FormulaBavariaMainActivityBinding implements ViewBinding {
  /**
   * Shares its object with formulaBavariaActivityCoordinatorLayout, since bind passes the cast
   * root for both; getRoot is the way to read it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout formulaBavariaActiveAlphabetTitleRelativeLayout;

  @NonNull
  public final TextView formulaBavariaActiveAlphabetTitleTextView;

  @NonNull
  public final CoordinatorLayout formulaBavariaActivityCoordinatorLayout;

  @NonNull
  public final AppBarLayout formulaBavariaAppBarLayout;

  @NonNull
  public final Button formulaBavariaFilterActiveModeCancelButton;

  @NonNull
  public final RelativeLayout formulaBavariaFilterActiveModeRelativeLayout;

  @NonNull
  public final TextView formulaBavariaFilterActiveModeTitleTextView;

  @NonNull
  public final LinearLayout formulaBavariaMainAlphabetLinearLayout;

  @NonNull
  public final ImageView formulaBavariaMainAlphabetOvalIconImageView;

  @NonNull
  public final LinearLayout formulaBavariaMainAlphabetOvalLinearLayout;

  @NonNull
  public final TextView formulaBavariaMainAlphabetTextView;

  @NonNull
  public final TextView formulaBavariaMainNoDataItemTextView;

  @NonNull
  public final TextView formulaBavariaNoItemsAlertTextView;

  @NonNull
  public final RecyclerView formulaBavariaRecyclerView;

  @NonNull
  public final SwipeRefreshLayout formulaBavariaSwipeContainer;

  @NonNull
  public final Toolbar formulaBavariaToolbar;

  @NonNull
  public final ImageButton formulaBavariaToolbarSearchImageView;

  /**
   * Private so that bind, after its null checks, is the only caller, which keeps every field
   * non-null.
   */
  private FormulaBavariaMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout formulaBavariaActiveAlphabetTitleRelativeLayout,
      @NonNull TextView formulaBavariaActiveAlphabetTitleTextView,
      @NonNull CoordinatorLayout formulaBavariaActivityCoordinatorLayout,
      @NonNull AppBarLayout formulaBavariaAppBarLayout,
      @NonNull Button formulaBavariaFilterActiveModeCancelButton,
      @NonNull RelativeLayout formulaBavariaFilterActiveModeRelativeLayout,
      @NonNull TextView formulaBavariaFilterActiveModeTitleTextView,
      @NonNull LinearLayout formulaBavariaMainAlphabetLinearLayout,
      @NonNull ImageView formulaBavariaMainAlphabetOvalIconImageView,
      @NonNull LinearLayout formulaBavariaMainAlphabetOvalLinearLayout,
      @NonNull TextView formulaBavariaMainAlphabetTextView,
      @NonNull TextView formulaBavariaMainNoDataItemTextView,
      @NonNull TextView formulaBavariaNoItemsAlertTextView,
      @NonNull RecyclerView formulaBavariaRecyclerView,
      @NonNull SwipeRefreshLayout formulaBavariaSwipeContainer, @NonNull Toolbar formulaBavariaToolbar,
      @NonNull ImageButton formulaBavariaToolbarSearchImageView) {
    this.rootView = rootView;
    this.formulaBavariaActiveAlphabetTitleRelativeLayout = formulaBavariaActiveAlphabetTitleRelativeLayout;
    this.formulaBavariaActiveAlphabetTitleTextView = formulaBavariaActiveAlphabetTitleTextView;
    this.formulaBavariaActivityCoordinatorLayout = formulaBavariaActivityCoordinatorLayout;
    this.formulaBavariaAppBarLayout = formulaBavariaAppBarLayout;
    this.formulaBavariaFilterActiveModeCancelButton = formulaBavariaFilterActiveModeCancelButton;
    this.formulaBavariaFilterActiveModeRelativeLayout = formulaBavariaFilterActiveModeRelativeLayout;
    this.formulaBavariaFilterActiveModeTitleTextView = formulaBavariaFilterActiveModeTitleTextView;
    this.formulaBavariaMainAlphabetLinearLayout = formulaBavariaMainAlphabetLinearLayout;
    this.formulaBavariaMainAlphabetOvalIconImageView = formulaBavariaMainAlphabetOvalIconImageView;
    this.formulaBavariaMainAlphabetOvalLinearLayout = formulaBavariaMainAlphabetOvalLinearLayout;
    this.formulaBavariaMainAlphabetTextView = formulaBavariaMainAlphabetTextView;
    this.formulaBavariaMainNoDataItemTextView = formulaBavariaMainNoDataItemTextView;
    this.formulaBavariaNoItemsAlertTextView = formulaBavariaNoItemsAlertTextView;
    this.formulaBavariaRecyclerView = formulaBavariaRecyclerView;
    this.formulaBavariaSwipeContainer = formulaBavariaSwipeContainer;
    this.formulaBavariaToolbar = formulaBavariaToolbar;
    this.formulaBavariaToolbarSearchImageView = formulaBavariaToolbarSearchImageView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, leaving the caller to place getRoot() in the
   * view hierarchy.
   */
  @NonNull
  public static FormulaBavariaMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormulaBavariaMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself; when attachToParent is true the root is
    // added afterwards by addView, which throws a NullPointerException if parent is null, and in
    // both cases the binding wraps the inflated root.
    View root = inflater.inflate(R.layout.formula_bavaria_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormulaBavariaMainActivityBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the code after it can turn the last assigned ID into the
    // error message.
    int id;
    // Every failed lookup breaks to the code below the block; falling through to the return means
    // all sixteen lookups succeeded.
    missingId: {
      // Two lookups run before the root cast, so if one of them is missing, the missing-view
      // exception is thrown even when the root is not a coordinator layout.
      id = R.id.formula_bavaria_active_alphabet_title_relativeLayout;
      RelativeLayout formulaBavariaActiveAlphabetTitleRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (formulaBavariaActiveAlphabetTitleRelativeLayout == null) {
        break missingId;
      }

      id = R.id.formula_bavaria_active_alphabet_title_textView;
      TextView formulaBavariaActiveAlphabetTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (formulaBavariaActiveAlphabetTitleTextView == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById searches the root's descendants
      // and would not return the root itself; a root of another type throws a ClassCastException
      // here.
      CoordinatorLayout formulaBavariaActivityCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.formula_bavaria_appBarLayout;
      AppBarLayout formulaBavariaAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (formulaBavariaAppBarLayout == null) {
        break missingId;
      }

      // As with every lookup, id is set first, so a missing cancel button leaves this ID in id and
      // the exception names it.
      id = R.id.formula_bavaria_filter_active_mode_cancel_button;
      Button formulaBavariaFilterActiveModeCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (formulaBavariaFilterActiveModeCancelButton == null) {
        break missingId;
      }

      id = R.id.formula_bavaria_filter_active_mode_relativeLayout;
      RelativeLayout formulaBavariaFilterActiveModeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (formulaBavariaFilterActiveModeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.formula_bavaria_filter_active_mode_title_textView;
      TextView formulaBavariaFilterActiveModeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (formulaBavariaFilterActiveModeTitleTextView == null) {
        break missingId;
      }

      id = R.id.formula_bavaria_main_alphabet_linearLayout;
      LinearLayout formulaBavariaMainAlphabetLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (formulaBavariaMainAlphabetLinearLayout == null) {
        break missingId;
      }

      id = R.id.formula_bavaria_main_alphabet_oval_icon_imageView;
      ImageView formulaBavariaMainAlphabetOvalIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (formulaBavariaMainAlphabetOvalIconImageView == null) {
        break missingId;
      }

      id = R.id.formula_bavaria_main_alphabet_oval_linearLayout;
      LinearLayout formulaBavariaMainAlphabetOvalLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (formulaBavariaMainAlphabetOvalLinearLayout == null) {
        break missingId;
      }

      id = R.id.formula_bavaria_main_alphabet_textView;
      TextView formulaBavariaMainAlphabetTextView = ViewBindings.findChildViewById(rootView, id);
      if (formulaBavariaMainAlphabetTextView == null) {
        break missingId;
      }

      id = R.id.formula_bavaria_main_no_data_item_textView;
      TextView formulaBavariaMainNoDataItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (formulaBavariaMainNoDataItemTextView == null) {
        break missingId;
      }

      id = R.id.formula_bavaria_no_items_alert_textView;
      TextView formulaBavariaNoItemsAlertTextView = ViewBindings.findChildViewById(rootView, id);
      if (formulaBavariaNoItemsAlertTextView == null) {
        break missingId;
      }

      // The lookups run in declaration order, and the first one to return null ends the search, so
      // a layout missing several views reports only the earliest.
      id = R.id.formulaBavariaRecyclerView;
      RecyclerView formulaBavariaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (formulaBavariaRecyclerView == null) {
        break missingId;
      }

      id = R.id.formula_bavaria_swipeContainer;
      SwipeRefreshLayout formulaBavariaSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (formulaBavariaSwipeContainer == null) {
        break missingId;
      }

      id = R.id.formula_bavaria_toolbar;
      Toolbar formulaBavariaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (formulaBavariaToolbar == null) {
        break missingId;
      }

      id = R.id.formula_bavaria_toolbar_search_imageView;
      ImageButton formulaBavariaToolbarSearchImageView = ViewBindings.findChildViewById(rootView, id);
      if (formulaBavariaToolbarSearchImageView == null) {
        break missingId;
      }

      // The root is cast again for the private root field, so both coordinator layout arguments
      // hold one object.
      return new FormulaBavariaMainActivityBinding((CoordinatorLayout) rootView,
          formulaBavariaActiveAlphabetTitleRelativeLayout,
          formulaBavariaActiveAlphabetTitleTextView, formulaBavariaActivityCoordinatorLayout,
          formulaBavariaAppBarLayout, formulaBavariaFilterActiveModeCancelButton,
          formulaBavariaFilterActiveModeRelativeLayout, formulaBavariaFilterActiveModeTitleTextView,
          formulaBavariaMainAlphabetLinearLayout, formulaBavariaMainAlphabetOvalIconImageView,
          formulaBavariaMainAlphabetOvalLinearLayout, formulaBavariaMainAlphabetTextView,
          formulaBavariaMainNoDataItemTextView, formulaBavariaNoItemsAlertTextView,
          formulaBavariaRecyclerView, formulaBavariaSwipeContainer, formulaBavariaToolbar,
          formulaBavariaToolbarSearchImageView);
    }
    // Resolves the failed int ID to its package:type/name string so the NullPointerException says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
