/*
 * Binds the employee_role_items layout to typed view references. inflate turns the layout resource
 * into a view tree and hands its root to bind. bind looks up each required child by ID and builds
 * an immutable holder of the results. The root must be a ConstraintLayout, and it is exposed both
 * through getRoot and through employeeRoleTopConstrainLayout. Callers either inflate a fresh tree
 * or call bind on a tree they already have. If any required child is absent, construction stops
 * with an exception that names its resource.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class EmployeeRoleItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView employeeRoleHeaderHtmlWebView;

  @NonNull
  public final LinearLayout employeeRoleHeaderLayoutExpand;

  @NonNull
  public final TextView employeeRoleHeaderTitleTextView;

  /**
   * Refers to the same ConstraintLayout object as rootView, because bind passes the root twice.
   */
  @NonNull
  public final ConstraintLayout employeeRoleTopConstrainLayout;

  private EmployeeRoleItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView employeeRoleHeaderHtmlWebView,
      @NonNull LinearLayout employeeRoleHeaderLayoutExpand,
      @NonNull TextView employeeRoleHeaderTitleTextView,
      @NonNull ConstraintLayout employeeRoleTopConstrainLayout) {
    this.rootView = rootView;
    this.employeeRoleHeaderHtmlWebView = employeeRoleHeaderHtmlWebView;
    this.employeeRoleHeaderLayoutExpand = employeeRoleHeaderLayoutExpand;
    this.employeeRoleHeaderTitleTextView = employeeRoleHeaderTitleTextView;
    this.employeeRoleTopConstrainLayout = employeeRoleTopConstrainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeeRoleItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only supplies layout parameters, and then adds the
   * root itself when asked. A true attachToParent needs a non-null parent, because addView is
   * called on it.
   */
  @NonNull
  public static EmployeeRoleItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.employee_role_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeeRoleItemsBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so after a break the exception names exactly the view
    // that was missing. Lookups run in order, and only the first absent view is reported.
    int id;
    missingId: {
      id = R.id.employee_role_header_html_webView;
      WebView employeeRoleHeaderHtmlWebView = ViewBindings.findChildViewById(rootView, id);
      if (employeeRoleHeaderHtmlWebView == null) {
        break missingId;
      }

      id = R.id.employee_role_header_layoutExpand;
      LinearLayout employeeRoleHeaderLayoutExpand = ViewBindings.findChildViewById(rootView, id);
      if (employeeRoleHeaderLayoutExpand == null) {
        break missingId;
      }

      id = R.id.employee_role_header_title_textView;
      TextView employeeRoleHeaderTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeeRoleHeaderTitleTextView == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root of any other type fails here with a
      // ClassCastException instead of the missing-view exception.
      ConstraintLayout employeeRoleTopConstrainLayout = (ConstraintLayout) rootView;

      return new EmployeeRoleItemsBinding((ConstraintLayout) rootView, employeeRoleHeaderHtmlWebView,
          employeeRoleHeaderLayoutExpand, employeeRoleHeaderTitleTextView,
          employeeRoleTopConstrainLayout);
    }
    // Example: if the web view is found but the expand layout is not, id still equals
    // R.id.employee_role_header_layoutExpand, so the message ends in
    // ":id/employee_role_header_layoutExpand".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
