/*
 * Wraps the abfall_filter_item layout, a ConstraintLayout root holding a border TextView and a
 * CheckedTextView. inflate inflates the layout and defers to bind, which finds both views by id in
 * order and throws with the resource name of the first one missing.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class AbfallFilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView abfallFilterBorderTextView;

  @NonNull
  public final CheckedTextView abfallFilterItemTextView;

  private AbfallFilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView abfallFilterBorderTextView,
      @NonNull CheckedTextView abfallFilterItemTextView) {
    this.rootView = rootView;
    this.abfallFilterBorderTextView = abfallFilterBorderTextView;
    this.abfallFilterItemTextView = abfallFilterItemTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbfallFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbfallFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.abfall_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbfallFilterItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    // id is set before each of the two lookups, so on a break it names the view that was not
    // found.
    missingId: {
      id = R.id.abfall_filter_border_textView;
      TextView abfallFilterBorderTextView = ViewBindings.findChildViewById(rootView, id);
      if (abfallFilterBorderTextView == null) {
        break missingId;
      }

      // Must be a CheckedTextView in the layout; a plain TextView under this id fails the
      // assignment with a ClassCastException.
      id = R.id.abfall_filter_item_textView;
      CheckedTextView abfallFilterItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (abfallFilterItemTextView == null) {
        break missingId;
      }

      return new AbfallFilterItemBinding((ConstraintLayout) rootView, abfallFilterBorderTextView,
          abfallFilterItemTextView);
    }
    // For example, a missing border view yields a message ending in
    // :id/abfall_filter_border_textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
