/*
 * Wraps the dashboard_sub_module_content_child_item resource: a LinearLayout root with one
 * ImageView and one TextView. inflate creates that root and passes it to bind, which finds the two
 * children by ID, casts the root and builds a holder; a missing child ends in a
 * NullPointerException that names its ID.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class DashboardSubModuleContentChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dashboardContentChildIconImageView;

  @NonNull
  public final TextView dashboardSubContentChildTextView;

  /**
   * Same object as rootView, filled in bind by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout dashboardSubContentChildTopLinearLayout;

  private DashboardSubModuleContentChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dashboardContentChildIconImageView,
      @NonNull TextView dashboardSubContentChildTextView,
      @NonNull LinearLayout dashboardSubContentChildTopLinearLayout) {
    this.rootView = rootView;
    this.dashboardContentChildIconImageView = dashboardContentChildIconImageView;
    this.dashboardSubContentChildTextView = dashboardSubContentChildTextView;
    this.dashboardSubContentChildTopLinearLayout = dashboardSubContentChildTopLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardSubModuleContentChildItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardSubModuleContentChildItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning this layout's root; the optional attach follows and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dashboard_sub_module_content_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardSubModuleContentChildItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early on the first null lookup, with id left at that view's ID for
    // the error message.
    missingId: {
      id = R.id.dashboard_content_child_icon_imageView;
      ImageView dashboardContentChildIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardContentChildIconImageView == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_content_child_text_view;
      TextView dashboardSubContentChildTextView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubContentChildTextView == null) {
        break missingId;
      }

      // Cast after both lookups, so a missing child is reported before a root that is not a
      // LinearLayout would throw ClassCastException.
      LinearLayout dashboardSubContentChildTopLinearLayout = (LinearLayout) rootView;

      return new DashboardSubModuleContentChildItemBinding((LinearLayout) rootView,
          dashboardContentChildIconImageView, dashboardSubContentChildTextView,
          dashboardSubContentChildTopLinearLayout);
    }
    // getResourceName resolves the integer ID to its resource name, for example the
    // dashboard_sub_content_child_text_view ID if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
