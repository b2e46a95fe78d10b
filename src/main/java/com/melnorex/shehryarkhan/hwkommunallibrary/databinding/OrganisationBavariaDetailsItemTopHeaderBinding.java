/*
 * Wraps a header layout whose root is a ConstraintLayout holding three text views, a
 * RelativeLayout and an image view, so callers reach each child through a typed final field
 * instead of repeated id lookups. Callers start with an inflate overload, which inflates the
 * layout resource and hands the root to bind, or call bind directly on a view inflated elsewhere.
 * bind looks up each child by id in a fixed order and either builds the holder or throws an
 * exception naming the first id it could not find. An instance holds nothing but these view
 * references, and each is set once in the constructor.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

/**
 * Instances come only from bind, because the constructor is private, so a holder exists only when
 * every required child was found.
 */
public final class OrganisationBavariaDetailsItemTopHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView employeeDetailsContactBtnTextView;

  @NonNull
  public final TextView organisationBavariaDetailsSubtitleTextView;

  @NonNull
  public final TextView organisationBavariaDetailsTopHeaderTitleTextView;

  @NonNull
  public final RelativeLayout organisationBavariaEmailBtnRelativeLayout;

  @NonNull
  public final ImageView organisationBavariaEmailIconImageView;

  /**
   * This is the same object as rootView, because bind passes the cast root for both, so this field
   * and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout organisationBavariaItemsTopHeaderConstrainLayout;

  private OrganisationBavariaDetailsItemTopHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView employeeDetailsContactBtnTextView,
      @NonNull TextView organisationBavariaDetailsSubtitleTextView,
      @NonNull TextView organisationBavariaDetailsTopHeaderTitleTextView,
      @NonNull RelativeLayout organisationBavariaEmailBtnRelativeLayout,
      @NonNull ImageView organisationBavariaEmailIconImageView,
      @NonNull ConstraintLayout organisationBavariaItemsTopHeaderConstrainLayout) {
    this.rootView = rootView;
    this.employeeDetailsContactBtnTextView = employeeDetailsContactBtnTextView;
    this.organisationBavariaDetailsSubtitleTextView = organisationBavariaDetailsSubtitleTextView;
    this.organisationBavariaDetailsTopHeaderTitleTextView = organisationBavariaDetailsTopHeaderTitleTextView;
    this.organisationBavariaEmailBtnRelativeLayout = organisationBavariaEmailBtnRelativeLayout;
    this.organisationBavariaEmailIconImageView = organisationBavariaEmailIconImageView;
    this.organisationBavariaItemsTopHeaderConstrainLayout = organisationBavariaItemsTopHeaderConstrainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater cannot resolve the layout_* attributes of the root
   * against a container.
   */
  @NonNull
  public static OrganisationBavariaDetailsItemTopHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganisationBavariaDetailsItemTopHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false here and the view is attached by hand below. The parent is still
    // passed so the root gets layout params built for that parent's type.
    View root = inflater.inflate(R.layout.organisation_bavaria_details_item_top_header, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganisationBavariaDetailsItemTopHeaderBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.employee_details_contact_btn_textView;
      TextView employeeDetailsContactBtnTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeeDetailsContactBtnTextView == null) {
        break missingId;
      }

      id = R.id.organisation_bavaria_details_subtitle_textView;
      TextView organisationBavariaDetailsSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (organisationBavariaDetailsSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.organisation_bavaria_details_top_header_title_textView;
      TextView organisationBavariaDetailsTopHeaderTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (organisationBavariaDetailsTopHeaderTitleTextView == null) {
        break missingId;
      }

      id = R.id.organisation_bavaria_email_btn_relativeLayout;
      RelativeLayout organisationBavariaEmailBtnRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (organisationBavariaEmailBtnRelativeLayout == null) {
        break missingId;
      }

      id = R.id.organisation_bavaria_email_icon_imageView;
      ImageView organisationBavariaEmailIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (organisationBavariaEmailIconImageView == null) {
        break missingId;
      }

      // The root itself fills this field, so bind requires rootView to be a ConstraintLayout. Any
      // other type fails here with ClassCastException, not with the missing-id exception.
      ConstraintLayout organisationBavariaItemsTopHeaderConstrainLayout = (ConstraintLayout) rootView;

      return new OrganisationBavariaDetailsItemTopHeaderBinding((ConstraintLayout) rootView,
          employeeDetailsContactBtnTextView, organisationBavariaDetailsSubtitleTextView,
          organisationBavariaDetailsTopHeaderTitleTextView,
          organisationBavariaEmailBtnRelativeLayout, organisationBavariaEmailIconImageView,
          organisationBavariaItemsTopHeaderConstrainLayout);
    }
    // Reached only after a break. For example, if the title view is absent, the first two lookups
    // pass and id still holds the title id when the block is left. getResourceName then turns that
    // id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
