/*
 * Binds the employee_info_label_items layout. Its CoordinatorLayout root holds four rows, for
 * email, fax, location and phone, and each row is a LinearLayout with an icon ImageView and a
 * TextView. The inflate overloads create the root and pass it to bind. bind casts the root into
 * one field and resolves the twelve row views by id in a fixed sequence. It returns a binding with
 * every field set, or throws a NullPointerException naming the first id that could not be found.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class EmployeeInfoLabelItemsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This field is the root itself, assigned in bind by a cast, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout employeeDetailsCoordinatorLayout;

  /**
   * Each of the four rows has three fields: its LinearLayout, an icon ImageView and a TextView.
   */
  @NonNull
  public final LinearLayout employeeDetailsEmailLinearLayout;

  @NonNull
  public final ImageView employeeDetailsEmailTextIconImageView;

  @NonNull
  public final TextView employeeDetailsEmailTextView;

  @NonNull
  public final ImageView employeeDetailsFaxIconImageView;

  @NonNull
  public final LinearLayout employeeDetailsFaxLinearLayout;

  @NonNull
  public final TextView employeeDetailsFaxTextView;

  @NonNull
  public final ImageView employeeDetailsLocationIconImageView;

  @NonNull
  public final LinearLayout employeeDetailsLocationLinearLayout;

  @NonNull
  public final TextView employeeDetailsLocationTextView;

  @NonNull
  public final LinearLayout employeeDetailsPhoneLinearLayout;

  @NonNull
  public final ImageView employeeDetailsPhoneTextIconImageView;

  @NonNull
  public final TextView employeeDetailsPhoneTextView;

  private EmployeeInfoLabelItemsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout employeeDetailsCoordinatorLayout,
      @NonNull LinearLayout employeeDetailsEmailLinearLayout,
      @NonNull ImageView employeeDetailsEmailTextIconImageView,
      @NonNull TextView employeeDetailsEmailTextView,
      @NonNull ImageView employeeDetailsFaxIconImageView,
      @NonNull LinearLayout employeeDetailsFaxLinearLayout,
      @NonNull TextView employeeDetailsFaxTextView,
      @NonNull ImageView employeeDetailsLocationIconImageView,
      @NonNull LinearLayout employeeDetailsLocationLinearLayout,
      @NonNull TextView employeeDetailsLocationTextView,
      @NonNull LinearLayout employeeDetailsPhoneLinearLayout,
      @NonNull ImageView employeeDetailsPhoneTextIconImageView,
      @NonNull TextView employeeDetailsPhoneTextView) {
    this.rootView = rootView;
    this.employeeDetailsCoordinatorLayout = employeeDetailsCoordinatorLayout;
    this.employeeDetailsEmailLinearLayout = employeeDetailsEmailLinearLayout;
    this.employeeDetailsEmailTextIconImageView = employeeDetailsEmailTextIconImageView;
    this.employeeDetailsEmailTextView = employeeDetailsEmailTextView;
    this.employeeDetailsFaxIconImageView = employeeDetailsFaxIconImageView;
    this.employeeDetailsFaxLinearLayout = employeeDetailsFaxLinearLayout;
    this.employeeDetailsFaxTextView = employeeDetailsFaxTextView;
    this.employeeDetailsLocationIconImageView = employeeDetailsLocationIconImageView;
    this.employeeDetailsLocationLinearLayout = employeeDetailsLocationLinearLayout;
    this.employeeDetailsLocationTextView = employeeDetailsLocationTextView;
    this.employeeDetailsPhoneLinearLayout = employeeDetailsPhoneLinearLayout;
    this.employeeDetailsPhoneTextIconImageView = employeeDetailsPhoneTextIconImageView;
    this.employeeDetailsPhoneTextView = employeeDetailsPhoneTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeeInfoLabelItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeeInfoLabelItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The addView call attaches the root
    // when requested, and bind runs on the root either way.
    View root = inflater.inflate(R.layout.employee_info_label_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeeInfoLabelItemsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup breaks out, it identifies that exact
    // view for the error message.
    int id;
    missingId: {
      // This cast runs first, before any lookup, so a root that is not a CoordinatorLayout fails
      // with ClassCastException before any missing-view check.
      CoordinatorLayout employeeDetailsCoordinatorLayout = (CoordinatorLayout) rootView;

      // The rows are checked in the order email, fax, location, phone. Within a row the order
      // differs: email and phone check the row layout before the icon, while fax and location
      // check the icon first. This affects which id is named when several views are absent.
      id = R.id.employee_details_email_linearLayout;
      LinearLayout employeeDetailsEmailLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (employeeDetailsEmailLinearLayout == null) {
        break missingId;
      }

      id = R.id.employee_details_email_text_icon_imageView;
      ImageView employeeDetailsEmailTextIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (employeeDetailsEmailTextIconImageView == null) {
        break missingId;
      }

      id = R.id.employee_details_email_textView;
      TextView employeeDetailsEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeeDetailsEmailTextView == null) {
        break missingId;
      }

      // The fax row starts with its icon, unlike the email row above.
      id = R.id.employee_details_fax_icon_imageView;
      ImageView employeeDetailsFaxIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (employeeDetailsFaxIconImageView == null) {
        break missingId;
      }

      id = R.id.employee_details_fax_linearLayout;
      LinearLayout employeeDetailsFaxLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (employeeDetailsFaxLinearLayout == null) {
        break missingId;
      }

      id = R.id.employee_details_fax_textView;
      TextView employeeDetailsFaxTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeeDetailsFaxTextView == null) {
        break missingId;
      }

      id = R.id.employee_details_location_icon_imageView;
      ImageView employeeDetailsLocationIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (employeeDetailsLocationIconImageView == null) {
        break missingId;
      }

      id = R.id.employee_details_location_linearLayout;
      LinearLayout employeeDetailsLocationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (employeeDetailsLocationLinearLayout == null) {
        break missingId;
      }

      id = R.id.employee_details_location_textView;
      TextView employeeDetailsLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeeDetailsLocationTextView == null) {
        break missingId;
      }

      // The phone row goes back to checking the row layout before its icon.
      id = R.id.employee_details_phone_linearLayout;
      LinearLayout employeeDetailsPhoneLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (employeeDetailsPhoneLinearLayout == null) {
        break missingId;
      }

      id = R.id.employee_details_phone_text_icon_imageView;
      ImageView employeeDetailsPhoneTextIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (employeeDetailsPhoneTextIconImageView == null) {
        break missingId;
      }

      id = R.id.employee_details_phone_textView;
      TextView employeeDetailsPhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeeDetailsPhoneTextView == null) {
        break missingId;
      }

      // Reaching here means all twelve lookups returned non-null views, so every constructor
      // argument is non-null, and the first two arguments are the same root object.
      return new EmployeeInfoLabelItemsBinding((CoordinatorLayout) rootView,
          employeeDetailsCoordinatorLayout, employeeDetailsEmailLinearLayout,
          employeeDetailsEmailTextIconImageView, employeeDetailsEmailTextView,
          employeeDetailsFaxIconImageView, employeeDetailsFaxLinearLayout,
          employeeDetailsFaxTextView, employeeDetailsLocationIconImageView,
          employeeDetailsLocationLinearLayout, employeeDetailsLocationTextView,
          employeeDetailsPhoneLinearLayout, employeeDetailsPhoneTextIconImageView,
          employeeDetailsPhoneTextView);
    }
    // Example: if the fax row lacks only its LinearLayout, the fax icon lookup succeeds, id holds
    // employee_details_fax_linearLayout, and the message names that resource instead of any later
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
