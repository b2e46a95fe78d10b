/*
 * Binds the employees_bavaria_main_activity layout. The inflate overloads build the tree and pass
 * it to bind, which finds nine required children by id, casts the root to CoordinatorLayout and
 * stores everything in final public fields. A binding exists only if every lookup succeeds;
 * otherwise bind throws NullPointerException naming the first id it could not find. The root is
 * reachable twice, through getRoot() and through employeesBavariaMainCoordinatorLayout.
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

public final class EmployeesBavariaMainActivityBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot and also stored in
   * employeesBavariaMainCoordinatorLayout.
   */
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout employeesBavariaAppBarLayout;

  @NonNull
  public final Button employeesBavariaFilterActiveModeCancelButton;

  @NonNull
  public final RelativeLayout employeesBavariaFilterActiveModeRelativeLayout;

  @NonNull
  public final TextView employeesBavariaFilterActiveModeTitleTextView;

  /**
   * Not found by id: bind casts the root into this field, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final CoordinatorLayout employeesBavariaMainCoordinatorLayout;

  @NonNull
  public final TextView employeesBavariaMainNoDataItemTextView;

  /**
   * Typed as the project's WildScrollRecyclerView, so the view under
   * employees_bavaria_RecyclerView must be of that class; any other class throws
   * ClassCastException at its assignment in bind.
   */
  @NonNull
  public final WildScrollRecyclerView employeesBavariaRecyclerView;

  @NonNull
  public final SwipeRefreshLayout employeesBavariaSwipeContainer;

  @NonNull
  public final Toolbar employeesBavariaToolbar;

  /**
   * Typed as ImageButton even though its id ends in imageView; bind's lookup must find an
   * ImageButton there.
   */
  @NonNull
  public final ImageButton employeesBavariaToolbarSearchImageView;

  /**
   * Private so that only bind, after null-checking every view, can build an instance.
   */
  private EmployeesBavariaMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout employeesBavariaAppBarLayout,
      @NonNull Button employeesBavariaFilterActiveModeCancelButton,
      @NonNull RelativeLayout employeesBavariaFilterActiveModeRelativeLayout,
      @NonNull TextView employeesBavariaFilterActiveModeTitleTextView,
      @NonNull CoordinatorLayout employeesBavariaMainCoordinatorLayout,
      @NonNull TextView employeesBavariaMainNoDataItemTextView,
      @NonNull WildScrollRecyclerView employeesBavariaRecyclerView,
      @NonNull SwipeRefreshLayout employeesBavariaSwipeContainer,
      @NonNull Toolbar employeesBavariaToolbar,
      @NonNull ImageButton employeesBavariaToolbarSearchImageView) {
    this.rootView = rootView;
    this.employeesBavariaAppBarLayout = employeesBavariaAppBarLayout;
    this.employeesBavariaFilterActiveModeCancelButton = employeesBavariaFilterActiveModeCancelButton;
    this.employeesBavariaFilterActiveModeRelativeLayout = employeesBavariaFilterActiveModeRelativeLayout;
    this.employeesBavariaFilterActiveModeTitleTextView = employeesBavariaFilterActiveModeTitleTextView;
    this.employeesBavariaMainCoordinatorLayout = employeesBavariaMainCoordinatorLayout;
    this.employeesBavariaMainNoDataItemTextView = employeesBavariaMainNoDataItemTextView;
    this.employeesBavariaRecyclerView = employeesBavariaRecyclerView;
    this.employeesBavariaSwipeContainer = employeesBavariaSwipeContainer;
    this.employeesBavariaToolbar = employeesBavariaToolbar;
    this.employeesBavariaToolbarSearchImageView = employeesBavariaToolbarSearchImageView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeesBavariaMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeesBavariaMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout's own root rather than
    // parent. parent is still passed so the inflater can build the root's layout params.
    View root = inflater.inflate(R.layout.employees_bavaria_main_activity, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeesBavariaMainActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first missing view for
    // the error path.
    int id;
    // Any null lookup breaks out of this block to the throw below; only a complete tree reaches
    // the return.
    missingId: {
      id = R.id.employees_bavaria_appBarLayout;
      AppBarLayout employeesBavariaAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (employeesBavariaAppBarLayout == null) {
        break missingId;
      }

      id = R.id.employees_bavaria_filter_active_mode_cancel_button;
      Button employeesBavariaFilterActiveModeCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (employeesBavariaFilterActiveModeCancelButton == null) {
        break missingId;
      }

      id = R.id.employees_bavaria_filter_active_mode_relativeLayout;
      RelativeLayout employeesBavariaFilterActiveModeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (employeesBavariaFilterActiveModeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.employees_bavaria_filter_active_mode_title_textView;
      TextView employeesBavariaFilterActiveModeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeesBavariaFilterActiveModeTitleTextView == null) {
        break missingId;
      }

      // Unlike the other two bind methods, this one casts the root only after four lookups. A tree
      // with a wrong root type but no app bar therefore reports the missing id, not a
      // ClassCastException.
      CoordinatorLayout employeesBavariaMainCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.employees_bavaria_main_no_data_item_textView;
      TextView employeesBavariaMainNoDataItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeesBavariaMainNoDataItemTextView == null) {
        break missingId;
      }

      id = R.id.employees_bavaria_RecyclerView;
      WildScrollRecyclerView employeesBavariaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (employeesBavariaRecyclerView == null) {
        break missingId;
      }

      id = R.id.employees_bavaria_swipeContainer;
      SwipeRefreshLayout employeesBavariaSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (employeesBavariaSwipeContainer == null) {
        break missingId;
      }

      id = R.id.employees_bavaria_toolbar;
      Toolbar employeesBavariaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (employeesBavariaToolbar == null) {
        break missingId;
      }

      id = R.id.employees_bavaria_toolbar_search_imageView;
      ImageButton employeesBavariaToolbarSearchImageView = ViewBindings.findChildViewById(rootView, id);
      if (employeesBavariaToolbarSearchImageView == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as employeesBavariaMainCoordinatorLayout.
      return new EmployeesBavariaMainActivityBinding((CoordinatorLayout) rootView,
          employeesBavariaAppBarLayout, employeesBavariaFilterActiveModeCancelButton,
          employeesBavariaFilterActiveModeRelativeLayout,
          employeesBavariaFilterActiveModeTitleTextView, employeesBavariaMainCoordinatorLayout,
          employeesBavariaMainNoDataItemTextView, employeesBavariaRecyclerView,
          employeesBavariaSwipeContainer, employeesBavariaToolbar,
          employeesBavariaToolbarSearchImageView);
    }
    // getResourceName gives the full name of the id that failed, so the message points at the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
