/*
 * Binds circumstances_details_main_activity to typed fields. It is a CoordinatorLayout screen
 * holding a background image, an app bar, an inner ConstraintLayout, a no-data text view, a
 * recycler view, a swipe-refresh container and a toolbar. Either inflate overload leads to bind,
 * which resolves seven children by id and takes the root by cast. bind builds the instance only
 * when every child is present, and otherwise throws, naming the first absent id. The fields are
 * final, so an instance mirrors the view tree as it was at bind time.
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

/**
 * Every public field is non-null in any instance, since the private constructor is reached only
 * from bind after all lookups succeed.
 */
public final class CircumstancesDetailsMainActivityBinding implements ViewBinding {
  /**
   * The view passed to bind, also stored as circumstancesDetailsActivityCoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView circumstancesDetailsActivityBackgroundImageView;

  /**
   * Filled from the root itself rather than by id, so it is the same view getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout circumstancesDetailsActivityCoordinatorLayout;

  @NonNull
  public final AppBarLayout circumstancesDetailsAppBarLayout;

  /**
   * Unlike the root, this ConstraintLayout is found by its own id, so it is a separate view below
   * the root.
   */
  @NonNull
  public final ConstraintLayout circumstancesDetailsBackgroundImageConstraintLayout;

  @NonNull
  public final TextView circumstancesDetailsNoDataItemTextView;

  @NonNull
  public final RecyclerView circumstancesDetailsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout circumstancesDetailsSwipeContainer;

  @NonNull
  public final Toolbar circumstancesDetailsToolbar;

  /**
   * Private, so only bind can create instances, and only with every view resolved.
   */
  private CircumstancesDetailsMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView circumstancesDetailsActivityBackgroundImageView,
      @NonNull CoordinatorLayout circumstancesDetailsActivityCoordinatorLayout,
      @NonNull AppBarLayout circumstancesDetailsAppBarLayout,
      @NonNull ConstraintLayout circumstancesDetailsBackgroundImageConstraintLayout,
      @NonNull TextView circumstancesDetailsNoDataItemTextView,
      @NonNull RecyclerView circumstancesDetailsRecyclerView,
      @NonNull SwipeRefreshLayout circumstancesDetailsSwipeContainer,
      @NonNull Toolbar circumstancesDetailsToolbar) {
    this.rootView = rootView;
    this.circumstancesDetailsActivityBackgroundImageView = circumstancesDetailsActivityBackgroundImageView;
    this.circumstancesDetailsActivityCoordinatorLayout = circumstancesDetailsActivityCoordinatorLayout;
    this.circumstancesDetailsAppBarLayout = circumstancesDetailsAppBarLayout;
    this.circumstancesDetailsBackgroundImageConstraintLayout = circumstancesDetailsBackgroundImageConstraintLayout;
    this.circumstancesDetailsNoDataItemTextView = circumstancesDetailsNoDataItemTextView;
    this.circumstancesDetailsRecyclerView = circumstancesDetailsRecyclerView;
    this.circumstancesDetailsSwipeContainer = circumstancesDetailsSwipeContainer;
    this.circumstancesDetailsToolbar = circumstancesDetailsToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircumstancesDetailsMainActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircumstancesDetailsMainActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns this layout's root instead of parent, which bind needs; a non-null
    // parent still lends its layout params.
    View root = inflater.inflate(R.layout.circumstances_details_main_activity, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircumstancesDetailsMainActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.circumstances_details_activity_background_imageView;
      ImageView circumstancesDetailsActivityBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesDetailsActivityBackgroundImageView == null) {
        break missingId;
      }

      // The cast happens after the background image lookup, so a wrong root type is reported as
      // ClassCastException only once that view was found.
      CoordinatorLayout circumstancesDetailsActivityCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.circumstances_details_appBarLayout;
      AppBarLayout circumstancesDetailsAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesDetailsAppBarLayout == null) {
        break missingId;
      }

      id = R.id.circumstances_details_background_image_constraintLayout;
      // The generic lookup casts to ConstraintLayout on assignment; a view of another class under
      // this id throws ClassCastException here.
      ConstraintLayout circumstancesDetailsBackgroundImageConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesDetailsBackgroundImageConstraintLayout == null) {
        break missingId;
      }

      id = R.id.circumstances_details_no_data_item_textView;
      TextView circumstancesDetailsNoDataItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesDetailsNoDataItemTextView == null) {
        break missingId;
      }

      id = R.id.circumstances_details_RecyclerView;
      RecyclerView circumstancesDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.circumstances_details_swipeContainer;
      SwipeRefreshLayout circumstancesDetailsSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesDetailsSwipeContainer == null) {
        break missingId;
      }

      id = R.id.circumstances_details_toolbar;
      Toolbar circumstancesDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesDetailsToolbar == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned a view. The root is passed twice: as
      // rootView and as the coordinator field.
      return new CircumstancesDetailsMainActivityBinding((CoordinatorLayout) rootView,
          circumstancesDetailsActivityBackgroundImageView,
          circumstancesDetailsActivityCoordinatorLayout, circumstancesDetailsAppBarLayout,
          circumstancesDetailsBackgroundImageConstraintLayout, circumstancesDetailsNoDataItemTextView,
          circumstancesDetailsRecyclerView, circumstancesDetailsSwipeContainer,
          circumstancesDetailsToolbar);
    }
    // Resolves the numeric id to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at bind time, instead of
    // leaving a field that would be null on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
