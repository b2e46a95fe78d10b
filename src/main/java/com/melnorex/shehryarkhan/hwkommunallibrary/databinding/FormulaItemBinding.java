/*
 * Wraps an inflated formula_item layout, whose ConstraintLayout root must contain one title
 * TextView. inflate creates the views and delegates to bind, which casts the root, looks up the
 * title by ID and either returns the holder or throws an exception naming the missing ID.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class FormulaItemBinding implements ViewBinding {
  /**
   * Refers to the same object as formulaSubItemsConstrainLayout, since bind passes the cast root
   * for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout formulaSubItemsConstrainLayout;

  @NonNull
  public final TextView formulaSubItemsTitleTextView;

  private FormulaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout formulaSubItemsConstrainLayout,
      @NonNull TextView formulaSubItemsTitleTextView) {
    this.rootView = rootView;
    this.formulaSubItemsConstrainLayout = formulaSubItemsConstrainLayout;
    this.formulaSubItemsTitleTextView = formulaSubItemsTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormulaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormulaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below so that bind receives the item root, not
    // the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.formula_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormulaItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root of any other type fails here with ClassCastException, before the title lookup runs.
      ConstraintLayout formulaSubItemsConstrainLayout = (ConstraintLayout) rootView;

      id = R.id.formula_sub_items_title_textView;
      TextView formulaSubItemsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (formulaSubItemsTitleTextView == null) {
        break missingId;
      }

      return new FormulaItemBinding((ConstraintLayout) rootView, formulaSubItemsConstrainLayout,
          formulaSubItemsTitleTextView);
    }
    // Reached only when the title was not found; id still holds its ID, which getResourceName
    // expands into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
