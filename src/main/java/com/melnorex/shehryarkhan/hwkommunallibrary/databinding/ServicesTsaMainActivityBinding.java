/*
 * Binds the views of the services_tsa_main_activity layout to public final fields: sixteen child
 * views plus the root. Callers use either inflate overload or call bind on an existing tree; both
 * paths reach bind. bind looks up each view by resource ID and stops at the first one that is
 * absent. It calls the private constructor only after every lookup succeeds. The root must be a
 * CoordinatorLayout and serves as both rootView and servicesTsaActivityConstrainLayout. The object
 * holds no other state, and its fields never change after bind returns.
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

public final class ServicesTsaMainActivityBinding implements ViewBinding {
  /**
   * The inflated or supplied root; getRoot returns it, and servicesTsaActivityConstrainLayout
   * stores the same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout servicesTsaActiveAlphabetTitleRelativeLayout;

  @NonNull
  public final TextView servicesTsaActiveAlphabetTitleTextView;

  /**
   * Set from rootView cast to CoordinatorLayout, not found by ID, so it is the root itself.
   */
  @NonNull
  public final CoordinatorLayout servicesTsaActivityConstrainLayout;

  @NonNull
  public final AppBarLayout servicesTsaAppBarLayout;

  @NonNull
  public final Button servicesTsaFilterActiveModeCancelButton;

  @NonNull
  public final RelativeLayout servicesTsaFilterActiveModeRelativeLayout;

  @NonNull
  public final TextView servicesTsaFilterActiveModeTitleTextView;

  @NonNull
  public final LinearLayout servicesTsaMainAlphabetLinearLayout;

  @NonNull
  public final ImageView servicesTsaMainAlphabetOvalIconImageView;

  @NonNull
  public final LinearLayout servicesTsaMainAlphabetOvalLinearLayout;

  @NonNull
  public final TextView servicesTsaMainAlphabetTextView;

  @NonNull
  public final TextView servicesTsaMainNoDataItemTextView;

  @NonNull
  public final TextView servicesTsaNoItemsAlertTextView;

  @NonNull
  public final RecyclerView servicesTsaRecyclerView;

  @NonNull
  public final SwipeRefreshLayout servicesTsaSwipeContainer;

  @NonNull
  public final Toolbar servicesTsaToolbar;

  @NonNull
  public final ImageButton servicesTsaToolbarSearchImageView;

  /**
   * Private and unchecked; bind ensures none of the arguments is null before calling it.
   */
  private ServicesTsaMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout servicesTsaActiveAlphabetTitleRelativeLayout,
      @NonNull TextView servicesTsaActiveAlphabetTitleTextView,
      @NonNull CoordinatorLayout servicesTsaActivityConstrainLayout,
      @NonNull AppBarLayout servicesTsaAppBarLayout,
      @NonNull Button servicesTsaFilterActiveModeCancelButton,
      @NonNull RelativeLayout servicesTsaFilterActiveModeRelativeLayout,
      @NonNull TextView servicesTsaFilterActiveModeTitleTextView,
      @NonNull LinearLayout servicesTsaMainAlphabetLinearLayout,
      @NonNull ImageView servicesTsaMainAlphabetOvalIconImageView,
      @NonNull LinearLayout servicesTsaMainAlphabetOvalLinearLayout,
      @NonNull TextView servicesTsaMainAlphabetTextView,
      @NonNull TextView servicesTsaMainNoDataItemTextView,
      @NonNull TextView servicesTsaNoItemsAlertTextView, @NonNull RecyclerView servicesTsaRecyclerView,
      @NonNull SwipeRefreshLayout servicesTsaSwipeContainer, @NonNull Toolbar servicesTsaToolbar,
      @NonNull ImageButton servicesTsaToolbarSearchImageView) {
    this.rootView = rootView;
    this.servicesTsaActiveAlphabetTitleRelativeLayout = servicesTsaActiveAlphabetTitleRelativeLayout;
    this.servicesTsaActiveAlphabetTitleTextView = servicesTsaActiveAlphabetTitleTextView;
    this.servicesTsaActivityConstrainLayout = servicesTsaActivityConstrainLayout;
    this.servicesTsaAppBarLayout = servicesTsaAppBarLayout;
    this.servicesTsaFilterActiveModeCancelButton = servicesTsaFilterActiveModeCancelButton;
    this.servicesTsaFilterActiveModeRelativeLayout = servicesTsaFilterActiveModeRelativeLayout;
    this.servicesTsaFilterActiveModeTitleTextView = servicesTsaFilterActiveModeTitleTextView;
    this.servicesTsaMainAlphabetLinearLayout = servicesTsaMainAlphabetLinearLayout;
    this.servicesTsaMainAlphabetOvalIconImageView = servicesTsaMainAlphabetOvalIconImageView;
    this.servicesTsaMainAlphabetOvalLinearLayout = servicesTsaMainAlphabetOvalLinearLayout;
    this.servicesTsaMainAlphabetTextView = servicesTsaMainAlphabetTextView;
    this.servicesTsaMainNoDataItemTextView = servicesTsaMainNoDataItemTextView;
    this.servicesTsaNoItemsAlertTextView = servicesTsaNoItemsAlertTextView;
    this.servicesTsaRecyclerView = servicesTsaRecyclerView;
    this.servicesTsaSwipeContainer = servicesTsaSwipeContainer;
    this.servicesTsaToolbar = servicesTsaToolbar;
    this.servicesTsaToolbarSearchImageView = servicesTsaToolbarSearchImageView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same view that bind received, with no new lookup.
    return rootView;
  }

  @NonNull
  public static ServicesTsaMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicesTsaMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params for that parent
    // while still returning the root itself; true would return the parent instead.
    View root = inflater.inflate(R.layout.services_tsa_main_activity, parent, false);
    // attachToParent true with a null parent fails at addView, so a parent is required whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached; a layout missing any required ID
    // throws here.
    return bind(root);
  }

  @NonNull
  public static ServicesTsaMainActivityBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Check order decides which ID is reported when several views are missing. For example, with
      // both the toolbar and its search button absent, services_tsa_toolbar is named, because it
      // is checked first.
      id = R.id.services_tsa_active_alphabet_title_relativeLayout;
      // findChildViewById walks the descendants of rootView, not rootView itself, and returns the
      // first match in child order, so a duplicated ID binds whichever occurrence comes first.
      RelativeLayout servicesTsaActiveAlphabetTitleRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicesTsaActiveAlphabetTitleRelativeLayout == null) {
        break missingId;
      }

      // Found independently of the RelativeLayout above; bind does not check that one view sits
      // inside another, only that each ID exists somewhere under the root.
      id = R.id.services_tsa_active_alphabet_title_textView;
      TextView servicesTsaActiveAlphabetTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (servicesTsaActiveAlphabetTitleTextView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and id is not updated; a root that is not a
      // CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout servicesTsaActivityConstrainLayout = (CoordinatorLayout) rootView;

      id = R.id.services_tsa_appBarLayout;
      AppBarLayout servicesTsaAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicesTsaAppBarLayout == null) {
        break missingId;
      }

      id = R.id.services_tsa_filter_active_mode_cancel_button;
      Button servicesTsaFilterActiveModeCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (servicesTsaFilterActiveModeCancelButton == null) {
        break missingId;
      }

      id = R.id.services_tsa_filter_active_mode_relativeLayout;
      RelativeLayout servicesTsaFilterActiveModeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicesTsaFilterActiveModeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.services_tsa_filter_active_mode_title_textView;
      TextView servicesTsaFilterActiveModeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (servicesTsaFilterActiveModeTitleTextView == null) {
        break missingId;
      }

      id = R.id.services_tsa_main_alphabet_linearLayout;
      LinearLayout servicesTsaMainAlphabetLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicesTsaMainAlphabetLinearLayout == null) {
        break missingId;
      }

      id = R.id.services_tsa_main_alphabet_oval_icon_imageView;
      ImageView servicesTsaMainAlphabetOvalIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (servicesTsaMainAlphabetOvalIconImageView == null) {
        break missingId;
      }

      id = R.id.services_tsa_main_alphabet_oval_linearLayout;
      LinearLayout servicesTsaMainAlphabetOvalLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicesTsaMainAlphabetOvalLinearLayout == null) {
        break missingId;
      }

      id = R.id.services_tsa_main_alphabet_textView;
      TextView servicesTsaMainAlphabetTextView = ViewBindings.findChildViewById(rootView, id);
      if (servicesTsaMainAlphabetTextView == null) {
        break missingId;
      }

      id = R.id.services_tsa_main_no_data_item_textView;
      TextView servicesTsaMainNoDataItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (servicesTsaMainNoDataItemTextView == null) {
        break missingId;
      }

      id = R.id.services_tsa_no_items_alert_textView;
      TextView servicesTsaNoItemsAlertTextView = ViewBindings.findChildViewById(rootView, id);
      if (servicesTsaNoItemsAlertTextView == null) {
        break missingId;
      }

      id = R.id.services_tsa_recyclerView;
      RecyclerView servicesTsaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (servicesTsaRecyclerView == null) {
        break missingId;
      }

      id = R.id.services_tsa_swipeContainer;
      SwipeRefreshLayout servicesTsaSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (servicesTsaSwipeContainer == null) {
        break missingId;
      }

      id = R.id.services_tsa_toolbar;
      Toolbar servicesTsaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (servicesTsaToolbar == null) {
        break missingId;
      }

      id = R.id.services_tsa_toolbar_search_imageView;
      // The variable's declared type drives the cast inside the lookup; a view with this ID that
      // is not an ImageButton throws ClassCastException instead of the missing-view message.
      ImageButton servicesTsaToolbarSearchImageView = ViewBindings.findChildViewById(rootView, id);
      if (servicesTsaToolbarSearchImageView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views. The root is cast again for
      // the rootView parameter, giving the same object as servicesTsaActivityConstrainLayout.
      return new ServicesTsaMainActivityBinding((CoordinatorLayout) rootView,
          servicesTsaActiveAlphabetTitleRelativeLayout, servicesTsaActiveAlphabetTitleTextView,
          servicesTsaActivityConstrainLayout, servicesTsaAppBarLayout,
          servicesTsaFilterActiveModeCancelButton, servicesTsaFilterActiveModeRelativeLayout,
          servicesTsaFilterActiveModeTitleTextView, servicesTsaMainAlphabetLinearLayout,
          servicesTsaMainAlphabetOvalIconImageView, servicesTsaMainAlphabetOvalLinearLayout,
          servicesTsaMainAlphabetTextView, servicesTsaMainNoDataItemTextView,
          servicesTsaNoItemsAlertTextView, servicesTsaRecyclerView, servicesTsaSwipeContainer,
          servicesTsaToolbar, servicesTsaToolbarSearchImageView);
    }
    // Reachable only by break; id then still holds the ID just checked. getResourceName turns it
    // into package:type/entry text, for example "<package>:id/services_tsa_recyclerView" for a
    // missing RecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown here, so a layout that lacks a view fails at bind time rather than when a null field
    // is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
