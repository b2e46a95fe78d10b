/*
 * Gives typed access to the views of the service_details_item_top_header layout: a
 * ConstraintLayout root holding a WebView, a LinearLayout and a TextView. inflate builds the view
 * tree from the layout resource and hands its root to bind. bind looks up each required child by
 * id and passes them, with the root, to the private constructor. All fields are final, so an
 * instance keeps pointing at the one tree it was built from.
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

public final class ServiceDetailsItemTopHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as servicesItemsTopHeaderConstrainLayout, because
   * bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView serviceDetailsTopHeaderHtmlWebView;

  @NonNull
  public final LinearLayout serviceDetailsTopHeaderLayoutExpand;

  @NonNull
  public final TextView serviceDetailsTopHeaderTitleTextView;

  @NonNull
  public final ConstraintLayout servicesItemsTopHeaderConstrainLayout;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument here is null.
   */
  private ServiceDetailsItemTopHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView serviceDetailsTopHeaderHtmlWebView,
      @NonNull LinearLayout serviceDetailsTopHeaderLayoutExpand,
      @NonNull TextView serviceDetailsTopHeaderTitleTextView,
      @NonNull ConstraintLayout servicesItemsTopHeaderConstrainLayout) {
    this.rootView = rootView;
    this.serviceDetailsTopHeaderHtmlWebView = serviceDetailsTopHeaderHtmlWebView;
    this.serviceDetailsTopHeaderLayoutExpand = serviceDetailsTopHeaderLayoutExpand;
    this.serviceDetailsTopHeaderTitleTextView = serviceDetailsTopHeaderTitleTextView;
    this.servicesItemsTopHeaderConstrainLayout = servicesItemsTopHeaderConstrainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceDetailsItemTopHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root comes back detached and the inflater has no container to build
    // its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceDetailsItemTopHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, and attaching happens only below; a non-null
    // parent still lets it build layout params for the root. Passing attachToParent true requires
    // a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.service_details_item_top_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceDetailsItemTopHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the id of the view
    // that was not found.
    missingId: {
      id = R.id.service_details_top_header_html_webView;
      WebView serviceDetailsTopHeaderHtmlWebView = ViewBindings.findChildViewById(rootView, id);
      if (serviceDetailsTopHeaderHtmlWebView == null) {
        break missingId;
      }

      id = R.id.service_details_top_header_layoutExpand;
      LinearLayout serviceDetailsTopHeaderLayoutExpand = ViewBindings.findChildViewById(rootView, id);
      if (serviceDetailsTopHeaderLayoutExpand == null) {
        break missingId;
      }

      id = R.id.service_details_top_header_title_textView;
      TextView serviceDetailsTopHeaderTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceDetailsTopHeaderTitleTextView == null) {
        break missingId;
      }

      // The root itself is the header ConstraintLayout; a root of another type fails here with
      // ClassCastException.
      ConstraintLayout constrainLayout = (ConstraintLayout) rootView;

      return new ServiceDetailsItemTopHeaderBinding((ConstraintLayout) rootView,
          serviceDetailsTopHeaderHtmlWebView, serviceDetailsTopHeaderLayoutExpand,
          serviceDetailsTopHeaderTitleTextView, constrainLayout);
    }
    // Reached only through a break; the id becomes a full resource name of the form
    // package:id/entry, which names the missing view in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
