/*
 * Binds the employees_tsa_telephone_label_items layout to typed fields. The root of that layout
 * must be a CoordinatorLayout, and it must contain an ImageView, a LinearLayout and a TextView
 * under three fixed ids. inflate builds the view tree and hands it to bind. bind looks up the
 * children in a fixed order and returns a holder with final references. The first missing child
 * ends binding with a NullPointerException naming that resource.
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

public final class EmployeesTsaTelephoneLabelItemsBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot(). The cast in bind throws ClassCastException if
   * it is not a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the root itself, since bind assigns it from the cast root; it is always the same
   * object as rootView.
   */
  @NonNull
  public final CoordinatorLayout employeesTsaTelephoneDetailsCoordinatorLayout;

  @NonNull
  public final ImageView employeesTsaTelephoneDetailsLocationIconImageView;

  @NonNull
  public final LinearLayout employeesTsaTelephoneDetailsLocationLinearLayout;

  @NonNull
  public final TextView employeesTsaTelephoneDetailsLocationTextView;

  /**
   * Only bind calls this, and only after all three children were found, so no field can be null.
   */
  private EmployeesTsaTelephoneLabelItemsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout employeesTsaTelephoneDetailsCoordinatorLayout,
      @NonNull ImageView employeesTsaTelephoneDetailsLocationIconImageView,
      @NonNull LinearLayout employeesTsaTelephoneDetailsLocationLinearLayout,
      @NonNull TextView employeesTsaTelephoneDetailsLocationTextView) {
    this.rootView = rootView;
    this.employeesTsaTelephoneDetailsCoordinatorLayout = employeesTsaTelephoneDetailsCoordinatorLayout;
    this.employeesTsaTelephoneDetailsLocationIconImageView = employeesTsaTelephoneDetailsLocationIconImageView;
    this.employeesTsaTelephoneDetailsLocationLinearLayout = employeesTsaTelephoneDetailsLocationLinearLayout;
    this.employeesTsaTelephoneDetailsLocationTextView = employeesTsaTelephoneDetailsLocationTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeesTsaTelephoneLabelItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeesTsaTelephoneLabelItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root comes back instead of the parent and can be passed
    // to bind. A given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.employees_tsa_telephone_label_items, parent, false);
    // The parent is used unchecked here, so callers passing true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeesTsaTelephoneLabelItemsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // A missing view breaks out of this labeled block, leaving id at the failed lookup. Since the
    // block ends in a return, the code after it handles only that case. If the icon is absent, its
    // id is reported and the later lookups never run.
    missingId: {
      // The root needs no lookup; it is the given view, cast to CoordinatorLayout.
      CoordinatorLayout employeesTsaTelephoneDetailsCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.employees_tsa_telephone_details_location_icon_imageView;
      ImageView employeesTsaTelephoneDetailsLocationIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (employeesTsaTelephoneDetailsLocationIconImageView == null) {
        break missingId;
      }

      id = R.id.employees_tsa_telephone_details_location_linearLayout;
      LinearLayout employeesTsaTelephoneDetailsLocationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (employeesTsaTelephoneDetailsLocationLinearLayout == null) {
        break missingId;
      }

      id = R.id.employees_tsa_telephone_details_location_textView;
      TextView employeesTsaTelephoneDetailsLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeesTsaTelephoneDetailsLocationTextView == null) {
        break missingId;
      }

      // Runs only when all three lookups returned views.
      return new EmployeesTsaTelephoneLabelItemsBinding((CoordinatorLayout) rootView,
          employeesTsaTelephoneDetailsCoordinatorLayout,
          employeesTsaTelephoneDetailsLocationIconImageView,
          employeesTsaTelephoneDetailsLocationLinearLayout,
          employeesTsaTelephoneDetailsLocationTextView);
    }
    // The numeric id is resolved to its full resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
