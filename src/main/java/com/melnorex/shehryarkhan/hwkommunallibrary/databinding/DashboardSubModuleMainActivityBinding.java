/*
 * Binds the views of the dashboard_sub_module_main_activity layout to final fields. Callers reach
 * the app bar, both toolbars, the back button, the header's date, icon and temperature text views,
 * the weather progress bar and refresh image, the logo and background images, the nested scroll
 * view and the recycler view without their own id lookups. The inflate overloads build the tree
 * and hand it to bind. bind checks eighteen child ids in a fixed order, casts the root to
 * RelativeLayout, and throws a NullPointerException naming the first missing child. The private
 * constructor only stores what bind found, so every field of a built binding is non-null.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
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

import com.google.android.material.appbar.AppBarLayout;
import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class DashboardSubModuleMainActivityBinding implements ViewBinding {
  /**
   * Root of the whole layout; bind stores the same object in
   * dashboardSubModuleMainTopRelativelayout as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout dashboardSubModuleAppBarLayout;

  @NonNull
  public final ConstraintLayout dashboardSubModuleBackgroundImageConstraintLayout;

  @NonNull
  public final ImageView dashboardSubModuleBackgroundImageView;

  @NonNull
  public final TextView dashboardSubModuleHeaderDateTextView;

  @NonNull
  public final TextView dashboardSubModuleHeaderIconTextView;

  @NonNull
  public final RelativeLayout dashboardSubModuleHeaderMainTopRelativeLayout;

  @NonNull
  public final RelativeLayout dashboardSubModuleHeaderRelativeLayout;

  @NonNull
  public final TextView dashboardSubModuleHeaderTempTextView;

  @NonNull
  public final ConstraintLayout dashboardSubModuleHeaderTopLogoImageConstraintLayout;

  @NonNull
  public final ImageView dashboardSubModuleHeaderTopLogoImageView;

  @NonNull
  public final ProgressBar dashboardSubModuleHeaderWeatherProgressBar;

  @NonNull
  public final ImageView dashboardSubModuleHeaderWeatherRefreshImageView;

  @NonNull
  public final RelativeLayout dashboardSubModuleHeaderWeatherRelativeLayout;

  /**
   * Filled from the root view itself, not by an id lookup, so it is the object getRoot returns.
   */
  @NonNull
  public final RelativeLayout dashboardSubModuleMainTopRelativelayout;

  /**
   * One of two Toolbar fields. bind tells them apart only by their ids:
   * dashboard_sub_module_nav_toolbar here, dashboard_sub_module_toolbar for
   * dashboardSubModuleToolbar.
   */
  @NonNull
  public final Toolbar dashboardSubModuleNavToolbar;

  @NonNull
  public final NestedScrollView dashboardSubModuleNestedScrollView;

  @NonNull
  public final RecyclerView dashboardSubModuleRecyclerView;

  @NonNull
  public final Toolbar dashboardSubModuleToolbar;

  @NonNull
  public final ImageButton dashboardSubModuleToolbarBackImageView;

  /**
   * Called only from bind once every lookup has succeeded; it assigns fields and does no checking
   * of its own.
   */
  private DashboardSubModuleMainActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout dashboardSubModuleAppBarLayout,
      @NonNull ConstraintLayout dashboardSubModuleBackgroundImageConstraintLayout,
      @NonNull ImageView dashboardSubModuleBackgroundImageView,
      @NonNull TextView dashboardSubModuleHeaderDateTextView,
      @NonNull TextView dashboardSubModuleHeaderIconTextView,
      @NonNull RelativeLayout dashboardSubModuleHeaderMainTopRelativeLayout,
      @NonNull RelativeLayout dashboardSubModuleHeaderRelativeLayout,
      @NonNull TextView dashboardSubModuleHeaderTempTextView,
      @NonNull ConstraintLayout dashboardSubModuleHeaderTopLogoImageConstraintLayout,
      @NonNull ImageView dashboardSubModuleHeaderTopLogoImageView,
      @NonNull ProgressBar dashboardSubModuleHeaderWeatherProgressBar,
      @NonNull ImageView dashboardSubModuleHeaderWeatherRefreshImageView,
      @NonNull RelativeLayout dashboardSubModuleHeaderWeatherRelativeLayout,
      @NonNull RelativeLayout dashboardSubModuleMainTopRelativelayout,
      @NonNull Toolbar dashboardSubModuleNavToolbar,
      @NonNull NestedScrollView dashboardSubModuleNestedScrollView,
      @NonNull RecyclerView dashboardSubModuleRecyclerView, @NonNull Toolbar dashboardSubModuleToolbar,
      @NonNull ImageButton dashboardSubModuleToolbarBackImageView) {
    this.rootView = rootView;
    this.dashboardSubModuleAppBarLayout = dashboardSubModuleAppBarLayout;
    this.dashboardSubModuleBackgroundImageConstraintLayout = dashboardSubModuleBackgroundImageConstraintLayout;
    this.dashboardSubModuleBackgroundImageView = dashboardSubModuleBackgroundImageView;
    this.dashboardSubModuleHeaderDateTextView = dashboardSubModuleHeaderDateTextView;
    this.dashboardSubModuleHeaderIconTextView = dashboardSubModuleHeaderIconTextView;
    this.dashboardSubModuleHeaderMainTopRelativeLayout = dashboardSubModuleHeaderMainTopRelativeLayout;
    this.dashboardSubModuleHeaderRelativeLayout = dashboardSubModuleHeaderRelativeLayout;
    this.dashboardSubModuleHeaderTempTextView = dashboardSubModuleHeaderTempTextView;
    this.dashboardSubModuleHeaderTopLogoImageConstraintLayout = dashboardSubModuleHeaderTopLogoImageConstraintLayout;
    this.dashboardSubModuleHeaderTopLogoImageView = dashboardSubModuleHeaderTopLogoImageView;
    this.dashboardSubModuleHeaderWeatherProgressBar = dashboardSubModuleHeaderWeatherProgressBar;
    this.dashboardSubModuleHeaderWeatherRefreshImageView = dashboardSubModuleHeaderWeatherRefreshImageView;
    this.dashboardSubModuleHeaderWeatherRelativeLayout = dashboardSubModuleHeaderWeatherRelativeLayout;
    this.dashboardSubModuleMainTopRelativelayout = dashboardSubModuleMainTopRelativelayout;
    this.dashboardSubModuleNavToolbar = dashboardSubModuleNavToolbar;
    this.dashboardSubModuleNestedScrollView = dashboardSubModuleNestedScrollView;
    this.dashboardSubModuleRecyclerView = dashboardSubModuleRecyclerView;
    this.dashboardSubModuleToolbar = dashboardSubModuleToolbar;
    this.dashboardSubModuleToolbarBackImageView = dashboardSubModuleToolbarBackImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the narrower RelativeLayout type, so callers can use the root without a cast while
    // still meeting ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static DashboardSubModuleMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is created without a container's layout parameters and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardSubModuleMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root for bind rather
    // than parent. Parent, when given, still provides the layout parameters for that root.
    View root = inflater.inflate(R.layout.dashboard_sub_module_main_activity, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static DashboardSubModuleMainActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so at any break id names the view that was absent. The
    // return at the end of the block is reached only when all eighteen were found.
    missingId: {
      id = R.id.dashboard_sub_module_appBarLayout;
      // findChildViewById searches the views below rootView and returns null when the id is
      // absent. Its generic result is cast to the declared type on assignment, so a view of a
      // different type under this id throws ClassCastException instead of breaking out.
      AppBarLayout dashboardSubModuleAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubModuleAppBarLayout == null) {
        break missingId;
      }

      // Like every later lookup, this one runs only if all before it found a view; an absent app
      // bar means none of the rest are searched for.
      id = R.id.dashboard_sub_module_background_image_constraintLayout;
      ConstraintLayout dashboardSubModuleBackgroundImageConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubModuleBackgroundImageConstraintLayout == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_module_background_imageView;
      ImageView dashboardSubModuleBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubModuleBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_module_header_date_textView;
      TextView dashboardSubModuleHeaderDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubModuleHeaderDateTextView == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_module_header_icon_textView;
      TextView dashboardSubModuleHeaderIconTextView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubModuleHeaderIconTextView == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_module_header_main_top_relativeLayout;
      RelativeLayout dashboardSubModuleHeaderMainTopRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubModuleHeaderMainTopRelativeLayout == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_module_header_relativeLayout;
      RelativeLayout dashboardSubModuleHeaderRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubModuleHeaderRelativeLayout == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_module_header_temp_textView;
      TextView dashboardSubModuleHeaderTempTextView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubModuleHeaderTempTextView == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_module_header_top_logo_image_constraintLayout;
      ConstraintLayout dashboardSubModuleHeaderTopLogoImageConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubModuleHeaderTopLogoImageConstraintLayout == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_module_header_top_logo_imageView;
      ImageView dashboardSubModuleHeaderTopLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubModuleHeaderTopLogoImageView == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_module_header_weather_progressBar;
      ProgressBar dashboardSubModuleHeaderWeatherProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubModuleHeaderWeatherProgressBar == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_module_header_weather_refresh_imageView;
      ImageView dashboardSubModuleHeaderWeatherRefreshImageView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubModuleHeaderWeatherRefreshImageView == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_module_header_weather_relativeLayout;
      RelativeLayout dashboardSubModuleHeaderWeatherRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubModuleHeaderWeatherRelativeLayout == null) {
        break missingId;
      }

      // The cast sits between the weather layout and nav toolbar lookups. A root that is not a
      // RelativeLayout therefore throws ClassCastException here, even when later children such as
      // the toolbars are missing.
      RelativeLayout dashboardSubModuleMainTopRelativelayout = (RelativeLayout) rootView;

      // Example: only dashboard_sub_module_nav_toolbar is absent. The thirteen earlier lookups
      // succeed and the root cast runs. This check then breaks with id set to the nav toolbar, and
      // the scroll view, recycler view, toolbar and back button lookups are skipped.
      id = R.id.dashboard_sub_module_nav_toolbar;
      Toolbar dashboardSubModuleNavToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubModuleNavToolbar == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_module_nestedScrollView;
      NestedScrollView dashboardSubModuleNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubModuleNestedScrollView == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_module_recyclerView;
      RecyclerView dashboardSubModuleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubModuleRecyclerView == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_module_toolbar;
      Toolbar dashboardSubModuleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubModuleToolbar == null) {
        break missingId;
      }

      id = R.id.dashboard_sub_module_toolbar_back_imageView;
      ImageButton dashboardSubModuleToolbarBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSubModuleToolbarBackImageView == null) {
        break missingId;
      }

      // The root is cast again here; by this point the earlier cast has already confirmed it is a
      // RelativeLayout.
      return new DashboardSubModuleMainActivityBinding((RelativeLayout) rootView,
          dashboardSubModuleAppBarLayout, dashboardSubModuleBackgroundImageConstraintLayout,
          dashboardSubModuleBackgroundImageView, dashboardSubModuleHeaderDateTextView,
          dashboardSubModuleHeaderIconTextView, dashboardSubModuleHeaderMainTopRelativeLayout,
          dashboardSubModuleHeaderRelativeLayout, dashboardSubModuleHeaderTempTextView,
          dashboardSubModuleHeaderTopLogoImageConstraintLayout,
          dashboardSubModuleHeaderTopLogoImageView, dashboardSubModuleHeaderWeatherProgressBar,
          dashboardSubModuleHeaderWeatherRefreshImageView,
          dashboardSubModuleHeaderWeatherRelativeLayout, dashboardSubModuleMainTopRelativelayout,
          dashboardSubModuleNavToolbar, dashboardSubModuleNestedScrollView,
          dashboardSubModuleRecyclerView, dashboardSubModuleToolbar,
          dashboardSubModuleToolbarBackImageView);
    }
    // Reached only through a break; getResourceName gives the id's package:type/entry name, so the
    // message shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers of inflate and bind need no throws clause or
    // catch to compile.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
