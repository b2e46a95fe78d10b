/*
 * Gives typed access to the views of the geo_map_i_filter_activity layout in the same way as
 * GastronomieMainActivityBinding. inflate turns the layout into views and passes the root to bind,
 * which finds each required child by ID and builds the instance through the private constructor.
 * Binding succeeds only if all twelve lookups return a view; the first one that does not ends in a
 * NullPointerException naming its ID. The root must be a CoordinatorLayout and is exposed both by
 * getRoot and by geoMapIFilterCoordinatorLayout.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class GeoMapIFilterActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView geoMapIFilterBorderTextView1;

  @NonNull
  public final TextView geoMapIFilterBorderTextView2;

  @NonNull
  public final TextView geoMapIFilterBorderTextView3;

  /**
   * Holds the root itself, cast in bind rather than looked up by ID, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout geoMapIFilterCoordinatorLayout;

  @NonNull
  public final TextView geoMapIFilterListViewTitleTextView;

  @NonNull
  public final RecyclerView geoMapIFilterRecyclerView;

  @NonNull
  public final TextView geoMapIFilterRecyclerViewFooterTextView;

  @NonNull
  public final SearchView geoMapIFilterSearchView;

  @NonNull
  public final TextView geoMapIFilterSearchViewTitleTextView;

  @NonNull
  public final Toolbar geoMapIFilterToolbar;

  @NonNull
  public final Button geoMapIToolbarFinishTextView;

  @NonNull
  public final Button geoMapIToolbarResetTextView;

  @NonNull
  public final TextView geoMapIToolbarTitleTextView;

  /**
   * Only bind calls this, and only once every argument has been checked non-null.
   */
  private GeoMapIFilterActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView geoMapIFilterBorderTextView1,
      @NonNull TextView geoMapIFilterBorderTextView2,
      @NonNull TextView geoMapIFilterBorderTextView3,
      @NonNull CoordinatorLayout geoMapIFilterCoordinatorLayout,
      @NonNull TextView geoMapIFilterListViewTitleTextView,
      @NonNull RecyclerView geoMapIFilterRecyclerView,
      @NonNull TextView geoMapIFilterRecyclerViewFooterTextView,
      @NonNull SearchView geoMapIFilterSearchView,
      @NonNull TextView geoMapIFilterSearchViewTitleTextView,
      @NonNull Toolbar geoMapIFilterToolbar, @NonNull Button geoMapIToolbarFinishTextView,
      @NonNull Button geoMapIToolbarResetTextView, @NonNull TextView geoMapIToolbarTitleTextView) {
    this.rootView = rootView;
    this.geoMapIFilterBorderTextView1 = geoMapIFilterBorderTextView1;
    this.geoMapIFilterBorderTextView2 = geoMapIFilterBorderTextView2;
    this.geoMapIFilterBorderTextView3 = geoMapIFilterBorderTextView3;
    this.geoMapIFilterCoordinatorLayout = geoMapIFilterCoordinatorLayout;
    this.geoMapIFilterListViewTitleTextView = geoMapIFilterListViewTitleTextView;
    this.geoMapIFilterRecyclerView = geoMapIFilterRecyclerView;
    this.geoMapIFilterRecyclerViewFooterTextView = geoMapIFilterRecyclerViewFooterTextView;
    this.geoMapIFilterSearchView = geoMapIFilterSearchView;
    this.geoMapIFilterSearchViewTitleTextView = geoMapIFilterSearchViewTitleTextView;
    this.geoMapIFilterToolbar = geoMapIFilterToolbar;
    this.geoMapIToolbarFinishTextView = geoMapIToolbarFinishTextView;
    this.geoMapIToolbarResetTextView = geoMapIToolbarResetTextView;
    this.geoMapIToolbarTitleTextView = geoMapIToolbarTitleTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the attach step in the overload below is skipped.
   */
  @NonNull
  public static GeoMapIFilterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeoMapIFilterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can make fitting LayoutParams; false keeps the
    // returned view the layout root and leaves attaching to the next step.
    View root = inflater.inflate(R.layout.geo_map_i_filter_activity, parent, false);
    // attachToParent true requires a non-null parent, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top of a geo_map_i_filter_activity view tree; each lookup searches only
   * its descendants.
   */
  @NonNull
  public static GeoMapIFilterActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from any failed lookup skips the constructor call and lands on the throw after this
    // block.
    missingId: {
      // Setting id first means a break leaves the missing ID in id; e.g. with
      // geo_map_i_filter_border_textView3 absent, the first two lookups pass and the error names
      // that third ID.
      id = R.id.geo_map_i_filter_border_textView1;
      TextView geoMapIFilterBorderTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIFilterBorderTextView1 == null) {
        break missingId;
      }

      id = R.id.geo_map_i_filter_border_textView2;
      TextView geoMapIFilterBorderTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIFilterBorderTextView2 == null) {
        break missingId;
      }

      id = R.id.geo_map_i_filter_border_textView3;
      TextView geoMapIFilterBorderTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIFilterBorderTextView3 == null) {
        break missingId;
      }

      // The root is cast instead of found by ID; a root of another type throws ClassCastException
      // here, after the three border lookups have passed.
      CoordinatorLayout geoMapIFilterCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.geo_map_i_filter_list_view_title_textView;
      TextView geoMapIFilterListViewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIFilterListViewTitleTextView == null) {
        break missingId;
      }

      id = R.id.geo_map_i_filter_recyclerView;
      RecyclerView geoMapIFilterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIFilterRecyclerView == null) {
        break missingId;
      }

      id = R.id.geo_map_i_filter_recycler_view_footer_textView;
      TextView geoMapIFilterRecyclerViewFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIFilterRecyclerViewFooterTextView == null) {
        break missingId;
      }

      // The declared type is the platform android.widget.SearchView, so the view with this ID must
      // be that class or a subclass, or the assignment throws ClassCastException.
      id = R.id.geo_map_i_filter_searchView;
      SearchView geoMapIFilterSearchView = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIFilterSearchView == null) {
        break missingId;
      }

      id = R.id.geo_map_i_filter_search_view_title_textView;
      TextView geoMapIFilterSearchViewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIFilterSearchViewTitleTextView == null) {
        break missingId;
      }

      id = R.id.geo_map_i_filter_toolbar;
      Toolbar geoMapIFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIFilterToolbar == null) {
        break missingId;
      }

      id = R.id.geo_map_i_toolbar_finish_textView;
      Button geoMapIToolbarFinishTextView = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIToolbarFinishTextView == null) {
        break missingId;
      }

      id = R.id.geo_map_i_toolbar_reset_textView;
      Button geoMapIToolbarResetTextView = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIToolbarResetTextView == null) {
        break missingId;
      }

      id = R.id.geo_map_i_toolbar_title_textView;
      TextView geoMapIToolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIToolbarTitleTextView == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; rootView is cast again for the private root
      // field.
      return new GeoMapIFilterActivityBinding((CoordinatorLayout) rootView,
          geoMapIFilterBorderTextView1, geoMapIFilterBorderTextView2, geoMapIFilterBorderTextView3,
          geoMapIFilterCoordinatorLayout, geoMapIFilterListViewTitleTextView,
          geoMapIFilterRecyclerView, geoMapIFilterRecyclerViewFooterTextView,
          geoMapIFilterSearchView, geoMapIFilterSearchViewTitleTextView, geoMapIFilterToolbar,
          geoMapIToolbarFinishTextView, geoMapIToolbarResetTextView, geoMapIToolbarTitleTextView);
    }
    // getResourceName expands the numeric ID into package:id/entry form so the message names the
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown in place of a partly bound object, so no instance ever holds a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
