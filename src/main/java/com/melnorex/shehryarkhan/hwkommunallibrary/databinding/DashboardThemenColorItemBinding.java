/*
 * Binds a small item layout whose root is a ConstraintLayout, exposing a card view and an image
 * view found by id, plus the root under a second name. inflate hands the inflated tree to bind,
 * which checks both children before building the binding and throws, naming the first missing id,
 * if either is absent.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class DashboardThemenColorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView dashboardThemenColorCardView;

  /**
   * Same object as rootView; bind takes it by casting the root.
   */
  @NonNull
  public final ConstraintLayout dashboardThemenColorConstrainLayout;

  @NonNull
  public final ImageView dashboardThemenColorImageView;

  /**
   * Called only from bind once both lookups have returned non-null.
   */
  private DashboardThemenColorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView dashboardThemenColorCardView,
      @NonNull ConstraintLayout dashboardThemenColorConstrainLayout,
      @NonNull ImageView dashboardThemenColorImageView) {
    this.rootView = rootView;
    this.dashboardThemenColorCardView = dashboardThemenColorCardView;
    this.dashboardThemenColorConstrainLayout = dashboardThemenColorConstrainLayout;
    this.dashboardThemenColorImageView = dashboardThemenColorImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardThemenColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardThemenColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout params, and attaching
    // happens below when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_themen_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardThemenColorItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break leaves the missing view's id for the message; the
    // card view is checked first.
    missingId: {
      id = R.id.dashboard_themen_color_cardView;
      CardView dashboardThemenColorCardView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardThemenColorCardView == null) {
        break missingId;
      }

      // Taken from the root itself, without an id; a root of another class throws
      // ClassCastException.
      ConstraintLayout dashboardThemenColorConstrainLayout = (ConstraintLayout) rootView;

      id = R.id.dashboard_themen_color_imageView;
      ImageView dashboardThemenColorImageView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardThemenColorImageView == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as dashboardThemenColorConstrainLayout.
      return new DashboardThemenColorItemBinding((ConstraintLayout) rootView,
          dashboardThemenColorCardView, dashboardThemenColorConstrainLayout,
          dashboardThemenColorImageView);
    }
    // Builds the error text from the full resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
