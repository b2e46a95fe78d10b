/*
 * Wraps a small item layout, a constraint layout root holding an arrow image and a title text, so
 * code that builds list items can reach both views as typed final fields. The inflate overloads
 * inflate the layout and hand its root to bind, which finds the two children by ID, uses the root
 * itself as the layout field, and throws with the missing ID if a child is absent.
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

public final class FormulaChildItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView formulaChildItemArrowIconImage;

  @NonNull
  public final ConstraintLayout formulaChildItemsConstrainLayout;

  @NonNull
  public final TextView formulaChildItemsTitleTextView;

  /**
   * Private so that only bind, after both lookups succeed, can create a binding.
   */
  private FormulaChildItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView formulaChildItemArrowIconImage,
      @NonNull ConstraintLayout formulaChildItemsConstrainLayout,
      @NonNull TextView formulaChildItemsTitleTextView) {
    this.rootView = rootView;
    this.formulaChildItemArrowIconImage = formulaChildItemArrowIconImage;
    this.formulaChildItemsConstrainLayout = formulaChildItemsConstrainLayout;
    this.formulaChildItemsTitleTextView = formulaChildItemsTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormulaChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and attaches by hand, so parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static FormulaChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.formula_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormulaChildItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id at that view's ID and jumps past the return to the throw below.
    missingId: {
      id = R.id.formula_child_item_arrow_icon_image;
      ImageView formulaChildItemArrowIconImage = ViewBindings.findChildViewById(rootView, id);
      if (formulaChildItemArrowIconImage == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only below the
      // root; if the image lookup already failed, this cast never runs.
      ConstraintLayout formulaChildItemsConstrainLayout = (ConstraintLayout) rootView;

      id = R.id.formula_child_items_title_textView;
      TextView formulaChildItemsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (formulaChildItemsTitleTextView == null) {
        break missingId;
      }

      return new FormulaChildItemBinding((ConstraintLayout) rootView,
          formulaChildItemArrowIconImage, formulaChildItemsConstrainLayout,
          formulaChildItemsTitleTextView);
    }
    // Builds a readable package:type/name for the failed ID before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
