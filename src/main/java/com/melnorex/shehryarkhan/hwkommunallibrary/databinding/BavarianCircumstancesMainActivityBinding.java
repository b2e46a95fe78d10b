/*
 * Binds the bavarian_circumstances_main_activity layout to typed fields: the app bar with its
 * toolbar and search button, a filter banner with title and cancel button, a swipe-to-refresh
 * container, a custom scrolling list and a no-data text view. Each inflate overload inflates the
 * layout and hands the root to bind. bind casts the root to CoordinatorLayout and looks up the
 * other views by id in a fixed order. If any of them is missing, bind throws a
 * NullPointerException naming the first absent resource. Otherwise it passes every view to the
 * private constructor, so a returned binding has all of its fields non-null.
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

/**
 * Each field is final and assigned once, so the binding keeps the views found during bind and does
 * not follow later changes to the view tree.
 */
public final class BavarianCircumstancesMainActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout circumstancesBavarianAppBarLayout;

  @NonNull
  public final Button circumstancesBavarianFilterActiveModeCancelButton;

  @NonNull
  public final RelativeLayout circumstancesBavarianFilterActiveModeRelativeLayout;

  @NonNull
  public final TextView circumstancesBavarianFilterActiveModeTitleTextView;

  /**
   * Set from the root by a cast rather than by an id lookup, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout circumstancesBavarianMainCoordinatorLayout;

  @NonNull
  public final TextView circumstancesBavarianMainNoDataItemTextView;

  /**
   * Typed as the project's WildScrollRecyclerView. The layout must declare that class at this id,
   * otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final WildScrollRecyclerView circumstancesBavarianRecyclerView;

  @NonNull
  public final SwipeRefreshLayout circumstancesBavarianSwipeContainer;

  @NonNull
  public final Toolbar circumstancesBavarianToolbar;

  @NonNull
  public final ImageButton circumstancesBavarianToolbarSearchImageView;

  /**
   * The constructor is private, so instances come only from bind, which has verified every
   * required view before calling it. The constructor itself only stores the references.
   */
  private BavarianCircumstancesMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout circumstancesBavarianAppBarLayout,
      @NonNull Button circumstancesBavarianFilterActiveModeCancelButton,
      @NonNull RelativeLayout circumstancesBavarianFilterActiveModeRelativeLayout,
      @NonNull TextView circumstancesBavarianFilterActiveModeTitleTextView,
      @NonNull CoordinatorLayout circumstancesBavarianMainCoordinatorLayout,
      @NonNull TextView circumstancesBavarianMainNoDataItemTextView,
      @NonNull WildScrollRecyclerView circumstancesBavarianRecyclerView,
      @NonNull SwipeRefreshLayout circumstancesBavarianSwipeContainer,
      @NonNull Toolbar circumstancesBavarianToolbar,
      @NonNull ImageButton circumstancesBavarianToolbarSearchImageView) {
    this.rootView = rootView;
    this.circumstancesBavarianAppBarLayout = circumstancesBavarianAppBarLayout;
    this.circumstancesBavarianFilterActiveModeCancelButton = circumstancesBavarianFilterActiveModeCancelButton;
    this.circumstancesBavarianFilterActiveModeRelativeLayout = circumstancesBavarianFilterActiveModeRelativeLayout;
    this.circumstancesBavarianFilterActiveModeTitleTextView = circumstancesBavarianFilterActiveModeTitleTextView;
    this.circumstancesBavarianMainCoordinatorLayout = circumstancesBavarianMainCoordinatorLayout;
    this.circumstancesBavarianMainNoDataItemTextView = circumstancesBavarianMainNoDataItemTextView;
    this.circumstancesBavarianRecyclerView = circumstancesBavarianRecyclerView;
    this.circumstancesBavarianSwipeContainer = circumstancesBavarianSwipeContainer;
    this.circumstancesBavarianToolbar = circumstancesBavarianToolbar;
    this.circumstancesBavarianToolbarSearchImageView = circumstancesBavarianToolbarSearchImageView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BavarianCircumstancesMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BavarianCircumstancesMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent serves only to build the root's layout params; the next
    // step attaches it explicitly, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bavarian_circumstances_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on every inflated root, so a layout missing any listed id throws instead of
    // yielding a partly bound object.
    return bind(root);
  }

  @NonNull
  public static BavarianCircumstancesMainActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break leaves this labeled block before the return, so the code after it runs only on
    // failure, with id still set to the resource that was not found.
    missingId: {
      id = R.id.circumstances_bavarian_appBarLayout;
      // findChildViewById searches beneath rootView only, which is why the root's own view is
      // obtained by a cast rather than here.
      AppBarLayout circumstancesBavarianAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesBavarianAppBarLayout == null) {
        break missingId;
      }

      id = R.id.circumstances_bavarian_filter_active_mode_cancel_button;
      Button circumstancesBavarianFilterActiveModeCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesBavarianFilterActiveModeCancelButton == null) {
        break missingId;
      }

      id = R.id.circumstances_bavarian_filter_active_mode_relativeLayout;
      RelativeLayout circumstancesBavarianFilterActiveModeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesBavarianFilterActiveModeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.circumstances_bavarian_filter_active_mode_title_textView;
      TextView circumstancesBavarianFilterActiveModeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesBavarianFilterActiveModeTitleTextView == null) {
        break missingId;
      }

      // This slot is filled by the root itself, with no null check. A top element that is not a
      // CoordinatorLayout makes the cast throw ClassCastException, even though earlier lookups
      // succeeded.
      CoordinatorLayout circumstancesBavarianMainCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.circumstances_bavarian_main_no_data_item_textView;
      TextView circumstancesBavarianMainNoDataItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesBavarianMainNoDataItemTextView == null) {
        break missingId;
      }

      // The lookup is generic, so the declared type drives the cast. A view of another class at
      // this id throws ClassCastException here, not the missing-view exception.
      id = R.id.circumstances_bavarian_RecyclerView;
      WildScrollRecyclerView circumstancesBavarianRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesBavarianRecyclerView == null) {
        break missingId;
      }

      id = R.id.circumstances_bavarian_swipeContainer;
      SwipeRefreshLayout circumstancesBavarianSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesBavarianSwipeContainer == null) {
        break missingId;
      }

      id = R.id.circumstances_bavarian_toolbar;
      Toolbar circumstancesBavarianToolbar = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesBavarianToolbar == null) {
        break missingId;
      }

      id = R.id.circumstances_bavarian_toolbar_search_imageView;
      ImageButton circumstancesBavarianToolbarSearchImageView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesBavarianToolbarSearchImageView == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the root is cast again, so rootView and
      // circumstancesBavarianMainCoordinatorLayout are the same instance.
      return new BavarianCircumstancesMainActivityBinding((CoordinatorLayout) rootView,
          circumstancesBavarianAppBarLayout, circumstancesBavarianFilterActiveModeCancelButton,
          circumstancesBavarianFilterActiveModeRelativeLayout,
          circumstancesBavarianFilterActiveModeTitleTextView,
          circumstancesBavarianMainCoordinatorLayout, circumstancesBavarianMainNoDataItemTextView,
          circumstancesBavarianRecyclerView, circumstancesBavarianSwipeContainer,
          circumstancesBavarianToolbar, circumstancesBavarianToolbarSearchImageView);
    }
    // Only the first missing view is reported. If both the toolbar and its search button are
    // absent, for example, the name ends in id/circumstances_bavarian_toolbar, because the toolbar
    // is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
