/*
 * Holds typed references to the views of the circumstances_tsa_details_main_activity layout, among
 * them a RecyclerView, a SwipeRefreshLayout, an app bar layout, a toolbar and a background image
 * with its ConstraintLayout. The inflate methods build the tree from that layout and pass its root
 * to bind. bind looks up seven required descendants by id, casts the root to CoordinatorLayout
 * after the first lookup, and calls the private constructor only when all succeed. The first
 * missing view ends bind with a NullPointerException naming its id.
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

public final class CircumstancesTsaDetailsMainActivityBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind sets it and circumstancesTsaDetailsActivityCoordinatorLayout
   * from the same root view, so both name one object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView circumstancesTsaDetailsActivityBackgroundImageView;

  @NonNull
  public final CoordinatorLayout circumstancesTsaDetailsActivityCoordinatorLayout;

  @NonNull
  public final AppBarLayout circumstancesTsaDetailsAppBarLayout;

  @NonNull
  public final ConstraintLayout circumstancesTsaDetailsBackgroundImageConstraintLayout;

  @NonNull
  public final TextView circumstancesTsaDetailsNoDataItemTextView;

  @NonNull
  public final RecyclerView circumstancesTsaDetailsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout circumstancesTsaDetailsSwipeContainer;

  @NonNull
  public final Toolbar circumstancesTsaDetailsToolbar;

  private CircumstancesTsaDetailsMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView circumstancesTsaDetailsActivityBackgroundImageView,
      @NonNull CoordinatorLayout circumstancesTsaDetailsActivityCoordinatorLayout,
      @NonNull AppBarLayout circumstancesTsaDetailsAppBarLayout,
      @NonNull ConstraintLayout circumstancesTsaDetailsBackgroundImageConstraintLayout,
      @NonNull TextView circumstancesTsaDetailsNoDataItemTextView,
      @NonNull RecyclerView circumstancesTsaDetailsRecyclerView,
      @NonNull SwipeRefreshLayout circumstancesTsaDetailsSwipeContainer,
      @NonNull Toolbar circumstancesTsaDetailsToolbar) {
    this.rootView = rootView;
    this.circumstancesTsaDetailsActivityBackgroundImageView = circumstancesTsaDetailsActivityBackgroundImageView;
    this.circumstancesTsaDetailsActivityCoordinatorLayout = circumstancesTsaDetailsActivityCoordinatorLayout;
    this.circumstancesTsaDetailsAppBarLayout = circumstancesTsaDetailsAppBarLayout;
    this.circumstancesTsaDetailsBackgroundImageConstraintLayout = circumstancesTsaDetailsBackgroundImageConstraintLayout;
    this.circumstancesTsaDetailsNoDataItemTextView = circumstancesTsaDetailsNoDataItemTextView;
    this.circumstancesTsaDetailsRecyclerView = circumstancesTsaDetailsRecyclerView;
    this.circumstancesTsaDetailsSwipeContainer = circumstancesTsaDetailsSwipeContainer;
    this.circumstancesTsaDetailsToolbar = circumstancesTsaDetailsToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircumstancesTsaDetailsMainActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircumstancesTsaDetailsMainActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned root as the layout's own
    // CoordinatorLayout rather than the parent, which bind needs for its cast; a given parent
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.circumstances_tsa_details_main_activity, parent, false);
    if (attachToParent) {
      // Manual attachment requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircumstancesTsaDetailsMainActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores its id before searching so a break leaves id naming the failed view; with
      // the background image and the toolbar both missing, the background image, checked first, is
      // named.
      id = R.id.circumstances_tsa_details_activity_background_imageView;
      ImageView circumstancesTsaDetailsActivityBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesTsaDetailsActivityBackgroundImageView == null) {
        break missingId;
      }

      // The cast follows only the first lookup and cannot break, so a root of another class throws
      // ClassCastException once the background image is found, before any later id is checked.
      CoordinatorLayout circumstancesTsaDetailsActivityCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.circumstances_tsa_details_appBarLayout;
      AppBarLayout circumstancesTsaDetailsAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesTsaDetailsAppBarLayout == null) {
        break missingId;
      }

      id = R.id.circumstances_tsa_details_background_image_constraintLayout;
      ConstraintLayout circumstancesTsaDetailsBackgroundImageConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesTsaDetailsBackgroundImageConstraintLayout == null) {
        break missingId;
      }

      id = R.id.circumstances_tsa_details_no_data_item_textView;
      TextView circumstancesTsaDetailsNoDataItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesTsaDetailsNoDataItemTextView == null) {
        break missingId;
      }

      id = R.id.circumstances_tsa_details_RecyclerView;
      // The lookup's return type follows this variable, so a view with this id that is not a
      // RecyclerView throws ClassCastException on assignment rather than being reported missing.
      RecyclerView circumstancesTsaDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesTsaDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.circumstances_tsa_details_swipeContainer;
      SwipeRefreshLayout circumstancesTsaDetailsSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesTsaDetailsSwipeContainer == null) {
        break missingId;
      }

      id = R.id.circumstances_tsa_details_toolbar;
      Toolbar circumstancesTsaDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesTsaDetailsToolbar == null) {
        break missingId;
      }

      // rootView is cast once more for the root parameter; it is the same object already passed as
      // the coordinator layout field.
      return new CircumstancesTsaDetailsMainActivityBinding((CoordinatorLayout) rootView,
          circumstancesTsaDetailsActivityBackgroundImageView,
          circumstancesTsaDetailsActivityCoordinatorLayout, circumstancesTsaDetailsAppBarLayout,
          circumstancesTsaDetailsBackgroundImageConstraintLayout,
          circumstancesTsaDetailsNoDataItemTextView, circumstancesTsaDetailsRecyclerView,
          circumstancesTsaDetailsSwipeContainer, circumstancesTsaDetailsToolbar);
    }
    // Reached only by a break; getResourceName turns the stored numeric id into the resource name
    // used in the message, and bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
