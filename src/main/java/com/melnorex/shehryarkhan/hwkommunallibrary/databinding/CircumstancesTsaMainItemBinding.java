/*
 * Binds one row of the circumstances_tsa_main_item layout, whose ConstraintLayout root holds a
 * category text, an arrow image and a title text. inflate creates the row and passes its root to
 * bind. bind finds the three children by ID and uses the root itself as the constraint layout
 * field. The constructor runs only when every view was found; otherwise an exception names the
 * missing ID.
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

public final class CircumstancesTsaMainItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; circumstancesTsaItemsConstrainLayout holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView circumstancesTsaCategoryItemTextView;

  @NonNull
  public final ImageView circumstancesTsaItemArrowIconImage;

  @NonNull
  public final ConstraintLayout circumstancesTsaItemsConstrainLayout;

  @NonNull
  public final TextView circumstancesTsaItemsTitleTextView;

  private CircumstancesTsaMainItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView circumstancesTsaCategoryItemTextView,
      @NonNull ImageView circumstancesTsaItemArrowIconImage,
      @NonNull ConstraintLayout circumstancesTsaItemsConstrainLayout,
      @NonNull TextView circumstancesTsaItemsTitleTextView) {
    this.rootView = rootView;
    this.circumstancesTsaCategoryItemTextView = circumstancesTsaCategoryItemTextView;
    this.circumstancesTsaItemArrowIconImage = circumstancesTsaItemArrowIconImage;
    this.circumstancesTsaItemsConstrainLayout = circumstancesTsaItemsConstrainLayout;
    this.circumstancesTsaItemsTitleTextView = circumstancesTsaItemsTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircumstancesTsaMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircumstancesTsaMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so a parent only supplies layout params; the returned view
    // is the row root, not the parent.
    View root = inflater.inflate(R.layout.circumstances_tsa_main_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircumstancesTsaMainItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labeled block, and id still holds that view's ID for the
    // message below.
    missingId: {
      id = R.id.circumstances_tsa_category_item_textView;
      TextView circumstancesTsaCategoryItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesTsaCategoryItemTextView == null) {
        break missingId;
      }

      id = R.id.circumstances_tsa_item_arrow_icon_image;
      ImageView circumstancesTsaItemArrowIconImage = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesTsaItemArrowIconImage == null) {
        break missingId;
      }

      // The root doubles as this field without any lookup; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout circumstancesTsaItemsConstrainLayout = (ConstraintLayout) rootView;

      id = R.id.circumstances_tsa_items_title_textView;
      TextView circumstancesTsaItemsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesTsaItemsTitleTextView == null) {
        break missingId;
      }

      // Only reached after all three lookups found views, so no field is null.
      return new CircumstancesTsaMainItemBinding((ConstraintLayout) rootView,
          circumstancesTsaCategoryItemTextView, circumstancesTsaItemArrowIconImage,
          circumstancesTsaItemsConstrainLayout, circumstancesTsaItemsTitleTextView);
    }
    // Builds the message from the resource name of the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
