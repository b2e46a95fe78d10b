/*
 * Binds the circumstances_bavaria_main_item layout to typed fields: a ConstraintLayout root
 * holding a category text view, an arrow image and a title text view. Both inflate overloads route
 * through bind. bind fills every field or throws, naming the first id it cannot find.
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

/**
 * Each public field is non-null in any instance, since only bind calls the constructor, and only
 * after every lookup succeeded.
 */
public final class CircumstancesBavariaMainItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView circumstancesBavariaCategoryItemTextView;

  @NonNull
  public final ImageView circumstancesBavariaItemArrowIconImage;

  /**
   * The same object as rootView: bind stores the cast root here instead of looking up an id.
   */
  @NonNull
  public final ConstraintLayout circumstancesBavariaItemsConstrainLayout;

  @NonNull
  public final TextView circumstancesBavariaItemsTitleTextView;

  private CircumstancesBavariaMainItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView circumstancesBavariaCategoryItemTextView,
      @NonNull ImageView circumstancesBavariaItemArrowIconImage,
      @NonNull ConstraintLayout circumstancesBavariaItemsConstrainLayout,
      @NonNull TextView circumstancesBavariaItemsTitleTextView) {
    this.rootView = rootView;
    this.circumstancesBavariaCategoryItemTextView = circumstancesBavariaCategoryItemTextView;
    this.circumstancesBavariaItemArrowIconImage = circumstancesBavariaItemArrowIconImage;
    this.circumstancesBavariaItemsConstrainLayout = circumstancesBavariaItemsConstrainLayout;
    this.circumstancesBavariaItemsTitleTextView = circumstancesBavariaItemsTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircumstancesBavariaMainItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircumstancesBavariaMainItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, and a non-null parent only
    // supplies layout params. Attaching afterwards with attachToParent true requires a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.circumstances_bavaria_main_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircumstancesBavariaMainItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.circumstances_bavaria_category_item_textView;
      TextView circumstancesBavariaCategoryItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesBavariaCategoryItemTextView == null) {
        break missingId;
      }

      id = R.id.circumstances_bavaria_item_arrow_icon_image;
      ImageView circumstancesBavariaItemArrowIconImage = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesBavariaItemArrowIconImage == null) {
        break missingId;
      }

      // The cast happens between the second and third lookups, so a wrong root type fails only
      // after the first two views were found.
      ConstraintLayout circumstancesBavariaItemsConstrainLayout = (ConstraintLayout) rootView;

      id = R.id.circumstances_bavaria_items_title_textView;
      TextView circumstancesBavariaItemsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (circumstancesBavariaItemsTitleTextView == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view, so no argument to the constructor is
      // null.
      return new CircumstancesBavariaMainItemBinding((ConstraintLayout) rootView,
          circumstancesBavariaCategoryItemTextView, circumstancesBavariaItemArrowIconImage,
          circumstancesBavariaItemsConstrainLayout, circumstancesBavariaItemsTitleTextView);
    }
    // Resolves the numeric id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
