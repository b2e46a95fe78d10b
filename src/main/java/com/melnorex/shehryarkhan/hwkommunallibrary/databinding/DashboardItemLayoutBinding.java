/*
 * Wraps the dashboard_item_layout resource, whose CardView root contains a RelativeLayout, two
 * ImageViews, a TextView and a plain View. inflate creates the root and passes it to bind, which
 * casts the root first, then finds five children by ID and throws on the first one missing. A
 * finished holder has every public field non-null.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class DashboardItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind assigns the cast root here instead of a looked-up child.
   */
  @NonNull
  public final CardView dashboardItemCardView;

  @NonNull
  public final ImageView dashboardItemLogoImageView;

  /**
   * Typed as plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View dashboardItemOneCell1Gradient;

  @NonNull
  public final ImageView dashboardItemOneCell1ImageView;

  @NonNull
  public final TextView dashboardItemOneCell1TextView;

  @NonNull
  public final RelativeLayout dashboardItemRelativeLayout;

  private DashboardItemLayoutBinding(@NonNull CardView rootView,
      @NonNull CardView dashboardItemCardView, @NonNull ImageView dashboardItemLogoImageView,
      @NonNull View dashboardItemOneCell1Gradient,
      @NonNull ImageView dashboardItemOneCell1ImageView,
      @NonNull TextView dashboardItemOneCell1TextView,
      @NonNull RelativeLayout dashboardItemRelativeLayout) {
    this.rootView = rootView;
    this.dashboardItemCardView = dashboardItemCardView;
    this.dashboardItemLogoImageView = dashboardItemLogoImageView;
    this.dashboardItemOneCell1Gradient = dashboardItemOneCell1Gradient;
    this.dashboardItemOneCell1ImageView = dashboardItemOneCell1ImageView;
    this.dashboardItemOneCell1TextView = dashboardItemOneCell1TextView;
    this.dashboardItemRelativeLayout = dashboardItemRelativeLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the CardView root itself; attaching
    // happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dashboard_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a CardView throws ClassCastException before
      // any child is searched.
      CardView dashboardItemCardView = (CardView) rootView;

      id = R.id.dashboard_item_logo_imageView;
      ImageView dashboardItemLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemLogoImageView == null) {
        break missingId;
      }

      id = R.id.dashboard_item_one_cell_1_gradient;
      View dashboardItemOneCell1Gradient = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemOneCell1Gradient == null) {
        break missingId;
      }

      // These two IDs share names with views in the dashboard_item layout; the search starts from
      // rootView, so only views inside this layout can match.
      id = R.id.dashboard_item_one_cell_1_imageView;
      ImageView dashboardItemOneCell1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemOneCell1ImageView == null) {
        break missingId;
      }

      id = R.id.dashboard_item_one_cell_1_textView;
      TextView dashboardItemOneCell1TextView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemOneCell1TextView == null) {
        break missingId;
      }

      id = R.id.dashboard_item_relativeLayout;
      RelativeLayout dashboardItemRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemRelativeLayout == null) {
        break missingId;
      }

      // Argument order must follow the constructor: the two ImageViews share a type, so swapping
      // them would still compile.
      return new DashboardItemLayoutBinding((CardView) rootView, dashboardItemCardView,
          dashboardItemLogoImageView, dashboardItemOneCell1Gradient, dashboardItemOneCell1ImageView,
          dashboardItemOneCell1TextView, dashboardItemRelativeLayout);
    }
    // id holds the last ID tried, which is the missing one, since every lookup sets it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
