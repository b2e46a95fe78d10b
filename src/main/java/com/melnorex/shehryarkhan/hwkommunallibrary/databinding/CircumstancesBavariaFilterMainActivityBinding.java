/*
 * Binds the circumstances_bavaria_filter_main_activity layout to typed fields, so callers reach
 * its check boxes, status text views, search view, toolbar and toolbar buttons without repeated
 * lookups. Both inflate overloads end in bind. bind resolves every required child by id against
 * the root and builds the instance only when all of them are found; otherwise it throws, naming
 * the first id it could not find. The fields are final, so an instance reflects the view tree as
 * it stood at bind time and never looks views up again.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

/**
 * Every public field is non-null once an instance exists, because bind reaches the constructor
 * only after each lookup has succeeded.
 */
public final class CircumstancesBavariaFilterMainActivityBinding implements ViewBinding {
  /**
   * The view passed to bind, already cast; it is the same object as
   * circumstancesBavariaFilterCoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CheckBox circumstancesBavariaFilterCategoryThreeCheckBox;

  @NonNull
  public final TextView circumstancesBavariaFilterCategoryThreeProcessTextView;

  @NonNull
  public final CheckBox circumstancesBavariaFilterCategoryTwoCheckBox;

  @NonNull
  public final TextView circumstancesBavariaFilterCategoryTwoProcessTextView;

  /**
   * Not found by id: bind stores the root itself here, so this field and getRoot refer to one
   * view.
   */
  @NonNull
  public final CoordinatorLayout circumstancesBavariaFilterCoordinatorLayout;

  @NonNull
  public final CheckBox circumstancesBavariaFilterOnlineCheckBox;

  @NonNull
  public final TextView circumstancesBavariaFilterOnlineProcessTextView;

  @NonNull
  public final TextView circumstancesBavariaFilterRecyclerViewFooterTextView;

  @NonNull
  public final SearchView circumstancesBavariaFilterSearchView;

  @NonNull
  public final TextView circumstancesBavariaFilterSearchViewTitleTextView;

  @NonNull
  public final Toolbar circumstancesBavariaFilterToolbar;

  /**
   * Typed as Button, so the generic lookup in bind casts to Button on assignment; a view of an
   * unrelated class under this id throws ClassCastException there.
   */
  @NonNull
  public final Button circumstancesBavariaToolbarFinishTextView;

  @NonNull
  public final Button circumstancesBavariaToolbarResetTextView;

  @NonNull
  public final TextView circumstancesBavariaToolbarTitleTextView;

