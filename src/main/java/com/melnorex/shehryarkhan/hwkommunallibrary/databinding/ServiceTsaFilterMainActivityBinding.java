/*
 * Gives typed access to the views of the service_tsa_filter_main_activity layout: a
 * CoordinatorLayout root with a toolbar, two buttons, a search view, an online check box and four
 * text views, all under services_tsa ids. inflate builds the view tree from the layout resource
 * and passes its root to bind. bind casts the root first, then resolves nine child views by id in
 * a fixed order and hands them to the private constructor. The first view not found ends binding
 * with a NullPointerException naming it, so a returned instance has every field set. The fields
 * are final and keep referring to the one tree they were bound from.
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

public final class ServiceTsaFilterMainActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also exposed as servicesTsaFilterCoordinatorLayout,
   * because bind passes the root for both slots.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout servicesTsaFilterCoordinatorLayout;

  @NonNull
  public final CheckBox servicesTsaFilterOnlineCheckBox;

  @NonNull
  public final TextView servicesTsaFilterOnlineProcessTextView;

  @NonNull
  public final TextView servicesTsaFilterRecyclerViewFooterTextView;

  @NonNull
  public final SearchView servicesTsaFilterSearchView;

  @NonNull
  public final TextView servicesTsaFilterSearchViewTitleTextView;

  @NonNull
  public final Toolbar servicesTsaFilterToolbar;

  @NonNull
  public final Button servicesTsaToolbarFinishTextView;

  @NonNull
  public final Button servicesTsaToolbarResetTextView;

  @NonNull
  public final TextView servicesTsaToolbarTitleTextView;

  /**
   * Only bind calls this, once every lookup has returned a view, so no argument is null.
   */
  private ServiceTsaFilterMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout servicesTsaFilterCoordinatorLayout,
      @NonNull CheckBox servicesTsaFilterOnlineCheckBox,
      @NonNull TextView servicesTsaFilterOnlineProcessTextView,
      @NonNull TextView servicesTsaFilterRecyclerViewFooterTextView,
      @NonNull SearchView servicesTsaFilterSearchView,
      @NonNull TextView servicesTsaFilterSearchViewTitleTextView,
      @NonNull Toolbar servicesTsaFilterToolbar, @NonNull Button servicesTsaToolbarFinishTextView,
      @NonNull Button servicesTsaToolbarResetTextView,
      @NonNull TextView servicesTsaToolbarTitleTextView) {
    this.rootView = rootView;
    this.servicesTsaFilterCoordinatorLayout = servicesTsaFilterCoordinatorLayout;
    this.servicesTsaFilterOnlineCheckBox = servicesTsaFilterOnlineCheckBox;
    this.servicesTsaFilterOnlineProcessTextView = servicesTsaFilterOnlineProcessTextView;
    this.servicesTsaFilterRecyclerViewFooterTextView = servicesTsaFilterRecyclerViewFooterTextView;
    this.servicesTsaFilterSearchView = servicesTsaFilterSearchView;
    this.servicesTsaFilterSearchViewTitleTextView = servicesTsaFilterSearchViewTitleTextView;
    this.servicesTsaFilterToolbar = servicesTsaFilterToolbar;
    this.servicesTsaToolbarFinishTextView = servicesTsaToolbarFinishTextView;
    this.servicesTsaToolbarResetTextView = servicesTsaToolbarResetTextView;
    this.servicesTsaToolbarTitleTextView = servicesTsaToolbarTitleTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceTsaFilterMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is detached and has no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceTsaFilterMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added to parent below only when asked, while a
    // non-null parent still lets the inflater build the root's layout params. attachToParent true
    // needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.service_tsa_filter_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceTsaFilterMainActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, so breaking out of this block leaves id naming the
    // first view that was not found.
    missingId: {
      // The root cast comes before any lookup; a root that is not a CoordinatorLayout fails with
      // ClassCastException before any child is checked.
      CoordinatorLayout servicesTsaFilterCoordinatorLayout = (CoordinatorLayout) rootView;

      // findChildViewById yields null when no view under the root has this id; its generic result
      // is cast to the declared type on assignment, so a view of another type fails with
      // ClassCastException.
      id = R.id.services_tsa_filter_online_checkBox;
      CheckBox servicesTsaFilterOnlineCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (servicesTsaFilterOnlineCheckBox == null) {
        break missingId;
      }

      id = R.id.services_tsa_filter_online_process_textView;
      TextView servicesTsaFilterOnlineProcessTextView = ViewBindings.findChildViewById(rootView, id);
      if (servicesTsaFilterOnlineProcessTextView == null) {
        break missingId;
      }

      id = R.id.services_tsa_filter_recycler_view_footer_textView;
      TextView servicesTsaFilterRecyclerViewFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (servicesTsaFilterRecyclerViewFooterTextView == null) {
        break missingId;
      }

      // The order of these checks decides the message: with both the search view and the toolbar
      // missing, it names services_tsa_filter_searchView, because that lookup runs first.
      id = R.id.services_tsa_filter_searchView;
      SearchView servicesTsaFilterSearchView = ViewBindings.findChildViewById(rootView, id);
      if (servicesTsaFilterSearchView == null) {
        break missingId;
      }

      id = R.id.services_tsa_filter_search_view_title_textView;
      TextView servicesTsaFilterSearchViewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (servicesTsaFilterSearchViewTitleTextView == null) {
        break missingId;
      }

      id = R.id.services_tsa_filter_toolbar;
      Toolbar servicesTsaFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (servicesTsaFilterToolbar == null) {
        break missingId;
      }

      // Although the name ends in TextView, the view is bound as a Button, so the layout must
      // supply a Button or subclass under this id.
      id = R.id.services_tsa_toolbar_finish_textView;
      Button servicesTsaToolbarFinishTextView = ViewBindings.findChildViewById(rootView, id);
      if (servicesTsaToolbarFinishTextView == null) {
        break missingId;
      }

      id = R.id.services_tsa_toolbar_reset_textView;
      Button servicesTsaToolbarResetTextView = ViewBindings.findChildViewById(rootView, id);
      if (servicesTsaToolbarResetTextView == null) {
        break missingId;
      }

      id = R.id.services_tsa_toolbar_title_textView;
      TextView servicesTsaToolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (servicesTsaToolbarTitleTextView == null) {
        break missingId;
      }

      // The root is cast again for the rootView slot, and the same object also fills
      // servicesTsaFilterCoordinatorLayout.
      return new ServiceTsaFilterMainActivityBinding((CoordinatorLayout) rootView,
          servicesTsaFilterCoordinatorLayout, servicesTsaFilterOnlineCheckBox,
          servicesTsaFilterOnlineProcessTextView, servicesTsaFilterRecyclerViewFooterTextView,
          servicesTsaFilterSearchView, servicesTsaFilterSearchViewTitleTextView,
          servicesTsaFilterToolbar, servicesTsaToolbarFinishTextView,
          servicesTsaToolbarResetTextView, servicesTsaToolbarTitleTextView);
    }
    // Reached only through a break; getResourceName turns the stored id into package:id/entry form
    // so the message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
