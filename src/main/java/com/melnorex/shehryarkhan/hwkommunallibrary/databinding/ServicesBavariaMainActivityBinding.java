/*
 * Binds the views of the services_bavaria_main_activity layout to typed, final, non-null fields so
 * callers reach each view without repeated ID lookups. Either inflate overload inflates the
 * layout, optionally adds it to a parent, and passes the root to bind. bind looks up each required
 * child by ID and either builds the binding or throws, naming the first ID it could not find. The
 * root must be a CoordinatorLayout; the same object is kept as the private root returned by
 * getRoot and as the public servicesBavariaActivityConstrainLayout field. Field references are
 * fixed once bind returns.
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
 * Holds one reference per required view of the layout plus the root; instances can only be
 * obtained through bind, directly or via inflate.
 */
public final class ServicesBavariaMainActivityBinding implements ViewBinding {
  /**
   * The view getRoot returns; bind passes the same object here and into
   * servicesBavariaActivityConstrainLayout, so the two always refer to one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout servicesBavariaActiveAlphabetTitleRelativeLayout;

  @NonNull
  public final TextView servicesBavariaActiveAlphabetTitleTextView;

  /**
   * No lookup is done for this field: bind stores the root itself here after casting it, so it is
   * identical to the object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout servicesBavariaActivityConstrainLayout;

  @NonNull
  public final AppBarLayout servicesBavariaAppBarLayout;

  @NonNull
  public final Button servicesBavariaFilterActiveModeCancelButton;

  @NonNull
  public final RelativeLayout servicesBavariaFilterActiveModeRelativeLayout;

  @NonNull
  public final TextView servicesBavariaFilterActiveModeTitleTextView;

  @NonNull
  public final LinearLayout servicesBavariaMainAlphabetLinearLayout;

  @NonNull
  public final ImageView servicesBavariaMainAlphabetOvalIconImageView;

  @NonNull
  public final LinearLayout servicesBavariaMainAlphabetOvalLinearLayout;

  @NonNull
  public final TextView servicesBavariaMainAlphabetTextView;

  @NonNull
  public final TextView servicesBavariaMainNoDataItemTextView;

  @NonNull
  public final TextView servicesBavariaNoItemsAlertTextView;

  @NonNull
  public final RecyclerView servicesBavariaRecyclerView;

  @NonNull
  public final SwipeRefreshLayout servicesBavariaSwipeContainer;

  @NonNull
  public final Toolbar servicesBavariaToolbar;

  @NonNull
  public final ImageButton servicesBavariaToolbarSearchImageView;

  /**
   * Private so that only bind can construct an instance, which guarantees every argument has
   * already been checked against null.
   */
  private ServicesBavariaMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout servicesBavariaActiveAlphabetTitleRelativeLayout,
      @NonNull TextView servicesBavariaActiveAlphabetTitleTextView,
      @NonNull CoordinatorLayout servicesBavariaActivityConstrainLayout,
      @NonNull AppBarLayout servicesBavariaAppBarLayout,
      @NonNull Button servicesBavariaFilterActiveModeCancelButton,
      @NonNull RelativeLayout servicesBavariaFilterActiveModeRelativeLayout,
      @NonNull TextView servicesBavariaFilterActiveModeTitleTextView,
      @NonNull LinearLayout servicesBavariaMainAlphabetLinearLayout,
      @NonNull ImageView servicesBavariaMainAlphabetOvalIconImageView,
      @NonNull LinearLayout servicesBavariaMainAlphabetOvalLinearLayout,
      @NonNull TextView servicesBavariaMainAlphabetTextView,
      @NonNull TextView servicesBavariaMainNoDataItemTextView,
      @NonNull TextView servicesBavariaNoItemsAlertTextView,
      @NonNull RecyclerView servicesBavariaRecyclerView,
      @NonNull SwipeRefreshLayout servicesBavariaSwipeContainer,
      @NonNull Toolbar servicesBavariaToolbar,
      @NonNull ImageButton servicesBavariaToolbarSearchImageView) {
    this.rootView = rootView;
    this.servicesBavariaActiveAlphabetTitleRelativeLayout = servicesBavariaActiveAlphabetTitleRelativeLayout;
    this.servicesBavariaActiveAlphabetTitleTextView = servicesBavariaActiveAlphabetTitleTextView;
    this.servicesBavariaActivityConstrainLayout = servicesBavariaActivityConstrainLayout;
    this.servicesBavariaAppBarLayout = servicesBavariaAppBarLayout;
    this.servicesBavariaFilterActiveModeCancelButton = servicesBavariaFilterActiveModeCancelButton;
    this.servicesBavariaFilterActiveModeRelativeLayout = servicesBavariaFilterActiveModeRelativeLayout;
    this.servicesBavariaFilterActiveModeTitleTextView = servicesBavariaFilterActiveModeTitleTextView;
    this.servicesBavariaMainAlphabetLinearLayout = servicesBavariaMainAlphabetLinearLayout;
    this.servicesBavariaMainAlphabetOvalIconImageView = servicesBavariaMainAlphabetOvalIconImageView;
    this.servicesBavariaMainAlphabetOvalLinearLayout = servicesBavariaMainAlphabetOvalLinearLayout;
    this.servicesBavariaMainAlphabetTextView = servicesBavariaMainAlphabetTextView;
    this.servicesBavariaMainNoDataItemTextView = servicesBavariaMainNoDataItemTextView;
    this.servicesBavariaNoItemsAlertTextView = servicesBavariaNoItemsAlertTextView;
    this.servicesBavariaRecyclerView = servicesBavariaRecyclerView;
    this.servicesBavariaSwipeContainer = servicesBavariaSwipeContainer;
    this.servicesBavariaToolbar = servicesBavariaToolbar;
    this.servicesBavariaToolbarSearchImageView = servicesBavariaToolbarSearchImageView;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, which is safe because bind has
   * already cast the root to that type.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicesBavariaMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout params from, so the root's
    // LayoutParams are left unset until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicesBavariaMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent without adding the view yet; attaching is done separately below.
    View root = inflater.inflate(R.layout.services_bavaria_main_activity, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added, so if a required child is missing, the exception is
    // thrown with the root already attached to parent.
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout inflated from this layout; any other root class fails the
   * cast with a ClassCastException instead of the missing-ID exception.
   */
  @NonNull
  public static ServicesBavariaMainActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    // Each lookup below sets id before searching, so when a check breaks out, id still holds the
    // ID that was not found.
    missingId: {
      id = R.id.services_bavaria_active_alphabet_title_relativeLayout;
      // ViewBindings.findChildViewById searches rootView's descendants for the ID and returns null
      // when none matches, which is what the following null check relies on.
      RelativeLayout servicesBavariaActiveAlphabetTitleRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicesBavariaActiveAlphabetTitleRelativeLayout == null) {
        break missingId;
      }

      id = R.id.services_bavaria_active_alphabet_title_textView;
      TextView servicesBavariaActiveAlphabetTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (servicesBavariaActiveAlphabetTitleTextView == null) {
        break missingId;
      }

      // The cast happens after the first two lookups, so a root of the wrong type that also lacks
      // those IDs is reported as a missing view, not as a failed cast.
      CoordinatorLayout servicesBavariaActivityConstrainLayout = (CoordinatorLayout) rootView;

      id = R.id.services_bavaria_appBarLayout;
      // Checks run in a fixed order, so when several views are absent only the first one checked
      // is reported; for example, with both the recycler view and the toolbar missing, the message
      // names services_bavaria_recyclerView.
      AppBarLayout servicesBavariaAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicesBavariaAppBarLayout == null) {
        break missingId;
      }

      id = R.id.services_bavaria_filter_active_mode_cancel_button;
      Button servicesBavariaFilterActiveModeCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (servicesBavariaFilterActiveModeCancelButton == null) {
        break missingId;
      }

      id = R.id.services_bavaria_filter_active_mode_relativeLayout;
      RelativeLayout servicesBavariaFilterActiveModeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicesBavariaFilterActiveModeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.services_bavaria_filter_active_mode_title_textView;
      TextView servicesBavariaFilterActiveModeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (servicesBavariaFilterActiveModeTitleTextView == null) {
        break missingId;
      }

      id = R.id.services_bavaria_main_alphabet_linearLayout;
      LinearLayout servicesBavariaMainAlphabetLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicesBavariaMainAlphabetLinearLayout == null) {
        break missingId;
      }

      id = R.id.services_bavaria_main_alphabet_oval_icon_imageView;
      ImageView servicesBavariaMainAlphabetOvalIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (servicesBavariaMainAlphabetOvalIconImageView == null) {
        break missingId;
      }

      id = R.id.services_bavaria_main_alphabet_oval_linearLayout;
      LinearLayout servicesBavariaMainAlphabetOvalLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicesBavariaMainAlphabetOvalLinearLayout == null) {
        break missingId;
      }

      id = R.id.services_bavaria_main_alphabet_textView;
      TextView servicesBavariaMainAlphabetTextView = ViewBindings.findChildViewById(rootView, id);
      if (servicesBavariaMainAlphabetTextView == null) {
        break missingId;
      }

      id = R.id.services_bavaria_main_no_data_item_textView;
      TextView servicesBavariaMainNoDataItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (servicesBavariaMainNoDataItemTextView == null) {
        break missingId;
      }

      id = R.id.services_bavaria_no_items_alert_textView;
      TextView servicesBavariaNoItemsAlertTextView = ViewBindings.findChildViewById(rootView, id);
      if (servicesBavariaNoItemsAlertTextView == null) {
        break missingId;
      }

      id = R.id.services_bavaria_recyclerView;
      // findChildViewById does not check the view's class; a view with this ID that is not a
      // RecyclerView causes a ClassCastException at the assignment, not the missing-ID exception.
      RecyclerView servicesBavariaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (servicesBavariaRecyclerView == null) {
        break missingId;
      }

      id = R.id.services_bavaria_swipeContainer;
      SwipeRefreshLayout servicesBavariaSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (servicesBavariaSwipeContainer == null) {
        break missingId;
      }

      id = R.id.services_bavaria_toolbar;
      Toolbar servicesBavariaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (servicesBavariaToolbar == null) {
        break missingId;
      }

      id = R.id.services_bavaria_toolbar_search_imageView;
      ImageButton servicesBavariaToolbarSearchImageView = ViewBindings.findChildViewById(rootView, id);
      if (servicesBavariaToolbarSearchImageView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; rootView is cast again for the
      // root argument, and the result matches servicesBavariaActivityConstrainLayout.
      return new ServicesBavariaMainActivityBinding((CoordinatorLayout) rootView,
          servicesBavariaActiveAlphabetTitleRelativeLayout, servicesBavariaActiveAlphabetTitleTextView,
          servicesBavariaActivityConstrainLayout, servicesBavariaAppBarLayout,
          servicesBavariaFilterActiveModeCancelButton, servicesBavariaFilterActiveModeRelativeLayout,
          servicesBavariaFilterActiveModeTitleTextView, servicesBavariaMainAlphabetLinearLayout,
          servicesBavariaMainAlphabetOvalIconImageView, servicesBavariaMainAlphabetOvalLinearLayout,
          servicesBavariaMainAlphabetTextView, servicesBavariaMainNoDataItemTextView,
          servicesBavariaNoItemsAlertTextView, servicesBavariaRecyclerView, servicesBavariaSwipeContainer,
          servicesBavariaToolbar, servicesBavariaToolbarSearchImageView);
    }
    // getResourceName turns the failing integer ID into its full package:type/entry name, so the
    // message names the layout ID rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch exceptions from bind or inflate must
    // catch that type to handle a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
