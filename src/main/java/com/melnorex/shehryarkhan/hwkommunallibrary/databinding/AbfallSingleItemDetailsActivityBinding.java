/*
 * Gives typed, final references to the views of the abfall_single_item_details_activity layout. An
 * instance comes from inflate, which builds the tree and passes its root on, or from bind, which
 * takes an existing root. bind looks up nineteen required children by id and hands them, with the
 * root, to the private constructor. A missing child ends binding with an exception naming its
 * resource id, so a returned binding never holds a null view. The root also fills
 * abfallDetailsCoordinatorLayout, so both fields point at one CoordinatorLayout.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class AbfallSingleItemDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout abfallDetailsAppBarLayout;

  @NonNull
  public final ImageView abfallDetailsAppointmentImageView;

  @NonNull
  public final LinearLayout abfallDetailsAppointmentLinearLayout;

  @NonNull
  public final TextView abfallDetailsAppointmentTextView;

  @NonNull
  public final ConstraintLayout abfallDetailsBackgroundImageConstraintLayout;

  @NonNull
  public final ImageView abfallDetailsBackgroundImageView;

  @NonNull
  public final ImageView abfallDetailsCalendarImageView;

  @NonNull
  public final LinearLayout abfallDetailsCalendarLinearLayout;

  @NonNull
  public final TextView abfallDetailsCalendarTextView;

  /**
   * Not found by id like the others: bind assigns it by casting the root, so it is identical to
   * the private root field.
   */
  @NonNull
  public final CoordinatorLayout abfallDetailsCoordinatorLayout;

  @NonNull
  public final TextView abfallDetailsDateTextView;

  @NonNull
  public final TextView abfallDetailsDayTextView;

  @NonNull
  public final ImageView abfallDetailsLocationImageView;

  @NonNull
  public final LinearLayout abfallDetailsLocationLinearLayout;

  @NonNull
  public final TextView abfallDetailsLocationTextView;

  @NonNull
  public final TextView abfallDetailsTitleTextView;

  @NonNull
  public final Toolbar abfallDetailsToolbar;

  @NonNull
  public final WebView abfallDetailsWebView;

  @NonNull
  public final RelativeLayout abfallDetailsWebViewRelativeLayout;

  @NonNull
  public final TextView abfallDetailsWebViewTitleTextView;

  /**
   * Only bind calls this, once every lookup has returned a view, so no argument is null. The list
   * holds seven TextViews, four ImageViews and three LinearLayouts. Arguments of the same type can
   * be swapped without a compile error, so the order here and in bind's return statement must stay
   * matched field for field.
   */
  private AbfallSingleItemDetailsActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout abfallDetailsAppBarLayout,
      @NonNull ImageView abfallDetailsAppointmentImageView,
      @NonNull LinearLayout abfallDetailsAppointmentLinearLayout,
      @NonNull TextView abfallDetailsAppointmentTextView,
      @NonNull ConstraintLayout abfallDetailsBackgroundImageConstraintLayout,
      @NonNull ImageView abfallDetailsBackgroundImageView,
      @NonNull ImageView abfallDetailsCalendarImageView,
      @NonNull LinearLayout abfallDetailsCalendarLinearLayout,
      @NonNull TextView abfallDetailsCalendarTextView,
      @NonNull CoordinatorLayout abfallDetailsCoordinatorLayout,
      @NonNull TextView abfallDetailsDateTextView, @NonNull TextView abfallDetailsDayTextView,
      @NonNull ImageView abfallDetailsLocationImageView,
      @NonNull LinearLayout abfallDetailsLocationLinearLayout,
      @NonNull TextView abfallDetailsLocationTextView,
      @NonNull TextView abfallDetailsTitleTextView, @NonNull Toolbar abfallDetailsToolbar,
      @NonNull WebView abfallDetailsWebView,
      @NonNull RelativeLayout abfallDetailsWebViewRelativeLayout,
      @NonNull TextView abfallDetailsWebViewTitleTextView) {
    this.rootView = rootView;
    this.abfallDetailsAppBarLayout = abfallDetailsAppBarLayout;
    this.abfallDetailsAppointmentImageView = abfallDetailsAppointmentImageView;
    this.abfallDetailsAppointmentLinearLayout = abfallDetailsAppointmentLinearLayout;
    this.abfallDetailsAppointmentTextView = abfallDetailsAppointmentTextView;
    this.abfallDetailsBackgroundImageConstraintLayout = abfallDetailsBackgroundImageConstraintLayout;
    this.abfallDetailsBackgroundImageView = abfallDetailsBackgroundImageView;
    this.abfallDetailsCalendarImageView = abfallDetailsCalendarImageView;
    this.abfallDetailsCalendarLinearLayout = abfallDetailsCalendarLinearLayout;
    this.abfallDetailsCalendarTextView = abfallDetailsCalendarTextView;
    this.abfallDetailsCoordinatorLayout = abfallDetailsCoordinatorLayout;
    this.abfallDetailsDateTextView = abfallDetailsDateTextView;
    this.abfallDetailsDayTextView = abfallDetailsDayTextView;
    this.abfallDetailsLocationImageView = abfallDetailsLocationImageView;
    this.abfallDetailsLocationLinearLayout = abfallDetailsLocationLinearLayout;
    this.abfallDetailsLocationTextView = abfallDetailsLocationTextView;
    this.abfallDetailsTitleTextView = abfallDetailsTitleTextView;
    this.abfallDetailsToolbar = abfallDetailsToolbar;
    this.abfallDetailsWebView = abfallDetailsWebView;
    this.abfallDetailsWebViewRelativeLayout = abfallDetailsWebViewRelativeLayout;
    this.abfallDetailsWebViewTitleTextView = abfallDetailsWebViewTitleTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbfallSingleItemDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbfallSingleItemDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout parameters from it; attachToRoot
    // stays false so that attaching is done, if at all, by the explicit addView below. With
    // attachToParent true and a null parent, that addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.abfall_single_item_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view makes this method throw while the
    // root may already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static AbfallSingleItemDetailsActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several views are missing:
      // only the first absent one in this sequence is named.
      id = R.id.abfall_details_appBarLayout;
      AppBarLayout abfallDetailsAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (abfallDetailsAppBarLayout == null) {
        break missingId;
      }

      id = R.id.abfall_details_appointment_imageView;
      ImageView abfallDetailsAppointmentImageView = ViewBindings.findChildViewById(rootView, id);
      if (abfallDetailsAppointmentImageView == null) {
        break missingId;
      }

      id = R.id.abfall_details_appointment_linearLayout;
      LinearLayout abfallDetailsAppointmentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (abfallDetailsAppointmentLinearLayout == null) {
        break missingId;
      }

      id = R.id.abfall_details_appointment_textView;
      TextView abfallDetailsAppointmentTextView = ViewBindings.findChildViewById(rootView, id);
      if (abfallDetailsAppointmentTextView == null) {
        break missingId;
      }

      id = R.id.abfall_details_background_image_constraintLayout;
      ConstraintLayout abfallDetailsBackgroundImageConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (abfallDetailsBackgroundImageConstraintLayout == null) {
        break missingId;
      }

      id = R.id.abfall_details_background_imageView;
      ImageView abfallDetailsBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (abfallDetailsBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.abfall_details_calendar_imageView;
      ImageView abfallDetailsCalendarImageView = ViewBindings.findChildViewById(rootView, id);
      if (abfallDetailsCalendarImageView == null) {
        break missingId;
      }

      id = R.id.abfall_details_calendar_linearLayout;
      LinearLayout abfallDetailsCalendarLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (abfallDetailsCalendarLinearLayout == null) {
        break missingId;
      }

      id = R.id.abfall_details_calendar_textView;
      TextView abfallDetailsCalendarTextView = ViewBindings.findChildViewById(rootView, id);
      if (abfallDetailsCalendarTextView == null) {
        break missingId;
      }

      // The root is taken by a cast rather than a lookup, so it has no entry in the missing-id
      // chain. A root of another type fails here with ClassCastException instead of the
      // missing-view message.
      CoordinatorLayout abfallDetailsCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.abfall_details_date_textView;
      TextView abfallDetailsDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (abfallDetailsDateTextView == null) {
        break missingId;
      }

      id = R.id.abfall_details_day_textView;
      TextView abfallDetailsDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (abfallDetailsDayTextView == null) {
        break missingId;
      }

      id = R.id.abfall_details_location_imageView;
      ImageView abfallDetailsLocationImageView = ViewBindings.findChildViewById(rootView, id);
      if (abfallDetailsLocationImageView == null) {
        break missingId;
      }

      id = R.id.abfall_details_location_linearLayout;
      LinearLayout abfallDetailsLocationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (abfallDetailsLocationLinearLayout == null) {
        break missingId;
      }

      id = R.id.abfall_details_location_textView;
      TextView abfallDetailsLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (abfallDetailsLocationTextView == null) {
        break missingId;
      }

      id = R.id.abfall_details_title_textView;
      TextView abfallDetailsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (abfallDetailsTitleTextView == null) {
        break missingId;
      }

      id = R.id.abfall_details_toolbar;
      Toolbar abfallDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (abfallDetailsToolbar == null) {
        break missingId;
      }

      id = R.id.abfall_details_webView;
      WebView abfallDetailsWebView = ViewBindings.findChildViewById(rootView, id);
      if (abfallDetailsWebView == null) {
        break missingId;
      }

      id = R.id.abfall_details_webView_relativeLayout;
      RelativeLayout abfallDetailsWebViewRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (abfallDetailsWebViewRelativeLayout == null) {
        break missingId;
      }

      id = R.id.abfall_details_webView_title_textView;
      TextView abfallDetailsWebViewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (abfallDetailsWebViewTitleTextView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. rootView is cast once more for the root
      // field, so it and abfallDetailsCoordinatorLayout arrive as the same object.
      return new AbfallSingleItemDetailsActivityBinding((CoordinatorLayout) rootView,
          abfallDetailsAppBarLayout, abfallDetailsAppointmentImageView,
          abfallDetailsAppointmentLinearLayout, abfallDetailsAppointmentTextView,
          abfallDetailsBackgroundImageConstraintLayout, abfallDetailsBackgroundImageView,
          abfallDetailsCalendarImageView, abfallDetailsCalendarLinearLayout,
          abfallDetailsCalendarTextView, abfallDetailsCoordinatorLayout, abfallDetailsDateTextView,
          abfallDetailsDayTextView, abfallDetailsLocationImageView, abfallDetailsLocationLinearLayout,
          abfallDetailsLocationTextView, abfallDetailsTitleTextView, abfallDetailsToolbar,
          abfallDetailsWebView, abfallDetailsWebViewRelativeLayout, abfallDetailsWebViewTitleTextView);
    }
    // id holds the last id tried, which is the one that failed. For example, if
    // abfall_details_webView is absent, all earlier lookups succeeded and the reported name has
    // the form package:id/abfall_details_webView.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at once with the resource name, rather than returning a binding with a null field,
    // ties the error to the layout that lacks the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
