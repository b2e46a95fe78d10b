/*
 * Binds the views of the layout firmenliste_main_activity to typed public fields. inflate builds
 * the view tree from the layout and hands it to bind. bind looks up each required child by id,
 * casts the root to CoordinatorLayout and passes everything to the private constructor. The first
 * required view that bind cannot find stops the lookups and raises a NullPointerException naming
 * that id, so a returned binding never holds a null field. getRoot and
 * firmenMainTopCoordinatorLayout refer to the same CoordinatorLayout object.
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

public final class FirmenlisteMainActivityBinding implements ViewBinding {
  /**
   * The root of the inflated tree. It is kept private and exposed through getRoot with its
   * concrete CoordinatorLayout type, so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout firmenAppBarLayout;

  @NonNull
  public final RelativeLayout firmenContentMainRelativeLayout;

  @NonNull
  public final View firmenCurveView;

  @NonNull
  public final Button firmenFilterActiveModeCancelButton;

  @NonNull
  public final RelativeLayout firmenFilterActiveModeRelativeLayout;

  @NonNull
  public final TextView firmenFilterActiveModeTitleTextView;

  @NonNull
  public final TextView firmenMainNoDataItemTextView;

  /**
   * bind does not find this view by id. It takes it from the root by cast, so it is the same
   * object as rootView and getRoot().
   */
  @NonNull
  public final CoordinatorLayout firmenMainTopCoordinatorLayout;

  @NonNull
  public final LinearLayout firmenMajorLinearLayout;

  @NonNull
  public final TextView firmenMapButtonsBorder1TextView;

  @NonNull
  public final TextView firmenMapButtonsBorder2TextView;

  @NonNull
  public final LinearLayout firmenMapButtonsLinearLayout;

  /**
   * ArcView is a project helper type, and the looked-up view is cast to it on assignment in bind.
   * If the element with this id has another type, bind fails with ClassCastException.
   */
  @NonNull
  public final ArcView firmenMapCurveView;

  @NonNull
  public final ImageView firmenMapFindMeButtonImageView;

  @NonNull
  public final ImageView firmenMapFullButtonImageView;

  @NonNull
  public final RelativeLayout firmenMapMainRelativeLayout;

  @NonNull
  public final View firmenMapTransparentView;

  @NonNull
  public final ImageView firmenMapTypeButtonImageView;

  /**
   * As with the ArcView, the element with this id must be a LockableNestedScrollView or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LockableNestedScrollView firmenNestedScrollView;

  @NonNull
  public final RecyclerView firmenRecyclerView;

  @NonNull
  public final SwipeRefreshLayout firmenSwipeContainer;

  @NonNull
  public final Toolbar firmenToolbar;

  @NonNull
  public final ImageButton firmenToolbarSearchImageView;

  /**
   * Private, so the only way to get an instance is bind, which passes each argument only after its
   * null check. The argument order must stay in step with the call in bind whenever a view is
   * added or removed.
   */
  private FirmenlisteMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout firmenAppBarLayout,
      @NonNull RelativeLayout firmenContentMainRelativeLayout, @NonNull View firmenCurveView,
      @NonNull Button firmenFilterActiveModeCancelButton,
      @NonNull RelativeLayout firmenFilterActiveModeRelativeLayout,
      @NonNull TextView firmenFilterActiveModeTitleTextView,
      @NonNull TextView firmenMainNoDataItemTextView,
      @NonNull CoordinatorLayout firmenMainTopCoordinatorLayout,
      @NonNull LinearLayout firmenMajorLinearLayout, @NonNull TextView firmenMapButtonsBorder1TextView,
      @NonNull TextView firmenMapButtonsBorder2TextView,
      @NonNull LinearLayout firmenMapButtonsLinearLayout, @NonNull ArcView firmenMapCurveView,
      @NonNull ImageView firmenMapFindMeButtonImageView,
      @NonNull ImageView firmenMapFullButtonImageView,
      @NonNull RelativeLayout firmenMapMainRelativeLayout, @NonNull View firmenMapTransparentView,
      @NonNull ImageView firmenMapTypeButtonImageView,
      @NonNull LockableNestedScrollView firmenNestedScrollView,
      @NonNull RecyclerView firmenRecyclerView,
      @NonNull SwipeRefreshLayout firmenSwipeContainer, @NonNull Toolbar firmenToolbar,
      @NonNull ImageButton firmenToolbarSearchImageView) {
    // Plain field stores only. The constructor does not touch the view tree.
    this.rootView = rootView;
    this.firmenAppBarLayout = firmenAppBarLayout;
    this.firmenContentMainRelativeLayout = firmenContentMainRelativeLayout;
    this.firmenCurveView = firmenCurveView;
    this.firmenFilterActiveModeCancelButton = firmenFilterActiveModeCancelButton;
    this.firmenFilterActiveModeRelativeLayout = firmenFilterActiveModeRelativeLayout;
    this.firmenFilterActiveModeTitleTextView = firmenFilterActiveModeTitleTextView;
    this.firmenMainNoDataItemTextView = firmenMainNoDataItemTextView;
    this.firmenMainTopCoordinatorLayout = firmenMainTopCoordinatorLayout;
    this.firmenMajorLinearLayout = firmenMajorLinearLayout;
    this.firmenMapButtonsBorder1TextView = firmenMapButtonsBorder1TextView;
    this.firmenMapButtonsBorder2TextView = firmenMapButtonsBorder2TextView;
    this.firmenMapButtonsLinearLayout = firmenMapButtonsLinearLayout;
    this.firmenMapCurveView = firmenMapCurveView;
    this.firmenMapFindMeButtonImageView = firmenMapFindMeButtonImageView;
    this.firmenMapFullButtonImageView = firmenMapFullButtonImageView;
    this.firmenMapMainRelativeLayout = firmenMapMainRelativeLayout;
    this.firmenMapTransparentView = firmenMapTransparentView;
    this.firmenMapTypeButtonImageView = firmenMapTypeButtonImageView;
    this.firmenNestedScrollView = firmenNestedScrollView;
    this.firmenRecyclerView = firmenRecyclerView;
    this.firmenSwipeContainer = firmenSwipeContainer;
    this.firmenToolbar = firmenToolbar;
    this.firmenToolbarSearchImageView = firmenToolbarSearchImageView;
  }

  /**
   * Returns the same object that was passed to bind, narrowed from View to CoordinatorLayout
   * through the covariant return of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached anywhere and gets no layout params from
   * a container. The caller places getRoot() itself, for example with setContentView.
   */
  @NonNull
  public static FirmenlisteMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it.
   */
  @NonNull
  public static FirmenlisteMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from parent
    // while still returning the layout root. Attaching is then done by hand, so bind receives root
    // and not parent.
    View root = inflater.inflate(R.layout.firmenliste_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required id is absent, bind throws here. When attachToParent is true, root has already
    // been added to parent by then.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, such as an activity's content view, as long as its
   * root is a CoordinatorLayout and it contains every id looked up below.
   */
  @NonNull
  public static FirmenlisteMainActivityBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the exception code after it.
    // Reaching the return inside means every lookup found its view.
    missingId: {
      // Lookups run in this fixed order. If several views are absent, only the first one in this
      // order is named in the exception.
      id = R.id.firmen_appBarLayout;
      AppBarLayout firmenAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (firmenAppBarLayout == null) {
        break missingId;
      }

      id = R.id.firmen_content_main_relativeLayout;
      RelativeLayout firmenContentMainRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (firmenContentMainRelativeLayout == null) {
        break missingId;
      }

      id = R.id.firmen_curve_view;
      View firmenCurveView = ViewBindings.findChildViewById(rootView, id);
      if (firmenCurveView == null) {
        break missingId;
      }

      id = R.id.firmen_filter_active_mode_cancel_button;
      Button firmenFilterActiveModeCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (firmenFilterActiveModeCancelButton == null) {
        break missingId;
      }

      id = R.id.firmen_filter_active_mode_relativeLayout;
      RelativeLayout firmenFilterActiveModeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (firmenFilterActiveModeRelativeLayout == null) {
        break missingId;
      }

      id = R.id.firmen_filter_active_mode_title_textView;
      TextView firmenFilterActiveModeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (firmenFilterActiveModeTitleTextView == null) {
        break missingId;
      }

      id = R.id.firmen_main_no_data_item_textView;
      TextView firmenMainNoDataItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (firmenMainNoDataItemTextView == null) {
        break missingId;
      }

      // The root itself serves as this view, so it needs no lookup and no null check. A root of
      // another type throws ClassCastException here, before the lookups that follow run.
      CoordinatorLayout firmenMainTopCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.firmen_major_LinearLayout;
      LinearLayout firmenMajorLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (firmenMajorLinearLayout == null) {
        break missingId;
      }

      id = R.id.firmen_map_buttons_border1_textView;
      TextView firmenMapButtonsBorder1TextView = ViewBindings.findChildViewById(rootView, id);
      if (firmenMapButtonsBorder1TextView == null) {
        break missingId;
      }

      id = R.id.firmen_map_buttons_border2_textView;
      TextView firmenMapButtonsBorder2TextView = ViewBindings.findChildViewById(rootView, id);
      if (firmenMapButtonsBorder2TextView == null) {
        break missingId;
      }

      id = R.id.firmen_map_buttons_linearLayout;
      LinearLayout firmenMapButtonsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (firmenMapButtonsLinearLayout == null) {
        break missingId;
      }

      id = R.id.firmen_map_curveView;
      ArcView firmenMapCurveView = ViewBindings.findChildViewById(rootView, id);
      if (firmenMapCurveView == null) {
        break missingId;
      }

      id = R.id.firmen_map_find_me_button_imageView;
      ImageView firmenMapFindMeButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (firmenMapFindMeButtonImageView == null) {
        break missingId;
      }

      id = R.id.firmen_map_full_button_imageView;
      ImageView firmenMapFullButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (firmenMapFullButtonImageView == null) {
        break missingId;
      }

      id = R.id.firmen_map_main_relativeLayout;
      RelativeLayout firmenMapMainRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (firmenMapMainRelativeLayout == null) {
        break missingId;
      }

      id = R.id.firmen_map_transparent_view;
      View firmenMapTransparentView = ViewBindings.findChildViewById(rootView, id);
      if (firmenMapTransparentView == null) {
        break missingId;
      }

      id = R.id.firmen_map_type_button_imageView;
      ImageView firmenMapTypeButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (firmenMapTypeButtonImageView == null) {
        break missingId;
      }

      id = R.id.firmen_nestedScrollView;
      LockableNestedScrollView firmenNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (firmenNestedScrollView == null) {
        break missingId;
      }

      id = R.id.firmen_RecyclerView;
      RecyclerView firmenRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firmenRecyclerView == null) {
        break missingId;
      }

      id = R.id.firmen_swipeContainer;
      SwipeRefreshLayout firmenSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (firmenSwipeContainer == null) {
        break missingId;
      }

      id = R.id.firmen_toolbar;
      Toolbar firmenToolbar = ViewBindings.findChildViewById(rootView, id);
      if (firmenToolbar == null) {
        break missingId;
      }

      id = R.id.firmen_toolbar_search_imageView;
      ImageButton firmenToolbarSearchImageView = ViewBindings.findChildViewById(rootView, id);
      if (firmenToolbarSearchImageView == null) {
        break missingId;
      }

      // Every local passed here has passed its null check, which matches the constructor's
      // @NonNull contract.
      return new FirmenlisteMainActivityBinding((CoordinatorLayout) rootView, firmenAppBarLayout,
          firmenContentMainRelativeLayout, firmenCurveView, firmenFilterActiveModeCancelButton,
          firmenFilterActiveModeRelativeLayout, firmenFilterActiveModeTitleTextView,
          firmenMainNoDataItemTextView, firmenMainTopCoordinatorLayout, firmenMajorLinearLayout,
          firmenMapButtonsBorder1TextView, firmenMapButtonsBorder2TextView,
          firmenMapButtonsLinearLayout, firmenMapCurveView, firmenMapFindMeButtonImageView,
          firmenMapFullButtonImageView, firmenMapMainRelativeLayout, firmenMapTransparentView,
          firmenMapTypeButtonImageView, firmenNestedScrollView, firmenRecyclerView,
          firmenSwipeContainer, firmenToolbar, firmenToolbarSearchImageView);
    }
    // Turns the numeric id into its full resource name of the form package:id/entry. For example,
    // it ends in id/firmen_toolbar when only the toolbar lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so it also propagates out of both inflate methods, and the
    // caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
