/*
 * Binds the two child views of the news_filter_item layout, a TextView and a CheckedTextView, to
 * typed final fields under a ConstraintLayout root. inflate builds the tree and passes it to bind;
 * bind also accepts a tree built elsewhere, and throws NullPointerException naming the first of
 * the two ids it cannot find.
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

public final class NewsFilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView newsFilterBorderTextView;

  /**
   * Declared as CheckedTextView, so the view under this id must be one or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final CheckedTextView newsFilterItemTextView;

  private NewsFilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView newsFilterBorderTextView, @NonNull CheckedTextView newsFilterItemTextView) {
    this.rootView = rootView;
    this.newsFilterBorderTextView = newsFilterBorderTextView;
    this.newsFilterItemTextView = newsFilterItemTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; the root joins parent only through the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.news_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFilterItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.news_filter_border_textView;
      TextView newsFilterBorderTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsFilterBorderTextView == null) {
        break missingId;
      }

      id = R.id.news_filter_item_textView;
      CheckedTextView newsFilterItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsFilterItemTextView == null) {
        break missingId;
      }

      // The root cast makes bind throw ClassCastException for a root that is not a
      // ConstraintLayout, even when both child views are present.
      return new NewsFilterItemBinding((ConstraintLayout) rootView, newsFilterBorderTextView,
          newsFilterItemTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
