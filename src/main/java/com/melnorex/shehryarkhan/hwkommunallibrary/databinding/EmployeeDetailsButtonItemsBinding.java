/*
 * Binds the employee_details_button_items layout: a LinearLayout root holding an email button and
 * a phone button, each a LinearLayout with a label TextView and an icon ImageView, plus a padding
 * TextView. The inflate overloads create the root and pass it to bind. bind casts the root into
 * one field and looks up the other seven views by id in a fixed order. If every lookup succeeds it
 * returns one binding whose fields are all set; otherwise it throws a NullPointerException naming
 * the first id that was absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class EmployeeDetailsButtonItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView employeeDetailsBtnPaddingTextView;

  /**
   * This refers to the root itself, not a child, so it holds the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout employeeDetailsButtonsLinearLayout;

  @NonNull
  public final LinearLayout employeeDetailsEmailBtnLinearLayout;

  @NonNull
  public final TextView employeeDetailsEmailBtnTextView;

  @NonNull
  public final ImageView employeeDetailsEmailIconImageView;

  @NonNull
  public final LinearLayout employeeDetailsPhoneBtnLinearLayout;

  @NonNull
  public final TextView employeeDetailsPhoneBtnTextView;

  @NonNull
  public final ImageView employeeDetailsPhoneIconImageView;

  private EmployeeDetailsButtonItemsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView employeeDetailsBtnPaddingTextView,
      @NonNull LinearLayout employeeDetailsButtonsLinearLayout,
      @NonNull LinearLayout employeeDetailsEmailBtnLinearLayout,
      @NonNull TextView employeeDetailsEmailBtnTextView,
      @NonNull ImageView employeeDetailsEmailIconImageView,
      @NonNull LinearLayout employeeDetailsPhoneBtnLinearLayout,
      @NonNull TextView employeeDetailsPhoneBtnTextView,
      @NonNull ImageView employeeDetailsPhoneIconImageView) {
    this.rootView = rootView;
    this.employeeDetailsBtnPaddingTextView = employeeDetailsBtnPaddingTextView;
    this.employeeDetailsButtonsLinearLayout = employeeDetailsButtonsLinearLayout;
    this.employeeDetailsEmailBtnLinearLayout = employeeDetailsEmailBtnLinearLayout;
    this.employeeDetailsEmailBtnTextView = employeeDetailsEmailBtnTextView;
    this.employeeDetailsEmailIconImageView = employeeDetailsEmailIconImageView;
    this.employeeDetailsPhoneBtnLinearLayout = employeeDetailsPhoneBtnLinearLayout;
    this.employeeDetailsPhoneBtnTextView = employeeDetailsPhoneBtnTextView;
    this.employeeDetailsPhoneIconImageView = employeeDetailsPhoneIconImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeeDetailsButtonItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeeDetailsButtonItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the new root but is not attached by the inflater.
    // Attachment, when requested, is done by addView before binding.
    View root = inflater.inflate(R.layout.employee_details_button_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeeDetailsButtonItemsBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it still names the view whose lookup
    // returned null.
    int id;
    missingId: {
      // The padding view is checked first. If it and other views are absent, the error names the
      // padding view.
      id = R.id.employee_details_btn_padding_textView;
      TextView employeeDetailsBtnPaddingTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeeDetailsBtnPaddingTextView == null) {
        break missingId;
      }

      // This field is taken by casting the root, not by an id lookup, so the root must be a
      // LinearLayout or this line throws ClassCastException.
      LinearLayout employeeDetailsButtonsLinearLayout = (LinearLayout) rootView;

      // For email and then phone, the container, label and icon are resolved in that order. This
      // order decides which id the error names when several views are absent.
      id = R.id.employee_details_email_btn_linearLayout;
      LinearLayout employeeDetailsEmailBtnLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (employeeDetailsEmailBtnLinearLayout == null) {
        break missingId;
      }

      id = R.id.employee_details_email_btn_textView;
      TextView employeeDetailsEmailBtnTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeeDetailsEmailBtnTextView == null) {
        break missingId;
      }

      id = R.id.employee_details_email_icon_imageView;
      ImageView employeeDetailsEmailIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (employeeDetailsEmailIconImageView == null) {
        break missingId;
      }

      // The phone group is reached only if all four earlier lookups found their views.
      id = R.id.employee_details_phone_btn_linearLayout;
      LinearLayout employeeDetailsPhoneBtnLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (employeeDetailsPhoneBtnLinearLayout == null) {
        break missingId;
      }

      id = R.id.employee_details_phone_btn_textView;
      TextView employeeDetailsPhoneBtnTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeeDetailsPhoneBtnTextView == null) {
        break missingId;
      }

      id = R.id.employee_details_phone_icon_imageView;
      ImageView employeeDetailsPhoneIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (employeeDetailsPhoneIconImageView == null) {
        break missingId;
      }

      // Reaching this line means all seven lookups returned non-null views, so every field of the
      // new binding is non-null, as its annotation states.
      return new EmployeeDetailsButtonItemsBinding((LinearLayout) rootView,
          employeeDetailsBtnPaddingTextView, employeeDetailsButtonsLinearLayout,
          employeeDetailsEmailBtnLinearLayout, employeeDetailsEmailBtnTextView,
          employeeDetailsEmailIconImageView, employeeDetailsPhoneBtnLinearLayout,
          employeeDetailsPhoneBtnTextView, employeeDetailsPhoneIconImageView);
    }
    // Example: if the email views exist but employee_details_phone_btn_textView does not, the
    // phone container lookup passes, id holds the phone label id, and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
