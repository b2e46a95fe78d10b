/*
 * Gives typed references to the views of the process_main_activity layout, so callers can reach
 * them without doing their own lookups. A caller either inflates the layout through one of the
 * inflate overloads, which pass the new root to bind, or hands an existing root straight to bind.
 * bind searches the root for each child by its resource ID and uses the root itself as the
 * CoordinatorLayout. It calls the private constructor only after all sixteen child lookups
 * succeed. The fields are final and set once, so each binding keeps the view references found at
 * bind time.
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
 * Every public field is final and marked non-null, and bind is the only caller of the constructor,
 * so each field of an instance holds a view that was found.
 */
public final class ProcessMainActivityBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy; it is kept private and handed out through getRoot, which narrows
   * the ViewBinding return type to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout processActiveAlphabetTitleRelativeLayout;

  @NonNull
  public final TextView processActiveAlphabetTitleTextView;

  /**
   * This field is not looked up by ID: bind assigns the root view itself here, so it and getRoot
   * return the same object.
   */
  @NonNull
  public final CoordinatorLayout processActivityCoordinatorLayout;

  @NonNull
  public final AppBarLayout processAppBarLayout;

  @NonNull
  public final Button processFilterActiveModeCancelButton;

  @NonNull
  public final RelativeLayout processFilterActiveModeRelativeLayout;

  @NonNull
  public final TextView processFilterActiveModeTitleTextView;

  @NonNull
  public final LinearLayout processMainAlphabetLinearLayout;

  @NonNull
  public final ImageView processMainAlphabetOvalIconImageView;

  @NonNull
  public final LinearLayout processMainAlphabetOvalLinearLayout;

  @NonNull
  public final TextView processMainAlphabetTextView;

  @NonNull
  public final TextView processMainNoDataItemTextView;

  @NonNull
  public final TextView processNoItemsAlertTextView;

  @NonNull
  public final RecyclerView processRecyclerView;

  @NonNull
  public final SwipeRefreshLayout processSwipeContainer;

  @NonNull
  public final Toolbar processToolbar;

  @NonNull
  public final ImageButton processToolbarSearchImageView;

  /**
   * The constructor does no lookups or checks of its own and only stores the references it is
   * given; bind supplies them once every one has been found.
   */
  private ProcessMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout processActiveAlphabetTitleRelativeLayout,
      @NonNull TextView processActiveAlphabetTitleTextView,
      @NonNull CoordinatorLayout processActivityCoordinatorLayout,
      @NonNull AppBarLayout processAppBarLayout,
      @NonNull Button processFilterActiveModeCancelButton,
      @NonNull RelativeLayout processFilterActiveModeRelativeLayout,
      @NonNull TextView processFilterActiveModeTitleTextView,
      @NonNull LinearLayout processMainAlphabetLinearLayout,
      @NonNull ImageView processMainAlphabetOvalIconImageView,
      @NonNull LinearLayout processMainAlphabetOvalLinearLayout,
      @NonNull TextView processMainAlphabetTextView,
      @NonNull TextView processMainNoDataItemTextView,
      @NonNull TextView processNoItemsAlertTextView, @NonNull RecyclerView processRecyclerView,
      @NonNull SwipeRefreshLayout processSwipeContainer, @NonNull Toolbar processToolbar,
      @NonNull ImageButton processToolbarSearchImageView) {
    this.rootView = rootView;
    this.processActiveAlphabetTitleRelativeLayout = processActiveAlphabetTitleRelativeLayout;
    this.processActiveAlphabetTitleTextView = processActiveAlphabetTitleTextView;
    this.processActivityCoordinatorLayout = processActivityCoordinatorLayout;
    this.processAppBarLayout = processAppBarLayout;
    this.processFilterActiveModeCancelButton = processFilterActiveModeCancelButton;
    this.processFilterActiveModeRelativeLayout = processFilterActiveModeRelativeLayout;
    this.processFilterActiveModeTitleTextView = processFilterActiveModeTitleTextView;
    this.processMainAlphabetLinearLayout = processMainAlphabetLinearLayout;
    this.processMainAlphabetOvalIconImageView = processMainAlphabetOvalIconImageView;
    this.processMainAlphabetOvalLinearLayout = processMainAlphabetOvalLinearLayout;
    this.processMainAlphabetTextView = processMainAlphabetTextView;
    this.processMainNoDataItemTextView = processMainNoDataItemTextView;
    this.processNoItemsAlertTextView = processNoItemsAlertTextView;
    this.processRecyclerView = processRecyclerView;
    this.processSwipeContainer = processSwipeContainer;
    this.processToolbar = processToolbar;
    this.processToolbarSearchImageView = processToolbarSearchImageView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, LayoutInflater has no parent to
   * build layout params from, so the layout attributes on the layout's root element are not
   * applied until the view is added to a container.
   */
  @NonNull
  public static ProcessMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is wanted. Passing the parent still
    // lets the inflater build matching layout params, and false makes inflate return the layout's
    // own root instead of the parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.process_main_activity, parent, false);
    // The view is attached by hand after inflation. If attachToParent is true and parent is null,
    // this line throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also take a root that was inflated elsewhere, because it only searches the existing tree
   * and creates no views.
   */
  @NonNull
  public static ProcessMainActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block is the success path. Each failed check leaves it with break, and id still
    // holds the ID that was being looked up. Only a run in which every lookup succeeds reaches the
    // return inside.
    missingId: {
      // Each step writes id before its lookup, so after a break the variable names the view that
      // was missing, not the last one found.
      id = R.id.process_active_alphabet_title_relativeLayout;
      RelativeLayout processActiveAlphabetTitleRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (processActiveAlphabetTitleRelativeLayout == null) {
        break missingId;
      }

      id = R.id.process_active_alphabet_title_textView;
      TextView processActiveAlphabetTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (processActiveAlphabetTitleTextView == null) {
        break missingId;
      }

      // The root is cast, not searched for. The cast comes after the first two lookups, so a root
      // of another type that lacks those children reports a missing view, while one that has them
      // throws ClassCastException here.
      CoordinatorLayout processActivityCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.process_appBarLayout;
      AppBarLayout processAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (processAppBarLayout == null) {
        break missingId;
      }

      id = R.id.process_filter_active_mode_cancel_button;
      Button processFilterActiveModeCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (processFilterActiveModeCancelButton == null) {
        break missingId;
      }

      id = R.id.process_filter_active_mode_relativeLayout;
      RelativeLayout processFilterActiveModeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (processFilterActiveModeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.process_filter_active_mode_title_textView;
      TextView processFilterActiveModeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (processFilterActiveModeTitleTextView == null) {
        break missingId;
      }

      id = R.id.process_main_alphabet_linearLayout;
      LinearLayout processMainAlphabetLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (processMainAlphabetLinearLayout == null) {
        break missingId;
      }

      id = R.id.process_main_alphabet_oval_icon_imageView;
      ImageView processMainAlphabetOvalIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (processMainAlphabetOvalIconImageView == null) {
        break missingId;
      }

      id = R.id.process_main_alphabet_oval_linearLayout;
      LinearLayout processMainAlphabetOvalLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (processMainAlphabetOvalLinearLayout == null) {
        break missingId;
      }

      id = R.id.process_main_alphabet_textView;
      TextView processMainAlphabetTextView = ViewBindings.findChildViewById(rootView, id);
      if (processMainAlphabetTextView == null) {
        break missingId;
      }

      id = R.id.process_main_no_data_item_textView;
      TextView processMainNoDataItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (processMainNoDataItemTextView == null) {
        break missingId;
      }

      id = R.id.process_no_items_alert_textView;
      TextView processNoItemsAlertTextView = ViewBindings.findChildViewById(rootView, id);
      if (processNoItemsAlertTextView == null) {
        break missingId;
      }

      id = R.id.processRecyclerView;
      RecyclerView processRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (processRecyclerView == null) {
        break missingId;
      }

      id = R.id.process_swipeContainer;
      SwipeRefreshLayout processSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (processSwipeContainer == null) {
        break missingId;
      }

      id = R.id.process_toolbar;
      Toolbar processToolbar = ViewBindings.findChildViewById(rootView, id);
      if (processToolbar == null) {
        break missingId;
      }

      id = R.id.process_toolbar_search_imageView;
      ImageButton processToolbarSearchImageView = ViewBindings.findChildViewById(rootView, id);
      if (processToolbarSearchImageView == null) {
        break missingId;
      }

      // The root is cast again for the constructor's first argument, so rootView and
      // processActivityCoordinatorLayout end up holding the same object.
      return new ProcessMainActivityBinding((CoordinatorLayout) rootView,
          processActiveAlphabetTitleRelativeLayout, processActiveAlphabetTitleTextView,
          processActivityCoordinatorLayout, processAppBarLayout, processFilterActiveModeCancelButton,
          processFilterActiveModeRelativeLayout, processFilterActiveModeTitleTextView,
          processMainAlphabetLinearLayout, processMainAlphabetOvalIconImageView,
          processMainAlphabetOvalLinearLayout, processMainAlphabetTextView,
          processMainNoDataItemTextView, processNoItemsAlertTextView, processRecyclerView,
          processSwipeContainer, processToolbar, processToolbarSearchImageView);
    }
    // getResourceName turns the numeric ID into its full name in package:type/entry form, so the
    // message says which layout entry is absent. For example, a layout lacking process_toolbar
    // gets through fourteen successful lookups, breaks on the fifteenth, and names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a null or partial binding, so callers
    // never receive an instance with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
