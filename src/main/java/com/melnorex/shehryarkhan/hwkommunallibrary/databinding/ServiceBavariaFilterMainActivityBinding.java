/*
 * Binds the service_bavaria_filter_main_activity layout, giving callers typed fields for its
 * toolbar, search view, check box, buttons and text views. inflate creates the view tree and
 * passes the root to bind. bind casts the root to CoordinatorLayout, looks up nine required
 * children by id in a fixed order and hands them to the private constructor. An instance exists
 * only after every lookup has succeeded; the first absent view aborts binding with a
 * NullPointerException naming its id.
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

public final class ServiceBavariaFilterMainActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the root itself rather than a looked-up child, so it is the same reference that getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout servicesBavariaFilterCoordinatorLayout;

  @NonNull
  public final CheckBox servicesBavariaFilterOnlineCheckBox;

  @NonNull
  public final TextView servicesBavariaFilterOnlineProcessTextView;

  @NonNull
  public final TextView servicesBavariaFilterRecyclerViewFooterTextView;

  /**
   * Platform android.widget.SearchView; the lookup in bind casts to this type, so the layout
   * element must be this class or a subclass, or binding throws ClassCastException.
   */
  @NonNull
  public final SearchView servicesBavariaFilterSearchView;

  @NonNull
  public final TextView servicesBavariaFilterSearchViewTitleTextView;

  @NonNull
  public final Toolbar servicesBavariaFilterToolbar;

  /**
   * This field and servicesBavariaToolbarResetTextView are typed Button despite their TextView
   * suffix; bind throws ClassCastException if either layout element is not a Button or subclass.
   */
  @NonNull
  public final Button servicesBavariaToolbarFinishTextView;

  @NonNull
  public final Button servicesBavariaToolbarResetTextView;

  @NonNull
  public final TextView servicesBavariaToolbarTitleTextView;

  private ServiceBavariaFilterMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout servicesBavariaFilterCoordinatorLayout,
      @NonNull CheckBox servicesBavariaFilterOnlineCheckBox,
      @NonNull TextView servicesBavariaFilterOnlineProcessTextView,
      @NonNull TextView servicesBavariaFilterRecyclerViewFooterTextView,
      @NonNull SearchView servicesBavariaFilterSearchView,
      @NonNull TextView servicesBavariaFilterSearchViewTitleTextView,
      @NonNull Toolbar servicesBavariaFilterToolbar,
      @NonNull Button servicesBavariaToolbarFinishTextView,
      @NonNull Button servicesBavariaToolbarResetTextView,
      @NonNull TextView servicesBavariaToolbarTitleTextView) {
    this.rootView = rootView;
    this.servicesBavariaFilterCoordinatorLayout = servicesBavariaFilterCoordinatorLayout;
    this.servicesBavariaFilterOnlineCheckBox = servicesBavariaFilterOnlineCheckBox;
    this.servicesBavariaFilterOnlineProcessTextView = servicesBavariaFilterOnlineProcessTextView;
    this.servicesBavariaFilterRecyclerViewFooterTextView = servicesBavariaFilterRecyclerViewFooterTextView;
    this.servicesBavariaFilterSearchView = servicesBavariaFilterSearchView;
    this.servicesBavariaFilterSearchViewTitleTextView = servicesBavariaFilterSearchViewTitleTextView;
    this.servicesBavariaFilterToolbar = servicesBavariaFilterToolbar;
    this.servicesBavariaToolbarFinishTextView = servicesBavariaToolbarFinishTextView;
    this.servicesBavariaToolbarResetTextView = servicesBavariaToolbarResetTextView;
    this.servicesBavariaToolbarTitleTextView = servicesBavariaToolbarTitleTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceBavariaFilterMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceBavariaFilterMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters for it. Attachment stays false
    // so the inflater returns the layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.service_bavaria_filter_main_activity, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null, or addView throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceBavariaFilterMainActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Unlike the lookups that follow, this cast comes first. A root that is not a
      // CoordinatorLayout throws ClassCastException before any child is searched, even when
      // children are missing.
      CoordinatorLayout servicesBavariaFilterCoordinatorLayout = (CoordinatorLayout) rootView;

      // id is set before each search, so a failed lookup breaks out with id naming that view.
      id = R.id.services_bavaria_filter_online_checkBox;
      CheckBox servicesBavariaFilterOnlineCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (servicesBavariaFilterOnlineCheckBox == null) {
        break missingId;
      }

      id = R.id.services_bavaria_filter_online_process_textView;
      TextView servicesBavariaFilterOnlineProcessTextView = ViewBindings.findChildViewById(rootView, id);
      if (servicesBavariaFilterOnlineProcessTextView == null) {
        break missingId;
      }

      id = R.id.services_bavaria_filter_recycler_view_footer_textView;
      TextView servicesBavariaFilterRecyclerViewFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (servicesBavariaFilterRecyclerViewFooterTextView == null) {
        break missingId;
      }

      id = R.id.services_bavaria_filter_searchView;
      SearchView servicesBavariaFilterSearchView = ViewBindings.findChildViewById(rootView, id);
      if (servicesBavariaFilterSearchView == null) {
        break missingId;
      }

      id = R.id.services_bavaria_filter_search_view_title_textView;
      TextView servicesBavariaFilterSearchViewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (servicesBavariaFilterSearchViewTitleTextView == null) {
        break missingId;
      }

      id = R.id.services_bavaria_filter_toolbar;
      Toolbar servicesBavariaFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (servicesBavariaFilterToolbar == null) {
        break missingId;
      }

      id = R.id.services_bavaria_toolbar_finish_textView;
      Button servicesBavariaToolbarFinishTextView = ViewBindings.findChildViewById(rootView, id);
      if (servicesBavariaToolbarFinishTextView == null) {
        break missingId;
      }

      id = R.id.services_bavaria_toolbar_reset_textView;
      Button servicesBavariaToolbarResetTextView = ViewBindings.findChildViewById(rootView, id);
      if (servicesBavariaToolbarResetTextView == null) {
        break missingId;
      }

      id = R.id.services_bavaria_toolbar_title_textView;
      TextView servicesBavariaToolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (servicesBavariaToolbarTitleTextView == null) {
        break missingId;
      }

      // The root is cast again here, so rootView and servicesBavariaFilterCoordinatorLayout share
      // one reference.
      return new ServiceBavariaFilterMainActivityBinding((CoordinatorLayout) rootView,
          servicesBavariaFilterCoordinatorLayout, servicesBavariaFilterOnlineCheckBox,
          servicesBavariaFilterOnlineProcessTextView, servicesBavariaFilterRecyclerViewFooterTextView,
          servicesBavariaFilterSearchView, servicesBavariaFilterSearchViewTitleTextView,
          servicesBavariaFilterToolbar, servicesBavariaToolbarFinishTextView,
          servicesBavariaToolbarResetTextView, servicesBavariaToolbarTitleTextView);
    }
    // For example, if the reset button is absent, id still holds
    // R.id.services_bavaria_toolbar_reset_textView and the message names it; the title view after
    // it is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
