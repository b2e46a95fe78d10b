/*
 * Wraps the formula_tsa_main_activity layout: its CoordinatorLayout root plus sixteen required
 * descendants, among them a RecyclerView, a SwipeRefreshLayout, an AppBarLayout, a Toolbar and
 * several text, image and layout views. The inflate overloads create the tree and pass its root to
 * bind. bind looks each descendant up by id and calls the private constructor only if every one is
 * present; the constructor copies the references into final fields. A missing id makes bind throw
 * before any object exists, naming the first absent view in lookup order.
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

public final class FormulaTsaMainActivityBinding implements ViewBinding {
  /**
   * Private handle for getRoot. The public formulaTSAActivityCoordinatorLayout field refers to the
   * same object, since bind passes the one cast root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout formulaTSAActiveAlphabetTitleRelativeLayout;

  @NonNull
  public final TextView formulaTSAActiveAlphabetTitleTextView;

  @NonNull
  public final CoordinatorLayout formulaTSAActivityCoordinatorLayout;

  @NonNull
  public final AppBarLayout formulaTSAAppBarLayout;

  @NonNull
  public final Button formulaTSAFilterActiveModeCancelButton;

  @NonNull
  public final RelativeLayout formulaTSAFilterActiveModeRelativeLayout;

  @NonNull
  public final TextView formulaTSAFilterActiveModeTitleTextView;

  @NonNull
  public final LinearLayout formulaTSAMainAlphabetLinearLayout;

  @NonNull
  public final ImageView formulaTSAMainAlphabetOvalIconImageView;

  @NonNull
  public final LinearLayout formulaTSAMainAlphabetOvalLinearLayout;

  @NonNull
  public final TextView formulaTSAMainAlphabetTextView;

  @NonNull
  public final TextView formulaTSAMainNoDataItemTextView;

  @NonNull
  public final TextView formulaTSANoItemsAlertTextView;

  @NonNull
  public final RecyclerView formulaTSARecyclerView;

  @NonNull
  public final SwipeRefreshLayout formulaTSASwipeContainer;

  @NonNull
  public final Toolbar formulaTSAToolbar;

  @NonNull
  public final ImageButton formulaTSAToolbarSearchImageView;

  private FormulaTsaMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout formulaTSAActiveAlphabetTitleRelativeLayout,
      @NonNull TextView formulaTSAActiveAlphabetTitleTextView,
      @NonNull CoordinatorLayout formulaTSAActivityCoordinatorLayout,
      @NonNull AppBarLayout formulaTSAAppBarLayout,
      @NonNull Button formulaTSAFilterActiveModeCancelButton,
      @NonNull RelativeLayout formulaTSAFilterActiveModeRelativeLayout,
      @NonNull TextView formulaTSAFilterActiveModeTitleTextView,
      @NonNull LinearLayout formulaTSAMainAlphabetLinearLayout,
      @NonNull ImageView formulaTSAMainAlphabetOvalIconImageView,
      @NonNull LinearLayout formulaTSAMainAlphabetOvalLinearLayout,
      @NonNull TextView formulaTSAMainAlphabetTextView,
      @NonNull TextView formulaTSAMainNoDataItemTextView,
      @NonNull TextView formulaTSANoItemsAlertTextView,
      @NonNull RecyclerView formulaTSARecyclerView,
      @NonNull SwipeRefreshLayout formulaTSASwipeContainer, @NonNull Toolbar formulaTSAToolbar,
      @NonNull ImageButton formulaTSAToolbarSearchImageView) {
    this.rootView = rootView;
    this.formulaTSAActiveAlphabetTitleRelativeLayout = formulaTSAActiveAlphabetTitleRelativeLayout;
    this.formulaTSAActiveAlphabetTitleTextView = formulaTSAActiveAlphabetTitleTextView;
    this.formulaTSAActivityCoordinatorLayout = formulaTSAActivityCoordinatorLayout;
    this.formulaTSAAppBarLayout = formulaTSAAppBarLayout;
    this.formulaTSAFilterActiveModeCancelButton = formulaTSAFilterActiveModeCancelButton;
    this.formulaTSAFilterActiveModeRelativeLayout = formulaTSAFilterActiveModeRelativeLayout;
    this.formulaTSAFilterActiveModeTitleTextView = formulaTSAFilterActiveModeTitleTextView;
    this.formulaTSAMainAlphabetLinearLayout = formulaTSAMainAlphabetLinearLayout;
    this.formulaTSAMainAlphabetOvalIconImageView = formulaTSAMainAlphabetOvalIconImageView;
    this.formulaTSAMainAlphabetOvalLinearLayout = formulaTSAMainAlphabetOvalLinearLayout;
    this.formulaTSAMainAlphabetTextView = formulaTSAMainAlphabetTextView;
    this.formulaTSAMainNoDataItemTextView = formulaTSAMainNoDataItemTextView;
    this.formulaTSANoItemsAlertTextView = formulaTSANoItemsAlertTextView;
    this.formulaTSARecyclerView = formulaTSARecyclerView;
    this.formulaTSASwipeContainer = formulaTSASwipeContainer;
    this.formulaTSAToolbar = formulaTSAToolbar;
    this.formulaTSAToolbarSearchImageView = formulaTSAToolbarSearchImageView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the stored field, so repeated calls give the same object, identical to
    // formulaTSAActivityCoordinatorLayout.
    return rootView;
  }

  @NonNull
  public static FormulaTsaMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so there is nothing to build layout params from, and the root's layout_*
    // attributes are not applied. Nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormulaTsaMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root rather than parent.
    // Attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.formula_tsa_main_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view still throws even though the root may
    // already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static FormulaTsaMainActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, with id
    // still holding the id that failed.
    missingId: {
      // Lookups run in this order, and only the first missing id is reported. If both title views
      // are absent, the message names the relativeLayout id, because it is checked first.
      id = R.id.formula_TSA_active_alphabet_title_relativeLayout;
      RelativeLayout formulaTSAActiveAlphabetTitleRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (formulaTSAActiveAlphabetTitleRelativeLayout == null) {
        break missingId;
      }

      id = R.id.formula_TSA_active_alphabet_title_textView;
      TextView formulaTSAActiveAlphabetTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (formulaTSAActiveAlphabetTitleTextView == null) {
        break missingId;
      }

      // The cast comes after two lookups, so a missing view among them is reported before a wrong
      // root type could throw ClassCastException. The root is taken by cast because child lookups
      // search only below it.
      CoordinatorLayout formulaTSAActivityCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.formula_TSA_appBarLayout;
      AppBarLayout formulaTSAAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (formulaTSAAppBarLayout == null) {
        break missingId;
      }

      id = R.id.formula_TSA_filter_active_mode_cancel_button;
      Button formulaTSAFilterActiveModeCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (formulaTSAFilterActiveModeCancelButton == null) {
        break missingId;
      }

      id = R.id.formula_TSA_filter_active_mode_relativeLayout;
      RelativeLayout formulaTSAFilterActiveModeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (formulaTSAFilterActiveModeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.formula_TSA_filter_active_mode_title_textView;
      TextView formulaTSAFilterActiveModeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (formulaTSAFilterActiveModeTitleTextView == null) {
        break missingId;
      }

      id = R.id.formula_TSA_main_alphabet_linearLayout;
      LinearLayout formulaTSAMainAlphabetLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (formulaTSAMainAlphabetLinearLayout == null) {
        break missingId;
      }

      id = R.id.formula_TSA_main_alphabet_oval_icon_imageView;
      ImageView formulaTSAMainAlphabetOvalIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (formulaTSAMainAlphabetOvalIconImageView == null) {
        break missingId;
      }

      id = R.id.formula_TSA_main_alphabet_oval_linearLayout;
      LinearLayout formulaTSAMainAlphabetOvalLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (formulaTSAMainAlphabetOvalLinearLayout == null) {
        break missingId;
      }

      id = R.id.formula_TSA_main_alphabet_textView;
      TextView formulaTSAMainAlphabetTextView = ViewBindings.findChildViewById(rootView, id);
      if (formulaTSAMainAlphabetTextView == null) {
        break missingId;
      }

      id = R.id.formula_TSA_main_no_data_item_textView;
      TextView formulaTSAMainNoDataItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (formulaTSAMainNoDataItemTextView == null) {
        break missingId;
      }

      id = R.id.formula_TSA_no_items_alert_textView;
      TextView formulaTSANoItemsAlertTextView = ViewBindings.findChildViewById(rootView, id);
      if (formulaTSANoItemsAlertTextView == null) {
        break missingId;
      }

      // This class sets no adapter or layout manager on the RecyclerView; it only hands over the
      // reference.
      id = R.id.formulaTSARecyclerView;
      RecyclerView formulaTSARecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (formulaTSARecyclerView == null) {
        break missingId;
      }

      id = R.id.formula_TSA_swipeContainer;
      SwipeRefreshLayout formulaTSASwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (formulaTSASwipeContainer == null) {
        break missingId;
      }

      id = R.id.formula_TSA_toolbar;
      Toolbar formulaTSAToolbar = ViewBindings.findChildViewById(rootView, id);
      if (formulaTSAToolbar == null) {
        break missingId;
      }

      id = R.id.formula_TSA_toolbar_search_imageView;
      // Declared as ImageButton, so the view at this id must be an ImageButton or a subclass,
      // otherwise the assignment's cast throws ClassCastException.
      ImageButton formulaTSAToolbarSearchImageView = ViewBindings.findChildViewById(rootView, id);
      if (formulaTSAToolbarSearchImageView == null) {
        break missingId;
      }

      // Reached only once all sixteen lookups return non-null. The argument order must match the
      // constructor's parameter order exactly. Several parameters share a type, such as the five
      // TextViews and the two RelativeLayouts, so a swapped pair would still compile but bind the
      // wrong views.
      return new FormulaTsaMainActivityBinding((CoordinatorLayout) rootView,
          formulaTSAActiveAlphabetTitleRelativeLayout, formulaTSAActiveAlphabetTitleTextView,
          formulaTSAActivityCoordinatorLayout, formulaTSAAppBarLayout,
          formulaTSAFilterActiveModeCancelButton, formulaTSAFilterActiveModeRelativeLayout,
          formulaTSAFilterActiveModeTitleTextView, formulaTSAMainAlphabetLinearLayout,
          formulaTSAMainAlphabetOvalIconImageView, formulaTSAMainAlphabetOvalLinearLayout,
          formulaTSAMainAlphabetTextView, formulaTSAMainNoDataItemTextView,
          formulaTSANoItemsAlertTextView, formulaTSARecyclerView, formulaTSASwipeContainer,
          formulaTSAToolbar, formulaTSAToolbarSearchImageView);
    }
    // Reached only through a break. id then holds the first missing view's id, and getResourceName
    // renders it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so callers never receive a binding that
    // holds absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
