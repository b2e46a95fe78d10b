/*
 * Holds typed references to the views of the abfall_export_appointment_activity layout, whose root
 * is a CoordinatorLayout, so screen code can reach them without its own lookups. Callers either
 * inflate the layout through one of the two inflate overloads, which both end in bind, or pass an
 * already inflated root straight to bind. bind looks up thirty child views by resource id in a
 * fixed order and builds the binding only when every lookup succeeds. The first missing id stops
 * the search and becomes an exception that names that id. Once built, every field is final and
 * non-null, and getRoot returns the same root view that was bound.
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
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.LockableNestedScrollView;

/**
 * Instances come only from bind, through the private constructor, so a caller never sees a binding
 * with a null view.
 */
public final class AbfallExportAppointmentActivityBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CoordinatorLayout; getRoot returns it, and
   * abfallExportTerminCoordinatorLayout refers to the same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView abfallDistrictExportTerminRecyclerView;

  /**
   * Each of the border text views is looked up separately by its own id, so removing any one of
   * them from the layout makes bind throw.
   */
  @NonNull
  public final TextView abfallExportTerminBorderTextView2;

  @NonNull
  public final TextView abfallExportTerminBorderTextView3;

  @NonNull
  public final TextView abfallExportTerminBorderTextView4;

  @NonNull
  public final TextView abfallExportTerminBorderTextView5;

  @NonNull
  public final TextView abfallExportTerminBorderTextView6;

  @NonNull
  public final TextView abfallExportTerminBorderTextView7;

  @NonNull
  public final TextView abfallExportTerminBottomPaddingTextView;

  @NonNull
  public final RelativeLayout abfallExportTerminBtnRelativeLayout;

  @NonNull
  public final TextView abfallExportTerminBtnTextView;

  /**
   * Not found by id: bind fills this with the root view itself, so it is always the same instance
   * as rootView.
   */
  @NonNull
  public final CoordinatorLayout abfallExportTerminCoordinatorLayout;

  @NonNull
  public final TextView abfallExportTerminDatePickerViewTitleTextView;

  @NonNull
  public final LinearLayout abfallExportTerminDateSectionLinearLayout;

  @NonNull
  public final TextView abfallExportTerminDistrictViewTitleTextView;

  @NonNull
  public final ImageView abfallExportTerminFromDateCrossImageView;

  @NonNull
  public final TextView abfallExportTerminFromDateTitleTextView;

  @NonNull
  public final TextView abfallExportTerminFromDateValueTextView;

  @NonNull
  public final RelativeLayout abfallExportTerminFromMainRelativeLayout;

  @NonNull
  public final ImageView abfallExportTerminIconImageView;

  @NonNull
  public final TextView abfallExportTerminListViewTitleTextView;

  @NonNull
  public final TextView abfallExportTerminNoteBorderTextView2;

  @NonNull
  public final TextView abfallExportTerminNoteTextView;

  @NonNull
  public final TextView abfallExportTerminRecyclerViewFooterTextView;

  @NonNull
  public final ImageView abfallExportTerminTillDateCrossImageView;

  @NonNull
  public final TextView abfallExportTerminTillDateTitleTextView;

  @NonNull
  public final TextView abfallExportTerminTillDateValueTextView;

  @NonNull
  public final RelativeLayout abfallExportTerminTillMainRelativeLayout;

  @NonNull
  public final Toolbar abfallExportTerminToolbar;

  /**
   * Held as a Button, so the view found under this id must be a Button or a subclass, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final Button abfallExportTerminToolbarResetTextView;

  @NonNull
  public final RecyclerView abfallTypeExportTerminRecyclerView;

  /**
   * Typed as the app's LockableNestedScrollView, so callers can use that class's methods without a
   * cast.
   */
  @NonNull
  public final LockableNestedScrollView dashboardNestedScrollView;

  /**
   * Arguments are assigned positionally, and the call in bind must list them in exactly this
   * order; swapping two parameters of the same type, such as two TextViews, would compile but bind
   * each field to the wrong view.
   */
  private AbfallExportAppointmentActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView abfallDistrictExportTerminRecyclerView,
      @NonNull TextView abfallExportTerminBorderTextView2,
      @NonNull TextView abfallExportTerminBorderTextView3,
      @NonNull TextView abfallExportTerminBorderTextView4,
      @NonNull TextView abfallExportTerminBorderTextView5,
      @NonNull TextView abfallExportTerminBorderTextView6,
      @NonNull TextView abfallExportTerminBorderTextView7,
      @NonNull TextView abfallExportTerminBottomPaddingTextView,
      @NonNull RelativeLayout abfallExportTerminBtnRelativeLayout,
      @NonNull TextView abfallExportTerminBtnTextView,
      @NonNull CoordinatorLayout abfallExportTerminCoordinatorLayout,
      @NonNull TextView abfallExportTerminDatePickerViewTitleTextView,
      @NonNull LinearLayout abfallExportTerminDateSectionLinearLayout,
      @NonNull TextView abfallExportTerminDistrictViewTitleTextView,
      @NonNull ImageView abfallExportTerminFromDateCrossImageView,
      @NonNull TextView abfallExportTerminFromDateTitleTextView,
      @NonNull TextView abfallExportTerminFromDateValueTextView,
      @NonNull RelativeLayout abfallExportTerminFromMainRelativeLayout,
      @NonNull ImageView abfallExportTerminIconImageView,
      @NonNull TextView abfallExportTerminListViewTitleTextView,
      @NonNull TextView abfallExportTerminNoteBorderTextView2,
      @NonNull TextView abfallExportTerminNoteTextView,
      @NonNull TextView abfallExportTerminRecyclerViewFooterTextView,
      @NonNull ImageView abfallExportTerminTillDateCrossImageView,
      @NonNull TextView abfallExportTerminTillDateTitleTextView,
      @NonNull TextView abfallExportTerminTillDateValueTextView,
      @NonNull RelativeLayout abfallExportTerminTillMainRelativeLayout,
      @NonNull Toolbar abfallExportTerminToolbar, @NonNull Button abfallExportTerminToolbarResetTextView,
      @NonNull RecyclerView abfallTypeExportTerminRecyclerView,
      @NonNull LockableNestedScrollView dashboardNestedScrollView) {
    // The constructor does no checks of its own; non-null values rest on bind having tested every
    // lookup first.
    this.rootView = rootView;
    this.abfallDistrictExportTerminRecyclerView = abfallDistrictExportTerminRecyclerView;
    this.abfallExportTerminBorderTextView2 = abfallExportTerminBorderTextView2;
    this.abfallExportTerminBorderTextView3 = abfallExportTerminBorderTextView3;
    this.abfallExportTerminBorderTextView4 = abfallExportTerminBorderTextView4;
    this.abfallExportTerminBorderTextView5 = abfallExportTerminBorderTextView5;
    this.abfallExportTerminBorderTextView6 = abfallExportTerminBorderTextView6;
    this.abfallExportTerminBorderTextView7 = abfallExportTerminBorderTextView7;
    this.abfallExportTerminBottomPaddingTextView = abfallExportTerminBottomPaddingTextView;
    this.abfallExportTerminBtnRelativeLayout = abfallExportTerminBtnRelativeLayout;
    this.abfallExportTerminBtnTextView = abfallExportTerminBtnTextView;
    this.abfallExportTerminCoordinatorLayout = abfallExportTerminCoordinatorLayout;
    this.abfallExportTerminDatePickerViewTitleTextView = abfallExportTerminDatePickerViewTitleTextView;
    this.abfallExportTerminDateSectionLinearLayout = abfallExportTerminDateSectionLinearLayout;
    this.abfallExportTerminDistrictViewTitleTextView = abfallExportTerminDistrictViewTitleTextView;
    this.abfallExportTerminFromDateCrossImageView = abfallExportTerminFromDateCrossImageView;
    this.abfallExportTerminFromDateTitleTextView = abfallExportTerminFromDateTitleTextView;
    this.abfallExportTerminFromDateValueTextView = abfallExportTerminFromDateValueTextView;
    this.abfallExportTerminFromMainRelativeLayout = abfallExportTerminFromMainRelativeLayout;
    this.abfallExportTerminIconImageView = abfallExportTerminIconImageView;
    this.abfallExportTerminListViewTitleTextView = abfallExportTerminListViewTitleTextView;
    this.abfallExportTerminNoteBorderTextView2 = abfallExportTerminNoteBorderTextView2;
    this.abfallExportTerminNoteTextView = abfallExportTerminNoteTextView;
    this.abfallExportTerminRecyclerViewFooterTextView = abfallExportTerminRecyclerViewFooterTextView;
    this.abfallExportTerminTillDateCrossImageView = abfallExportTerminTillDateCrossImageView;
    this.abfallExportTerminTillDateTitleTextView = abfallExportTerminTillDateTitleTextView;
    this.abfallExportTerminTillDateValueTextView = abfallExportTerminTillDateValueTextView;
    this.abfallExportTerminTillMainRelativeLayout = abfallExportTerminTillMainRelativeLayout;
    this.abfallExportTerminToolbar = abfallExportTerminToolbar;
    this.abfallExportTerminToolbarResetTextView = abfallExportTerminToolbarResetTextView;
    this.abfallTypeExportTerminRecyclerView = abfallTypeExportTerminRecyclerView;
    this.dashboardNestedScrollView = dashboardNestedScrollView;
  }

  /**
   * Implements the ViewBinding contract, so generic code can take any binding and attach its root,
   * for example with setContentView.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the stored root without a new lookup, so repeated calls give the same object.
    return rootView;
  }

  /**
   * Convenience form for a screen that sets the root as its content view itself.
   */
  @NonNull
  public static AbfallExportAppointmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout parameters from the XML are not
    // resolved against any container, and the returned root has no parent until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout parameters for the root, and attachToParent decides
   * whether the root is also added to it.
   */
  @NonNull
  public static AbfallExportAppointmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attaching off, because LayoutInflater.inflate would return the parent
    // instead of the new root when attaching, and bind needs the CoordinatorLayout root itself.
    View root = inflater.inflate(R.layout.abfall_export_appointment_activity, parent, false);
    // Precondition: when attachToParent is true the parent must be non-null, or the addView call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any addView, but they search only below root, so the parent's other
    // children are never matched.
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout holding all thirty required ids. If any of the first ten
   * lookups fails, the error is the missing-id exception; only after those succeed is rootView
   * cast, and that cast throws ClassCastException for any other root type.
   */
  @NonNull
  public static AbfallExportAppointmentActivityBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id of the view that could
    // not be found.
    int id;
    // Labelled block: every failed lookup breaks out to the code after the block, skipping the
    // return and reaching the exception.
    missingId: {
      id = R.id.abfall_district_export_termin_recyclerView;
      // findChildViewById searches rootView's descendants and returns null when none has this id.
      // The result is cast to the declared type on assignment, so a view of another class under
      // this id throws ClassCastException rather than breaking to the missing-id path.
      RecyclerView abfallDistrictExportTerminRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (abfallDistrictExportTerminRecyclerView == null) {
        break missingId;
      }

      id = R.id.abfall_export_termin_border_textView2;
      TextView abfallExportTerminBorderTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (abfallExportTerminBorderTextView2 == null) {
        break missingId;
      }

      id = R.id.abfall_export_termin_border_textView3;
      TextView abfallExportTerminBorderTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (abfallExportTerminBorderTextView3 == null) {
        break missingId;
      }

      id = R.id.abfall_export_termin_border_textView4;
      TextView abfallExportTerminBorderTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (abfallExportTerminBorderTextView4 == null) {
        break missingId;
      }

      id = R.id.abfall_export_termin_border_textView5;
      TextView abfallExportTerminBorderTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (abfallExportTerminBorderTextView5 == null) {
        break missingId;
      }

      id = R.id.abfall_export_termin_border_textView6;
      TextView abfallExportTerminBorderTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (abfallExportTerminBorderTextView6 == null) {
        break missingId;
      }

      id = R.id.abfall_export_termin_border_textView7;
      TextView abfallExportTerminBorderTextView7 = ViewBindings.findChildViewById(rootView, id);
      if (abfallExportTerminBorderTextView7 == null) {
        break missingId;
      }

      id = R.id.abfall_export_termin_bottom_padding_textView;
      TextView abfallExportTerminBottomPaddingTextView = ViewBindings.findChildViewById(rootView, id);
      if (abfallExportTerminBottomPaddingTextView == null) {
        break missingId;
      }

      id = R.id.abfall_export_termin_btn_relativeLayout;
      RelativeLayout abfallExportTerminBtnRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (abfallExportTerminBtnRelativeLayout == null) {
        break missingId;
      }

      id = R.id.abfall_export_termin_btn_textView;
      TextView abfallExportTerminBtnTextView = ViewBindings.findChildViewById(rootView, id);
      if (abfallExportTerminBtnTextView == null) {
        break missingId;
      }

      // Needs no lookup because the layout's root plays this role; this is also the first place
      // rootView is cast.
      CoordinatorLayout abfallExportTerminCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.abfall_export_termin_date_picker_view_title_textView;
      TextView abfallExportTerminDatePickerViewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (abfallExportTerminDatePickerViewTitleTextView == null) {
        break missingId;
      }

      id = R.id.abfall_export_termin_date_section_linearLayout;
      LinearLayout abfallExportTerminDateSectionLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (abfallExportTerminDateSectionLinearLayout == null) {
        break missingId;
      }

      id = R.id.abfall_export_termin_district_view_title_textView;
      TextView abfallExportTerminDistrictViewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (abfallExportTerminDistrictViewTitleTextView == null) {
        break missingId;
      }

      id = R.id.abfall_export_termin_from_date_cross_imageView;
      ImageView abfallExportTerminFromDateCrossImageView = ViewBindings.findChildViewById(rootView, id);
      if (abfallExportTerminFromDateCrossImageView == null) {
        break missingId;
      }

      id = R.id.abfall_export_termin_from_date_title_TextView;
      TextView abfallExportTerminFromDateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (abfallExportTerminFromDateTitleTextView == null) {
        break missingId;
      }

      id = R.id.abfall_export_termin_from_date_value_TextView;
      TextView abfallExportTerminFromDateValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (abfallExportTerminFromDateValueTextView == null) {
        break missingId;
      }

      id = R.id.abfall_export_termin_from_main_relativeLayout;
      RelativeLayout abfallExportTerminFromMainRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (abfallExportTerminFromMainRelativeLayout == null) {
        break missingId;
      }

      id = R.id.abfall_export_termin_icon_imageView;
      ImageView abfallExportTerminIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (abfallExportTerminIconImageView == null) {
        break missingId;
      }

      id = R.id.abfall_export_termin_list_view_title_textView;
      TextView abfallExportTerminListViewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (abfallExportTerminListViewTitleTextView == null) {
        break missingId;
      }

      id = R.id.abfall_export_termin_note_border_textView2;
      TextView abfallExportTerminNoteBorderTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (abfallExportTerminNoteBorderTextView2 == null) {
        break missingId;
      }

      id = R.id.abfall_export_termin_note_textView;
      TextView abfallExportTerminNoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (abfallExportTerminNoteTextView == null) {
        break missingId;
      }

      id = R.id.abfall_export_termin_recycler_view_footer_textView;
      TextView abfallExportTerminRecyclerViewFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (abfallExportTerminRecyclerViewFooterTextView == null) {
        break missingId;
      }

      id = R.id.abfall_export_termin_till_date_cross_imageView;
      ImageView abfallExportTerminTillDateCrossImageView = ViewBindings.findChildViewById(rootView, id);
      if (abfallExportTerminTillDateCrossImageView == null) {
        break missingId;
      }

      id = R.id.abfall_export_termin_till_date_title_TextView;
      TextView abfallExportTerminTillDateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (abfallExportTerminTillDateTitleTextView == null) {
        break missingId;
      }

      id = R.id.abfall_export_termin_till_date_value_TextView;
      TextView abfallExportTerminTillDateValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (abfallExportTerminTillDateValueTextView == null) {
        break missingId;
      }

      id = R.id.abfall_export_termin_till_main_relativeLayout;
      RelativeLayout abfallExportTerminTillMainRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (abfallExportTerminTillMainRelativeLayout == null) {
        break missingId;
      }

      // The found view must be an androidx appcompat Toolbar; a framework android.widget.Toolbar
      // under this id would fail the cast.
      id = R.id.abfall_export_termin_toolbar;
      Toolbar abfallExportTerminToolbar = ViewBindings.findChildViewById(rootView, id);
      if (abfallExportTerminToolbar == null) {
        break missingId;
      }

      id = R.id.abfall_export_termin_toolbar_reset_textView;
      Button abfallExportTerminToolbarResetTextView = ViewBindings.findChildViewById(rootView, id);
      if (abfallExportTerminToolbarResetTextView == null) {
        break missingId;
      }

      // Second RecyclerView, looked up apart from the one found at the start of the block; each
      // list view has its own id.
      id = R.id.abfall_type_export_termin_recyclerView;
      RecyclerView abfallTypeExportTerminRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (abfallTypeExportTerminRecyclerView == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all thirty ids were found.
      id = R.id.dashboard_nestedScrollView;
      LockableNestedScrollView dashboardNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardNestedScrollView == null) {
        break missingId;
      }

      // rootView is cast again here and passed as the root; abfallExportTerminCoordinatorLayout,
      // already cast, fills the matching parameter, so both fields hold one object.
      return new AbfallExportAppointmentActivityBinding((CoordinatorLayout) rootView,
          abfallDistrictExportTerminRecyclerView, abfallExportTerminBorderTextView2,
          abfallExportTerminBorderTextView3, abfallExportTerminBorderTextView4,
          abfallExportTerminBorderTextView5, abfallExportTerminBorderTextView6,
          abfallExportTerminBorderTextView7, abfallExportTerminBottomPaddingTextView,
          abfallExportTerminBtnRelativeLayout, abfallExportTerminBtnTextView,
          abfallExportTerminCoordinatorLayout, abfallExportTerminDatePickerViewTitleTextView,
          abfallExportTerminDateSectionLinearLayout, abfallExportTerminDistrictViewTitleTextView,
          abfallExportTerminFromDateCrossImageView, abfallExportTerminFromDateTitleTextView,
          abfallExportTerminFromDateValueTextView, abfallExportTerminFromMainRelativeLayout,
          abfallExportTerminIconImageView, abfallExportTerminListViewTitleTextView,
          abfallExportTerminNoteBorderTextView2, abfallExportTerminNoteTextView,
          abfallExportTerminRecyclerViewFooterTextView, abfallExportTerminTillDateCrossImageView,
          abfallExportTerminTillDateTitleTextView, abfallExportTerminTillDateValueTextView,
          abfallExportTerminTillMainRelativeLayout, abfallExportTerminToolbar,
          abfallExportTerminToolbarResetTextView, abfallTypeExportTerminRecyclerView,
          dashboardNestedScrollView);
    }
    // getResourceName turns the int id into a "package:type/entry" string. For example, if the
    // border_textView4 view is missing, the message ends with
    // ":id/abfall_export_termin_border_textView4".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps every public field non-null; the exception type is
    // NullPointerException even though nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
