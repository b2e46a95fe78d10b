/*
 * Binds the details screen layout, whose root is a CoordinatorLayout, and exposes eight typed
 * views. These are a background image and its ConstraintLayout, an AppBarLayout, a Toolbar, a
 * SwipeRefreshLayout, a RecyclerView, a no-data TextView and the root itself. The inflate
 * overloads inflate the layout and then call bind. bind resolves seven children by ID in a fixed
 * order and throws a NullPointerException naming the first absent one. Once constructed, every
 * field is non-null, and the coordinator field and getRoot refer to one view.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class ServicesBavariaDetailsMainActivityBinding implements ViewBinding {
  /**
   * Same object as the coordinator field; both come from the single cast of the view passed to
   * bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView servicesBavariaDetailsActivityBackgroundImageView;

  @NonNull
  public final CoordinatorLayout servicesBavariaDetailsActivityCoordinatorLayout;

  @NonNull
  public final AppBarLayout servicesBavariaDetailsAppBarLayout;

  @NonNull
  public final ConstraintLayout servicesBavariaDetailsBackgroundImageConstraintLayout;

  @NonNull
  public final TextView servicesBavariaDetailsNoDataItemTextView;

  @NonNull
  public final RecyclerView servicesBavariaDetailsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout servicesBavariaDetailsSwipeContainer;

  @NonNull
  public final Toolbar servicesBavariaDetailsToolbar;

  /**
   * Private, with bind as the only caller, which keeps the non-null guarantee of the public
   * fields.
   */
  private ServicesBavariaDetailsMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView servicesBavariaDetailsActivityBackgroundImageView,
      @NonNull CoordinatorLayout servicesBavariaDetailsActivityCoordinatorLayout,
      @NonNull AppBarLayout servicesBavariaDetailsAppBarLayout,
      @NonNull ConstraintLayout servicesBavariaDetailsBackgroundImageConstraintLayout,
      @NonNull TextView servicesBavariaDetailsNoDataItemTextView,
      @NonNull RecyclerView servicesBavariaDetailsRecyclerView,
      @NonNull SwipeRefreshLayout servicesBavariaDetailsSwipeContainer,
      @NonNull Toolbar servicesBavariaDetailsToolbar) {
    this.rootView = rootView;
    this.servicesBavariaDetailsActivityBackgroundImageView = servicesBavariaDetailsActivityBackgroundImageView;
    this.servicesBavariaDetailsActivityCoordinatorLayout = servicesBavariaDetailsActivityCoordinatorLayout;
    this.servicesBavariaDetailsAppBarLayout = servicesBavariaDetailsAppBarLayout;
    this.servicesBavariaDetailsBackgroundImageConstraintLayout = servicesBavariaDetailsBackgroundImageConstraintLayout;
    this.servicesBavariaDetailsNoDataItemTextView = servicesBavariaDetailsNoDataItemTextView;
    this.servicesBavariaDetailsRecyclerView = servicesBavariaDetailsRecyclerView;
    this.servicesBavariaDetailsSwipeContainer = servicesBavariaDetailsSwipeContainer;
    this.servicesBavariaDetailsToolbar = servicesBavariaDetailsToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout, the top of the bound hierarchy.
    return rootView;
  }

  @NonNull
  public static ServicesBavariaDetailsMainActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout params come only from the layout
    // file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicesBavariaDetailsMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so inflate returns the root itself for bind. A true
    // attachToParent needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.services_bavaria_details_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicesBavariaDetailsMainActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.services_bavaria_details_activity_background_imageView;
      // findChildViewById walks the descendants of rootView, not the root, so each child is found
      // however deeply it is nested.
      ImageView servicesBavariaDetailsActivityBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (servicesBavariaDetailsActivityBackgroundImageView == null) {
        break missingId;
      }

      // Cast only after the background image is found. A root of another type then fails here with
      // ClassCastException, and the missing-view message is not produced.
      CoordinatorLayout servicesBavariaDetailsActivityCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.services_bavaria_details_appBarLayout;
      // Each lookup overwrites id first, so when a check breaks, id names exactly that view.
      AppBarLayout servicesBavariaDetailsAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicesBavariaDetailsAppBarLayout == null) {
        break missingId;
      }

      id = R.id.services_bavaria_details_background_image_constraintLayout;
      ConstraintLayout servicesBavariaDetailsBackgroundImageConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicesBavariaDetailsBackgroundImageConstraintLayout == null) {
        break missingId;
      }

      id = R.id.services_bavaria_details_no_data_item_textView;
      TextView servicesBavariaDetailsNoDataItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (servicesBavariaDetailsNoDataItemTextView == null) {
        break missingId;
      }

      id = R.id.services_bavaria_details_RecyclerView;
      // The returned type is not checked at runtime against the view's class. A view with this ID
      // of another type fails when it is assigned here, not with the missing-view message.
      RecyclerView servicesBavariaDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (servicesBavariaDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.services_bavaria_details_swipeContainer;
      SwipeRefreshLayout servicesBavariaDetailsSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (servicesBavariaDetailsSwipeContainer == null) {
        break missingId;
      }

      id = R.id.services_bavaria_details_toolbar;
      // The toolbar is checked last, so it is reported only when all six earlier views were found.
      Toolbar servicesBavariaDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (servicesBavariaDetailsToolbar == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Several are layout types that could be
      // swapped without a compile error.
      return new ServicesBavariaDetailsMainActivityBinding((CoordinatorLayout) rootView,
          servicesBavariaDetailsActivityBackgroundImageView,
          servicesBavariaDetailsActivityCoordinatorLayout,
          servicesBavariaDetailsAppBarLayout,
          servicesBavariaDetailsBackgroundImageConstraintLayout,
          servicesBavariaDetailsNoDataItemTextView,
          servicesBavariaDetailsRecyclerView,
          servicesBavariaDetailsSwipeContainer,
          servicesBavariaDetailsToolbar);
    }
    // id holds the ID of the failed lookup. For example, a missing RecyclerView yields a message
    // ending in id/services_bavaria_details_RecyclerView, since getResourceName returns the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
