/*
 * Binds the organisation_service_item layout, exposing its ConstraintLayout root and five child
 * views as final fields. The inflate overloads create the view tree and call bind. bind can also
 * be used on its own with a root that was inflated elsewhere. bind looks up each child by id in a
 * fixed order and builds the binding only when all five are found. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class OrganisationServiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView organisationItemArrowIconImage;

  /**
   * Refers to the root itself. bind sets it by casting rootView, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout organisationItemConstrainLayout;

  @NonNull
  public final TextView organisationItemDetailsPlaceTextView;

  @NonNull
  public final TextView organisationItemDetailsStreetTextView;

  @NonNull
  public final ImageView organisationItemMapPinImageView;

  @NonNull
  public final TextView organisationItemNameTextView;

  /**
   * Private. It is called only from bind, after each view has been checked to be non-null.
   */
  private OrganisationServiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView organisationItemArrowIconImage,
      @NonNull ConstraintLayout organisationItemConstrainLayout,
      @NonNull TextView organisationItemDetailsPlaceTextView,
      @NonNull TextView organisationItemDetailsStreetTextView,
      @NonNull ImageView organisationItemMapPinImageView,
      @NonNull TextView organisationItemNameTextView) {
    this.rootView = rootView;
    this.organisationItemArrowIconImage = organisationItemArrowIconImage;
    this.organisationItemConstrainLayout = organisationItemConstrainLayout;
    this.organisationItemDetailsPlaceTextView = organisationItemDetailsPlaceTextView;
    this.organisationItemDetailsStreetTextView = organisationItemDetailsStreetTextView;
    this.organisationItemMapPinImageView = organisationItemMapPinImageView;
    this.organisationItemNameTextView = organisationItemNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganisationServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganisationServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true the inflater would return parent instead
    // of the new root. The root is added to parent below instead, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.organisation_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganisationServiceItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // On the first null lookup the block is left with id set to that view's id. For example, if
    // the street text view is absent, the arrow and place lookups have passed and id is the street
    // id at the throw.
    missingId: {
      id = R.id.organisation_item_arrow_icon_image;
      ImageView organisationItemArrowIconImage = ViewBindings.findChildViewById(rootView, id);
      if (organisationItemArrowIconImage == null) {
        break missingId;
      }

      // The root is not looked up. This cast throws ClassCastException if rootView is some other
      // view type.
      ConstraintLayout organisationItemConstrainLayout = (ConstraintLayout) rootView;

      id = R.id.organisation_item_details_place_textView;
      TextView organisationItemDetailsPlaceTextView = ViewBindings.findChildViewById(rootView, id);
      if (organisationItemDetailsPlaceTextView == null) {
        break missingId;
      }

      id = R.id.organisation_item_details_street_textView;
      TextView organisationItemDetailsStreetTextView = ViewBindings.findChildViewById(rootView, id);
      if (organisationItemDetailsStreetTextView == null) {
        break missingId;
      }

      id = R.id.organisation_item_map_pin_imageView;
      ImageView organisationItemMapPinImageView = ViewBindings.findChildViewById(rootView, id);
      if (organisationItemMapPinImageView == null) {
        break missingId;
      }

      id = R.id.organisation_item_name_textView;
      TextView organisationItemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (organisationItemNameTextView == null) {
        break missingId;
      }

      return new OrganisationServiceItemBinding((ConstraintLayout) rootView,
          organisationItemArrowIconImage, organisationItemConstrainLayout,
          organisationItemDetailsPlaceTextView, organisationItemDetailsStreetTextView,
          organisationItemMapPinImageView, organisationItemNameTextView);
    }
    // Converts the numeric id into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
