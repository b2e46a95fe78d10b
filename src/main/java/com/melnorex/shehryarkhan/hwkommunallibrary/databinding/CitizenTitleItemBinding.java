/*
 * Binds the citizen_title_item layout: a ConstraintLayout root with an arrow image and a title
 * text. inflate creates the tree and passes its root to bind, which finds both children by ID and
 * reuses the root as the constraint layout field. Either lookup coming back null ends bind with an
 * exception that names the missing ID.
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

public final class CitizenTitleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView citizenItemArrowIconImage;

  /**
   * Refers to the same object as rootView, because bind casts the root rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout citizenItemsConstrainLayout;

  @NonNull
  public final TextView citizenItemsTitleTextView;

  private CitizenTitleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView citizenItemArrowIconImage,
      @NonNull ConstraintLayout citizenItemsConstrainLayout,
      @NonNull TextView citizenItemsTitleTextView) {
    this.rootView = rootView;
    this.citizenItemArrowIconImage = citizenItemArrowIconImage;
    this.citizenItemsConstrainLayout = citizenItemsConstrainLayout;
    this.citizenItemsTitleTextView = citizenItemsTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CitizenTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CitizenTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching, if asked for, happens below through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.citizen_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitizenTitleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The arrow is checked first, so when both views are absent the error names the arrow's ID.
      id = R.id.citizen_item_arrow_icon_image;
      ImageView citizenItemArrowIconImage = ViewBindings.findChildViewById(rootView, id);
      if (citizenItemArrowIconImage == null) {
        break missingId;
      }

      // Needs no null check because it is the root itself, but a root of another type throws
      // ClassCastException.
      ConstraintLayout citizenItemsConstrainLayout = (ConstraintLayout) rootView;

      id = R.id.citizen_items_title_textView;
      TextView citizenItemsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (citizenItemsTitleTextView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded.
      return new CitizenTitleItemBinding((ConstraintLayout) rootView, citizenItemArrowIconImage,
          citizenItemsConstrainLayout, citizenItemsTitleTextView);
    }
    // Turns the failed ID into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
