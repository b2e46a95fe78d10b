/*
 * Binds the views of the activity_main_library layout to typed fields, so callers can reach the
 * dashboard header, weather area, toolbar, scroll view and list without repeated lookups. Either
 * inflate overload builds the view tree and hands its root to bind. bind finds each view by id
 * beneath the root, checks it and passes all of them to the private constructor in one call. The
 * root must be a RelativeLayout, and it is also exposed as
 * dashboardParentModuleMainTopRelativelayout. A missing required view stops binding with a
 * NullPointerException naming that view's resource. Only the sub-main LinearLayout may be absent,
 * in which case its field is null.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

/**
 * Every field is final and set once in the constructor, so a binding keeps the exact view
 * instances found at bind time and never sees views replaced in the tree afterwards.
 */
public final class ActivityMainLibraryBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; it is the same object as
   * dashboardParentModuleMainTopRelativelayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout dashboardParentBackgroundImageConstraintLayout;

  @NonNull
  public final ConstraintLayout dashboardParentHeaderTopLogoImageConstraintLayout;

  @NonNull
  public final ImageView dashboardParentModuleBackgroundImageView;

  @NonNull
  public final TextView dashboardParentModuleHeaderDateTextView;

  @NonNull
  public final TextView dashboardParentModuleHeaderIconTextView;

  @NonNull
  public final RelativeLayout dashboardParentModuleHeaderMainTopRelativeLayout;

  @NonNull
  public final RelativeLayout dashboardParentModuleHeaderRelativeLayout;

  @NonNull
  public final TextView dashboardParentModuleHeaderTempTextView;

  @NonNull
  public final ImageView dashboardParentModuleHeaderTopLogoImageView;

  @NonNull
  public final ProgressBar dashboardParentModuleHeaderWeatherProgressBar;

  @NonNull
  public final ImageView dashboardParentModuleHeaderWeatherRefreshImageView;

  @NonNull
  public final RelativeLayout dashboardParentModuleHeaderWeatherRelativeLayout;

  /**
   * bind does not look this view up by id; it casts the root into this field, so it holds the same
   * instance that getRoot returns.
   */
  @NonNull
  public final RelativeLayout dashboardParentModuleMainTopRelativelayout;

  @NonNull
  public final NestedScrollView dashboardParentModuleNestedScrollView;

  @NonNull
  public final RecyclerView dashboardParentModuleRecyclerView;

  /**
   * This is the only nullable field. bind stores whatever the lookup returns without checking it,
   * so callers must test for null before touching this layout.
   */
  @Nullable
  public final LinearLayout dashboardParentModuleSubMainLinearLayout;

  @NonNull
  public final Toolbar dashboardParentModuleToolbar;

  @NonNull
  public final ImageButton dashboardToolbarSettingImageView;

  private ActivityMainLibraryBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout dashboardParentBackgroundImageConstraintLayout,
      @NonNull ConstraintLayout dashboardParentHeaderTopLogoImageConstraintLayout,
      @NonNull ImageView dashboardParentModuleBackgroundImageView,
      @NonNull TextView dashboardParentModuleHeaderDateTextView,
      @NonNull TextView dashboardParentModuleHeaderIconTextView,
      @NonNull RelativeLayout dashboardParentModuleHeaderMainTopRelativeLayout,
      @NonNull RelativeLayout dashboardParentModuleHeaderRelativeLayout,
      @NonNull TextView dashboardParentModuleHeaderTempTextView,
      @NonNull ImageView dashboardParentModuleHeaderTopLogoImageView,
      @NonNull ProgressBar dashboardParentModuleHeaderWeatherProgressBar,
      @NonNull ImageView dashboardParentModuleHeaderWeatherRefreshImageView,
      @NonNull RelativeLayout dashboardParentModuleHeaderWeatherRelativeLayout,
      @NonNull RelativeLayout dashboardParentModuleMainTopRelativelayout,
      @NonNull NestedScrollView dashboardParentModuleNestedScrollView,
      @NonNull RecyclerView dashboardParentModuleRecyclerView,
      @Nullable LinearLayout dashboardParentModuleSubMainLinearLayout,
      @NonNull Toolbar dashboardParentModuleToolbar,
      @NonNull ImageButton dashboardToolbarSettingImageView) {
    this.rootView = rootView;
    this.dashboardParentBackgroundImageConstraintLayout = dashboardParentBackgroundImageConstraintLayout;
    this.dashboardParentHeaderTopLogoImageConstraintLayout = dashboardParentHeaderTopLogoImageConstraintLayout;
    this.dashboardParentModuleBackgroundImageView = dashboardParentModuleBackgroundImageView;
    this.dashboardParentModuleHeaderDateTextView = dashboardParentModuleHeaderDateTextView;
    this.dashboardParentModuleHeaderIconTextView = dashboardParentModuleHeaderIconTextView;
    this.dashboardParentModuleHeaderMainTopRelativeLayout = dashboardParentModuleHeaderMainTopRelativeLayout;
    this.dashboardParentModuleHeaderRelativeLayout = dashboardParentModuleHeaderRelativeLayout;
    this.dashboardParentModuleHeaderTempTextView = dashboardParentModuleHeaderTempTextView;
    this.dashboardParentModuleHeaderTopLogoImageView = dashboardParentModuleHeaderTopLogoImageView;
    this.dashboardParentModuleHeaderWeatherProgressBar = dashboardParentModuleHeaderWeatherProgressBar;
    this.dashboardParentModuleHeaderWeatherRefreshImageView = dashboardParentModuleHeaderWeatherRefreshImageView;
    this.dashboardParentModuleHeaderWeatherRelativeLayout = dashboardParentModuleHeaderWeatherRelativeLayout;
    this.dashboardParentModuleMainTopRelativelayout = dashboardParentModuleMainTopRelativelayout;
    this.dashboardParentModuleNestedScrollView = dashboardParentModuleNestedScrollView;
    this.dashboardParentModuleRecyclerView = dashboardParentModuleRecyclerView;
    // Stored as given, which may be null when the layout lacks this id.
    this.dashboardParentModuleSubMainLinearLayout = dashboardParentModuleSubMainLinearLayout;
    this.dashboardParentModuleToolbar = dashboardParentModuleToolbar;
    this.dashboardToolbarSettingImageView = dashboardToolbarSettingImageView;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to the concrete RelativeLayout root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no parent, such as an activity setting its content view. The root is left
   * unattached and its layout params are not built for any parent.
   */
  @NonNull
  public static ActivityMainLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds layout params that suit it. attachToRoot is
    // false here, so attaching is left to the explicit step below, and with attachToParent false
    // the caller must add the root itself.
    View root = inflater.inflate(R.layout.activity_main_library, parent, false);
    // The root is added to parent before binding, so parent has to be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on every freshly inflated root, so a layout that lacks a required view throws
    // here instead of returning a partial binding.
    return bind(root);
  }

  /**
   * Looks the views up in a fixed order and stops at the first required one that is missing, so
   * the order decides which id the exception reports. For example, if both the toolbar and the
   * settings button are absent, the message names dashboard_parent_module_toolbar, because it is
   * checked first.
   */
  @NonNull
  public static ActivityMainLibraryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break out of this labeled block skips the return. Control falls to the throw below with id
    // still holding the resource of the view that was not found.
    missingId: {
      id = R.id.dashboard_parent_background_image_constraintLayout;
      // findChildViewById searches only the root's descendants, which is why the root's own view
      // is taken by a cast further down rather than by a lookup.
      ConstraintLayout dashboardParentBackgroundImageConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardParentBackgroundImageConstraintLayout == null) {
        break missingId;
      }

      id = R.id.dashboard_parent_header_top_logo_image_constraintLayout;
      ConstraintLayout dashboardParentHeaderTopLogoImageConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardParentHeaderTopLogoImageConstraintLayout == null) {
        break missingId;
      }

      id = R.id.dashboard_parent_module_background_imageView;
      ImageView dashboardParentModuleBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardParentModuleBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.dashboard_parent_module_header_date_textView;
      TextView dashboardParentModuleHeaderDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardParentModuleHeaderDateTextView == null) {
        break missingId;
      }

      id = R.id.dashboard_parent_module_header_icon_textView;
      TextView dashboardParentModuleHeaderIconTextView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardParentModuleHeaderIconTextView == null) {
        break missingId;
      }

      id = R.id.dashboard_parent_module_header_main_top_relativeLayout;
      RelativeLayout dashboardParentModuleHeaderMainTopRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardParentModuleHeaderMainTopRelativeLayout == null) {
        break missingId;
      }

      id = R.id.dashboard_parent_module_header_relativeLayout;
      RelativeLayout dashboardParentModuleHeaderRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardParentModuleHeaderRelativeLayout == null) {
        break missingId;
      }

      id = R.id.dashboard_parent_module_header_temp_textView;
      TextView dashboardParentModuleHeaderTempTextView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardParentModuleHeaderTempTextView == null) {
        break missingId;
      }

      id = R.id.dashboard_parent_module_header_top_logo_imageView;
      ImageView dashboardParentModuleHeaderTopLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardParentModuleHeaderTopLogoImageView == null) {
        break missingId;
      }

      id = R.id.dashboard_parent_module_header_weather_progressBar;
      ProgressBar dashboardParentModuleHeaderWeatherProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dashboardParentModuleHeaderWeatherProgressBar == null) {
        break missingId;
      }

      id = R.id.dashboard_parent_module_header_weather_refresh_imageView;
      ImageView dashboardParentModuleHeaderWeatherRefreshImageView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardParentModuleHeaderWeatherRefreshImageView == null) {
        break missingId;
      }

      id = R.id.dashboard_parent_module_header_weather_relativeLayout;
      RelativeLayout dashboardParentModuleHeaderWeatherRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardParentModuleHeaderWeatherRelativeLayout == null) {
        break missingId;
      }

      // The root itself fills this slot. The cast throws ClassCastException if the layout's top
      // element is not a RelativeLayout.
      RelativeLayout dashboardParentModuleMainTopRelativelayout = (RelativeLayout) rootView;

      id = R.id.dashboard_parent_module_nestedScrollView;
      NestedScrollView dashboardParentModuleNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardParentModuleNestedScrollView == null) {
        break missingId;
      }

      id = R.id.dashboard_parent_module_recyclerView;
      RecyclerView dashboardParentModuleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardParentModuleRecyclerView == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      LinearLayout dashboardParentModuleSubMainLinearLayout = ViewBindings.findChildViewById(rootView,
          R.id.dashboard_parent_module_sub_main_linearLayout);

      // id is reassigned before this check. The optional lookup above never wrote to id, so a
      // missing toolbar still reports its own name rather than the RecyclerView's.
      id = R.id.dashboard_parent_module_toolbar;
      Toolbar dashboardParentModuleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dashboardParentModuleToolbar == null) {
        break missingId;
      }

      id = R.id.dashboard_toolbar_setting_imageView;
      ImageButton dashboardToolbarSettingImageView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardToolbarSettingImageView == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. The root is cast again for the rootView
      // field, so one instance fills two constructor slots.
      return new ActivityMainLibraryBinding((RelativeLayout) rootView,
          dashboardParentBackgroundImageConstraintLayout,
          dashboardParentHeaderTopLogoImageConstraintLayout,
          dashboardParentModuleBackgroundImageView, dashboardParentModuleHeaderDateTextView,
          dashboardParentModuleHeaderIconTextView,
          dashboardParentModuleHeaderMainTopRelativeLayout,
          dashboardParentModuleHeaderRelativeLayout, dashboardParentModuleHeaderTempTextView,
          dashboardParentModuleHeaderTopLogoImageView,
          dashboardParentModuleHeaderWeatherProgressBar,
          dashboardParentModuleHeaderWeatherRefreshImageView,
          dashboardParentModuleHeaderWeatherRelativeLayout, dashboardParentModuleMainTopRelativelayout,
          dashboardParentModuleNestedScrollView, dashboardParentModuleRecyclerView,
          dashboardParentModuleSubMainLinearLayout, dashboardParentModuleToolbar,
          dashboardToolbarSettingImageView);
    }
    // getResourceName turns the int id into a readable package:type/entry string; a missing list,
    // for example, yields a name ending in id/dashboard_parent_module_recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to handle it; the layout file and this
    // class must agree on ids for inflate and bind to succeed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
