/*
 * Binds the employees_tsa_address_label_items layout, whose root must be a CoordinatorLayout and
 * which needs three children found by id. The inflate overloads build the tree and hand it to
 * bind. bind checks the children in order and returns a binding only when all three are present;
 * otherwise it throws NullPointerException naming the first missing id.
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

public final class EmployeesTsaAddressLabelItemsBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot and also exposed as
   * employeesTsaInfoDetailsCoordinatorLayout.
   */
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout employeesTsaInfoDetailsCoordinatorLayout;

  @NonNull
  public final ImageView employeesTsaInfoDetailsLocationIconImageView;

  @NonNull
  public final LinearLayout employeesTsaInfoDetailsLocationLinearLayout;

  @NonNull
  public final TextView employeesTsaInfoDetailsLocationTextView;

  /**
   * Private so instances only come from bind, after all three lookups have succeeded.
   */
  private EmployeesTsaAddressLabelItemsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout employeesTsaInfoDetailsCoordinatorLayout,
      @NonNull ImageView employeesTsaInfoDetailsLocationIconImageView,
      @NonNull LinearLayout employeesTsaInfoDetailsLocationLinearLayout,
      @NonNull TextView employeesTsaInfoDetailsLocationTextView) {
    this.rootView = rootView;
    this.employeesTsaInfoDetailsCoordinatorLayout = employeesTsaInfoDetailsCoordinatorLayout;
    this.employeesTsaInfoDetailsLocationIconImageView = employeesTsaInfoDetailsLocationIconImageView;
    this.employeesTsaInfoDetailsLocationLinearLayout = employeesTsaInfoDetailsLocationLinearLayout;
    this.employeesTsaInfoDetailsLocationTextView = employeesTsaInfoDetailsLocationTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeesTsaAddressLabelItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeesTsaAddressLabelItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so bind receives the layout's own root; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.employees_tsa_address_label_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeesTsaAddressLabelItemsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup being tried, so after a break it names the missing view.
    int id;
    missingId: {
      // The cast runs first, so a non-CoordinatorLayout root throws ClassCastException before any
      // lookup.
      CoordinatorLayout employeesTsaInfoDetailsCoordinatorLayout = (CoordinatorLayout) rootView;

      // Order is icon, layout, text. If the icon is found but the layout is not, id is
      // R.id.employees_tsa_info_details_location_linearLayout at the break and the text lookup
      // never runs.
      id = R.id.employees_tsa_info_details_location_icon_imageView;
      ImageView employeesTsaInfoDetailsLocationIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (employeesTsaInfoDetailsLocationIconImageView == null) {
        break missingId;
      }

      id = R.id.employees_tsa_info_details_location_linearLayout;
      LinearLayout employeesTsaInfoDetailsLocationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (employeesTsaInfoDetailsLocationLinearLayout == null) {
        break missingId;
      }

      id = R.id.employees_tsa_info_details_location_textView;
      TextView employeesTsaInfoDetailsLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeesTsaInfoDetailsLocationTextView == null) {
        break missingId;
      }

      return new EmployeesTsaAddressLabelItemsBinding((CoordinatorLayout) rootView,
          employeesTsaInfoDetailsCoordinatorLayout, employeesTsaInfoDetailsLocationIconImageView,
          employeesTsaInfoDetailsLocationLinearLayout, employeesTsaInfoDetailsLocationTextView);
    }
    // Only reached through a break. The message carries the failing id's full resource name, and
    // no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
