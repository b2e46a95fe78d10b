/*
 * Binds the views of the services_main_activity layout to typed, final, non-null fields, so
 * callers reach each view directly. Either inflate overload inflates the layout, optionally adds
 * it to a parent, then hands the root to bind. bind looks up sixteen required children by ID in a
 * fixed order and builds the binding, or throws a NullPointerException naming the first ID that
 * was not found. The root must be a CoordinatorLayout; the same object is both the private root
 * returned by getRoot and the public servicesActivityConstrainLayout field.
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
 * Exposes each required view as a public final field; instances come only from bind, directly or
 * via inflate.
 */
public final class ServicesMainActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same root object here and into
   * servicesActivityConstrainLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout servicesActiveAlphabetTitleRelativeLayout;

  @NonNull
  public final TextView servicesActiveAlphabetTitleTextView;

  /**
   * Set to the root view itself rather than to a looked-up child, so it is the same
   * CoordinatorLayout getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout servicesActivityConstrainLayout;

  @NonNull
  public final AppBarLayout servicesAppBarLayout;

  @NonNull
  public final Button servicesFilterActiveModeCancelButton;

  @NonNull
  public final RelativeLayout servicesFilterActiveModeRelativeLayout;

  @NonNull
  public final TextView servicesFilterActiveModeTitleTextView;

  @NonNull
  public final LinearLayout servicesMainAlphabetLinearLayout;

  @NonNull
  public final ImageView servicesMainAlphabetOvalIconImageView;

  @NonNull
  public final LinearLayout servicesMainAlphabetOvalLinearLayout;

  @NonNull
  public final TextView servicesMainAlphabetTextView;

  @NonNull
  public final TextView servicesMainNoDataItemTextView;

  @NonNull
  public final TextView servicesNoItemsAlertTextView;

  @NonNull
  public final RecyclerView servicesRecyclerView;

  @NonNull
  public final SwipeRefreshLayout servicesSwipeContainer;

  @NonNull
  public final Toolbar servicesToolbar;

  @NonNull
  public final ImageButton servicesToolbarSearchImageView;

  /**
   * Private so that only bind, after checking every lookup for null, can create an instance.
   */
  private ServicesMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout servicesActiveAlphabetTitleRelativeLayout,
      @NonNull TextView servicesActiveAlphabetTitleTextView,
      @NonNull CoordinatorLayout servicesActivityConstrainLayout,
      @NonNull AppBarLayout servicesAppBarLayout,
      @NonNull Button servicesFilterActiveModeCancelButton,
      @NonNull RelativeLayout servicesFilterActiveModeRelativeLayout,
      @NonNull TextView servicesFilterActiveModeTitleTextView,
      @NonNull LinearLayout servicesMainAlphabetLinearLayout,
      @NonNull ImageView servicesMainAlphabetOvalIconImageView,
      @NonNull LinearLayout servicesMainAlphabetOvalLinearLayout,
      @NonNull TextView servicesMainAlphabetTextView,
      @NonNull TextView servicesMainNoDataItemTextView,
      @NonNull TextView servicesNoItemsAlertTextView,
      @NonNull RecyclerView servicesRecyclerView,
      @NonNull SwipeRefreshLayout servicesSwipeContainer,
      @NonNull Toolbar servicesToolbar,
      @NonNull ImageButton servicesToolbarSearchImageView) {
    this.rootView = rootView;
    this.servicesActiveAlphabetTitleRelativeLayout = servicesActiveAlphabetTitleRelativeLayout;
    this.servicesActiveAlphabetTitleTextView = servicesActiveAlphabetTitleTextView;
    this.servicesActivityConstrainLayout = servicesActivityConstrainLayout;
    this.servicesAppBarLayout = servicesAppBarLayout;
    this.servicesFilterActiveModeCancelButton = servicesFilterActiveModeCancelButton;
    this.servicesFilterActiveModeRelativeLayout = servicesFilterActiveModeRelativeLayout;
    this.servicesFilterActiveModeTitleTextView = servicesFilterActiveModeTitleTextView;
    this.servicesMainAlphabetLinearLayout = servicesMainAlphabetLinearLayout;
    this.servicesMainAlphabetOvalIconImageView = servicesMainAlphabetOvalIconImageView;
    this.servicesMainAlphabetOvalLinearLayout = servicesMainAlphabetOvalLinearLayout;
    this.servicesMainAlphabetTextView = servicesMainAlphabetTextView;
    this.servicesMainNoDataItemTextView = servicesMainNoDataItemTextView;
    this.servicesNoItemsAlertTextView = servicesNoItemsAlertTextView;
    this.servicesRecyclerView = servicesRecyclerView;
    this.servicesSwipeContainer = servicesSwipeContainer;
    this.servicesToolbar = servicesToolbar;
    this.servicesToolbarSearchImageView = servicesToolbarSearchImageView;
  }

  /**
   * Returns CoordinatorLayout instead of View; the cast in bind makes this narrower type hold.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicesMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are derived for the root, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicesMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can create matching layout
    // params without adding the view; adding is handled by the next step.
    View root = inflater.inflate(R.layout.services_main_activity, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already in parent before bind runs, so a bind failure leaves the root attached.
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout from this layout; a root of another class throws a
   * ClassCastException at the cast instead of the missing-ID exception.
   */
  @NonNull
  public static ServicesMainActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    // id is reassigned before every lookup, so after a break it names exactly the view that was
    // not found.
    missingId: {
      id = R.id.services_active_alphabet_title_relativeLayout;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the ID, which triggers the break below.
      RelativeLayout servicesActiveAlphabetTitleRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicesActiveAlphabetTitleRelativeLayout == null) {
        break missingId;
      }

      id = R.id.services_active_alphabet_title_textView;
      TextView servicesActiveAlphabetTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (servicesActiveAlphabetTitleTextView == null) {
        break missingId;
      }

      // The cast comes after the first two lookups; if either of those IDs is missing, the
      // missing-ID exception is thrown before the root's type is checked.
      CoordinatorLayout servicesActivityConstrainLayout = (CoordinatorLayout) rootView;

      id = R.id.services_appBarLayout;
      // Lookups run in a fixed order and stop at the first miss; for example, if both the app bar
      // and the toolbar are absent, only services_appBarLayout is reported.
      AppBarLayout servicesAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicesAppBarLayout == null) {
        break missingId;
      }

      id = R.id.services_filter_active_mode_cancel_button;
      Button servicesFilterActiveModeCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (servicesFilterActiveModeCancelButton == null) {
        break missingId;
      }

      id = R.id.services_filter_active_mode_relativeLayout;
      RelativeLayout servicesFilterActiveModeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicesFilterActiveModeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.services_filter_active_mode_title_textView;
      TextView servicesFilterActiveModeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (servicesFilterActiveModeTitleTextView == null) {
        break missingId;
      }

      id = R.id.services_main_alphabet_linearLayout;
      LinearLayout servicesMainAlphabetLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicesMainAlphabetLinearLayout == null) {
        break missingId;
      }

      id = R.id.services_main_alphabet_oval_icon_imageView;
      ImageView servicesMainAlphabetOvalIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (servicesMainAlphabetOvalIconImageView == null) {
        break missingId;
      }

      id = R.id.services_main_alphabet_oval_linearLayout;
      LinearLayout servicesMainAlphabetOvalLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicesMainAlphabetOvalLinearLayout == null) {
        break missingId;
      }

      id = R.id.services_main_alphabet_textView;
      TextView servicesMainAlphabetTextView = ViewBindings.findChildViewById(rootView, id);
      if (servicesMainAlphabetTextView == null) {
        break missingId;
      }

      id = R.id.services_main_no_data_item_textView;
      TextView servicesMainNoDataItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (servicesMainNoDataItemTextView == null) {
        break missingId;
      }

      id = R.id.services_no_items_alert_textView;
      TextView servicesNoItemsAlertTextView = ViewBindings.findChildViewById(rootView, id);
      if (servicesNoItemsAlertTextView == null) {
        break missingId;
      }

      id = R.id.servicesRecyclerView;
      // The view found under this ID is assigned to a RecyclerView variable without a class check;
      // a view of another class with this ID throws a ClassCastException at this line.
      RecyclerView servicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (servicesRecyclerView == null) {
        break missingId;
      }

      id = R.id.services_swipeContainer;
      SwipeRefreshLayout servicesSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (servicesSwipeContainer == null) {
        break missingId;
      }

      id = R.id.services_toolbar;
      Toolbar servicesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (servicesToolbar == null) {
        break missingId;
      }

      id = R.id.services_toolbar_search_imageView;
      ImageButton servicesToolbarSearchImageView = ViewBindings.findChildViewById(rootView, id);
      if (servicesToolbarSearchImageView == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; rootView is cast again for the root
      // argument, so getRoot and servicesActivityConstrainLayout return the same object.
      return new ServicesMainActivityBinding((CoordinatorLayout) rootView,
          servicesActiveAlphabetTitleRelativeLayout, servicesActiveAlphabetTitleTextView,
          servicesActivityConstrainLayout, servicesAppBarLayout, servicesFilterActiveModeCancelButton,
          servicesFilterActiveModeRelativeLayout, servicesFilterActiveModeTitleTextView,
          servicesMainAlphabetLinearLayout, servicesMainAlphabetOvalIconImageView,
          servicesMainAlphabetOvalLinearLayout, servicesMainAlphabetTextView, servicesMainNoDataItemTextView,
          servicesNoItemsAlertTextView, servicesRecyclerView, servicesSwipeContainer, servicesToolbar,
          servicesToolbarSearchImageView);
    }
    // getResourceName converts the failing integer ID into its full resource name, so the message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException carrying that name; code that wants to recover
    // from a layout lacking a required view must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
