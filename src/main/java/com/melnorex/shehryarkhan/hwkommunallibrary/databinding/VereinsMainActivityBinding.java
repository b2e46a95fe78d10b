/*
 * Binds the views of the vereins_main_activity layout to typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload creates the view tree and hands its root to
 * bind. bind looks up each required child id in a fixed order and builds the instance only when
 * every lookup succeeds. The first absent id stops the search and is reported by resource name in
 * a NullPointerException, so a returned binding never holds a null field. The root must be a
 * CoordinatorLayout, and that one object is both getRoot's result and
 * vereinsMainTopCoordinatorLayout.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melnorex.shehryarkhan.hwkommunallibrary.R;
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.LockableNestedScrollView;
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.florent37.arclayout.shapeofview.shapes.ArcView;

/**
 * Instances only hold view references, all fixed at construction; the class keeps no other state
 * and does no layout or data work itself.
 */
public final class VereinsMainActivityBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is the same object as vereinsMainTopCoordinatorLayout, because
   * bind passes the cast root view for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout vereinsAppBarLayout;

  @NonNull
  public final RelativeLayout vereinsContentMainRelativeLayout;

  @NonNull
  public final View vereinsCurveView;

  @NonNull
  public final Button vereinsFilterActiveModeCancelButton;

  @NonNull
  public final RelativeLayout vereinsFilterActiveModeRelativeLayout;

  @NonNull
  public final TextView vereinsFilterActiveModeTitleTextView;

  @NonNull
  public final TextView vereinsMainNoDataItemTextView;

  /**
   * Not found by id: bind fills it with the root view itself, so it is never a descendant and can
   * never trigger the missing-view error.
   */
  @NonNull
  public final CoordinatorLayout vereinsMainTopCoordinatorLayout;

  @NonNull
  public final LinearLayout vereinsMajorLinearLayout;

  @NonNull
  public final TextView vereinsMapButtonsBorder1TextView;

  @NonNull
  public final TextView vereinsMapButtonsBorder2TextView;

  @NonNull
  public final LinearLayout vereinsMapButtonsLinearLayout;

  @NonNull
  public final ArcView vereinsMapCurveView;

  @NonNull
  public final ImageView vereinsMapFindMeButtonImageView;

  @NonNull
  public final ImageView vereinsMapFullButtonImageView;

  @NonNull
  public final RelativeLayout vereinsMapMainRelativeLayout;

  @NonNull
  public final View vereinsMapTransparentView;

  @NonNull
  public final ImageView vereinsMapTypeButtonImageView;

  @NonNull
  public final LockableNestedScrollView vereinsNestedScrollView;

  @NonNull
  public final RecyclerView vereinsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout vereinsSwipeContainer;

  @NonNull
  public final Toolbar vereinsToolbar;

  @NonNull
  public final ImageButton vereinsToolbarSearchImageView;

  private VereinsMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout vereinsAppBarLayout,
      @NonNull RelativeLayout vereinsContentMainRelativeLayout, @NonNull View vereinsCurveView,
      @NonNull Button vereinsFilterActiveModeCancelButton,
      @NonNull RelativeLayout vereinsFilterActiveModeRelativeLayout,
      @NonNull TextView vereinsFilterActiveModeTitleTextView,
      @NonNull TextView vereinsMainNoDataItemTextView,
      @NonNull CoordinatorLayout vereinsMainTopCoordinatorLayout,
      @NonNull LinearLayout vereinsMajorLinearLayout,
      @NonNull TextView vereinsMapButtonsBorder1TextView,
      @NonNull TextView vereinsMapButtonsBorder2TextView,
      @NonNull LinearLayout vereinsMapButtonsLinearLayout, @NonNull ArcView vereinsMapCurveView,
      @NonNull ImageView vereinsMapFindMeButtonImageView,
      @NonNull ImageView vereinsMapFullButtonImageView,
      @NonNull RelativeLayout vereinsMapMainRelativeLayout, @NonNull View vereinsMapTransparentView,
      @NonNull ImageView vereinsMapTypeButtonImageView,
      @NonNull LockableNestedScrollView vereinsNestedScrollView,
      @NonNull RecyclerView vereinsRecyclerView,
      @NonNull SwipeRefreshLayout vereinsSwipeContainer, @NonNull Toolbar vereinsToolbar,
      @NonNull ImageButton vereinsToolbarSearchImageView) {
    this.rootView = rootView;
    this.vereinsAppBarLayout = vereinsAppBarLayout;
    this.vereinsContentMainRelativeLayout = vereinsContentMainRelativeLayout;
    this.vereinsCurveView = vereinsCurveView;
    this.vereinsFilterActiveModeCancelButton = vereinsFilterActiveModeCancelButton;
    this.vereinsFilterActiveModeRelativeLayout = vereinsFilterActiveModeRelativeLayout;
    this.vereinsFilterActiveModeTitleTextView = vereinsFilterActiveModeTitleTextView;
    this.vereinsMainNoDataItemTextView = vereinsMainNoDataItemTextView;
    this.vereinsMainTopCoordinatorLayout = vereinsMainTopCoordinatorLayout;
    this.vereinsMajorLinearLayout = vereinsMajorLinearLayout;
    this.vereinsMapButtonsBorder1TextView = vereinsMapButtonsBorder1TextView;
    this.vereinsMapButtonsBorder2TextView = vereinsMapButtonsBorder2TextView;
    this.vereinsMapButtonsLinearLayout = vereinsMapButtonsLinearLayout;
    this.vereinsMapCurveView = vereinsMapCurveView;
    this.vereinsMapFindMeButtonImageView = vereinsMapFindMeButtonImageView;
    this.vereinsMapFullButtonImageView = vereinsMapFullButtonImageView;
    this.vereinsMapMainRelativeLayout = vereinsMapMainRelativeLayout;
    this.vereinsMapTransparentView = vereinsMapTransparentView;
    this.vereinsMapTypeButtonImageView = vereinsMapTypeButtonImageView;
    this.vereinsNestedScrollView = vereinsNestedScrollView;
    this.vereinsRecyclerView = vereinsRecyclerView;
    this.vereinsSwipeContainer = vereinsSwipeContainer;
    this.vereinsToolbar = vereinsToolbar;
    this.vereinsToolbarSearchImageView = vereinsToolbarSearchImageView;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, so callers can use coordinator
   * features of the root without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no parent to build LayoutParams
   * from, and the view is not attached; the caller must place getRoot itself.
   */
  @NonNull
  public static VereinsMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call, so a non-null parent is used only to build
   * matching LayoutParams, and attaching happens separately through addView. If attachToParent is
   * true, parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static VereinsMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vereins_main_activity, parent, false);
    if (attachToParent) {
      // Attaching here rather than inside inflate keeps root as the layout's own root; an inflate
      // that attaches returns the parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order below, and each one assigns id before searching. After a break,
   * id therefore names exactly the view that failed, and views after it are never checked. Once
   * the earlier lookups pass, a root that is not a CoordinatorLayout fails the cast at the
   * coordinator step with a ClassCastException instead.
   */
  @NonNull
  public static VereinsMainActivityBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error message
    int id;
    // The block ends in a return, so the only way to reach the code after it is a break, which
    // means some required view was missing.
    missingId: {
      id = R.id.vereins_appBarLayout;
      // findChildViewById returns null for an absent id instead of throwing, and each null test
      // below relies on that.
      AppBarLayout vereinsAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (vereinsAppBarLayout == null) {
        break missingId;
      }

      id = R.id.vereins_content_main_relativeLayout;
      RelativeLayout vereinsContentMainRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (vereinsContentMainRelativeLayout == null) {
        break missingId;
      }

      id = R.id.vereins_curve_view;
      View vereinsCurveView = ViewBindings.findChildViewById(rootView, id);
      if (vereinsCurveView == null) {
        break missingId;
      }

      id = R.id.vereins_filter_active_mode_cancel_button;
      Button vereinsFilterActiveModeCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (vereinsFilterActiveModeCancelButton == null) {
        break missingId;
      }

      id = R.id.vereins_filter_active_mode_relativeLayout;
      RelativeLayout vereinsFilterActiveModeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (vereinsFilterActiveModeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.vereins_filter_active_mode_title_textView;
      TextView vereinsFilterActiveModeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (vereinsFilterActiveModeTitleTextView == null) {
        break missingId;
      }

      id = R.id.vereins_main_no_data_item_textView;
      TextView vereinsMainNoDataItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (vereinsMainNoDataItemTextView == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so id is not updated here. It keeps the
      // previous id, which does no harm because the next assignment comes before any further
      // break.
      CoordinatorLayout vereinsMainTopCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.vereins_major_LinearLayout;
      LinearLayout vereinsMajorLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (vereinsMajorLinearLayout == null) {
        break missingId;
      }

      id = R.id.vereins_map_buttons_border1_textView;
      TextView vereinsMapButtonsBorder1TextView = ViewBindings.findChildViewById(rootView, id);
      if (vereinsMapButtonsBorder1TextView == null) {
        break missingId;
      }

      id = R.id.vereins_map_buttons_border2_textView;
      TextView vereinsMapButtonsBorder2TextView = ViewBindings.findChildViewById(rootView, id);
      if (vereinsMapButtonsBorder2TextView == null) {
        break missingId;
      }

      id = R.id.vereins_map_buttons_linearLayout;
      LinearLayout vereinsMapButtonsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (vereinsMapButtonsLinearLayout == null) {
        break missingId;
      }

      id = R.id.vereins_map_curveView;
      ArcView vereinsMapCurveView = ViewBindings.findChildViewById(rootView, id);
      if (vereinsMapCurveView == null) {
        break missingId;
      }

      id = R.id.vereins_map_find_me_button_imageView;
      ImageView vereinsMapFindMeButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (vereinsMapFindMeButtonImageView == null) {
        break missingId;
      }

      id = R.id.vereins_map_full_button_imageView;
      ImageView vereinsMapFullButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (vereinsMapFullButtonImageView == null) {
        break missingId;
      }

      id = R.id.vereins_map_main_relativeLayout;
      RelativeLayout vereinsMapMainRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (vereinsMapMainRelativeLayout == null) {
        break missingId;
      }

      id = R.id.vereins_map_transparent_view;
      View vereinsMapTransparentView = ViewBindings.findChildViewById(rootView, id);
      if (vereinsMapTransparentView == null) {
        break missingId;
      }

      id = R.id.vereins_map_type_button_imageView;
      ImageView vereinsMapTypeButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (vereinsMapTypeButtonImageView == null) {
        break missingId;
      }

      id = R.id.vereins_nestedScrollView;
      LockableNestedScrollView vereinsNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (vereinsNestedScrollView == null) {
        break missingId;
      }

      id = R.id.vereins_RecyclerView;
      RecyclerView vereinsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vereinsRecyclerView == null) {
        break missingId;
      }

      id = R.id.vereins_swipeContainer;
      SwipeRefreshLayout vereinsSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (vereinsSwipeContainer == null) {
        break missingId;
      }

      id = R.id.vereins_toolbar;
      Toolbar vereinsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vereinsToolbar == null) {
        break missingId;
      }

      id = R.id.vereins_toolbar_search_imageView;
      ImageButton vereinsToolbarSearchImageView = ViewBindings.findChildViewById(rootView, id);
      if (vereinsToolbarSearchImageView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the private rootView
      // field, so both root fields refer to one object.
      return new VereinsMainActivityBinding((CoordinatorLayout) rootView, vereinsAppBarLayout,
          vereinsContentMainRelativeLayout, vereinsCurveView, vereinsFilterActiveModeCancelButton,
          vereinsFilterActiveModeRelativeLayout, vereinsFilterActiveModeTitleTextView,
          vereinsMainNoDataItemTextView, vereinsMainTopCoordinatorLayout, vereinsMajorLinearLayout,
          vereinsMapButtonsBorder1TextView, vereinsMapButtonsBorder2TextView,
          vereinsMapButtonsLinearLayout, vereinsMapCurveView, vereinsMapFindMeButtonImageView,
          vereinsMapFullButtonImageView, vereinsMapMainRelativeLayout, vereinsMapTransparentView,
          vereinsMapTypeButtonImageView, vereinsNestedScrollView, vereinsRecyclerView,
          vereinsSwipeContainer, vereinsToolbar, vereinsToolbarSearchImageView);
    }
    // getResourceName turns the int id into package:type/entry form. For example, a layout lacking
    // the toolbar gives a message ending in id/vereins_toolbar, which is easier to trace than the
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
