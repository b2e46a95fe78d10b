/*
 * Wraps the abfall_filter_activity layout in a holder whose fields are its required views, each
 * already typed and non-null. Callers get an instance from inflate, which inflates the layout and
 * passes the root to bind, or call bind on a view tree they already have. bind looks up the child
 * views by id in a fixed order and stops at the first one that is absent, throwing with that id's
 * resource name. Otherwise it hands all of them, plus the root cast to CoordinatorLayout, to the
 * private constructor. The fields are final, so an instance stays tied to the one tree it was
 * bound from.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class AbfallFilterActivityBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot; it must be a CoordinatorLayout or the casts
   * in bind fail.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field holds the view found under the matching R.id in bind, with the declared
   * widget type that the layout must provide.
   */
  @NonNull
  public final RecyclerView abfallDistrictFilterRecyclerView;

  /**
   * The six border text views, numbered 2 to 7, are separate fields and separate lookups, so each
   * one must be present on its own.
   */
  @NonNull
  public final TextView abfallFilterBorderTextView2;

  @NonNull
  public final TextView abfallFilterBorderTextView3;

  @NonNull
  public final TextView abfallFilterBorderTextView4;

  @NonNull
  public final TextView abfallFilterBorderTextView5;

  @NonNull
  public final TextView abfallFilterBorderTextView6;

  @NonNull
  public final TextView abfallFilterBorderTextView7;

  /**
   * The same object as rootView, taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout abfallFilterCoordinatorLayout;

  @NonNull
  public final TextView abfallFilterDatePickerViewTitleTextView;

  @NonNull
  public final LinearLayout abfallFilterDateSectionLinearLayout;

  @NonNull
  public final TextView abfallFilterDistrictViewTitleTextView;

  @NonNull
  public final ImageView abfallFilterFromDateCrossImageView;

  @NonNull
  public final TextView abfallFilterFromDateTitleTextView;

  @NonNull
  public final TextView abfallFilterFromDateValueTextView;

  @NonNull
  public final RelativeLayout abfallFilterFromMainRelativeLayout;

  @NonNull
  public final TextView abfallFilterListViewTitleTextView;

  @NonNull
  public final TextView abfallFilterRecyclerViewFooterTextView;

  @NonNull
  public final ImageView abfallFilterTillDateCrossImageView;

  @NonNull
  public final TextView abfallFilterTillDateTitleTextView;

  @NonNull
  public final TextView abfallFilterTillDateValueTextView;

  @NonNull
  public final RelativeLayout abfallFilterTillMainRelativeLayout;

  @NonNull
  public final Toolbar abfallFilterToolbar;

  /**
   * Declared as Button, so the layout's view under this id must be a Button or a subclass,
   * whatever its field name says.
   */
  @NonNull
  public final Button abfallToolbarFinishTextView;

  @NonNull
  public final Button abfallToolbarResetTextView;

  @NonNull
  public final TextView abfallToolbarTitleTextView;

  @NonNull
  public final RecyclerView abfallTypeFilterRecyclerView;

  /**
   * Only stores its arguments; all checking and casting happens in bind before this runs, so the
   * arguments arrive non-null and in the declared parameter order.
   */
  private AbfallFilterActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView abfallDistrictFilterRecyclerView,
      @NonNull TextView abfallFilterBorderTextView2, @NonNull TextView abfallFilterBorderTextView3,
      @NonNull TextView abfallFilterBorderTextView4, @NonNull TextView abfallFilterBorderTextView5,
      @NonNull TextView abfallFilterBorderTextView6, @NonNull TextView abfallFilterBorderTextView7,
      @NonNull CoordinatorLayout abfallFilterCoordinatorLayout,
      @NonNull TextView abfallFilterDatePickerViewTitleTextView,
      @NonNull LinearLayout abfallFilterDateSectionLinearLayout,
      @NonNull TextView abfallFilterDistrictViewTitleTextView,
      @NonNull ImageView abfallFilterFromDateCrossImageView,
      @NonNull TextView abfallFilterFromDateTitleTextView,
      @NonNull TextView abfallFilterFromDateValueTextView,
      @NonNull RelativeLayout abfallFilterFromMainRelativeLayout,
      @NonNull TextView abfallFilterListViewTitleTextView,
      @NonNull TextView abfallFilterRecyclerViewFooterTextView,
      @NonNull ImageView abfallFilterTillDateCrossImageView,
      @NonNull TextView abfallFilterTillDateTitleTextView,
      @NonNull TextView abfallFilterTillDateValueTextView,
      @NonNull RelativeLayout abfallFilterTillMainRelativeLayout,
      @NonNull Toolbar abfallFilterToolbar, @NonNull Button abfallToolbarFinishTextView,
      @NonNull Button abfallToolbarResetTextView, @NonNull TextView abfallToolbarTitleTextView,
      @NonNull RecyclerView abfallTypeFilterRecyclerView) {
    this.rootView = rootView;
    this.abfallDistrictFilterRecyclerView = abfallDistrictFilterRecyclerView;
    this.abfallFilterBorderTextView2 = abfallFilterBorderTextView2;
    this.abfallFilterBorderTextView3 = abfallFilterBorderTextView3;
    this.abfallFilterBorderTextView4 = abfallFilterBorderTextView4;
    this.abfallFilterBorderTextView5 = abfallFilterBorderTextView5;
    this.abfallFilterBorderTextView6 = abfallFilterBorderTextView6;
    this.abfallFilterBorderTextView7 = abfallFilterBorderTextView7;
    this.abfallFilterCoordinatorLayout = abfallFilterCoordinatorLayout;
    this.abfallFilterDatePickerViewTitleTextView = abfallFilterDatePickerViewTitleTextView;
    this.abfallFilterDateSectionLinearLayout = abfallFilterDateSectionLinearLayout;
    this.abfallFilterDistrictViewTitleTextView = abfallFilterDistrictViewTitleTextView;
    this.abfallFilterFromDateCrossImageView = abfallFilterFromDateCrossImageView;
    this.abfallFilterFromDateTitleTextView = abfallFilterFromDateTitleTextView;
    this.abfallFilterFromDateValueTextView = abfallFilterFromDateValueTextView;
    this.abfallFilterFromMainRelativeLayout = abfallFilterFromMainRelativeLayout;
    this.abfallFilterListViewTitleTextView = abfallFilterListViewTitleTextView;
    this.abfallFilterRecyclerViewFooterTextView = abfallFilterRecyclerViewFooterTextView;
    this.abfallFilterTillDateCrossImageView = abfallFilterTillDateCrossImageView;
    this.abfallFilterTillDateTitleTextView = abfallFilterTillDateTitleTextView;
    this.abfallFilterTillDateValueTextView = abfallFilterTillDateValueTextView;
    this.abfallFilterTillMainRelativeLayout = abfallFilterTillMainRelativeLayout;
    this.abfallFilterToolbar = abfallFilterToolbar;
    this.abfallToolbarFinishTextView = abfallToolbarFinishTextView;
    this.abfallToolbarResetTextView = abfallToolbarResetTextView;
    this.abfallToolbarTitleTextView = abfallToolbarTitleTextView;
    this.abfallTypeFilterRecyclerView = abfallTypeFilterRecyclerView;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, so callers can use the root
   * without casting, for example when passing it to setContentView.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller places it.
   */
  @NonNull
  public static AbfallFilterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent is dereferenced, so a non-null parent must be supplied in
   * that case.
   */
  @NonNull
  public static AbfallFilterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets LayoutInflater build layout params for the
    // root from that parent without adding it, so the returned root is the layout's own root view
    // rather than the parent.
    View root = inflater.inflate(R.layout.abfall_filter_activity, parent, false);
    // The add is done here so that the root is attached only on request, and bind below always
    // receives the layout root either way.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view in the freshly inflated layout surfaces from here as the exception thrown
    // by bind.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a CoordinatorLayout and whose descendants carry all the
   * required ids with matching widget types; a type mismatch fails with a ClassCastException at
   * the assignment, not with the missing-view exception.
   */
  @NonNull
  public static AbfallFilterActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    // Each lookup stores its id in the shared local before searching, so a break leaves id naming
    // exactly the view that failed and skips the return at the end of the block.
    missingId: {
      // The lookups run in this fixed order and the first absent view wins: if both the toolbar
      // and the date section are missing, the date section, looked up earlier, is the one
      // reported.
      id = R.id.abfall_district_filter_recyclerView;
      RecyclerView abfallDistrictFilterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (abfallDistrictFilterRecyclerView == null) {
        break missingId;
      }

      id = R.id.abfall_filter_border_textView2;
      TextView abfallFilterBorderTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (abfallFilterBorderTextView2 == null) {
        break missingId;
      }

      id = R.id.abfall_filter_border_textView3;
      TextView abfallFilterBorderTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (abfallFilterBorderTextView3 == null) {
        break missingId;
      }

      id = R.id.abfall_filter_border_textView4;
      TextView abfallFilterBorderTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (abfallFilterBorderTextView4 == null) {
        break missingId;
      }

      id = R.id.abfall_filter_border_textView5;
      TextView abfallFilterBorderTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (abfallFilterBorderTextView5 == null) {
        break missingId;
      }

      id = R.id.abfall_filter_border_textView6;
      TextView abfallFilterBorderTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (abfallFilterBorderTextView6 == null) {
        break missingId;
      }

      id = R.id.abfall_filter_border_textView7;
      TextView abfallFilterBorderTextView7 = ViewBindings.findChildViewById(rootView, id);
      if (abfallFilterBorderTextView7 == null) {
        break missingId;
      }

      // No lookup and no id assignment here; the root itself is cast, so a non-CoordinatorLayout
      // root throws ClassCastException, but only after the seven lookups above have all succeeded.
      CoordinatorLayout abfallFilterCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.abfall_filter_date_picker_view_title_textView;
      TextView abfallFilterDatePickerViewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (abfallFilterDatePickerViewTitleTextView == null) {
        break missingId;
      }

      id = R.id.abfall_filter_date_section_linearLayout;
      LinearLayout abfallFilterDateSectionLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (abfallFilterDateSectionLinearLayout == null) {
        break missingId;
      }

      id = R.id.abfall_filter_district_view_title_textView;
      TextView abfallFilterDistrictViewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (abfallFilterDistrictViewTitleTextView == null) {
        break missingId;
      }

      id = R.id.abfall_filter_from_date_cross_imageView;
      ImageView abfallFilterFromDateCrossImageView = ViewBindings.findChildViewById(rootView, id);
      if (abfallFilterFromDateCrossImageView == null) {
        break missingId;
      }

      // The from and till date groups each need their own title, value, cross image and wrapping
      // layout; a missing view in either group stops binding.
      id = R.id.abfall_filter_from_date_title_TextView;
      TextView abfallFilterFromDateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (abfallFilterFromDateTitleTextView == null) {
        break missingId;
      }

      id = R.id.abfall_filter_from_date_value_TextView;
      TextView abfallFilterFromDateValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (abfallFilterFromDateValueTextView == null) {
        break missingId;
      }

      id = R.id.abfall_filter_from_main_relativeLayout;
      RelativeLayout abfallFilterFromMainRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (abfallFilterFromMainRelativeLayout == null) {
        break missingId;
      }

      id = R.id.abfall_filter_list_view_title_textView;
      TextView abfallFilterListViewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (abfallFilterListViewTitleTextView == null) {
        break missingId;
      }

      id = R.id.abfall_filter_recycler_view_footer_textView;
      TextView abfallFilterRecyclerViewFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (abfallFilterRecyclerViewFooterTextView == null) {
        break missingId;
      }

      id = R.id.abfall_filter_till_date_cross_imageView;
      ImageView abfallFilterTillDateCrossImageView = ViewBindings.findChildViewById(rootView, id);
      if (abfallFilterTillDateCrossImageView == null) {
        break missingId;
      }

      id = R.id.abfall_filter_till_date_title_TextView;
      TextView abfallFilterTillDateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (abfallFilterTillDateTitleTextView == null) {
        break missingId;
      }

      id = R.id.abfall_filter_till_date_value_TextView;
      TextView abfallFilterTillDateValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (abfallFilterTillDateValueTextView == null) {
        break missingId;
      }

      id = R.id.abfall_filter_till_main_relativeLayout;
      RelativeLayout abfallFilterTillMainRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (abfallFilterTillMainRelativeLayout == null) {
        break missingId;
      }

      // Resolved as the AndroidX Toolbar type, so the layout must use that class and not the
      // platform one.
      id = R.id.abfall_filter_toolbar;
      Toolbar abfallFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (abfallFilterToolbar == null) {
        break missingId;
      }

      // Both toolbar buttons are found through Button-typed lookups even though their ids and
      // field names say textView.
      id = R.id.abfall_toolbar_finish_textView;
      Button abfallToolbarFinishTextView = ViewBindings.findChildViewById(rootView, id);
      if (abfallToolbarFinishTextView == null) {
        break missingId;
      }

      id = R.id.abfall_toolbar_reset_textView;
      Button abfallToolbarResetTextView = ViewBindings.findChildViewById(rootView, id);
      if (abfallToolbarResetTextView == null) {
        break missingId;
      }

      id = R.id.abfall_toolbar_title_textView;
      TextView abfallToolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (abfallToolbarTitleTextView == null) {
        break missingId;
      }

      id = R.id.abfall_type_filter_recyclerView;
      RecyclerView abfallTypeFilterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (abfallTypeFilterRecyclerView == null) {
        break missingId;
      }

      // Reached only when no break fired; the root is cast again here for the rootView field,
      // giving the same object as abfallFilterCoordinatorLayout.
      return new AbfallFilterActivityBinding((CoordinatorLayout) rootView,
          abfallDistrictFilterRecyclerView, abfallFilterBorderTextView2, abfallFilterBorderTextView3,
          abfallFilterBorderTextView4, abfallFilterBorderTextView5, abfallFilterBorderTextView6,
          abfallFilterBorderTextView7, abfallFilterCoordinatorLayout,
          abfallFilterDatePickerViewTitleTextView, abfallFilterDateSectionLinearLayout,
          abfallFilterDistrictViewTitleTextView, abfallFilterFromDateCrossImageView,
          abfallFilterFromDateTitleTextView, abfallFilterFromDateValueTextView,
          abfallFilterFromMainRelativeLayout, abfallFilterListViewTitleTextView,
          abfallFilterRecyclerViewFooterTextView, abfallFilterTillDateCrossImageView,
          abfallFilterTillDateTitleTextView, abfallFilterTillDateValueTextView,
          abfallFilterTillMainRelativeLayout, abfallFilterToolbar, abfallToolbarFinishTextView,
          abfallToolbarResetTextView, abfallToolbarTitleTextView, abfallTypeFilterRecyclerView);
    }
    // getResourceName returns the full package:type/entry form, so a missing toolbar gives a name
    // ending in :id/abfall_filter_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message is the fixed prefix followed
    // by that resource name, for example "Missing required view with ID: " plus the name built
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
