/*
 * Gives typed access to the views of the circumstances_tsa_main_activity layout, which includes an
 * app bar, a toolbar with a search button, a filter-mode bar with a cancel button, a swipe-refresh
 * container, a WildScrollRecyclerView and a no-data text. inflate builds the tree and hands its
 * root to bind. bind resolves nine children by ID, one after another, and reuses the root itself
 * as the main coordinator layout. If any ID is not found, bind stops at that point and throws with
 * that ID's resource name, so a binding exists only when every view is present.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melnorex.shehryarkhan.hwkommunallibrary.R;
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.mitarbeiter.wildScroll.sections.view.WildScrollRecyclerView;

public final class CircumstancesTsaMainActivityBinding implements ViewBinding {
  /**
   * The object getRoot returns; bind also stores the same root in
   * circumstancesTsaMainCoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout circumstancesTsaAppBarLayout;

  @NonNull
  public final Button circumstancesTsaFilterActiveModeCancelButton;

  @NonNull
  public final RelativeLayout circumstancesTsaFilterActiveModeRelativeLayout;

  @NonNull
  public final TextView circumstancesTsaFilterActiveModeTitleTextView;

  @NonNull
  public final CoordinatorLayout circumstancesTsaMainCoordinatorLayout;

  @NonNull
  public final TextView circumstancesTsaMainNoDataItemTextView;

  /**
   * Declared as the project's WildScrollRecyclerView, so the layout must use that class for this
   * ID or the assignment in bind fails.
   */
  @NonNull
  public final WildScrollRecyclerView circumstancesTsaRecyclerView;

  @NonNull
  public final SwipeRefreshLayout circumstancesTsaSwipeContainer;

  @NonNull
  public final Toolbar circumstancesTsaToolbar;

  @NonNull
  public final ImageButton circumstancesTsaToolbarSearchImageView;

  /**
   * Reachable only from bind, after each argument has been checked for null.
   */
  private CircumstancesTsaMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout circumstancesTsaAppBarLayout,
      @NonNull Button circumstancesTsaFilterActiveModeCancelButton,
      @NonNull RelativeLayout circumstancesTsaFilterActiveModeRelativeLayout,
      @NonNull TextView circumstancesTsaFilterActiveModeTitleTextView,
      @NonNull CoordinatorLayout circumstancesTsaMainCoordinatorLayout,
      @NonNull TextView circumstancesTsaMainNoDataItemTextView,
      @NonNull WildScrollRecyclerView circumstancesTsaRecyclerView,
      @NonNull SwipeRefreshLayout circumstancesTsaSwipeContainer,
      @NonNull Toolbar circumstancesTsaToolbar,
      @NonNull ImageButton circumstancesTsaToolbarSearchImageView) {
    this.rootView = rootView;
    this.circumstancesTsaAppBarLayout = circumstancesTsaAppBarLayout;
    this.circumstancesTsaFilterActiveModeCancelButton = circumstancesTsaFilterActiveModeCancelButton;
    this.circumstancesTsaFilterActiveModeRelativeLayout = circumstancesTsaFilterActiveModeRelativeLayout;
    this.circumstancesTsaFilterActiveModeTitleTextView = circumstancesTsaFilterActiveModeTitleTextView;
    this.circumstancesTsaMainCoordinatorLayout = circumstancesTsaMainCoordinatorLayout;
    this.circumstancesTsaMainNoDataItemTextView = circumstancesTsaMainNoDataItemTextView;
    this.circumstancesTsaRecyclerView = circumstancesTsaRecyclerView;
    this.circumstancesTsaSwipeContainer = circumstancesTsaSwipeContainer;
    this.circumstancesTsaToolbar = circumstancesTsaToolbar;
    this.circumstancesTsaToolbarSearchImageView = circumstancesTsaToolbarSearchImageView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircumstancesTsaMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircumstancesTsaMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; passing false means the inflater returns this
    // layout's root, which bind expects as a CoordinatorLayout.
    View root = inflater.inflate(R.layout.circumstances_tsa_main_activity, parent, false);
    // Attaching is a separate step, and it needs a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircumstancesTsaMainActivityBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so the error path can name it after a break out of the
    // block.
    int id;
    missingId: {
      // The lookups run in field order, and the first one that finds nothing decides which ID the
      // exception reports.
      id = R.id.circumstances_tsa_appBarLayout;
      AppBarLayout circumstancesTsaAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesTsaAppBarLayout == null) {
        break missingId;
      }

      id = R.id.circumstances_tsa_filter_active_mode_cancel_button;
      Button circumstancesTsaFilterActiveModeCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesTsaFilterActiveModeCancelButton == null) {
        break missingId;
      }

      id = R.id.circumstances_tsa_filter_active_mode_relativeLayout;
      RelativeLayout circumstancesTsaFilterActiveModeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesTsaFilterActiveModeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.circumstances_tsa_filter_active_mode_title_textView;
      TextView circumstancesTsaFilterActiveModeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesTsaFilterActiveModeTitleTextView == null) {
        break missingId;
      }

      // Taken from rootView without a lookup; it is placed between lookups only to follow field
      // order, and it throws ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout circumstancesTsaMainCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.circumstances_tsa_main_no_data_item_textView;
      TextView circumstancesTsaMainNoDataItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesTsaMainNoDataItemTextView == null) {
        break missingId;
      }

      id = R.id.circumstances_tsa_RecyclerView;
      // The result of findChildViewById is converted to WildScrollRecyclerView, so a view of
      // another class under this ID throws ClassCastException.
      WildScrollRecyclerView circumstancesTsaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesTsaRecyclerView == null) {
        break missingId;
      }

      id = R.id.circumstances_tsa_swipeContainer;
      SwipeRefreshLayout circumstancesTsaSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesTsaSwipeContainer == null) {
        break missingId;
      }

      id = R.id.circumstances_tsa_toolbar;
      Toolbar circumstancesTsaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesTsaToolbar == null) {
        break missingId;
      }

      id = R.id.circumstances_tsa_toolbar_search_imageView;
      ImageButton circumstancesTsaToolbarSearchImageView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesTsaToolbarSearchImageView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root is cast again for the private
      // rootView field.
      return new CircumstancesTsaMainActivityBinding((CoordinatorLayout) rootView,
          circumstancesTsaAppBarLayout, circumstancesTsaFilterActiveModeCancelButton,
          circumstancesTsaFilterActiveModeRelativeLayout,
          circumstancesTsaFilterActiveModeTitleTextView, circumstancesTsaMainCoordinatorLayout,
          circumstancesTsaMainNoDataItemTextView, circumstancesTsaRecyclerView,
          circumstancesTsaSwipeContainer, circumstancesTsaToolbar,
          circumstancesTsaToolbarSearchImageView);
    }
    // Converts the int ID left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException with the missing view's resource name, so the layout file
    // that lacks the view is easy to find.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
