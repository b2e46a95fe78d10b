/*
 * Binds the contact_person_item layout: a ConstraintLayout root holding an arrow image, a details
 * text, a name text and a profile image. inflate creates the tree and passes its root to bind.
 * bind finds the four children by ID in field order and reuses the root as the constraint layout
 * field. Only when all four are present does bind build the binding; the first absent one causes
 * an exception naming its ID.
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

public final class ContactPersonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView contactPersonItemArrowIconImage;

  /**
   * The same object as rootView, so changes made through either field affect the one root view.
   */
  @NonNull
  public final ConstraintLayout contactPersonItemConstrainLayout;

  @NonNull
  public final TextView contactPersonItemDetailsTextView;

  @NonNull
  public final TextView contactPersonItemNameTextView;

  @NonNull
  public final ImageView contactPersonItemProfileImageView;

  private ContactPersonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contactPersonItemArrowIconImage,
      @NonNull ConstraintLayout contactPersonItemConstrainLayout,
      @NonNull TextView contactPersonItemDetailsTextView,
      @NonNull TextView contactPersonItemNameTextView,
      @NonNull ImageView contactPersonItemProfileImageView) {
    this.rootView = rootView;
    this.contactPersonItemArrowIconImage = contactPersonItemArrowIconImage;
    this.contactPersonItemConstrainLayout = contactPersonItemConstrainLayout;
    this.contactPersonItemDetailsTextView = contactPersonItemDetailsTextView;
    this.contactPersonItemNameTextView = contactPersonItemNameTextView;
    this.contactPersonItemProfileImageView = contactPersonItemProfileImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactPersonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactPersonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item root that bind needs, not the
    // parent.
    View root = inflater.inflate(R.layout.contact_person_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactPersonItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it holds the ID that failed.
      id = R.id.contact_person_item_arrow_icon_image;
      ImageView contactPersonItemArrowIconImage = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonItemArrowIconImage == null) {
        break missingId;
      }

      // Taken straight from rootView; a ClassCastException comes from here if the root is not a
      // ConstraintLayout.
      ConstraintLayout contactPersonItemConstrainLayout = (ConstraintLayout) rootView;

      id = R.id.contact_person_item_details_textView;
      TextView contactPersonItemDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonItemDetailsTextView == null) {
        break missingId;
      }

      id = R.id.contact_person_item_name_textView;
      TextView contactPersonItemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonItemNameTextView == null) {
        break missingId;
      }

      // The profile image is looked up last, so it is reported only when the other three views
      // were found.
      id = R.id.contact_person_item_profile_imageView;
      ImageView contactPersonItemProfileImageView = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonItemProfileImageView == null) {
        break missingId;
      }

      // All four lookups succeeded, so every argument is non-null.
      return new ContactPersonItemBinding((ConstraintLayout) rootView,
          contactPersonItemArrowIconImage, contactPersonItemConstrainLayout,
          contactPersonItemDetailsTextView, contactPersonItemNameTextView,
          contactPersonItemProfileImageView);
    }
    // Names the failed view's resource in the exception, so the broken layout can be traced
    // without a debugger.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
