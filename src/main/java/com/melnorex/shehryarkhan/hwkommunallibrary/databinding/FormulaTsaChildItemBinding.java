/*
 * Binds the formula_tsa_child_item layout, a ConstraintLayout root with an arrow ImageView and
 * title and subtitle TextViews, to typed fields. inflate creates the view tree and passes its root
 * to bind, which looks up the arrow, casts the root, then looks up the subtitle and the title. It
 * returns a holder only when all three children exist, and otherwise throws an exception naming
 * the first ID that failed.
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

public final class FormulaTsaChildItemBinding implements ViewBinding {
  /**
   * Same object as formulaTsaChildItemsConstrainLayout, since bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView formulaTsaChildItemArrowIconImage;

  @NonNull
  public final ConstraintLayout formulaTsaChildItemsConstrainLayout;

  @NonNull
  public final TextView formulaTsaChildItemsSubTitleTextView;

  @NonNull
  public final TextView formulaTsaChildItemsTitleTextView;

  /**
   * Called only from bind. The subtitle and title parameters are both TextView, so they must stay
   * in this order to match that call; swapping them would still compile.
   */
  private FormulaTsaChildItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView formulaTsaChildItemArrowIconImage,
      @NonNull ConstraintLayout formulaTsaChildItemsConstrainLayout,
      @NonNull TextView formulaTsaChildItemsSubTitleTextView,
      @NonNull TextView formulaTsaChildItemsTitleTextView) {
    this.rootView = rootView;
    this.formulaTsaChildItemArrowIconImage = formulaTsaChildItemArrowIconImage;
    this.formulaTsaChildItemsConstrainLayout = formulaTsaChildItemsConstrainLayout;
    this.formulaTsaChildItemsSubTitleTextView = formulaTsaChildItemsSubTitleTextView;
    this.formulaTsaChildItemsTitleTextView = formulaTsaChildItemsTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormulaTsaChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormulaTsaChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is the item root; attachment, if requested,
    // follows explicitly.
    View root = inflater.inflate(R.layout.formula_tsa_child_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormulaTsaChildItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first miss: if the subtitle is absent, the arrow lookup and the root
      // cast have already run, id holds R.id.formula_tsa_child_items_sub_title_textView, and the
      // title is never searched.
      id = R.id.formula_tsa_child_item_arrow_icon_image;
      ImageView formulaTsaChildItemArrowIconImage = ViewBindings.findChildViewById(rootView, id);
      if (formulaTsaChildItemArrowIconImage == null) {
        break missingId;
      }

      // Cast between lookups, so a root of the wrong type throws ClassCastException only after the
      // arrow icon was found.
      ConstraintLayout formulaTsaChildItemsConstrainLayout = (ConstraintLayout) rootView;

      id = R.id.formula_tsa_child_items_sub_title_textView;
      TextView formulaTsaChildItemsSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (formulaTsaChildItemsSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.formula_tsa_child_items_title_textView;
      TextView formulaTsaChildItemsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (formulaTsaChildItemsTitleTextView == null) {
        break missingId;
      }

      return new FormulaTsaChildItemBinding((ConstraintLayout) rootView,
          formulaTsaChildItemArrowIconImage, formulaTsaChildItemsConstrainLayout,
          formulaTsaChildItemsSubTitleTextView, formulaTsaChildItemsTitleTextView);
    }
    // Reached only through a break; getResourceName turns the failing numeric ID into its full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see a missing layout child as that exception
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
