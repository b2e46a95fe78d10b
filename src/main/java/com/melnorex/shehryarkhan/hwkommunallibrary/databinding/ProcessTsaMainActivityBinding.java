/*
 * Binds the views of the process_tsa_main_activity layout to typed final fields, so callers reach
 * each view without repeated lookups. Both inflate overloads inflate the layout and pass its root
 * to bind. bind finds each required child by id, casts the root to CoordinatorLayout and hands
 * everything to the private constructor. bind is the only path that builds an instance, so every
 * field of a returned binding is non-null. A missing child ends binding with a
 * NullPointerException that names the resource id.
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

public final class ProcessTsaMainActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reached only through getRoot; bind passes the same cast root here
   * and to processTsaActivityCoordinatorLayout, so both fields hold one object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView processTSARecyclerView;

  @NonNull
  public final RelativeLayout processTsaActiveAlphabetTitleRelativeLayout;

  @NonNull
  public final TextView processTsaActiveAlphabetTitleTextView;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same reference that
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout processTsaActivityCoordinatorLayout;

  @NonNull
  public final AppBarLayout processTsaAppBarLayout;

  @NonNull
  public final Button processTsaFilterActiveModeCancelButton;

  @NonNull
  public final RelativeLayout processTsaFilterActiveModeRelativeLayout;

  @NonNull
  public final TextView processTsaFilterActiveModeTitleTextView;

  @NonNull
  public final LinearLayout processTsaMainAlphabetLinearLayout;

  @NonNull
  public final ImageView processTsaMainAlphabetOvalIconImageView;

  @NonNull
  public final LinearLayout processTsaMainAlphabetOvalLinearLayout;

  @NonNull
  public final TextView processTsaMainAlphabetTextView;

  @NonNull
  public final TextView processTsaMainNoDataItemTextView;

  @NonNull
  public final TextView processTsaNoItemsAlertTextView;

  @NonNull
  public final SwipeRefreshLayout processTsaSwipeContainer;

  @NonNull
  public final Toolbar processTsaToolbar;

  /**
   * Typed ImageButton despite the ImageView in its name; the assignment in bind casts to this
   * type, so a layout element of another type with this id throws ClassCastException.
   */
  @NonNull
  public final ImageButton processTsaToolbarSearchImageView;

  private ProcessTsaMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView processTSARecyclerView,
      @NonNull RelativeLayout processTsaActiveAlphabetTitleRelativeLayout,
      @NonNull TextView processTsaActiveAlphabetTitleTextView,
      @NonNull CoordinatorLayout processTsaActivityCoordinatorLayout,
      @NonNull AppBarLayout processTsaAppBarLayout,
      @NonNull Button processTsaFilterActiveModeCancelButton,
      @NonNull RelativeLayout processTsaFilterActiveModeRelativeLayout,
      @NonNull TextView processTsaFilterActiveModeTitleTextView,
      @NonNull LinearLayout processTsaMainAlphabetLinearLayout,
      @NonNull ImageView processTsaMainAlphabetOvalIconImageView,
      @NonNull LinearLayout processTsaMainAlphabetOvalLinearLayout,
      @NonNull TextView processTsaMainAlphabetTextView,
      @NonNull TextView processTsaMainNoDataItemTextView,
      @NonNull TextView processTsaNoItemsAlertTextView,
      @NonNull SwipeRefreshLayout processTsaSwipeContainer, @NonNull Toolbar processTsaToolbar,
      @NonNull ImageButton processTsaToolbarSearchImageView) {
    // Only stores references; bind has already rejected every null before calling, so no checks
    // are repeated here.
    this.rootView = rootView;
    this.processTSARecyclerView = processTSARecyclerView;
    this.processTsaActiveAlphabetTitleRelativeLayout = processTsaActiveAlphabetTitleRelativeLayout;
    this.processTsaActiveAlphabetTitleTextView = processTsaActiveAlphabetTitleTextView;
    this.processTsaActivityCoordinatorLayout = processTsaActivityCoordinatorLayout;
    this.processTsaAppBarLayout = processTsaAppBarLayout;
    this.processTsaFilterActiveModeCancelButton = processTsaFilterActiveModeCancelButton;
    this.processTsaFilterActiveModeRelativeLayout = processTsaFilterActiveModeRelativeLayout;
    this.processTsaFilterActiveModeTitleTextView = processTsaFilterActiveModeTitleTextView;
    this.processTsaMainAlphabetLinearLayout = processTsaMainAlphabetLinearLayout;
    this.processTsaMainAlphabetOvalIconImageView = processTsaMainAlphabetOvalIconImageView;
    this.processTsaMainAlphabetOvalLinearLayout = processTsaMainAlphabetOvalLinearLayout;
    this.processTsaMainAlphabetTextView = processTsaMainAlphabetTextView;
    this.processTsaMainNoDataItemTextView = processTsaMainNoDataItemTextView;
    this.processTsaNoItemsAlertTextView = processTsaNoItemsAlertTextView;
    this.processTsaSwipeContainer = processTsaSwipeContainer;
    this.processTsaToolbar = processTsaToolbar;
    this.processTsaToolbarSearchImageView = processTsaToolbarSearchImageView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessTsaMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false inflates the layout without a container, so the
    // root's XML layout parameters are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessTsaMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout parameters for that
    // container. Attaching is always false here and done by hand below, because inflating with
    // attachment would return the parent instead of the layout's own root, and bind needs that
    // root.
    View root = inflater.inflate(R.layout.process_tsa_main_activity, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null or this call throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessTsaMainActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its resource id in id before searching, so a null result can break out
    // with id still naming the view that was not found. The block can only be left through such a
    // break, because it ends in a return.
    missingId: {
      id = R.id.processTSARecyclerView;
      // Lookups run in a fixed order and the first missing view stops binding, so only that view
      // is reported even if later ones are also absent. The assignment also casts to RecyclerView,
      // so a view of another type with this id throws ClassCastException here rather than the
      // missing-view error.
      RecyclerView processTSARecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (processTSARecyclerView == null) {
        break missingId;
      }

      id = R.id.process_tsa_active_alphabet_title_relativeLayout;
      RelativeLayout processTsaActiveAlphabetTitleRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (processTsaActiveAlphabetTitleRelativeLayout == null) {
        break missingId;
      }

      id = R.id.process_tsa_active_alphabet_title_textView;
      TextView processTsaActiveAlphabetTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (processTsaActiveAlphabetTitleTextView == null) {
        break missingId;
      }

      // The root is cast here, after three lookups. A root that is not a CoordinatorLayout throws
      // ClassCastException, but only once those three views have been found.
      CoordinatorLayout processTsaActivityCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.process_tsa_appBarLayout;
      AppBarLayout processTsaAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (processTsaAppBarLayout == null) {
        break missingId;
      }

      id = R.id.process_tsa_filter_active_mode_cancel_button;
      Button processTsaFilterActiveModeCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (processTsaFilterActiveModeCancelButton == null) {
        break missingId;
      }

      id = R.id.process_tsa_filter_active_mode_relativeLayout;
      RelativeLayout processTsaFilterActiveModeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (processTsaFilterActiveModeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.process_tsa_filter_active_mode_title_textView;
      TextView processTsaFilterActiveModeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (processTsaFilterActiveModeTitleTextView == null) {
        break missingId;
      }

      id = R.id.process_tsa_main_alphabet_linearLayout;
      LinearLayout processTsaMainAlphabetLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (processTsaMainAlphabetLinearLayout == null) {
        break missingId;
      }

      id = R.id.process_tsa_main_alphabet_oval_icon_imageView;
      ImageView processTsaMainAlphabetOvalIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (processTsaMainAlphabetOvalIconImageView == null) {
        break missingId;
      }

      id = R.id.process_tsa_main_alphabet_oval_linearLayout;
      LinearLayout processTsaMainAlphabetOvalLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (processTsaMainAlphabetOvalLinearLayout == null) {
        break missingId;
      }

      id = R.id.process_tsa_main_alphabet_textView;
      TextView processTsaMainAlphabetTextView = ViewBindings.findChildViewById(rootView, id);
      if (processTsaMainAlphabetTextView == null) {
        break missingId;
      }

      id = R.id.process_tsa_main_no_data_item_textView;
      TextView processTsaMainNoDataItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (processTsaMainNoDataItemTextView == null) {
        break missingId;
      }

      id = R.id.process_tsa_no_items_alert_textView;
      TextView processTsaNoItemsAlertTextView = ViewBindings.findChildViewById(rootView, id);
      if (processTsaNoItemsAlertTextView == null) {
        break missingId;
      }

      id = R.id.process_tsa_swipeContainer;
      SwipeRefreshLayout processTsaSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (processTsaSwipeContainer == null) {
        break missingId;
      }

      id = R.id.process_tsa_toolbar;
      Toolbar processTsaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (processTsaToolbar == null) {
        break missingId;
      }

      id = R.id.process_tsa_toolbar_search_imageView;
      ImageButton processTsaToolbarSearchImageView = ViewBindings.findChildViewById(rootView, id);
      if (processTsaToolbarSearchImageView == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and
      // processTsaActivityCoordinatorLayout end up as the same reference.
      return new ProcessTsaMainActivityBinding((CoordinatorLayout) rootView, processTSARecyclerView,
          processTsaActiveAlphabetTitleRelativeLayout, processTsaActiveAlphabetTitleTextView,
          processTsaActivityCoordinatorLayout, processTsaAppBarLayout,
          processTsaFilterActiveModeCancelButton, processTsaFilterActiveModeRelativeLayout,
          processTsaFilterActiveModeTitleTextView, processTsaMainAlphabetLinearLayout,
          processTsaMainAlphabetOvalIconImageView, processTsaMainAlphabetOvalLinearLayout,
          processTsaMainAlphabetTextView, processTsaMainNoDataItemTextView,
          processTsaNoItemsAlertTextView, processTsaSwipeContainer, processTsaToolbar,
          processTsaToolbarSearchImageView);
    }
    // Turns the id left by the failing lookup into its full resource name. For example, if the app
    // bar lookup returned null, id still holds R.id.process_tsa_appBarLayout, and the message ends
    // with that id's name in package:id/process_tsa_appBarLayout form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
