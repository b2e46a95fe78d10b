/*
 * Wraps an inflated bookmark row, holding typed references to its root ConstraintLayout and five
 * child views so callers can reach them without repeated lookups. Both inflate overloads load the
 * row layout and end in bind, and a row inflated elsewhere can be passed to bind directly. bind
 * resolves every child by id and throws a NullPointerException naming the first id it cannot find.
 * An instance therefore exists only when all its views were present.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class BookmarkItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookmarksItemBottomBorderTextView;

  /**
   * Holds the same object as rootView, so the row's top-level layout is reachable under this name
   * as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout bookmarksItemConstraintLayout;

  @NonNull
  public final LinearLayout bookmarksItemLinearLayout;

  @NonNull
  public final ImageView bookmarksItemMenuImageView;

  @NonNull
  public final ImageView bookmarksItemTagImageView;

  @NonNull
  public final TextView bookmarksItemTextView;

  private BookmarkItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookmarksItemBottomBorderTextView,
      @NonNull ConstraintLayout bookmarksItemConstraintLayout,
      @NonNull LinearLayout bookmarksItemLinearLayout, @NonNull ImageView bookmarksItemMenuImageView,
      @NonNull ImageView bookmarksItemTagImageView, @NonNull TextView bookmarksItemTextView) {
    this.rootView = rootView;
    this.bookmarksItemBottomBorderTextView = bookmarksItemBottomBorderTextView;
    this.bookmarksItemConstraintLayout = bookmarksItemConstraintLayout;
    this.bookmarksItemLinearLayout = bookmarksItemLinearLayout;
    this.bookmarksItemMenuImageView = bookmarksItemMenuImageView;
    this.bookmarksItemTagImageView = bookmarksItemTagImageView;
    this.bookmarksItemTextView = bookmarksItemTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, and the row is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Passing true
    // here would make inflate return the parent, so bind would search the wrong view. Attaching is
    // done below instead, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bookmark_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarkItemBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bookmarks_item_bottom_border_textView;
      TextView bookmarksItemBottomBorderTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookmarksItemBottomBorderTextView == null) {
        break missingId;
      }

      // The root itself fills this field. The cast throws ClassCastException if the layout's top
      // element is not a ConstraintLayout, though only after the border text was found.
      ConstraintLayout bookmarksItemConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.bookmarks_item_linearLayout;
      LinearLayout bookmarksItemLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookmarksItemLinearLayout == null) {
        break missingId;
      }

      id = R.id.bookmarks_item_menu_imageView;
      ImageView bookmarksItemMenuImageView = ViewBindings.findChildViewById(rootView, id);
      if (bookmarksItemMenuImageView == null) {
        break missingId;
      }

      id = R.id.bookmarks_item_tag_imageView;
      ImageView bookmarksItemTagImageView = ViewBindings.findChildViewById(rootView, id);
      if (bookmarksItemTagImageView == null) {
        break missingId;
      }

      id = R.id.bookmarks_item_textView;
      TextView bookmarksItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookmarksItemTextView == null) {
        break missingId;
      }

      return new BookmarkItemBinding((ConstraintLayout) rootView,
          bookmarksItemBottomBorderTextView, bookmarksItemConstraintLayout,
          bookmarksItemLinearLayout, bookmarksItemMenuImageView, bookmarksItemTagImageView,
          bookmarksItemTextView);
    }
    // This is reached only through a break, so id holds the first missing child's id. For example,
    // if the menu image is absent, the border text and linear layout lookups succeed and id is
    // R.id.bookmarks_item_menu_imageView. The message then ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
