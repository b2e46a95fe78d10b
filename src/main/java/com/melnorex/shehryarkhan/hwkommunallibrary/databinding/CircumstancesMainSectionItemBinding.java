/*
 * Holds typed references to the views of the circumstances_main_section_item layout: two text
 * views and the ConstraintLayout root. The inflate methods build that layout and pass its root to
 * bind. bind finds both text views by id, casts the root last, and throws NullPointerException
 * naming the first id not found.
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

public final class CircumstancesMainSectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView circumstancesMainAlphabetBorderTextView;

  @NonNull
  public final TextView circumstancesMainAlphabetTitleTextView;

  /**
   * Same object as rootView, filled by casting the root in bind rather than by id, so it cannot be
   * the view reported missing.
   */
  @NonNull
  public final ConstraintLayout circumstancesMainItemsConstrainLayout;

  private CircumstancesMainSectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView circumstancesMainAlphabetBorderTextView,
      @NonNull TextView circumstancesMainAlphabetTitleTextView,
      @NonNull ConstraintLayout circumstancesMainItemsConstrainLayout) {
    this.rootView = rootView;
    this.circumstancesMainAlphabetBorderTextView = circumstancesMainAlphabetBorderTextView;
    this.circumstancesMainAlphabetTitleTextView = circumstancesMainAlphabetTitleTextView;
    this.circumstancesMainItemsConstrainLayout = circumstancesMainItemsConstrainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircumstancesMainSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircumstancesMainSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so bind always receives the item's own root; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.circumstances_main_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircumstancesMainSectionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The border text view is looked up first, so when both text views are absent the message
      // names the border text view's id.
      id = R.id.circumstances_main_alphabet_border_textView;
      TextView circumstancesMainAlphabetBorderTextView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesMainAlphabetBorderTextView == null) {
        break missingId;
      }

      id = R.id.circumstances_main_alphabet_title_textView;
      TextView circumstancesMainAlphabetTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesMainAlphabetTitleTextView == null) {
        break missingId;
      }

      // The cast runs only after both lookups pass, so a wrong root class surfaces as
      // ClassCastException only for a layout whose two text views are present.
      ConstraintLayout circumstancesMainItemsConstrainLayout = (ConstraintLayout) rootView;

      return new CircumstancesMainSectionItemBinding((ConstraintLayout) rootView,
          circumstancesMainAlphabetBorderTextView, circumstancesMainAlphabetTitleTextView,
          circumstancesMainItemsConstrainLayout);
    }
    // Only a break reaches this point, leaving id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
