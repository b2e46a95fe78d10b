/*
 * Binds the formula_main_activity layout, with a CoordinatorLayout root, to seventeen typed public
 * fields covering its app bar and toolbar, alphabet and filter-mode header rows, list, refresh
 * container and empty-state texts. inflate builds the view tree and passes the root to bind, which
 * resolves sixteen children by ID in a fixed order and casts the root for the remaining field. The
 * first ID that is not found aborts the whole bind with an exception naming it, so a returned
 * instance has every field non-null. Nothing changes after construction; callers read the fields
 * directly.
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

public final class FormulaMainActivityBinding implements ViewBinding {
  /**
   * Holds the same object as formulaActivityCoordinatorLayout, because bind passes the cast root
   * for both; getRoot returns this one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout formulaActiveAlphabetTitleRelativeLayout;

  @NonNull
  public final TextView formulaActiveAlphabetTitleTextView;

  @NonNull
  public final CoordinatorLayout formulaActivityCoordinatorLayout;

  @NonNull
  public final AppBarLayout formulaAppBarLayout;

  @NonNull
  public final Button formulaFilterActiveModeCancelButton;

  @NonNull
  public final RelativeLayout formulaFilterActiveModeRelativeLayout;

  @NonNull
  public final TextView formulaFilterActiveModeTitleTextView;

  @NonNull
  public final LinearLayout formulaMainAlphabetLinearLayout;

  @NonNull
  public final ImageView formulaMainAlphabetOvalIconImageView;

  @NonNull
  public final LinearLayout formulaMainAlphabetOvalLinearLayout;

  @NonNull
  public final TextView formulaMainAlphabetTextView;

  @NonNull
  public final TextView formulaMainNoDataItemTextView;

  @NonNull
  public final TextView formulaNoItemsAlertTextView;

  @NonNull
  public final RecyclerView formulaRecyclerView;

  @NonNull
  public final SwipeRefreshLayout formulaSwipeContainer;

  @NonNull
  public final Toolbar formulaToolbar;

  /**
   * Typed as ImageButton although named as an image view, so the layout must provide an
   * ImageButton or subclass at this ID, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton formulaToolbarSearchImageView;

  /**
   * Called only from bind, with every argument already null-checked. The argument order must match
   * that call exactly, since several parameters share a type, five TextViews, two RelativeLayouts
   * and two LinearLayouts, and a swap would still compile.
   */
  private FormulaMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout formulaActiveAlphabetTitleRelativeLayout,
      @NonNull TextView formulaActiveAlphabetTitleTextView,
      @NonNull CoordinatorLayout formulaActivityCoordinatorLayout,
      @NonNull AppBarLayout formulaAppBarLayout,
      @NonNull Button formulaFilterActiveModeCancelButton,
      @NonNull RelativeLayout formulaFilterActiveModeRelativeLayout,
      @NonNull TextView formulaFilterActiveModeTitleTextView,
      @NonNull LinearLayout formulaMainAlphabetLinearLayout,
      @NonNull ImageView formulaMainAlphabetOvalIconImageView,
      @NonNull LinearLayout formulaMainAlphabetOvalLinearLayout,
      @NonNull TextView formulaMainAlphabetTextView,
      @NonNull TextView formulaMainNoDataItemTextView,
      @NonNull TextView formulaNoItemsAlertTextView, @NonNull RecyclerView formulaRecyclerView,
      @NonNull SwipeRefreshLayout formulaSwipeContainer, @NonNull Toolbar formulaToolbar,
      @NonNull ImageButton formulaToolbarSearchImageView) {
    this.rootView = rootView;
    this.formulaActiveAlphabetTitleRelativeLayout = formulaActiveAlphabetTitleRelativeLayout;
    this.formulaActiveAlphabetTitleTextView = formulaActiveAlphabetTitleTextView;
    this.formulaActivityCoordinatorLayout = formulaActivityCoordinatorLayout;
    this.formulaAppBarLayout = formulaAppBarLayout;
    this.formulaFilterActiveModeCancelButton = formulaFilterActiveModeCancelButton;
    this.formulaFilterActiveModeRelativeLayout = formulaFilterActiveModeRelativeLayout;
    this.formulaFilterActiveModeTitleTextView = formulaFilterActiveModeTitleTextView;
    this.formulaMainAlphabetLinearLayout = formulaMainAlphabetLinearLayout;
    this.formulaMainAlphabetOvalIconImageView = formulaMainAlphabetOvalIconImageView;
    this.formulaMainAlphabetOvalLinearLayout = formulaMainAlphabetOvalLinearLayout;
    this.formulaMainAlphabetTextView = formulaMainAlphabetTextView;
    this.formulaMainNoDataItemTextView = formulaMainNoDataItemTextView;
    this.formulaNoItemsAlertTextView = formulaNoItemsAlertTextView;
    this.formulaRecyclerView = formulaRecyclerView;
    this.formulaSwipeContainer = formulaSwipeContainer;
    this.formulaToolbar = formulaToolbar;
    this.formulaToolbarSearchImageView = formulaToolbarSearchImageView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormulaMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root gets no parent-derived layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormulaMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, because that would make the inflater return the parent
    // rather than the layout root that bind expects; parent only supplies layout params.
    View root = inflater.inflate(R.layout.formula_main_activity, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormulaMainActivityBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that it names the failing view when a break leaves the block.
    int id;
    // Any break skips the constructor call and lands on the exception after the block.
    missingId: {
      // Two lookups run before the root cast, so if this header is missing, the missing-view
      // exception is raised even when the root is of the wrong type.
      id = R.id.formula_active_alphabet_title_relativeLayout;
      RelativeLayout formulaActiveAlphabetTitleRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (formulaActiveAlphabetTitleRelativeLayout == null) {
        break missingId;
      }

      id = R.id.formula_active_alphabet_title_textView;
      TextView formulaActiveAlphabetTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (formulaActiveAlphabetTitleTextView == null) {
        break missingId;
      }

      // Cast without a lookup because this field is the root itself; a root that is not a
      // CoordinatorLayout throws ClassCastException here, after the two header lookups have
      // succeeded.
      CoordinatorLayout formulaActivityCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.formula_appBarLayout;
      AppBarLayout formulaAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (formulaAppBarLayout == null) {
        break missingId;
      }

      id = R.id.formula_filter_active_mode_cancel_button;
      Button formulaFilterActiveModeCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (formulaFilterActiveModeCancelButton == null) {
        break missingId;
      }

      id = R.id.formula_filter_active_mode_relativeLayout;
      RelativeLayout formulaFilterActiveModeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (formulaFilterActiveModeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.formula_filter_active_mode_title_textView;
      TextView formulaFilterActiveModeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (formulaFilterActiveModeTitleTextView == null) {
        break missingId;
      }

      id = R.id.formula_main_alphabet_linearLayout;
      LinearLayout formulaMainAlphabetLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (formulaMainAlphabetLinearLayout == null) {
        break missingId;
      }

      id = R.id.formula_main_alphabet_oval_icon_imageView;
      ImageView formulaMainAlphabetOvalIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (formulaMainAlphabetOvalIconImageView == null) {
        break missingId;
      }

      id = R.id.formula_main_alphabet_oval_linearLayout;
      LinearLayout formulaMainAlphabetOvalLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (formulaMainAlphabetOvalLinearLayout == null) {
        break missingId;
      }

      id = R.id.formula_main_alphabet_textView;
      TextView formulaMainAlphabetTextView = ViewBindings.findChildViewById(rootView, id);
      if (formulaMainAlphabetTextView == null) {
        break missingId;
      }

      id = R.id.formula_main_no_data_item_textView;
      TextView formulaMainNoDataItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (formulaMainNoDataItemTextView == null) {
        break missingId;
      }

      id = R.id.formula_no_items_alert_textView;
      TextView formulaNoItemsAlertTextView = ViewBindings.findChildViewById(rootView, id);
      if (formulaNoItemsAlertTextView == null) {
        break missingId;
      }

      // This ID is spelled formulaRecyclerView rather than in the snake_case used around it, so
      // the constant here must follow any rename in the layout.
      id = R.id.formulaRecyclerView;
      RecyclerView formulaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (formulaRecyclerView == null) {
        break missingId;
      }

      id = R.id.formula_swipeContainer;
      SwipeRefreshLayout formulaSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (formulaSwipeContainer == null) {
        break missingId;
      }

      id = R.id.formula_toolbar;
      Toolbar formulaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (formulaToolbar == null) {
        break missingId;
      }

      id = R.id.formula_toolbar_search_imageView;
      ImageButton formulaToolbarSearchImageView = ViewBindings.findChildViewById(rootView, id);
      if (formulaToolbarSearchImageView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the root is passed both as rootView and,
      // through the earlier cast, as formulaActivityCoordinatorLayout.
      return new FormulaMainActivityBinding((CoordinatorLayout) rootView,
          formulaActiveAlphabetTitleRelativeLayout, formulaActiveAlphabetTitleTextView,
          formulaActivityCoordinatorLayout, formulaAppBarLayout,
          formulaFilterActiveModeCancelButton, formulaFilterActiveModeRelativeLayout,
          formulaFilterActiveModeTitleTextView, formulaMainAlphabetLinearLayout,
          formulaMainAlphabetOvalIconImageView, formulaMainAlphabetOvalLinearLayout,
          formulaMainAlphabetTextView, formulaMainNoDataItemTextView, formulaNoItemsAlertTextView,
          formulaRecyclerView, formulaSwipeContainer, formulaToolbar, formulaToolbarSearchImageView);
    }
    // Reached only by a break. For example, if the RecyclerView is missing, the first twelve
    // lookups succeed, id holds R.id.formulaRecyclerView, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as NullPointerException, not as a layout or resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
