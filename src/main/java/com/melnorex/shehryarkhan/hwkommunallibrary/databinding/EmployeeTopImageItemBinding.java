/*
 * Binds the employee_top_image_item layout, rooted at a RelativeLayout, to typed references for an
 * image view and an ArcView. inflate produces the tree and delegates to bind. bind finds the two
 * children by ID and casts the root for the layout field. If a child is missing, it throws a
 * NullPointerException naming the first one absent.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.florent37.arclayout.shapeofview.shapes.ArcView;

public final class EmployeeTopImageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView employeeDetailsTopImageView;

  /**
   * Holds the root itself, the same object that rootView holds and getRoot returns.
   */
  @NonNull
  public final RelativeLayout employeeTopImageItemMainRelativeLayout;

  @NonNull
  public final ArcView employeeTopImageItemTopCurve;

  private EmployeeTopImageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView employeeDetailsTopImageView,
      @NonNull RelativeLayout employeeTopImageItemMainRelativeLayout,
      @NonNull ArcView employeeTopImageItemTopCurve) {
    this.rootView = rootView;
    this.employeeDetailsTopImageView = employeeDetailsTopImageView;
    this.employeeTopImageItemMainRelativeLayout = employeeTopImageItemMainRelativeLayout;
    this.employeeTopImageItemTopCurve = employeeTopImageItemTopCurve;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeeTopImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeeTopImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is, so the inflater never attaches.
    // The explicit addView below does that instead, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.employee_top_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeeTopImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.employee_details_top_imageView;
      ImageView employeeDetailsTopImageView = ViewBindings.findChildViewById(rootView, id);
      if (employeeDetailsTopImageView == null) {
        break missingId;
      }

      // The cast comes after the image view is found and before the curve is looked up. A root
      // that is not a RelativeLayout therefore throws only once the image view exists.
      RelativeLayout employeeTopImageItemMainRelativeLayout = (RelativeLayout) rootView;

      id = R.id.employee_top_image_item_top_curve;
      ArcView employeeTopImageItemTopCurve = ViewBindings.findChildViewById(rootView, id);
      if (employeeTopImageItemTopCurve == null) {
        break missingId;
      }

      return new EmployeeTopImageItemBinding((RelativeLayout) rootView, employeeDetailsTopImageView,
          employeeTopImageItemMainRelativeLayout, employeeTopImageItemTopCurve);
    }
    // Example: with the image view present and the curve absent, id is
    // R.id.employee_top_image_item_top_curve, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
