/*
 * Binds the employee_speaking_items layout to typed references for a header web view, a title text
 * view and a linear layout, all under a ConstraintLayout root. inflate builds the view tree and
 * passes its root to bind. bind checks each child in a fixed order. It either returns the filled
 * holder or throws a NullPointerException naming the first missing ID.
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

public final class EmployeeSpeakingItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView employeeSpeakingHeaderHtmlWebView;

  @NonNull
  public final TextView employeeSpeakingHeaderTitleTextView;

  /**
   * Same object as rootView, obtained by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout employeeSpeakingTopConstrainLayout;

  @NonNull
  public final LinearLayout employeeSpeakingWebviewLinearLayout;

  private EmployeeSpeakingItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView employeeSpeakingHeaderHtmlWebView,
      @NonNull TextView employeeSpeakingHeaderTitleTextView,
      @NonNull ConstraintLayout employeeSpeakingTopConstrainLayout,
      @NonNull LinearLayout employeeSpeakingWebviewLinearLayout) {
    this.rootView = rootView;
    this.employeeSpeakingHeaderHtmlWebView = employeeSpeakingHeaderHtmlWebView;
    this.employeeSpeakingHeaderTitleTextView = employeeSpeakingHeaderTitleTextView;
    this.employeeSpeakingTopConstrainLayout = employeeSpeakingTopConstrainLayout;
    this.employeeSpeakingWebviewLinearLayout = employeeSpeakingWebviewLinearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeeSpeakingItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached, and attachToParent only controls the later addView.
   * Passing true with a null parent therefore fails at that call.
   */
  @NonNull
  public static EmployeeSpeakingItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.employee_speaking_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeeSpeakingItemsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so at a break it still names the lookup that came back null.
    int id;
    missingId: {
      id = R.id.employee_speaking_header_html_webView;
      WebView employeeSpeakingHeaderHtmlWebView = ViewBindings.findChildViewById(rootView, id);
      if (employeeSpeakingHeaderHtmlWebView == null) {
        break missingId;
      }

      id = R.id.employee_speaking_header_title_textView;
      TextView employeeSpeakingHeaderTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeeSpeakingHeaderTitleTextView == null) {
        break missingId;
      }

      // The cast sits between the lookups. A root of the wrong type throws ClassCastException only
      // after the web view and title were both found, and before the linear layout is checked.
      ConstraintLayout employeeSpeakingTopConstrainLayout = (ConstraintLayout) rootView;

      id = R.id.employee_speaking_webview_linear_layout;
      LinearLayout employeeSpeakingWebviewLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (employeeSpeakingWebviewLinearLayout == null) {
        break missingId;
      }

      return new EmployeeSpeakingItemsBinding((ConstraintLayout) rootView,
          employeeSpeakingHeaderHtmlWebView, employeeSpeakingHeaderTitleTextView,
          employeeSpeakingTopConstrainLayout, employeeSpeakingWebviewLinearLayout);
    }
    // Reached only through a break. Example: with the web view and title present but
    // employee_speaking_webview_linear_layout absent, id was last set to that resource.
    // getResourceName then gives its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
