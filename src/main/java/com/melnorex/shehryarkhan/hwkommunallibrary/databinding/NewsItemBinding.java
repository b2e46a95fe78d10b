/*
 * Gives typed access to the views of the news_item layout through ten public final fields: four
 * ImageViews, three TextViews, a RecyclerView, a LinearLayout, and the ConstraintLayout root
 * itself. Either inflate overload builds the tree and forwards it to bind, or a caller passes an
 * existing tree to bind directly. bind looks up nine views by id in a fixed order and stops at the
 * first absent one with a NullPointerException carrying that id's resource name; the tenth field
 * is the root, taken by cast. The object holds only these references and no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class NewsItemBinding implements ViewBinding {
  /**
   * Root of the bound tree; newsItemsConstrainLayout points to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView newsCalendarIconImage;

  @NonNull
  public final ImageView newsItemBackgroundImage;

  /**
   * Bound like any other child; this class sets no adapter or layout manager on it, so callers
   * must.
   */
  @NonNull
  public final RecyclerView newsItemCategoryRecyclerView;

  @NonNull
  public final ImageView newsItemHideCornersImageView;

  /**
   * Filled with the root view by cast, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout newsItemsConstrainLayout;

  @NonNull
  public final TextView newsItemsDateTextView;

  @NonNull
  public final TextView newsItemsDetailsTextView;

  @NonNull
  public final LinearLayout newsItemsLinearLayoutRecycler;

  @NonNull
  public final TextView newsItemsTitleTextView;

  @NonNull
  public final ImageView newsItemsTopImage;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private NewsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView newsCalendarIconImage, @NonNull ImageView newsItemBackgroundImage,
      @NonNull RecyclerView newsItemCategoryRecyclerView, @NonNull ImageView newsItemHideCornersImageView,
      @NonNull ConstraintLayout newsItemsConstrainLayout, @NonNull TextView newsItemsDateTextView,
      @NonNull TextView newsItemsDetailsTextView, @NonNull LinearLayout newsItemsLinearLayoutRecycler,
      @NonNull TextView newsItemsTitleTextView, @NonNull ImageView newsItemsTopImage) {
    this.rootView = rootView;
    this.newsCalendarIconImage = newsCalendarIconImage;
    this.newsItemBackgroundImage = newsItemBackgroundImage;
    this.newsItemCategoryRecyclerView = newsItemCategoryRecyclerView;
    this.newsItemHideCornersImageView = newsItemHideCornersImageView;
    this.newsItemsConstrainLayout = newsItemsConstrainLayout;
    this.newsItemsDateTextView = newsItemsDateTextView;
    this.newsItemsDetailsTextView = newsItemsDetailsTextView;
    this.newsItemsLinearLayoutRecycler = newsItemsLinearLayoutRecycler;
    this.newsItemsTitleTextView = newsItemsTitleTextView;
    this.newsItemsTopImage = newsItemsTopImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater derive layout params for the root, while attachToRoot
    // stays false so only the addView below attaches it.
    View root = inflater.inflate(R.layout.news_item, parent, false);
    // Needs a non-null parent when true, or parent.addView throws NullPointerException; the attach
    // happens before bind, so a failing bind leaves the root already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.news_calendar_icon_image;
      ImageView newsCalendarIconImage = ViewBindings.findChildViewById(rootView, id);
      if (newsCalendarIconImage == null) {
        break missingId;
      }

      id = R.id.news_item_background_image;
      ImageView newsItemBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (newsItemBackgroundImage == null) {
        break missingId;
      }

      // The lookup result is cast to the declared type, so a view of another class under this id
      // throws ClassCastException rather than taking the missing-view path.
      id = R.id.news_item_category_recyclerView;
      RecyclerView newsItemCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newsItemCategoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.news_item_hide_corners_imageView;
      ImageView newsItemHideCornersImageView = ViewBindings.findChildViewById(rootView, id);
      if (newsItemHideCornersImageView == null) {
        break missingId;
      }

      // The lookups are not needed for the root because findChildViewById searches only below it;
      // a non-ConstraintLayout root throws ClassCastException here, after the four image and list
      // lookups have passed.
      ConstraintLayout newsItemsConstrainLayout = (ConstraintLayout) rootView;

      id = R.id.news_items_date_textView;
      TextView newsItemsDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsItemsDateTextView == null) {
        break missingId;
      }

      id = R.id.news_items_details_textView;
      TextView newsItemsDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsItemsDetailsTextView == null) {
        break missingId;
      }

      id = R.id.news_items_linear_layout_recycler;
      LinearLayout newsItemsLinearLayoutRecycler = ViewBindings.findChildViewById(rootView, id);
      if (newsItemsLinearLayoutRecycler == null) {
        break missingId;
      }

      id = R.id.news_items_title_textView;
      TextView newsItemsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsItemsTitleTextView == null) {
        break missingId;
      }

      id = R.id.news_items_topImage;
      ImageView newsItemsTopImage = ViewBindings.findChildViewById(rootView, id);
      if (newsItemsTopImage == null) {
        break missingId;
      }

      return new NewsItemBinding((ConstraintLayout) rootView, newsCalendarIconImage,
          newsItemBackgroundImage, newsItemCategoryRecyclerView, newsItemHideCornersImageView,
          newsItemsConstrainLayout, newsItemsDateTextView, newsItemsDetailsTextView,
          newsItemsLinearLayoutRecycler, newsItemsTitleTextView, newsItemsTopImage);
    }
    // Reached only by a break. If news_items_date_textView is the only missing view, the four
    // lookups before it succeed, the root cast passes, and id still holds the date view's id when
    // control arrives here, so its package:id/name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
