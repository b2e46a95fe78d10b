/*
 * Binds the employees_tsa_room_label_items layout to typed fields. The root of that layout must be
 * a CoordinatorLayout holding an ImageView, a LinearLayout and a TextView under three fixed ids.
 * inflate builds the tree and passes it to bind. bind checks the three ids in order, builds the
 * holder once all are found, and otherwise throws a NullPointerException naming the first missing
 * resource.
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

public final class EmployeesTsaRoomLabelItemsBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value of getRoot(). It must be a CoordinatorLayout, or bind's
   * cast throws ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Not a child lookup: bind sets this to the root itself, so it and rootView are the same object.
   */
  @NonNull
  public final CoordinatorLayout employeesTsaRoomDetailsCoordinatorLayout;

  @NonNull
  public final ImageView employeesTsaRoomDetailsLocationIconImageView;

  @NonNull
  public final LinearLayout employeesTsaRoomDetailsLocationLinearLayout;

  @NonNull
  public final TextView employeesTsaRoomDetailsLocationTextView;

  /**
   * Private, so every instance comes from bind after all three lookups succeed; the fields then
   * never change.
   */
  private EmployeesTsaRoomLabelItemsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout employeesTsaRoomDetailsCoordinatorLayout,
      @NonNull ImageView employeesTsaRoomDetailsLocationIconImageView,
      @NonNull LinearLayout employeesTsaRoomDetailsLocationLinearLayout,
      @NonNull TextView employeesTsaRoomDetailsLocationTextView) {
    this.rootView = rootView;
    this.employeesTsaRoomDetailsCoordinatorLayout = employeesTsaRoomDetailsCoordinatorLayout;
    this.employeesTsaRoomDetailsLocationIconImageView = employeesTsaRoomDetailsLocationIconImageView;
    this.employeesTsaRoomDetailsLocationLinearLayout = employeesTsaRoomDetailsLocationLinearLayout;
    this.employeesTsaRoomDetailsLocationTextView = employeesTsaRoomDetailsLocationTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeesTsaRoomLabelItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeesTsaRoomLabelItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout's root, which bind needs.
    // Attaching happens separately below.
    View root = inflater.inflate(R.layout.employees_tsa_room_label_items, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeesTsaRoomLabelItemsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each null lookup jumps out of this labeled block with id still set to the missing view's id.
    // For example, if the linear layout and the text view are both absent, the linear layout's id
    // is reported since it is checked earlier.
    missingId: {
      // The root is used as is, without an id lookup or a null check.
      CoordinatorLayout employeesTsaRoomDetailsCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.employees_tsa_room_details_location_icon_imageView;
      ImageView employeesTsaRoomDetailsLocationIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (employeesTsaRoomDetailsLocationIconImageView == null) {
        break missingId;
      }

      id = R.id.employees_tsa_room_details_location_linearLayout;
      LinearLayout employeesTsaRoomDetailsLocationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (employeesTsaRoomDetailsLocationLinearLayout == null) {
        break missingId;
      }

      id = R.id.employees_tsa_room_details_location_textView;
      TextView employeesTsaRoomDetailsLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeesTsaRoomDetailsLocationTextView == null) {
        break missingId;
      }

      // Reached only if no break fired, that is, when all three children exist.
      return new EmployeesTsaRoomLabelItemsBinding((CoordinatorLayout) rootView,
          employeesTsaRoomDetailsCoordinatorLayout, employeesTsaRoomDetailsLocationIconImageView,
          employeesTsaRoomDetailsLocationLinearLayout, employeesTsaRoomDetailsLocationTextView);
    }
    // Converts the numeric id to its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