  /**
   * Private, so instances come only from bind, which guarantees that no argument is null.
   */
  private CircumstancesBavariaFilterMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CheckBox circumstancesBavariaFilterCategoryThreeCheckBox,
      @NonNull TextView circumstancesBavariaFilterCategoryThreeProcessTextView,
      @NonNull CheckBox circumstancesBavariaFilterCategoryTwoCheckBox,
      @NonNull TextView circumstancesBavariaFilterCategoryTwoProcessTextView,
      @NonNull CoordinatorLayout circumstancesBavariaFilterCoordinatorLayout,
      @NonNull CheckBox circumstancesBavariaFilterOnlineCheckBox,
      @NonNull TextView circumstancesBavariaFilterOnlineProcessTextView,
      @NonNull TextView circumstancesBavariaFilterRecyclerViewFooterTextView,
      @NonNull SearchView circumstancesBavariaFilterSearchView,
      @NonNull TextView circumstancesBavariaFilterSearchViewTitleTextView,
      @NonNull Toolbar circumstancesBavariaFilterToolbar,
      @NonNull Button circumstancesBavariaToolbarFinishTextView,
      @NonNull Button circumstancesBavariaToolbarResetTextView,
      @NonNull TextView circumstancesBavariaToolbarTitleTextView) {
    this.rootView = rootView;
    this.circumstancesBavariaFilterCategoryThreeCheckBox = circumstancesBavariaFilterCategoryThreeCheckBox;
    this.circumstancesBavariaFilterCategoryThreeProcessTextView = circumstancesBavariaFilterCategoryThreeProcessTextView;
    this.circumstancesBavariaFilterCategoryTwoCheckBox = circumstancesBavariaFilterCategoryTwoCheckBox;
    this.circumstancesBavariaFilterCategoryTwoProcessTextView = circumstancesBavariaFilterCategoryTwoProcessTextView;
    this.circumstancesBavariaFilterCoordinatorLayout = circumstancesBavariaFilterCoordinatorLayout;
    this.circumstancesBavariaFilterOnlineCheckBox = circumstancesBavariaFilterOnlineCheckBox;
    this.circumstancesBavariaFilterOnlineProcessTextView = circumstancesBavariaFilterOnlineProcessTextView;
    this.circumstancesBavariaFilterRecyclerViewFooterTextView = circumstancesBavariaFilterRecyclerViewFooterTextView;
    this.circumstancesBavariaFilterSearchView = circumstancesBavariaFilterSearchView;
    this.circumstancesBavariaFilterSearchViewTitleTextView = circumstancesBavariaFilterSearchViewTitleTextView;
    this.circumstancesBavariaFilterToolbar = circumstancesBavariaFilterToolbar;
    this.circumstancesBavariaToolbarFinishTextView = circumstancesBavariaToolbarFinishTextView;
    this.circumstancesBavariaToolbarResetTextView = circumstancesBavariaToolbarResetTextView;
    this.circumstancesBavariaToolbarTitleTextView = circumstancesBavariaToolbarTitleTextView;
  }

  /**
   * Returns the view given to bind, narrowed to CoordinatorLayout so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent layout params and stays detached, so the caller must
   * add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static CircumstancesBavariaFilterMainActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null: parent.addView is called directly, and a
   * null parent throws NullPointerException.
   */
  @NonNull
  public static CircumstancesBavariaFilterMainActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind needs; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.circumstances_bavaria_filter_main_activity, parent, false);
    // Adding the view by hand has the effect of attaching during inflation, while still keeping a
    // reference to the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout, since it is cast below; any other type throws
   * ClassCastException after the first four lookups have run. Lookups run in a fixed order, so
   * when several views are absent the exception names the earliest one. For example, if both the
   * category three and category two check boxes are missing, the category three id is reported.
   */
  @NonNull
  public static CircumstancesBavariaFilterMainActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.circumstances_bavaria_filter_category_three_checkBox;
      // The id is searched for among the views under rootView, and the generic result is cast to
      // CheckBox on assignment.
      CheckBox circumstancesBavariaFilterCategoryThreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesBavariaFilterCategoryThreeCheckBox == null) {
        break missingId;
      }

      id = R.id.circumstances_bavaria_filter_category_three_process_textView;
      TextView circumstancesBavariaFilterCategoryThreeProcessTextView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesBavariaFilterCategoryThreeProcessTextView == null) {
        break missingId;
      }

      id = R.id.circumstances_bavaria_filter_category_two_checkBox;
      CheckBox circumstancesBavariaFilterCategoryTwoCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesBavariaFilterCategoryTwoCheckBox == null) {
        break missingId;
      }

      id = R.id.circumstances_bavaria_filter_category_two_process_textView;
      TextView circumstancesBavariaFilterCategoryTwoProcessTextView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesBavariaFilterCategoryTwoProcessTextView == null) {
        break missingId;
      }

      // This step looks up no id: the root itself fills the field, so a wrong root type fails with
      // ClassCastException rather than the missing-view error.
      CoordinatorLayout circumstancesBavariaFilterCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.circumstances_bavaria_filter_online_checkBox;
      CheckBox circumstancesBavariaFilterOnlineCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesBavariaFilterOnlineCheckBox == null) {
        break missingId;
      }

      id = R.id.circumstances_bavaria_filter_online_process_textView;
      TextView circumstancesBavariaFilterOnlineProcessTextView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesBavariaFilterOnlineProcessTextView == null) {
        break missingId;
      }

      id = R.id.circumstances_bavaria_filter_recycler_view_footer_textView;
      TextView circumstancesBavariaFilterRecyclerViewFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesBavariaFilterRecyclerViewFooterTextView == null) {
        break missingId;
      }

      id = R.id.circumstances_bavaria_filter_searchView;
      SearchView circumstancesBavariaFilterSearchView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesBavariaFilterSearchView == null) {
        break missingId;
      }

      id = R.id.circumstances_bavaria_filter_search_view_title_textView;
      TextView circumstancesBavariaFilterSearchViewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesBavariaFilterSearchViewTitleTextView == null) {
        break missingId;
      }

      id = R.id.circumstances_bavaria_filter_toolbar;
      Toolbar circumstancesBavariaFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesBavariaFilterToolbar == null) {
        break missingId;
      }

      id = R.id.circumstances_bavaria_toolbar_finish_textView;
      Button circumstancesBavariaToolbarFinishTextView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesBavariaToolbarFinishTextView == null) {
        break missingId;
      }

      id = R.id.circumstances_bavaria_toolbar_reset_textView;
      Button circumstancesBavariaToolbarResetTextView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesBavariaToolbarResetTextView == null) {
        break missingId;
      }

      id = R.id.circumstances_bavaria_toolbar_title_textView;
      TextView circumstancesBavariaToolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesBavariaToolbarTitleTextView == null) {
        break missingId;
      }

      // Reached only after all thirteen id lookups have returned a view. The root is passed twice:
      // once as rootView and once as the coordinator field.
      return new CircumstancesBavariaFilterMainActivityBinding((CoordinatorLayout) rootView,
          circumstancesBavariaFilterCategoryThreeCheckBox,
          circumstancesBavariaFilterCategoryThreeProcessTextView,
          circumstancesBavariaFilterCategoryTwoCheckBox,
          circumstancesBavariaFilterCategoryTwoProcessTextView,
          circumstancesBavariaFilterCoordinatorLayout, circumstancesBavariaFilterOnlineCheckBox,
          circumstancesBavariaFilterOnlineProcessTextView,
          circumstancesBavariaFilterRecyclerViewFooterTextView, circumstancesBavariaFilterSearchView,
          circumstancesBavariaFilterSearchViewTitleTextView, circumstancesBavariaFilterToolbar,
          circumstancesBavariaToolbarFinishTextView, circumstancesBavariaToolbarResetTextView,
          circumstancesBavariaToolbarTitleTextView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with NullPointerException surfaces a layout lacking a required view at bind
    // time, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
