/*
 * Binds the layout formula_bavaria_child_item, a ConstraintLayout root with three TextViews and
 * two ImageViews, to public fields. inflate builds the tree and calls bind. bind looks up each
 * child by id in a fixed order and stops at the first one it cannot find with a
 * NullPointerException naming it; otherwise it passes all views to the private constructor.
 * formulaBavariaChildItemsConstrainLayout is not a child but the root itself, the same object
 * getRoot returns.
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

public final class FormulaBavariaChildItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView formulaBavariaChildCategoryItemTextView;

  @NonNull
  public final ImageView formulaBavariaChildItemArrowIconImage;

  @NonNull
  public final ImageView formulaBavariaChildItemContractIconImage;

  @NonNull
  public final ConstraintLayout formulaBavariaChildItemsConstrainLayout;

  @NonNull
  public final TextView formulaBavariaChildItemsSubTitleTextView;

  @NonNull
  public final TextView formulaBavariaChildItemsTitleTextView;

  /**
   * Private and reached only through bind, so every field is set after its null check. The
   * argument order must match the call in bind.
   */
  private FormulaBavariaChildItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView formulaBavariaChildCategoryItemTextView,
      @NonNull ImageView formulaBavariaChildItemArrowIconImage,
      @NonNull ImageView formulaBavariaChildItemContractIconImage,
      @NonNull ConstraintLayout formulaBavariaChildItemsConstrainLayout,
      @NonNull TextView formulaBavariaChildItemsSubTitleTextView,
      @NonNull TextView formulaBavariaChildItemsTitleTextView) {
    this.rootView = rootView;
    this.formulaBavariaChildCategoryItemTextView = formulaBavariaChildCategoryItemTextView;
    this.formulaBavariaChildItemArrowIconImage = formulaBavariaChildItemArrowIconImage;
    this.formulaBavariaChildItemContractIconImage = formulaBavariaChildItemContractIconImage;
    this.formulaBavariaChildItemsConstrainLayout = formulaBavariaChildItemsConstrainLayout;
    this.formulaBavariaChildItemsSubTitleTextView = formulaBavariaChildItemsSubTitleTextView;
    this.formulaBavariaChildItemsTitleTextView = formulaBavariaChildItemsTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormulaBavariaChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormulaBavariaChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and done by hand below. This way bind gets the item's root rather than
    // parent, while parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.formula_bavaria_child_item, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormulaBavariaChildItemBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out to the code after this block. The return inside is reached
    // only when all five lookups found a view.
    missingId: {
      id = R.id.formula_bavaria_child_category_item_textView;
      TextView formulaBavariaChildCategoryItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (formulaBavariaChildCategoryItemTextView == null) {
        break missingId;
      }

      id = R.id.formula_bavaria_child_item_arrow_icon_image;
      ImageView formulaBavariaChildItemArrowIconImage = ViewBindings.findChildViewById(rootView, id);
      if (formulaBavariaChildItemArrowIconImage == null) {
        break missingId;
      }

      id = R.id.formula_bavaria_child_item_contract_icon_image;
      ImageView formulaBavariaChildItemContractIconImage = ViewBindings.findChildViewById(rootView, id);
      if (formulaBavariaChildItemContractIconImage == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view. The cast fails with ClassCastException
      // only when the root is not a ConstraintLayout, and it runs before the sub-title and title
      // lookups.
      ConstraintLayout formulaBavariaChildItemsConstrainLayout = (ConstraintLayout) rootView;

      id = R.id.formula_bavaria_child_items_sub_title_textView;
      TextView formulaBavariaChildItemsSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (formulaBavariaChildItemsSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.formula_bavaria_child_items_title_textView;
      TextView formulaBavariaChildItemsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (formulaBavariaChildItemsTitleTextView == null) {
        break missingId;
      }

      return new FormulaBavariaChildItemBinding((ConstraintLayout) rootView,
          formulaBavariaChildCategoryItemTextView, formulaBavariaChildItemArrowIconImage,
          formulaBavariaChildItemContractIconImage, formulaBavariaChildItemsConstrainLayout,
          formulaBavariaChildItemsSubTitleTextView, formulaBavariaChildItemsTitleTextView);
    }
    // For example, if only the sub-title view is absent, the three earlier lookups succeed and id
    // holds formula_bavaria_child_items_sub_title_textView, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
