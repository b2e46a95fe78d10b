/*
 * Gives typed access to each view of the news_single_item_details_activity layout, so callers
 * avoid repeated id searches. An instance comes from either inflate overload, which inflates the
 * layout and passes its root to bind, or from calling bind directly on a root that is already
 * inflated. bind resolves each required view beneath the root in a fixed order and throws on the
 * first one it cannot find, so a returned binding has every field set. All fields are final and
 * assigned once in the private constructor, so a binding stays tied to the one view tree it was
 * built from.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.florent37.arclayout.shapeofview.shapes.ArcView;

public final class NewsSingleItemDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout newsDetailsBackgroundImageConstraintLayout;

  @NonNull
  public final ImageView newsDetailsBackgroundImageView;

  @NonNull
  public final LinearLayout newsDetailsCalendarDateLinearLayout;

  @NonNull
  public final ImageView newsDetailsCalendarIconImageView;

  @NonNull
  public final RecyclerView newsDetailsCategoryRecyclerView;

  /**
   * Not found by id: bind stores the root view itself here, so this is the same instance getRoot()
   * returns.
   */
  @NonNull
  public final CoordinatorLayout newsDetailsCoordinatorLayout;

  @NonNull
  public final TextView newsDetailsDateTextView;

  @NonNull
  public final TextView newsDetailsDetailsTextView;

  @NonNull
  public final TextView newsDetailsTitleTextView;

  @NonNull
  public final Toolbar newsDetailsToolbar;

  @NonNull
  public final ArcView newsDetailsTopCurve;

  @NonNull
  public final ImageView newsDetailsTopImageView;

  @NonNull
  public final WebView newsDetailsWebView;

  /**
   * Private so that instances come only from bind, which has already checked each view argument
   * for null.
   */
  private NewsSingleItemDetailsActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout newsDetailsBackgroundImageConstraintLayout,
      @NonNull ImageView newsDetailsBackgroundImageView,
      @NonNull LinearLayout newsDetailsCalendarDateLinearLayout,
      @NonNull ImageView newsDetailsCalendarIconImageView,
      @NonNull RecyclerView newsDetailsCategoryRecyclerView,
      @NonNull CoordinatorLayout newsDetailsCoordinatorLayout,
      @NonNull TextView newsDetailsDateTextView, @NonNull TextView newsDetailsDetailsTextView,
      @NonNull TextView newsDetailsTitleTextView, @NonNull Toolbar newsDetailsToolbar,
      @NonNull ArcView newsDetailsTopCurve, @NonNull ImageView newsDetailsTopImageView,
      @NonNull WebView newsDetailsWebView) {
    this.rootView = rootView;
    this.newsDetailsBackgroundImageConstraintLayout = newsDetailsBackgroundImageConstraintLayout;
    this.newsDetailsBackgroundImageView = newsDetailsBackgroundImageView;
    this.newsDetailsCalendarDateLinearLayout = newsDetailsCalendarDateLinearLayout;
    this.newsDetailsCalendarIconImageView = newsDetailsCalendarIconImageView;
    this.newsDetailsCategoryRecyclerView = newsDetailsCategoryRecyclerView;
    this.newsDetailsCoordinatorLayout = newsDetailsCoordinatorLayout;
    this.newsDetailsDateTextView = newsDetailsDateTextView;
    this.newsDetailsDetailsTextView = newsDetailsDetailsTextView;
    this.newsDetailsTitleTextView = newsDetailsTitleTextView;
    this.newsDetailsToolbar = newsDetailsToolbar;
    this.newsDetailsTopCurve = newsDetailsTopCurve;
    this.newsDetailsTopImageView = newsDetailsTopImageView;
    this.newsDetailsWebView = newsDetailsWebView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsSingleItemDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsSingleItemDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when attachToParent is true; the parent is
    // passed only so the root gets layout parameters that suit it, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.news_single_item_details_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsSingleItemDetailsActivityBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it still holds the id
    // of the view that was not found. Lookups run in a fixed order: if both the toolbar and the
    // web view were missing, the toolbar's id is the one reported.
    missingId: {
      id = R.id.news_details_background_image_constraintLayout;
      // findChildViewById searches the views beneath rootView and returns null when no view has
      // this id, which triggers the break.
      ConstraintLayout newsDetailsBackgroundImageConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailsBackgroundImageConstraintLayout == null) {
        break missingId;
      }

      id = R.id.news_details_background_imageView;
      ImageView newsDetailsBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailsBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.news_details_calendar_date_linearLayout;
      LinearLayout newsDetailsCalendarDateLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailsCalendarDateLinearLayout == null) {
        break missingId;
      }

      id = R.id.news_details_calendar_icon_imageView;
      ImageView newsDetailsCalendarIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailsCalendarIconImageView == null) {
        break missingId;
      }

      id = R.id.news_details_category_recyclerView;
      RecyclerView newsDetailsCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailsCategoryRecyclerView == null) {
        break missingId;
      }

      // The root stands in for this view, so there is no lookup and no break; the cast throws
      // ClassCastException if the view passed to bind is not a CoordinatorLayout.
      CoordinatorLayout newsDetailsCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.news_details_date_textView;
      TextView newsDetailsDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailsDateTextView == null) {
        break missingId;
      }

      id = R.id.news_details_details_textView;
      TextView newsDetailsDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailsDetailsTextView == null) {
        break missingId;
      }

      id = R.id.news_details_title_textView;
      TextView newsDetailsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailsTitleTextView == null) {
        break missingId;
      }

      id = R.id.news_details_toolbar;
      Toolbar newsDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailsToolbar == null) {
        break missingId;
      }

      id = R.id.news_details_top_curve;
      ArcView newsDetailsTopCurve = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailsTopCurve == null) {
        break missingId;
      }

      id = R.id.news_details_top_imageView;
      ImageView newsDetailsTopImageView = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailsTopImageView == null) {
        break missingId;
      }

      id = R.id.news_details_webView;
      WebView newsDetailsWebView = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailsWebView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found their view.
      return new NewsSingleItemDetailsActivityBinding((CoordinatorLayout) rootView,
          newsDetailsBackgroundImageConstraintLayout, newsDetailsBackgroundImageView,
          newsDetailsCalendarDateLinearLayout, newsDetailsCalendarIconImageView,
          newsDetailsCategoryRecyclerView, newsDetailsCoordinatorLayout, newsDetailsDateTextView,
          newsDetailsDetailsTextView, newsDetailsTitleTextView, newsDetailsToolbar,
          newsDetailsTopCurve, newsDetailsTopImageView, newsDetailsWebView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name, such as one ending in id/news_details_webView, so the message names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
