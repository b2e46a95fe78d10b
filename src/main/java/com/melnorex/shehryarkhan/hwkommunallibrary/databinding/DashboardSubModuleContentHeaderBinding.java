/*
 * Binds the views of the dashboard_sub_module_content_header layout to final fields: a recycler
 * view, an image view, a relative layout and two text views, with the outer LinearLayout as root.
 * Both inflate overloads build the view tree and pass it to bind. bind looks each child up by id
 * in a fixed order and throws a NullPointerException naming the first one absent. Fields are
 * assigned once in the private constructor, so a binding either holds every view or is never
 * created.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class DashboardSubModuleContentHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dashboardSubContentHeaderChildRecyclerView;

  @NonNull
  public final ImageView dashboardSubContentHeaderImageView;

  @NonNull
  public final RelativeLayout dashboardSubContentHeaderMidRelativeLayout;

  @NonNull
  public final TextView dashboardSubContentHeaderSeparatorTextView;

  @NonNull
  public final TextView dashboardSubContentHeaderTitleTextView;

  /**
   * Not a child: bind stores the root view here, so this is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout dashboardSubContentHeaderTopLinearLayout;

  private DashboardSubModuleContentHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dashboardSubContentHeaderChildRecyclerView,
      @NonNull ImageView dashboardSubContentHeaderImageView,
      @NonNull RelativeLayout dashboardSubContentHeaderMidRelativeLayout,
      @NonNull TextView dashboardSubContentHeaderSeparatorTextView,
      @NonNull TextView dashboardSubContentHeaderTitleTextView,
      @NonNull LinearLayout dashboardSubContentHeaderTopLinearLayout) {
    this.rootView = rootView;
    this.dashboardSubContentHeaderChildRecyclerView = dashboardSubContentHeaderChildRecyclerView;
    this.dashboardSubContentHeaderImageView = dashboardSubContentHeaderImageView;
    this.dashboardSubContentHeaderMidRelativeLayout = dashboardSubContentHeaderMidRelativeLayout;
    this.dashboardSubContentHeaderSeparatorTextView = dashboardSubContentHeaderSeparatorTextView;
    this.dashboardSubContentHeaderTitleTextView = dashboardSubContentHeaderTitleTextView;
    this.dashboardSubContentHeaderTopLinearLayout = dashboardSubContentHeaderTopLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardSubModuleContentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardSubModuleContentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view and makes it return the layout's
    // own root rather than parent. Parent, when given, still supplies layout parameters for that
    // root.
    View root = inflater.inflate(R.layout.dashboard_sub_module_content_header, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardSubModuleContentHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: the recycler view is found but the image view is not. Then id still holds the image
    // view's id at the break, so the message names it, and the later views are never looked up.
    missingId: {
      id = R.id.dashboard_sub_content_header_child_recyclerView;
      // findChildViewById searches the views below rootView and returns null instead of throwing
      // when no view has the id.
      RecyclerView dashboardSubContentHeaderChildRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubContentHeaderChildRecyclerView == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_content_header_imageView;
      ImageView dashboardSubContentHeaderImageView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubContentHeaderImageView == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_content_header_mid_relativeLayout;
      RelativeLayout dashboardSubContentHeaderMidRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubContentHeaderMidRelativeLayout == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_content_header_separator_textView;
      TextView dashboardSubContentHeaderSeparatorTextView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubContentHeaderSeparatorTextView == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_content_header_title_textView;
      TextView dashboardSubContentHeaderTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubContentHeaderTitleTextView == null) {
        break missingId;
      }

      // No lookup here: a root that is not a LinearLayout fails with a ClassCastException before
      // the constructor runs.
      LinearLayout dashboardSubContentHeaderTopLinearLayout = (LinearLayout) rootView;

      return new DashboardSubModuleContentHeaderBinding((LinearLayout) rootView,
          dashboardSubContentHeaderChildRecyclerView, dashboardSubContentHeaderImageView,
          dashboardSubContentHeaderMidRelativeLayout, dashboardSubContentHeaderSeparatorTextView,
          dashboardSubContentHeaderTitleTextView, dashboardSubContentHeaderTopLinearLayout);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
