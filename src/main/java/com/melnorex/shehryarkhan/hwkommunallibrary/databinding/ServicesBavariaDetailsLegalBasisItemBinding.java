/*
 * Binds the legal-basis item layout: a root ConstraintLayout with an arrow image, a WebView, a
 * LinearLayout and two title TextViews, one of them named regional. Both inflate overloads lead
 * into bind, which resolves five children by ID in a fixed order. It stops at the first one that
 * is missing and throws a NullPointerException carrying that view's resource name. On success all
 * six public fields are non-null, and the ConstraintLayout field is the same object that getRoot
 * returns.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class ServicesBavariaDetailsLegalBasisItemBinding implements ViewBinding {
  /**
   * Shared with the ConstraintLayout field; bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView servicesBavariaDetailsLegalBasisItemArrowIconImage;

  @NonNull
  public final ConstraintLayout servicesBavariaDetailsLegalBasisItemsConstrainLayout;

  @NonNull
  public final WebView servicesBavariaDetailsLegalBasisItemsHtmlWebView;

  @NonNull
  public final TextView servicesBavariaDetailsLegalBasisItemsRegionalTitleTextView;

  @NonNull
  public final TextView servicesBavariaDetailsLegalBasisItemsTitleTextView;

  @NonNull
  public final LinearLayout servicesBavariaDetailsLegalBasisItemsWebViewLinearLayout;

  /**
   * Reachable only through bind, so a caller can never build an instance with a missing view.
   */
  private ServicesBavariaDetailsLegalBasisItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView servicesBavariaDetailsLegalBasisItemArrowIconImage,
      @NonNull ConstraintLayout servicesBavariaDetailsLegalBasisItemsConstrainLayout,
      @NonNull WebView servicesBavariaDetailsLegalBasisItemsHtmlWebView,
      @NonNull TextView servicesBavariaDetailsLegalBasisItemsRegionalTitleTextView,
      @NonNull TextView servicesBavariaDetailsLegalBasisItemsTitleTextView,
      @NonNull LinearLayout servicesBavariaDetailsLegalBasisItemsWebViewLinearLayout) {
    this.rootView = rootView;
    this.servicesBavariaDetailsLegalBasisItemArrowIconImage = servicesBavariaDetailsLegalBasisItemArrowIconImage;
    this.servicesBavariaDetailsLegalBasisItemsConstrainLayout = servicesBavariaDetailsLegalBasisItemsConstrainLayout;
    this.servicesBavariaDetailsLegalBasisItemsHtmlWebView = servicesBavariaDetailsLegalBasisItemsHtmlWebView;
    this.servicesBavariaDetailsLegalBasisItemsRegionalTitleTextView = servicesBavariaDetailsLegalBasisItemsRegionalTitleTextView;
    this.servicesBavariaDetailsLegalBasisItemsTitleTextView = servicesBavariaDetailsLegalBasisItemsTitleTextView;
    this.servicesBavariaDetailsLegalBasisItemsWebViewLinearLayout = servicesBavariaDetailsLegalBasisItemsWebViewLinearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout itself, which is the view a caller adds to a hierarchy or hands
    // to a list holder.
    return rootView;
  }

  @NonNull
  public static ServicesBavariaDetailsLegalBasisItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated with no parent layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicesBavariaDetailsLegalBasisItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so the returned view is the item root
    // and bind receives it. The attach is then done by hand, which requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.services_bavaria_details_legal_basis_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicesBavariaDetailsLegalBasisItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.services_bavaria_details_legal_basis_item_arrow_icon_image;
      // Lookups only search descendants of rootView, so the root cannot satisfy any of these IDs.
      ImageView servicesBavariaDetailsLegalBasisItemArrowIconImage = ViewBindings.findChildViewById(rootView, id);
      if (servicesBavariaDetailsLegalBasisItemArrowIconImage == null) {
        break missingId;
      }

      // Reached only after the arrow image is found. A root of another type then throws
      // ClassCastException here instead of the missing-view error.
      ConstraintLayout servicesBavariaDetailsLegalBasisItemsConstrainLayout = (ConstraintLayout) rootView;

      id = R.id.services_bavaria_details_legal_basis_items_html_webView;
      WebView servicesBavariaDetailsLegalBasisItemsHtmlWebView = ViewBindings.findChildViewById(rootView, id);
      if (servicesBavariaDetailsLegalBasisItemsHtmlWebView == null) {
        break missingId;
      }

      id = R.id.services_bavaria_details_legal_basis_items_regional_title_textView;
      // The two title TextViews are checked in this order. If both are absent, the regional
      // title's ID is the one reported.
      TextView servicesBavariaDetailsLegalBasisItemsRegionalTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (servicesBavariaDetailsLegalBasisItemsRegionalTitleTextView == null) {
        break missingId;
      }

      id = R.id.services_bavaria_details_legal_basis_items_title_textView;
      TextView servicesBavariaDetailsLegalBasisItemsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (servicesBavariaDetailsLegalBasisItemsTitleTextView == null) {
        break missingId;
      }

      id = R.id.services_bavaria_details_legal_basis_items_webView_linear_layout;
      LinearLayout servicesBavariaDetailsLegalBasisItemsWebViewLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicesBavariaDetailsLegalBasisItemsWebViewLinearLayout == null) {
        break missingId;
      }

      // The constructor argument order must match the parameter list exactly, because the three
      // layout-typed and two TextView arguments could be swapped without a compile error.
      return new ServicesBavariaDetailsLegalBasisItemBinding((ConstraintLayout) rootView,
          servicesBavariaDetailsLegalBasisItemArrowIconImage,
          servicesBavariaDetailsLegalBasisItemsConstrainLayout,
          servicesBavariaDetailsLegalBasisItemsHtmlWebView,
          servicesBavariaDetailsLegalBasisItemsRegionalTitleTextView,
          servicesBavariaDetailsLegalBasisItemsTitleTextView,
          servicesBavariaDetailsLegalBasisItemsWebViewLinearLayout);
    }
    // Runs only after a break. id holds the failing lookup's ID, which getResourceName turns into
    // package:id/name form. For example, a missing title TextView ends the message with
    // id/services_bavaria_details_legal_basis_items_title_textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
