/*
 * Wraps a screen layout whose root is a CoordinatorLayout containing an app bar with a toolbar, a
 * background image inside a ConstraintLayout, a swipe-to-refresh container, a RecyclerView and a
 * text view, and exposes each one as a typed final field. The inflate overloads turn the layout
 * resource into a view tree and pass its root to bind. bind resolves the children by id one after
 * another and returns a holder only if all are present. Otherwise it stops at the first absent
 * child and throws with that child's resource name. The holder keeps no state beyond the view
 * references fixed at construction, and getRoot returns the CoordinatorLayout for use as the
 * content view.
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
 * The constructor is private, so every instance is built by bind after all lookups succeed.
 */
public final class OrganisationBavariaDetailsMainActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView organisationBavariaDetailsActivityBackgroundImageView;

  /**
   * This holds the same CoordinatorLayout as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final CoordinatorLayout organisationBavariaDetailsActivityCoordinatorLayout;

  @NonNull
  public final AppBarLayout organisationBavariaDetailsAppBarLayout;

  @NonNull
  public final ConstraintLayout organisationBavariaDetailsBackgroundImageConstraintLayout;

  @NonNull
  public final TextView organisationBavariaDetailsNoDataItemTextView;

  @NonNull
  public final RecyclerView organisationBavariaDetailsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout organisationBavariaDetailsSwipeContainer;

  @NonNull
  public final Toolbar organisationBavariaDetailsToolbar;

  private OrganisationBavariaDetailsMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView organisationBavariaDetailsActivityBackgroundImageView,
      @NonNull CoordinatorLayout organisationBavariaDetailsActivityCoordinatorLayout,
      @NonNull AppBarLayout organisationBavariaDetailsAppBarLayout,
      @NonNull ConstraintLayout organisationBavariaDetailsBackgroundImageConstraintLayout,
      @NonNull TextView organisationBavariaDetailsNoDataItemTextView,
      @NonNull RecyclerView organisationBavariaDetailsRecyclerView,
      @NonNull SwipeRefreshLayout organisationBavariaDetailsSwipeContainer,
      @NonNull Toolbar organisationBavariaDetailsToolbar) {
    this.rootView = rootView;
    this.organisationBavariaDetailsActivityBackgroundImageView = organisationBavariaDetailsActivityBackgroundImageView;
    this.organisationBavariaDetailsActivityCoordinatorLayout = organisationBavariaDetailsActivityCoordinatorLayout;
    this.organisationBavariaDetailsAppBarLayout = organisationBavariaDetailsAppBarLayout;
    this.organisationBavariaDetailsBackgroundImageConstraintLayout = organisationBavariaDetailsBackgroundImageConstraintLayout;
    this.organisationBavariaDetailsNoDataItemTextView = organisationBavariaDetailsNoDataItemTextView;
    this.organisationBavariaDetailsRecyclerView = organisationBavariaDetailsRecyclerView;
    this.organisationBavariaDetailsSwipeContainer = organisationBavariaDetailsSwipeContainer;
    this.organisationBavariaDetailsToolbar = organisationBavariaDetailsToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling inflate(inflater, null, false): the root's layout_* attributes are not
   * resolved against any parent and the view stays detached.
   */
  @NonNull
  public static OrganisationBavariaDetailsMainActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganisationBavariaDetailsMainActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false and attaching happens below, so the view is added to parent at most
    // once. Passing parent still lets the inflater build layout params that match it.
    View root = inflater.inflate(R.layout.organisation_bavaria_details_main_activity, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganisationBavariaDetailsMainActivityBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Children are checked in this order, so when several are absent the exception names the
    // earliest one in the sequence, such as the background image before the toolbar.
    missingId: {
      id = R.id.organisation_bavaria_details_activity_background_imageView;
      ImageView organisationBavariaDetailsActivityBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (organisationBavariaDetailsActivityBackgroundImageView == null) {
        break missingId;
      }

      // The cast sits after the background-image lookup. A root that is not a CoordinatorLayout
      // therefore throws ClassCastException only if that first child was found; if it was missing,
      // the missing-id exception wins.
      CoordinatorLayout organisationBavariaDetailsActivityCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.organisation_bavaria_details_appBarLayout;
      AppBarLayout organisationBavariaDetailsAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (organisationBavariaDetailsAppBarLayout == null) {
        break missingId;
      }

      id = R.id.organisation_bavaria_details_background_image_constraintLayout;
      ConstraintLayout organisationBavariaDetailsBackgroundImageConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (organisationBavariaDetailsBackgroundImageConstraintLayout == null) {
        break missingId;
      }

      id = R.id.organisation_bavaria_details_no_data_item_textView;
      TextView organisationBavariaDetailsNoDataItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (organisationBavariaDetailsNoDataItemTextView == null) {
        break missingId;
      }

      id = R.id.organisation_bavaria_details_recyclerView;
      RecyclerView organisationBavariaDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (organisationBavariaDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.organisation_bavaria_details_swipeContainer;
      SwipeRefreshLayout organisationBavariaDetailsSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (organisationBavariaDetailsSwipeContainer == null) {
        break missingId;
      }

      // The toolbar is the last lookup, so its id is reported only when all the views before it
      // were found.
      id = R.id.organisation_bavaria_details_toolbar;
      Toolbar organisationBavariaDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (organisationBavariaDetailsToolbar == null) {
        break missingId;
      }

      // rootView is cast again for the root field; it is the same object already cast and stored
      // in the coordinator-layout local.
      return new OrganisationBavariaDetailsMainActivityBinding((CoordinatorLayout) rootView,
          organisationBavariaDetailsActivityBackgroundImageView,
          organisationBavariaDetailsActivityCoordinatorLayout, organisationBavariaDetailsAppBarLayout,
          organisationBavariaDetailsBackgroundImageConstraintLayout,
          organisationBavariaDetailsNoDataItemTextView, organisationBavariaDetailsRecyclerView,
          organisationBavariaDetailsSwipeContainer, organisationBavariaDetailsToolbar);
    }
    // id still holds the value set just before the failing lookup. For example, if only the
    // RecyclerView is missing, the first four lookups pass and the message gives that
    // RecyclerView's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
