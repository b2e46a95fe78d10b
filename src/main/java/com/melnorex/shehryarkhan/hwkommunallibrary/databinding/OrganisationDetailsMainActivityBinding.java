/*
 * Holds typed references to the views of the organisation_details_main_activity screen layout,
 * whose root is a CoordinatorLayout. The inflate overloads create the layout and hand its root to
 * bind. bind casts the root, looks up six required children in a fixed order and constructs the
 * binding only when every lookup succeeds. On the first failed lookup it throws a
 * NullPointerException naming that id. The organisationDetailsActivityCoordinatorLayout field and
 * the value getRoot returns are the same view.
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

public final class OrganisationDetailsMainActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView organisationDetailsActivityBackgroundImageView;

  @NonNull
  public final CoordinatorLayout organisationDetailsActivityCoordinatorLayout;

  @NonNull
  public final AppBarLayout organisationDetailsAppBarLayout;

  @NonNull
  public final ConstraintLayout organisationDetailsBackgroundImageConstraintLayout;

  @NonNull
  public final TextView organisationDetailsNoDataItemTextView;

  @NonNull
  public final RecyclerView organisationDetailsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout organisationDetailsSwipeContainer;

  @NonNull
  public final Toolbar organisationDetailsToolbar;

  /**
   * Private, so instances exist only after bind has found all six children. The nine positional
   * parameters must stay in the order bind passes them.
   */
  private OrganisationDetailsMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView organisationDetailsActivityBackgroundImageView,
      @NonNull CoordinatorLayout organisationDetailsActivityCoordinatorLayout,
      @NonNull AppBarLayout organisationDetailsAppBarLayout,
      @NonNull ConstraintLayout organisationDetailsBackgroundImageConstraintLayout,
      @NonNull TextView organisationDetailsNoDataItemTextView,
      @NonNull RecyclerView organisationDetailsRecyclerView,
      @NonNull SwipeRefreshLayout organisationDetailsSwipeContainer,
      @NonNull Toolbar organisationDetailsToolbar) {
    this.rootView = rootView;
    this.organisationDetailsActivityBackgroundImageView = organisationDetailsActivityBackgroundImageView;
    this.organisationDetailsActivityCoordinatorLayout = organisationDetailsActivityCoordinatorLayout;
    this.organisationDetailsAppBarLayout = organisationDetailsAppBarLayout;
    this.organisationDetailsBackgroundImageConstraintLayout = organisationDetailsBackgroundImageConstraintLayout;
    this.organisationDetailsNoDataItemTextView = organisationDetailsNoDataItemTextView;
    this.organisationDetailsRecyclerView = organisationDetailsRecyclerView;
    this.organisationDetailsSwipeContainer = organisationDetailsSwipeContainer;
    this.organisationDetailsToolbar = organisationDetailsToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganisationDetailsMainActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The result is unattached and its root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganisationDetailsMainActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create fitting layout params. Attachment is still
    // always false here, so root is the CoordinatorLayout itself rather than the parent.
    View root = inflater.inflate(R.layout.organisation_details_main_activity, parent, false);
    // With attachToParent true, parent must not be null; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganisationDetailsMainActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block replaces an exception per lookup. Every failed check jumps to the error
    // code below with id already set.
    missingId: {
      id = R.id.organisation_details_activity_background_imageView;
      ImageView organisationDetailsActivityBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (organisationDetailsActivityBackgroundImageView == null) {
        break missingId;
      }

      // Placed between lookups, this cast runs after the background image has been found but
      // before the others are checked. If the root is not a CoordinatorLayout, the
      // ClassCastException surfaces here, ahead of any later missing-view error.
      CoordinatorLayout organisationDetailsActivityCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.organisation_details_appBarLayout;
      AppBarLayout organisationDetailsAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (organisationDetailsAppBarLayout == null) {
        break missingId;
      }

      id = R.id.organisation_details_background_image_constraintLayout;
      ConstraintLayout organisationDetailsBackgroundImageConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (organisationDetailsBackgroundImageConstraintLayout == null) {
        break missingId;
      }

      id = R.id.organisation_details_no_data_item_textView;
      TextView organisationDetailsNoDataItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (organisationDetailsNoDataItemTextView == null) {
        break missingId;
      }

      id = R.id.organisation_details_recyclerView;
      RecyclerView organisationDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (organisationDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.organisation_details_swipeContainer;
      SwipeRefreshLayout organisationDetailsSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (organisationDetailsSwipeContainer == null) {
        break missingId;
      }

      id = R.id.organisation_details_toolbar;
      Toolbar organisationDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (organisationDetailsToolbar == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as
      // organisationDetailsActivityCoordinatorLayout, so the two fields are identical.
      return new OrganisationDetailsMainActivityBinding((CoordinatorLayout) rootView,
          organisationDetailsActivityBackgroundImageView,
          organisationDetailsActivityCoordinatorLayout, organisationDetailsAppBarLayout,
          organisationDetailsBackgroundImageConstraintLayout,
          organisationDetailsNoDataItemTextView, organisationDetailsRecyclerView,
          organisationDetailsSwipeContainer, organisationDetailsToolbar);
    }
    // Only the first missing view is reported, because lookups stop at the first break. For
    // example, if both the RecyclerView and the Toolbar are absent, id holds
    // organisation_details_recyclerView and the Toolbar is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
