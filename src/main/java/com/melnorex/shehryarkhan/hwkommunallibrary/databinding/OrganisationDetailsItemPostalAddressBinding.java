/*
 * Binds the views of the organisation_details_item_postal_address layout to typed final fields, so
 * callers can reach them without repeated lookups. Both inflate overloads create the layout and
 * pass its root to bind. bind looks up each required child by id and builds the holder only when
 * all four are found; otherwise it throws, naming the first id it could not find. The root
 * ConstraintLayout is stored twice: as the private root that getRoot returns and as the public
 * organisationItemPostalAddressConstrainLayout field, so both refer to one view.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class OrganisationDetailsItemPostalAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout organisationDetailsPostalAddressLayoutExpand;

  @NonNull
  public final TextView organisationDetailsPostalAddressTitleTextView;

  @NonNull
  public final ImageView organisationDetailsPostalLocationIconImageView;

  @NonNull
  public final TextView organisationDetailsPostalLocationTextView;

  @NonNull
  public final ConstraintLayout organisationItemPostalAddressConstrainLayout;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found. The arguments are positional, so their order must match the call in bind.
   */
  private OrganisationDetailsItemPostalAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout organisationDetailsPostalAddressLayoutExpand,
      @NonNull TextView organisationDetailsPostalAddressTitleTextView,
      @NonNull ImageView organisationDetailsPostalLocationIconImageView,
      @NonNull TextView organisationDetailsPostalLocationTextView,
      @NonNull ConstraintLayout organisationItemPostalAddressConstrainLayout) {
    this.rootView = rootView;
    this.organisationDetailsPostalAddressLayoutExpand = organisationDetailsPostalAddressLayoutExpand;
    this.organisationDetailsPostalAddressTitleTextView = organisationDetailsPostalAddressTitleTextView;
    this.organisationDetailsPostalLocationIconImageView = organisationDetailsPostalLocationIconImageView;
    this.organisationDetailsPostalLocationTextView = organisationDetailsPostalLocationTextView;
    this.organisationItemPostalAddressConstrainLayout = organisationItemPostalAddressConstrainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganisationDetailsItemPostalAddressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container and the view is left detached. The caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganisationDetailsItemPostalAddressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for it. Attaching is
    // done separately below, so root stays the inflated layout root rather than the parent that
    // inflate returns when it attaches.
    View root = inflater.inflate(R.layout.organisation_details_item_postal_address, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganisationDetailsItemPostalAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before it searches. Breaking out of this block therefore leaves id
    // holding the first required view that was not found, and the code after the block reports
    // that id.
    missingId: {
      id = R.id.organisation_details_postal_address_layoutExpand;
      LinearLayout organisationDetailsPostalAddressLayoutExpand = ViewBindings.findChildViewById(rootView, id);
      if (organisationDetailsPostalAddressLayoutExpand == null) {
        break missingId;
      }

      id = R.id.organisation_details_postal_address_title_textView;
      TextView organisationDetailsPostalAddressTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (organisationDetailsPostalAddressTitleTextView == null) {
        break missingId;
      }

      id = R.id.organisation_details_postal_location_icon_imageView;
      ImageView organisationDetailsPostalLocationIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (organisationDetailsPostalLocationIconImageView == null) {
        break missingId;
      }

      id = R.id.organisation_details_postal_location_textView;
      TextView organisationDetailsPostalLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (organisationDetailsPostalLocationTextView == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for. A layout whose root is not a
      // ConstraintLayout fails here with a ClassCastException instead of the missing-view error.
      ConstraintLayout constrainLayout = (ConstraintLayout) rootView;

      return new OrganisationDetailsItemPostalAddressBinding((ConstraintLayout) rootView,
          organisationDetailsPostalAddressLayoutExpand,
          organisationDetailsPostalAddressTitleTextView,
          organisationDetailsPostalLocationIconImageView,
          organisationDetailsPostalLocationTextView, constrainLayout);
    }
    // Reached only through a break. For example, if the title TextView is absent, id still holds
    // organisation_details_postal_address_title_textView, and the exception message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
