/*
 * Binds the service_details_item_expand layout. Four children are looked up by id: a WebView, a
 * LinearLayout, a title TextView and an ImageButton; the fifth field is the ConstraintLayout root.
 * inflate creates the tree, and bind checks each child in order, casts the root and lets the
 * private constructor store them. A missing child raises a NullPointerException naming its id.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class ServiceDetailsItemExpandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView serviceDetailsExpandHtmlWebView;

  @NonNull
  public final LinearLayout serviceDetailsExpandLayoutExpand;

  @NonNull
  public final TextView serviceDetailsExpandTitleTextView;

  @NonNull
  public final ImageButton serviceDetailsExpandViewMoreBtn;

  /**
   * Same reference as rootView, because bind fills it by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout servicesItemsConstrainLayout;

  private ServiceDetailsItemExpandBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView serviceDetailsExpandHtmlWebView,
      @NonNull LinearLayout serviceDetailsExpandLayoutExpand,
      @NonNull TextView serviceDetailsExpandTitleTextView,
      @NonNull ImageButton serviceDetailsExpandViewMoreBtn,
      @NonNull ConstraintLayout servicesItemsConstrainLayout) {
    this.rootView = rootView;
    this.serviceDetailsExpandHtmlWebView = serviceDetailsExpandHtmlWebView;
    this.serviceDetailsExpandLayoutExpand = serviceDetailsExpandLayoutExpand;
    this.serviceDetailsExpandTitleTextView = serviceDetailsExpandTitleTextView;
    this.serviceDetailsExpandViewMoreBtn = serviceDetailsExpandViewMoreBtn;
    this.servicesItemsConstrainLayout = servicesItemsConstrainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceDetailsItemExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceDetailsItemExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; attaching happens separately so that bind gets
    // the item's own root and not the parent.
    View root = inflater.inflate(R.layout.service_details_item_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceDetailsItemExpandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its id before searching, so a break leaves id on the first missing
    // child, and the code after the block reports it.
    missingId: {
      id = R.id.service_details_expand_html_webView;
      // The assignment casts to WebView, so a view of another type with this id throws
      // ClassCastException rather than the missing-view error.
      WebView serviceDetailsExpandHtmlWebView = ViewBindings.findChildViewById(rootView, id);
      if (serviceDetailsExpandHtmlWebView == null) {
        break missingId;
      }

      id = R.id.service_details_expand_layoutExpand;
      LinearLayout serviceDetailsExpandLayoutExpand = ViewBindings.findChildViewById(rootView, id);
      if (serviceDetailsExpandLayoutExpand == null) {
        break missingId;
      }

      id = R.id.service_details_expand_title_textView;
      TextView serviceDetailsExpandTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceDetailsExpandTitleTextView == null) {
        break missingId;
      }

      id = R.id.service_details_expand_viewMoreBtn;
      ImageButton serviceDetailsExpandViewMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (serviceDetailsExpandViewMoreBtn == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      ConstraintLayout servicesItemsConstrainLayout = (ConstraintLayout) rootView;

      return new ServiceDetailsItemExpandBinding((ConstraintLayout) rootView,
          serviceDetailsExpandHtmlWebView, serviceDetailsExpandLayoutExpand,
          serviceDetailsExpandTitleTextView, serviceDetailsExpandViewMoreBtn,
          servicesItemsConstrainLayout);
    }
    // For example, if the expand button lookup fails, id still holds
    // R.id.service_details_expand_viewMoreBtn, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
