/*
 * Gives typed access to the three required children of the organisation_details_item_top_header
 * layout: a WebView, an expandable LinearLayout and a title TextView. inflate creates the layout
 * and delegates to bind, which checks the children in a fixed order and throws on the first one
 * that is missing. The ConstraintLayout root is exposed both through getRoot and through the
 * organisationItemsTopHeaderConstrainLayout field, which hold the same object.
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

public final class OrganisationDetailsItemTopHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView organisationDetailsTopHeaderHtmlWebView;

  @NonNull
  public final LinearLayout organisationDetailsTopHeaderLayoutExpand;

  @NonNull
  public final TextView organisationDetailsTopHeaderTitleTextView;

  @NonNull
  public final ConstraintLayout organisationItemsTopHeaderConstrainLayout;

  /**
   * Reachable only from bind, so no field is ever null. rootView and the last argument receive the
   * same view.
   */
  private OrganisationDetailsItemTopHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView organisationDetailsTopHeaderHtmlWebView,
      @NonNull LinearLayout organisationDetailsTopHeaderLayoutExpand,
      @NonNull TextView organisationDetailsTopHeaderTitleTextView,
      @NonNull ConstraintLayout organisationItemsTopHeaderConstrainLayout) {
    this.rootView = rootView;
    this.organisationDetailsTopHeaderHtmlWebView = organisationDetailsTopHeaderHtmlWebView;
    this.organisationDetailsTopHeaderLayoutExpand = organisationDetailsTopHeaderLayoutExpand;
    this.organisationDetailsTopHeaderTitleTextView = organisationDetailsTopHeaderTitleTextView;
    this.organisationItemsTopHeaderConstrainLayout = organisationItemsTopHeaderConstrainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganisationDetailsItemTopHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with no parent, so layout params from the XML root are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganisationDetailsItemTopHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attaching happens afterwards by hand so that the
    // returned binding wraps the layout root and not the parent.
    View root = inflater.inflate(R.layout.organisation_details_item_top_header, parent, false);
    // A null parent together with attachToParent set to true fails in addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganisationDetailsItemTopHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break leaves this block with id set to the resource that was just looked up and not
    // found.
    missingId: {
      id = R.id.organisation_details_top_header_html_webView;
      WebView organisationDetailsTopHeaderHtmlWebView = ViewBindings.findChildViewById(rootView, id);
      if (organisationDetailsTopHeaderHtmlWebView == null) {
        break missingId;
      }

      id = R.id.organisation_details_top_header_layoutExpand;
      LinearLayout organisationDetailsTopHeaderLayoutExpand = ViewBindings.findChildViewById(rootView, id);
      if (organisationDetailsTopHeaderLayoutExpand == null) {
        break missingId;
      }

      id = R.id.organisation_details_top_header_title_textView;
      TextView organisationDetailsTopHeaderTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (organisationDetailsTopHeaderTitleTextView == null) {
        break missingId;
      }

      // A cast, not a lookup. If the layout's root type changes, this throws a ClassCastException.
      ConstraintLayout constrainLayout = (ConstraintLayout) rootView;

      return new OrganisationDetailsItemTopHeaderBinding((ConstraintLayout) rootView,
          organisationDetailsTopHeaderHtmlWebView, organisationDetailsTopHeaderLayoutExpand,
          organisationDetailsTopHeaderTitleTextView, constrainLayout);
    }
    // Turns the int id into its resource name for the message. For example, a missing WebView
    // reports organisation_details_top_header_html_webView, because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
