/*
 * Holds direct references to the views of the gastronomie_main_activity layout so callers can
 * reach them without their own findViewById calls. Either inflate overload turns the layout
 * resource into a view tree and hands its root to bind. bind looks up each required child by ID
 * and passes every result to the private constructor. All lookups must succeed: the first ID that
 * finds no view ends binding with a NullPointerException naming that ID, so no instance with a
 * missing view is built. The root itself must be a CoordinatorLayout, and the same object is
 * exposed both through getRoot and through gastronomieMainTopCoordinatorLayout.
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

public final class GastronomieMainActivityBinding implements ViewBinding {
  /**
   * The inflated layout's top view; bind casts it to CoordinatorLayout, so a layout whose root is
   * another type fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout gastronomieAppBarLayout;

  @NonNull
  public final RelativeLayout gastronomieContentMainRelativeLayout;

  @NonNull
  public final View gastronomieCurveView;

  @NonNull
  public final Button gastronomieFilterActiveModeCancelButton;

  @NonNull
  public final RelativeLayout gastronomieFilterActiveModeRelativeLayout;

  @NonNull
  public final TextView gastronomieFilterActiveModeTitleTextView;

  @NonNull
  public final TextView gastronomieMainNoDataItemTextView;

  /**
   * Unlike the other fields, this one is not found by ID: bind stores the cast root view here, so
   * this field and getRoot return the same object.
   */
  @NonNull
  public final CoordinatorLayout gastronomieMainTopCoordinatorLayout;

  @NonNull
  public final LinearLayout gastronomieMajorLinearLayout;

  @NonNull
  public final TextView gastronomieMapButtonsBorder1TextView;

  @NonNull
  public final TextView gastronomieMapButtonsBorder2TextView;

  @NonNull
  public final LinearLayout gastronomieMapButtonsLinearLayout;

  @NonNull
  public final ArcView gastronomieMapCurveView;

  @NonNull
  public final ImageView gastronomieMapFindMeButtonImageView;

  @NonNull
  public final ImageView gastronomieMapFullButtonImageView;

  @NonNull
  public final RelativeLayout gastronomieMapMainRelativeLayout;

  @NonNull
  public final View gastronomieMapTransparentView;

  @NonNull
  public final ImageView gastronomieMapTypeButtonImageView;

  @NonNull
  public final LockableNestedScrollView gastronomieNestedScrollView;

  @NonNull
  public final RecyclerView gastronomieRecyclerView;

  @NonNull
  public final SwipeRefreshLayout gastronomieSwipeContainer;

  @NonNull
  public final Toolbar gastronomieToolbar;

  @NonNull
  public final ImageButton gastronomieToolbarSearchImageView;

  /**
   * Private, so instances come only from bind, after every view has been found non-null; the
   * fields are final and set once here, so they cannot be swapped later.
   */
  private GastronomieMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout gastronomieAppBarLayout,
      @NonNull RelativeLayout gastronomieContentMainRelativeLayout,
      @NonNull View gastronomieCurveView, @NonNull Button gastronomieFilterActiveModeCancelButton,
      @NonNull RelativeLayout gastronomieFilterActiveModeRelativeLayout,
      @NonNull TextView gastronomieFilterActiveModeTitleTextView,
      @NonNull TextView gastronomieMainNoDataItemTextView,
      @NonNull CoordinatorLayout gastronomieMainTopCoordinatorLayout,
      @NonNull LinearLayout gastronomieMajorLinearLayout,
      @NonNull TextView gastronomieMapButtonsBorder1TextView,
      @NonNull TextView gastronomieMapButtonsBorder2TextView,
      @NonNull LinearLayout gastronomieMapButtonsLinearLayout,
      @NonNull ArcView gastronomieMapCurveView,
      @NonNull ImageView gastronomieMapFindMeButtonImageView,
      @NonNull ImageView gastronomieMapFullButtonImageView,
      @NonNull RelativeLayout gastronomieMapMainRelativeLayout, @NonNull View gastronomieMapTransparentView,
      @NonNull ImageView gastronomieMapTypeButtonImageView,
      @NonNull LockableNestedScrollView gastronomieNestedScrollView,
      @NonNull RecyclerView gastronomieRecyclerView,
      @NonNull SwipeRefreshLayout gastronomieSwipeContainer, @NonNull Toolbar gastronomieToolbar,
      @NonNull ImageButton gastronomieToolbarSearchImageView) {
    this.rootView = rootView;
    this.gastronomieAppBarLayout = gastronomieAppBarLayout;
    this.gastronomieContentMainRelativeLayout = gastronomieContentMainRelativeLayout;
    this.gastronomieCurveView = gastronomieCurveView;
    this.gastronomieFilterActiveModeCancelButton = gastronomieFilterActiveModeCancelButton;
    this.gastronomieFilterActiveModeRelativeLayout = gastronomieFilterActiveModeRelativeLayout;
    this.gastronomieFilterActiveModeTitleTextView = gastronomieFilterActiveModeTitleTextView;
    this.gastronomieMainNoDataItemTextView = gastronomieMainNoDataItemTextView;
    this.gastronomieMainTopCoordinatorLayout = gastronomieMainTopCoordinatorLayout;
    this.gastronomieMajorLinearLayout = gastronomieMajorLinearLayout;
    this.gastronomieMapButtonsBorder1TextView = gastronomieMapButtonsBorder1TextView;
    this.gastronomieMapButtonsBorder2TextView = gastronomieMapButtonsBorder2TextView;
    this.gastronomieMapButtonsLinearLayout = gastronomieMapButtonsLinearLayout;
    this.gastronomieMapCurveView = gastronomieMapCurveView;
    this.gastronomieMapFindMeButtonImageView = gastronomieMapFindMeButtonImageView;
    this.gastronomieMapFullButtonImageView = gastronomieMapFullButtonImageView;
    this.gastronomieMapMainRelativeLayout = gastronomieMapMainRelativeLayout;
    this.gastronomieMapTransparentView = gastronomieMapTransparentView;
    this.gastronomieMapTypeButtonImageView = gastronomieMapTypeButtonImageView;
    this.gastronomieNestedScrollView = gastronomieNestedScrollView;
    this.gastronomieRecyclerView = gastronomieRecyclerView;
    this.gastronomieSwipeContainer = gastronomieSwipeContainer;
    this.gastronomieToolbar = gastronomieToolbar;
    this.gastronomieToolbarSearchImageView = gastronomieToolbarSearchImageView;
  }

  /**
   * Meets the ViewBinding contract by returning the same root that was passed to bind, narrowed to
   * CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the attach step in the overload below never runs
   * on this path.
   */
  @NonNull
  public static GastronomieMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it; the binding returned is
   * built the same way whether or not the view was attached.
   */
  @NonNull
  public static GastronomieMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build LayoutParams that suit parent without
    // adding the view, so the returned view is always the layout root and attaching stays under
    // this method's control.
    View root = inflater.inflate(R.layout.gastronomie_main_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding over an already inflated view tree; rootView must be the top of a
   * gastronomie_main_activity tree, since the lookups search only its descendants.
   */
  @NonNull
  public static GastronomieMainActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed lookup leaves this labeled block with break, skipping the constructor and
    // falling through to the throw after it; only the return at its end leaves the method
    // normally.
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the ID that was not
      // found; e.g. if gastronomie_curve_view is absent, the two earlier lookups succeed, id stays
      // at R.id.gastronomie_curve_view and the error names that ID.
      id = R.id.gastronomie_appBarLayout;
      // The generic result of findChildViewById is cast to the declared type on assignment, so a
      // view with the right ID but an unrelated class throws ClassCastException here instead of
      // breaking.
      AppBarLayout gastronomieAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieAppBarLayout == null) {
        break missingId;
      }

      id = R.id.gastronomie_content_main_relativeLayout;
      RelativeLayout gastronomieContentMainRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieContentMainRelativeLayout == null) {
        break missingId;
      }

      id = R.id.gastronomie_curve_view;
      View gastronomieCurveView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieCurveView == null) {
        break missingId;
      }

      id = R.id.gastronomie_filter_active_mode_cancel_button;
      Button gastronomieFilterActiveModeCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieFilterActiveModeCancelButton == null) {
        break missingId;
      }

      id = R.id.gastronomie_filter_active_mode_relativeLayout;
      RelativeLayout gastronomieFilterActiveModeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieFilterActiveModeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.gastronomie_filter_active_mode_title_textView;
      TextView gastronomieFilterActiveModeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieFilterActiveModeTitleTextView == null) {
        break missingId;
      }

      id = R.id.gastronomie_main_no_data_item_textView;
      TextView gastronomieMainNoDataItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieMainNoDataItemTextView == null) {
        break missingId;
      }

      // The root is taken by casting rather than by ID because the lookup searches only below
      // rootView; a root that is not a CoordinatorLayout throws ClassCastException here, after the
      // first seven lookups have passed.
      CoordinatorLayout gastronomieMainTopCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.gastronomie_major_LinearLayout;
      LinearLayout gastronomieMajorLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieMajorLinearLayout == null) {
        break missingId;
      }

      id = R.id.gastronomie_map_buttons_border1_textView;
      TextView gastronomieMapButtonsBorder1TextView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieMapButtonsBorder1TextView == null) {
        break missingId;
      }

      id = R.id.gastronomie_map_buttons_border2_textView;
      TextView gastronomieMapButtonsBorder2TextView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieMapButtonsBorder2TextView == null) {
        break missingId;
      }

      id = R.id.gastronomie_map_buttons_linearLayout;
      LinearLayout gastronomieMapButtonsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieMapButtonsLinearLayout == null) {
        break missingId;
      }

      id = R.id.gastronomie_map_curveView;
      ArcView gastronomieMapCurveView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieMapCurveView == null) {
        break missingId;
      }

      id = R.id.gastronomie_map_find_me_button_imageView;
      ImageView gastronomieMapFindMeButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieMapFindMeButtonImageView == null) {
        break missingId;
      }

      id = R.id.gastronomie_map_full_button_imageView;
      ImageView gastronomieMapFullButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieMapFullButtonImageView == null) {
        break missingId;
      }

      id = R.id.gastronomie_map_main_relativeLayout;
      RelativeLayout gastronomieMapMainRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieMapMainRelativeLayout == null) {
        break missingId;
      }

      id = R.id.gastronomie_map_transparent_view;
      View gastronomieMapTransparentView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieMapTransparentView == null) {
        break missingId;
      }

      id = R.id.gastronomie_map_type_button_imageView;
      ImageView gastronomieMapTypeButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieMapTypeButtonImageView == null) {
        break missingId;
      }

      id = R.id.gastronomie_nestedScrollView;
      LockableNestedScrollView gastronomieNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieNestedScrollView == null) {
        break missingId;
      }

      id = R.id.gastronomie_RecyclerView;
      RecyclerView gastronomieRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieRecyclerView == null) {
        break missingId;
      }

      id = R.id.gastronomie_swipeContainer;
      SwipeRefreshLayout gastronomieSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieSwipeContainer == null) {
        break missingId;
      }

      id = R.id.gastronomie_toolbar;
      Toolbar gastronomieToolbar = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieToolbar == null) {
        break missingId;
      }

      id = R.id.gastronomie_toolbar_search_imageView;
      ImageButton gastronomieToolbarSearchImageView = ViewBindings.findChildViewById(rootView, id);
      if (gastronomieToolbarSearchImageView == null) {
        break missingId;
      }

      // Reached only when all 22 looked-up views are non-null; rootView is cast again for the
      // private root field.
      return new GastronomieMainActivityBinding((CoordinatorLayout) rootView,
          gastronomieAppBarLayout, gastronomieContentMainRelativeLayout, gastronomieCurveView,
          gastronomieFilterActiveModeCancelButton, gastronomieFilterActiveModeRelativeLayout,
          gastronomieFilterActiveModeTitleTextView, gastronomieMainNoDataItemTextView,
          gastronomieMainTopCoordinatorLayout, gastronomieMajorLinearLayout,
          gastronomieMapButtonsBorder1TextView, gastronomieMapButtonsBorder2TextView,
          gastronomieMapButtonsLinearLayout, gastronomieMapCurveView,
          gastronomieMapFindMeButtonImageView, gastronomieMapFullButtonImageView,
          gastronomieMapMainRelativeLayout, gastronomieMapTransparentView,
          gastronomieMapTypeButtonImageView, gastronomieNestedScrollView, gastronomieRecyclerView,
          gastronomieSwipeContainer, gastronomieToolbar, gastronomieToolbarSearchImageView);
    }
    // getResourceName turns the numeric ID into its full name of the form package:id/entry, so the
    // message reads, for example, Missing required view with ID:
    // <package>:id/gastronomie_curve_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown in place of returning a partly bound object, so callers never receive a binding with
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
