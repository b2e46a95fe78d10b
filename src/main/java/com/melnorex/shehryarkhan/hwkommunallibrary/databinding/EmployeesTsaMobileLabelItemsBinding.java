/*
 * Binds the employees_tsa_mobile_label_items layout to typed fields. The root of that layout must
 * be a CoordinatorLayout, and it must contain an ImageView, a LinearLayout and a TextView under
 * three fixed ids. inflate creates the tree and hands it to bind, which checks the three children
 * in order and only then builds the holder. The first child found missing ends binding with a
 * NullPointerException that names its resource.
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

public final class EmployeesTsaMobileLabelItemsBinding implements ViewBinding {
  /**
   * The bound root, returned by getRoot(); bind's cast makes any non-CoordinatorLayout root fail
   * with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView: bind assigns it from the cast root, not from an id lookup.
   */
  @NonNull
  public final CoordinatorLayout employeesTsaMobileDetailsCoordinatorLayout;

  @NonNull
  public final ImageView employeesTsaMobileDetailsLocationIconImageView;

  @NonNull
  public final LinearLayout employeesTsaMobileDetailsLocationLinearLayout;

  @NonNull
  public final TextView employeesTsaMobileDetailsLocationTextView;

  /**
   * Only bind calls this, after every view has been found, so each public field is non-null for
   * the life of the instance.
   */
  private EmployeesTsaMobileLabelItemsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout employeesTsaMobileDetailsCoordinatorLayout,
      @NonNull ImageView employeesTsaMobileDetailsLocationIconImageView,
      @NonNull LinearLayout employeesTsaMobileDetailsLocationLinearLayout,
      @NonNull TextView employeesTsaMobileDetailsLocationTextView) {
    this.rootView = rootView;
    this.employeesTsaMobileDetailsCoordinatorLayout = employeesTsaMobileDetailsCoordinatorLayout;
    this.employeesTsaMobileDetailsLocationIconImageView = employeesTsaMobileDetailsLocationIconImageView;
    this.employeesTsaMobileDetailsLocationLinearLayout = employeesTsaMobileDetailsLocationLinearLayout;
    this.employeesTsaMobileDetailsLocationTextView = employeesTsaMobileDetailsLocationTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeesTsaMobileLabelItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeesTsaMobileLabelItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is returned and bound; the
    // parent, if any, only lets the inflater build the root's layout params.
    View root = inflater.inflate(R.layout.employees_tsa_mobile_label_items, parent, false);
    // A parent must be supplied when attachToParent is true, since it is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeesTsaMobileLabelItemsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // A break leaves id holding the lookup that failed; the code after the block runs only then,
    // because the block ends in a return.
    missingId: {
      CoordinatorLayout employeesTsaMobileDetailsCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.employees_tsa_mobile_details_location_icon_imageView;
      ImageView employeesTsaMobileDetailsLocationIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (employeesTsaMobileDetailsLocationIconImageView == null) {
        break missingId;
      }

      id = R.id.employees_tsa_mobile_details_location_linearLayout;
      LinearLayout employeesTsaMobileDetailsLocationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (employeesTsaMobileDetailsLocationLinearLayout == null) {
        break missingId;
      }

      id = R.id.employees_tsa_mobile_details_location_textView;
      TextView employeesTsaMobileDetailsLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeesTsaMobileDetailsLocationTextView == null) {
        break missingId;
      }

      // Runs only once the icon, linear layout and text view have all been found.
      return new EmployeesTsaMobileLabelItemsBinding((CoordinatorLayout) rootView,
          employeesTsaMobileDetailsCoordinatorLayout, employeesTsaMobileDetailsLocationIconImageView,
          employeesTsaMobileDetailsLocationLinearLayout, employeesTsaMobileDetailsLocationTextView);
    }
    // The numeric id is turned into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
