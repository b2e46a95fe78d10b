/*
 * Gives typed access to the views of the service_filter_main_activity layout: a CoordinatorLayout
 * root with a toolbar, two buttons, a search view, an online check box and four text views beneath
 * it. inflate builds the view tree from the layout resource and passes its root to bind. bind
 * first casts the root, then resolves nine child views by id in a fixed order, and passes them all
 * to the private constructor. The first view it cannot find ends the process with a
 * NullPointerException naming that view, so every field of a returned instance is non-null. The
 * fields are final and stay tied to that one tree.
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

public final class ServiceFilterMainActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as serviceFilterCoordinatorLayout, because bind passes the
   * root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout serviceFilterCoordinatorLayout;

  @NonNull
  public final CheckBox serviceFilterOnlineCheckBox;

  @NonNull
  public final TextView serviceFilterOnlineProcessTextView;

  @NonNull
  public final TextView serviceFilterRecyclerViewFooterTextView;

  @NonNull
  public final SearchView serviceFilterSearchView;

  @NonNull
  public final TextView serviceFilterSearchViewTitleTextView;

  @NonNull
  public final Toolbar serviceFilterToolbar;

  @NonNull
  public final Button serviceToolbarFinishTextView;

  @NonNull
  public final Button serviceToolbarResetTextView;

  @NonNull
  public final TextView serviceToolbarTitleTextView;

  /**
   * Called only from bind after all nine lookups succeeded, so every argument is non-null.
   */
  private ServiceFilterMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout serviceFilterCoordinatorLayout,
      @NonNull CheckBox serviceFilterOnlineCheckBox, @NonNull TextView serviceFilterOnlineProcessTextView,
      @NonNull TextView serviceFilterRecyclerViewFooterTextView,
      @NonNull SearchView serviceFilterSearchView,
      @NonNull TextView serviceFilterSearchViewTitleTextView, @NonNull Toolbar serviceFilterToolbar,
      @NonNull Button serviceToolbarFinishTextView, @NonNull Button serviceToolbarResetTextView,
      @NonNull TextView serviceToolbarTitleTextView) {
    this.rootView = rootView;
    this.serviceFilterCoordinatorLayout = serviceFilterCoordinatorLayout;
    this.serviceFilterOnlineCheckBox = serviceFilterOnlineCheckBox;
    this.serviceFilterOnlineProcessTextView = serviceFilterOnlineProcessTextView;
    this.serviceFilterRecyclerViewFooterTextView = serviceFilterRecyclerViewFooterTextView;
    this.serviceFilterSearchView = serviceFilterSearchView;
    this.serviceFilterSearchViewTitleTextView = serviceFilterSearchViewTitleTextView;
    this.serviceFilterToolbar = serviceFilterToolbar;
    this.serviceToolbarFinishTextView = serviceToolbarFinishTextView;
    this.serviceToolbarResetTextView = serviceToolbarResetTextView;
    this.serviceToolbarTitleTextView = serviceToolbarTitleTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceFilterMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container; the root comes back detached and without layout params taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceFilterMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; attaching happens below only when requested, and a
    // non-null parent still lets the inflater build the root's layout params. attachToParent true
    // with a null parent fails at addView, since parent is not checked.
    View root = inflater.inflate(R.layout.service_filter_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceFilterMainActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id holding the id
    // of the first view not found.
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before any missing child is reported.
      CoordinatorLayout serviceFilterCoordinatorLayout = (CoordinatorLayout) rootView;

      // findChildViewById returns null when no view under the root has this id, and its generic
      // result is cast to the declared type, so a view of a different type fails with
      // ClassCastException instead.
      id = R.id.service_filter_online_checkBox;
      CheckBox serviceFilterOnlineCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (serviceFilterOnlineCheckBox == null) {
        break missingId;
      }

      id = R.id.service_filter_online_process_textView;
      TextView serviceFilterOnlineProcessTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceFilterOnlineProcessTextView == null) {
        break missingId;
      }

      id = R.id.service_filter_recycler_view_footer_textView;
      TextView serviceFilterRecyclerViewFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceFilterRecyclerViewFooterTextView == null) {
        break missingId;
      }

      id = R.id.service_filter_searchView;
      SearchView serviceFilterSearchView = ViewBindings.findChildViewById(rootView, id);
      if (serviceFilterSearchView == null) {
        break missingId;
      }

      id = R.id.service_filter_search_view_title_textView;
      TextView serviceFilterSearchViewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceFilterSearchViewTitleTextView == null) {
        break missingId;
      }

      id = R.id.service_filter_toolbar;
      Toolbar serviceFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (serviceFilterToolbar == null) {
        break missingId;
      }

      // The three toolbar-related ids come last, so if both the search view and the finish button
      // are absent, the message names service_filter_searchView, which is checked first.
      id = R.id.service_toolbar_finish_textView;
      Button serviceToolbarFinishTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceToolbarFinishTextView == null) {
        break missingId;
      }

      id = R.id.service_toolbar_reset_textView;
      Button serviceToolbarResetTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceToolbarResetTextView == null) {
        break missingId;
      }

      id = R.id.service_toolbar_title_textView;
      TextView serviceToolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceToolbarTitleTextView == null) {
        break missingId;
      }

      // The root is cast once more for the rootView slot; the same object also fills
      // serviceFilterCoordinatorLayout.
      return new ServiceFilterMainActivityBinding((CoordinatorLayout) rootView,
          serviceFilterCoordinatorLayout, serviceFilterOnlineCheckBox,
          serviceFilterOnlineProcessTextView, serviceFilterRecyclerViewFooterTextView,
          serviceFilterSearchView, serviceFilterSearchViewTitleTextView, serviceFilterToolbar,
          serviceToolbarFinishTextView, serviceToolbarResetTextView, serviceToolbarTitleTextView);
    }
    // Reached only through a break; getResourceName turns the stored id into package:id/entry form
    // so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
