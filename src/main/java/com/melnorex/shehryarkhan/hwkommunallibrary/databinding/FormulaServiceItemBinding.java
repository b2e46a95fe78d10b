/*
 * Binds the formula_service_item layout, whose ConstraintLayout root holds two ImageViews and a
 * title TextView, to typed fields. inflate produces the view tree and hands its root to bind,
 * which looks up the arrow icon, the link icon and the title by ID and casts the root. It builds
 * the holder only if all three children exist, and otherwise throws an exception naming the first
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

public final class FormulaServiceItemBinding implements ViewBinding {
  /**
   * Same object as formulaItemsConstrainLayout, since bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView formulaItemArrowIconImage;

  @NonNull
  public final ImageView formulaItemLinkIconImage;

  @NonNull
  public final ConstraintLayout formulaItemsConstrainLayout;

  @NonNull
  public final TextView formulaItemsTitleTextView;

  private FormulaServiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView formulaItemArrowIconImage, @NonNull ImageView formulaItemLinkIconImage,
      @NonNull ConstraintLayout formulaItemsConstrainLayout,
      @NonNull TextView formulaItemsTitleTextView) {
    this.rootView = rootView;
    this.formulaItemArrowIconImage = formulaItemArrowIconImage;
    this.formulaItemLinkIconImage = formulaItemLinkIconImage;
    this.formulaItemsConstrainLayout = formulaItemsConstrainLayout;
    this.formulaItemsTitleTextView = formulaItemsTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormulaServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormulaServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens by hand below, so bind always receives the item root rather than the
    // parent the inflater would return when attaching.
    View root = inflater.inflate(R.layout.formula_service_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormulaServiceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The two icons are checked before the root cast, so a missing icon is reported even when
      // the root is not a ConstraintLayout. If only the link icon is missing, the arrow lookup
      // succeeds and id is left at R.id.formula_item_link_icon_image.
      id = R.id.formula_item_arrow_icon_image;
      ImageView formulaItemArrowIconImage = ViewBindings.findChildViewById(rootView, id);
      if (formulaItemArrowIconImage == null) {
        break missingId;
      }

      id = R.id.formula_item_link_icon_image;
      ImageView formulaItemLinkIconImage = ViewBindings.findChildViewById(rootView, id);
      if (formulaItemLinkIconImage == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another type throws ClassCastException
      // here, after both icons were found.
      ConstraintLayout formulaItemsConstrainLayout = (ConstraintLayout) rootView;

      id = R.id.formula_items_title_textView;
      TextView formulaItemsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (formulaItemsTitleTextView == null) {
        break missingId;
      }

      return new FormulaServiceItemBinding((ConstraintLayout) rootView, formulaItemArrowIconImage,
          formulaItemLinkIconImage, formulaItemsConstrainLayout, formulaItemsTitleTextView);
    }
    // Reached only through a break; id names the first child not found, expanded to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
