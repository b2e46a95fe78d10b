/*
 * Wraps the views of the dashboard_content_child_item_layout resource in typed final fields: a
 * ConstraintLayout root, one ImageView and one TextView. Both inflate overloads inflate that
 * layout unattached, add it to a parent if asked, and pass the root to bind. bind finds each
 * required child by ID and builds the holder, so every instance holds all its views; a missing
 * child makes bind throw instead of returning a partial holder.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class DashboardContentChildItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root itself, not by a child lookup.
   */
  @NonNull
  public final ConstraintLayout dashboardContentChildConstrainLayout;

  @NonNull
  public final ImageView dashboardContentChildHammerIconImage;

  @NonNull
  public final TextView dashboardContentChildTextView;

  private DashboardContentChildItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dashboardContentChildConstrainLayout,
      @NonNull ImageView dashboardContentChildHammerIconImage,
      @NonNull TextView dashboardContentChildTextView) {
    this.rootView = rootView;
    this.dashboardContentChildConstrainLayout = dashboardContentChildConstrainLayout;
    this.dashboardContentChildHammerIconImage = dashboardContentChildHammerIconImage;
    this.dashboardContentChildTextView = dashboardContentChildTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardContentChildItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardContentChildItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when the caller asked to attach, so inflate returns this
    // layout's root rather than parent. parent still supplies layout parameters, and the addView
    // below needs it non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dashboard_content_child_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardContentChildItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the return with id still holding the ID
    // being sought, so the message names the first missing view.
    missingId: {
      // Throws ClassCastException if the root is not a ConstraintLayout, before any child is
      // looked up.
      ConstraintLayout dashboardContentChildConstrainLayout = (ConstraintLayout) rootView;

      id = R.id.dashboard_content_child_hammer_icon_image;
      ImageView dashboardContentChildHammerIconImage = ViewBindings.findChildViewById(rootView, id);
      if (dashboardContentChildHammerIconImage == null) {
        break missingId;
      }

      id = R.id.dashboard_content_child_text_view;
      TextView dashboardContentChildTextView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardContentChildTextView == null) {
        break missingId;
      }

      return new DashboardContentChildItemLayoutBinding((ConstraintLayout) rootView,
          dashboardContentChildConstrainLayout, dashboardContentChildHammerIconImage,
          dashboardContentChildTextView);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
