/*
 * Wraps the document item layout in an object with typed references to its root ConstraintLayout
 * and three required children: an arrow image, a WebView and a LinearLayout. Both inflate
 * overloads end in bind, and a view that is already inflated can be passed to bind directly. bind
 * looks up each child once, in a fixed order, and throws a NullPointerException naming the first
 * ID it cannot find. Because of that, every public field is non-null once an instance exists.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class ServicesBavariaDetailsDocumentsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView servicesBavariaDetailsDocumentItemArrowIconImage;

  @NonNull
  public final ConstraintLayout servicesBavariaDetailsDocumentItemsConstrainLayout;

  @NonNull
  public final WebView servicesBavariaDetailsDocumentItemsHtmlWebView;

  @NonNull
  public final LinearLayout servicesBavariaDetailsDocumentItemsWebViewLinearLayout;

  /**
   * Private so that instances only come from bind, after every lookup has succeeded.
   */
  private ServicesBavariaDetailsDocumentsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView servicesBavariaDetailsDocumentItemArrowIconImage,
      @NonNull ConstraintLayout servicesBavariaDetailsDocumentItemsConstrainLayout,
      @NonNull WebView servicesBavariaDetailsDocumentItemsHtmlWebView,
      @NonNull LinearLayout servicesBavariaDetailsDocumentItemsWebViewLinearLayout) {
    this.rootView = rootView;
    this.servicesBavariaDetailsDocumentItemArrowIconImage = servicesBavariaDetailsDocumentItemArrowIconImage;
    this.servicesBavariaDetailsDocumentItemsConstrainLayout = servicesBavariaDetailsDocumentItemsConstrainLayout;
    this.servicesBavariaDetailsDocumentItemsHtmlWebView = servicesBavariaDetailsDocumentItemsHtmlWebView;
    this.servicesBavariaDetailsDocumentItemsWebViewLinearLayout = servicesBavariaDetailsDocumentItemsWebViewLinearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicesBavariaDetailsDocumentsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicesBavariaDetailsDocumentsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflated root rather than the parent comes
    // back and can be bound; any attaching is done below. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.services_bavaria_details_documents_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicesBavariaDetailsDocumentsItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.services_bavaria_details_document_item_arrow_icon_image;
      // findChildViewById searches the views below rootView but never rootView itself, so nesting
      // depth does not matter.
      ImageView servicesBavariaDetailsDocumentItemArrowIconImage = ViewBindings.findChildViewById(rootView, id);
      if (servicesBavariaDetailsDocumentItemArrowIconImage == null) {
        break missingId;
      }

      // The cast comes after the first lookup. A missing arrow image is therefore reported before
      // a root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout servicesBavariaDetailsDocumentItemsConstrainLayout = (ConstraintLayout) rootView;

      id = R.id.services_bavaria_details_document_items_html_webView;
      WebView servicesBavariaDetailsDocumentItemsHtmlWebView = ViewBindings.findChildViewById(rootView, id);
      if (servicesBavariaDetailsDocumentItemsHtmlWebView == null) {
        break missingId;
      }

      id = R.id.services_bavaria_details_document_items_webView_linear_layout;
      LinearLayout servicesBavariaDetailsDocumentItemsWebViewLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicesBavariaDetailsDocumentItemsWebViewLinearLayout == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so both ConstraintLayout references point
      // at one view.
      return new ServicesBavariaDetailsDocumentsItemBinding((ConstraintLayout) rootView,
          servicesBavariaDetailsDocumentItemArrowIconImage,
          servicesBavariaDetailsDocumentItemsConstrainLayout,
          servicesBavariaDetailsDocumentItemsHtmlWebView,
          servicesBavariaDetailsDocumentItemsWebViewLinearLayout);
    }
    // id still holds the last value assigned, which is the ID whose lookup failed. For example, a
    // missing WebView gives a message ending in
    // id/services_bavaria_details_document_items_html_webView, because getResourceName returns the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
