/*
 * Binds the employee_contact_add_item layout, which has a RelativeLayout root, a contact button
 * label TextView and an icon ImageView, and exposes them as final fields. The inflate overloads
 * create the root and hand it to bind. bind resolves the two children by id and either returns the
 * binding or throws an exception naming the first child it could not find.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class EmployeeContactAddItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView. bind casts the root into this field instead of looking it
   * up by id, so it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout employeeDetailsContactBtnRelativeLayout;

  @NonNull
  public final TextView employeeDetailsContactBtnTextView;

  @NonNull
  public final ImageView employeeDetailsContactIconImageView;

  private EmployeeContactAddItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout employeeDetailsContactBtnRelativeLayout,
      @NonNull TextView employeeDetailsContactBtnTextView,
      @NonNull ImageView employeeDetailsContactIconImageView) {
    this.rootView = rootView;
    this.employeeDetailsContactBtnRelativeLayout = employeeDetailsContactBtnRelativeLayout;
    this.employeeDetailsContactBtnTextView = employeeDetailsContactBtnTextView;
    this.employeeDetailsContactIconImageView = employeeDetailsContactIconImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeeContactAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeeContactAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Attaching happens through the explicit
    // addView, so bind receives the root whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.employee_contact_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeeContactAddItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so that the exception after the block names the view that
    // failed.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any missing-view check.
      RelativeLayout employeeDetailsContactBtnRelativeLayout = (RelativeLayout) rootView;

      id = R.id.employee_details_contact_btn_textView;
      TextView employeeDetailsContactBtnTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeeDetailsContactBtnTextView == null) {
        break missingId;
      }

      id = R.id.employee_details_contact_icon_imageView;
      ImageView employeeDetailsContactIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (employeeDetailsContactIconImageView == null) {
        break missingId;
      }

      return new EmployeeContactAddItemBinding((RelativeLayout) rootView,
          employeeDetailsContactBtnRelativeLayout, employeeDetailsContactBtnTextView,
          employeeDetailsContactIconImageView);
    }
    // Example: if the label is found but employee_details_contact_icon_imageView is absent, id
    // holds the icon id and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
