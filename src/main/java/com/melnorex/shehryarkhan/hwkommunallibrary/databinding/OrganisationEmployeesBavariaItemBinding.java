/*
 * Holds typed references to the root and thirteen child views of the
 * organisation_employees_bavaria_item layout, so callers can set them without repeated lookups.
 * The inflate overloads build the layout and pass its root to bind. A caller can also pass an
 * already inflated root straight to bind. bind looks up each required id in turn and calls the
 * private constructor only once every lookup has succeeded, so every public field is non-null
 * afterwards. The first missing id aborts binding with a NullPointerException that names that id.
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

/**
 * All fields are final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from; a different root view needs its own call to bind.
 */
public final class OrganisationEmployeesBavariaItemBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot. bind casts the given root to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five address text views and the five map pin image views each come from their own id
   * lookup. bind requires all ten, so a layout that drops any of them fails to bind.
   */
  @NonNull
  public final TextView organisationEmployeesBavariaItemAddressFiveTextView;

  @NonNull
  public final TextView organisationEmployeesBavariaItemAddressFourTextView;

  @NonNull
  public final TextView organisationEmployeesBavariaItemAddressOneTextView;

  @NonNull
  public final TextView organisationEmployeesBavariaItemAddressThreeTextView;

  @NonNull
  public final TextView organisationEmployeesBavariaItemAddressTwoTextView;

  @NonNull
  public final ImageView organisationEmployeesBavariaItemArrowIconImage;

  @NonNull
  public final TextView organisationEmployeesBavariaItemBottomPaddingTextView;

  /**
   * Same object as rootView. bind sets it by casting the root rather than by an id lookup, so
   * changes made through either reference affect the one view.
   */
  @NonNull
  public final ConstraintLayout organisationEmployeesBavariaItemConstrainLayout;

  @NonNull
  public final ImageView organisationEmployeesBavariaItemMapPinFiveImageView;

  @NonNull
  public final ImageView organisationEmployeesBavariaItemMapPinFourImageView;

  @NonNull
  public final ImageView organisationEmployeesBavariaItemMapPinImageView;

  @NonNull
  public final ImageView organisationEmployeesBavariaItemMapPinThreeImageView;

  @NonNull
  public final ImageView organisationEmployeesBavariaItemMapPinTwoImageView;

  @NonNull
  public final TextView organisationEmployeesBavariaItemNameTextView;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found. The arguments are stored as given, with no further checks.
   */
  private OrganisationEmployeesBavariaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView organisationEmployeesBavariaItemAddressFiveTextView,
      @NonNull TextView organisationEmployeesBavariaItemAddressFourTextView,
      @NonNull TextView organisationEmployeesBavariaItemAddressOneTextView,
      @NonNull TextView organisationEmployeesBavariaItemAddressThreeTextView,
      @NonNull TextView organisationEmployeesBavariaItemAddressTwoTextView,
      @NonNull ImageView organisationEmployeesBavariaItemArrowIconImage,
      @NonNull TextView organisationEmployeesBavariaItemBottomPaddingTextView,
      @NonNull ConstraintLayout organisationEmployeesBavariaItemConstrainLayout,
      @NonNull ImageView organisationEmployeesBavariaItemMapPinFiveImageView,
      @NonNull ImageView organisationEmployeesBavariaItemMapPinFourImageView,
      @NonNull ImageView organisationEmployeesBavariaItemMapPinImageView,
      @NonNull ImageView organisationEmployeesBavariaItemMapPinThreeImageView,
      @NonNull ImageView organisationEmployeesBavariaItemMapPinTwoImageView,
      @NonNull TextView organisationEmployeesBavariaItemNameTextView) {
    this.rootView = rootView;
    this.organisationEmployeesBavariaItemAddressFiveTextView = organisationEmployeesBavariaItemAddressFiveTextView;
    this.organisationEmployeesBavariaItemAddressFourTextView = organisationEmployeesBavariaItemAddressFourTextView;
    this.organisationEmployeesBavariaItemAddressOneTextView = organisationEmployeesBavariaItemAddressOneTextView;
    this.organisationEmployeesBavariaItemAddressThreeTextView = organisationEmployeesBavariaItemAddressThreeTextView;
    this.organisationEmployeesBavariaItemAddressTwoTextView = organisationEmployeesBavariaItemAddressTwoTextView;
    this.organisationEmployeesBavariaItemArrowIconImage = organisationEmployeesBavariaItemArrowIconImage;
    this.organisationEmployeesBavariaItemBottomPaddingTextView = organisationEmployeesBavariaItemBottomPaddingTextView;
    this.organisationEmployeesBavariaItemConstrainLayout = organisationEmployeesBavariaItemConstrainLayout;
    this.organisationEmployeesBavariaItemMapPinFiveImageView = organisationEmployeesBavariaItemMapPinFiveImageView;
    this.organisationEmployeesBavariaItemMapPinFourImageView = organisationEmployeesBavariaItemMapPinFourImageView;
    this.organisationEmployeesBavariaItemMapPinImageView = organisationEmployeesBavariaItemMapPinImageView;
    this.organisationEmployeesBavariaItemMapPinThreeImageView = organisationEmployeesBavariaItemMapPinThreeImageView;
    this.organisationEmployeesBavariaItemMapPinTwoImageView = organisationEmployeesBavariaItemMapPinTwoImageView;
    this.organisationEmployeesBavariaItemNameTextView = organisationEmployeesBavariaItemNameTextView;
  }

  /**
   * Returns the same view object that was passed to bind, for adding to a container or handing to
   * a list holder.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout params for the root. Use the
   * three-argument form when the row will sit inside a known ViewGroup.
   */
  @NonNull
  public static OrganisationEmployeesBavariaItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganisationEmployeesBavariaItemBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false even when the caller asks to attach. With true, the inflater would return
    // parent instead of the new root, and bind would then search the wrong view. parent is still
    // used to build layout params for the root.
    View root = inflater.inflate(R.layout.organisation_employees_bavaria_item, parent, false);
    // Attaching is done here by hand after inflation, so the value passed to bind is the layout's
    // own top view. When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, whether it was just inflated or reused by a
   * caller. It wraps the given views and inflates nothing.
   */
  @NonNull
  public static OrganisationEmployeesBavariaItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the id that failed. For
    // example, if the name text view is absent, all twelve earlier lookups have succeeded and id
    // holds the name's id at the throw.
    missingId: {
      id = R.id.organisation_employees_bavaria_item_address_five_textView;
      // findChildViewById searches the views inside rootView and returns null when no view there
      // has the id.
      TextView organisationEmployeesBavariaItemAddressFiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (organisationEmployeesBavariaItemAddressFiveTextView == null) {
        break missingId;
      }

      id = R.id.organisation_employees_bavaria_item_address_four_textView;
      TextView organisationEmployeesBavariaItemAddressFourTextView = ViewBindings.findChildViewById(rootView, id);
      if (organisationEmployeesBavariaItemAddressFourTextView == null) {
        break missingId;
      }

      id = R.id.organisation_employees_bavaria_item_address_one_textView;
      TextView organisationEmployeesBavariaItemAddressOneTextView = ViewBindings.findChildViewById(rootView, id);
      if (organisationEmployeesBavariaItemAddressOneTextView == null) {
        break missingId;
      }

      id = R.id.organisation_employees_bavaria_item_address_three_textView;
      TextView organisationEmployeesBavariaItemAddressThreeTextView = ViewBindings.findChildViewById(rootView, id);
      if (organisationEmployeesBavariaItemAddressThreeTextView == null) {
        break missingId;
      }

      id = R.id.organisation_employees_bavaria_item_address_two_textView;
      TextView organisationEmployeesBavariaItemAddressTwoTextView = ViewBindings.findChildViewById(rootView, id);
      if (organisationEmployeesBavariaItemAddressTwoTextView == null) {
        break missingId;
      }

      id = R.id.organisation_employees_bavaria_item_arrow_icon_image;
      ImageView organisationEmployeesBavariaItemArrowIconImage = ViewBindings.findChildViewById(rootView, id);
      if (organisationEmployeesBavariaItemArrowIconImage == null) {
        break missingId;
      }

      id = R.id.organisation_employees_bavaria_item_bottom_padding_textView;
      TextView organisationEmployeesBavariaItemBottomPaddingTextView = ViewBindings.findChildViewById(rootView, id);
      if (organisationEmployeesBavariaItemBottomPaddingTextView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, which throws ClassCastException if rootView is not
      // a ConstraintLayout. This step leaves id unchanged.
      ConstraintLayout organisationEmployeesBavariaItemConstrainLayout = (ConstraintLayout) rootView;

      id = R.id.organisation_employees_bavaria_item_map_pin_five_imageView;
      ImageView organisationEmployeesBavariaItemMapPinFiveImageView = ViewBindings.findChildViewById(rootView, id);
      if (organisationEmployeesBavariaItemMapPinFiveImageView == null) {
        break missingId;
      }

      id = R.id.organisation_employees_bavaria_item_map_pin_four_imageView;
      ImageView organisationEmployeesBavariaItemMapPinFourImageView = ViewBindings.findChildViewById(rootView, id);
      if (organisationEmployeesBavariaItemMapPinFourImageView == null) {
        break missingId;
      }

      id = R.id.organisation_employees_bavaria_item_map_pin_imageView;
      ImageView organisationEmployeesBavariaItemMapPinImageView = ViewBindings.findChildViewById(rootView, id);
      if (organisationEmployeesBavariaItemMapPinImageView == null) {
        break missingId;
      }

      id = R.id.organisation_employees_bavaria_item_map_pin_three_imageView;
      ImageView organisationEmployeesBavariaItemMapPinThreeImageView = ViewBindings.findChildViewById(rootView, id);
      if (organisationEmployeesBavariaItemMapPinThreeImageView == null) {
        break missingId;
      }

      id = R.id.organisation_employees_bavaria_item_map_pin_two_imageView;
      ImageView organisationEmployeesBavariaItemMapPinTwoImageView = ViewBindings.findChildViewById(rootView, id);
      if (organisationEmployeesBavariaItemMapPinTwoImageView == null) {
        break missingId;
      }

      id = R.id.organisation_employees_bavaria_item_name_textView;
      TextView organisationEmployeesBavariaItemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (organisationEmployeesBavariaItemNameTextView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have succeeded. The root is cast again here for the
      // rootView field.
      return new OrganisationEmployeesBavariaItemBinding((ConstraintLayout) rootView,
          organisationEmployeesBavariaItemAddressFiveTextView,
          organisationEmployeesBavariaItemAddressFourTextView,
          organisationEmployeesBavariaItemAddressOneTextView,
          organisationEmployeesBavariaItemAddressThreeTextView,
          organisationEmployeesBavariaItemAddressTwoTextView,
          organisationEmployeesBavariaItemArrowIconImage,
          organisationEmployeesBavariaItemBottomPaddingTextView,
          organisationEmployeesBavariaItemConstrainLayout,
          organisationEmployeesBavariaItemMapPinFiveImageView,
          organisationEmployeesBavariaItemMapPinFourImageView,
          organisationEmployeesBavariaItemMapPinImageView,
          organisationEmployeesBavariaItemMapPinThreeImageView,
          organisationEmployeesBavariaItemMapPinTwoImageView,
          organisationEmployeesBavariaItemNameTextView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // points at the exact view. It throws Resources.NotFoundException if the id is not among the
    // app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a binding with an
    // unfilled field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
