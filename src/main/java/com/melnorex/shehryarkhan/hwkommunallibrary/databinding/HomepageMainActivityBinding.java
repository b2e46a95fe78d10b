/*
 * Wraps the homepage screen layout. Its ConstraintLayout root holds a toolbar with a favorite
 * image view, a swipe-refresh container, a progress bar and a WebView. inflate turns
 * R.layout.homepage_main_activity into views and hands the root to bind. bind resolves five
 * children by id in a fixed order and stops at the first one missing. The finished object holds
 * only final references, so callers read the public fields directly and use getRoot to place the
 * tree on screen.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class HomepageMainActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar homepageMainProgressBar;

  @NonNull
  public final SwipeRefreshLayout homepageMainSwipeRefreshLayout;

  @NonNull
  public final Toolbar homepageMainToolbar;

  @NonNull
  public final ImageView homepageMainToolbarFavoriteImageView;

  /**
   * Refers to the same object as rootView. bind fills it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout homepageMainTopConstraintLayout;

  @NonNull
  public final WebView homepageMainWebView;

  private HomepageMainActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar homepageMainProgressBar,
      @NonNull SwipeRefreshLayout homepageMainSwipeRefreshLayout,
      @NonNull Toolbar homepageMainToolbar,
      @NonNull ImageView homepageMainToolbarFavoriteImageView,
      @NonNull ConstraintLayout homepageMainTopConstraintLayout,
      @NonNull WebView homepageMainWebView) {
    this.rootView = rootView;
    this.homepageMainProgressBar = homepageMainProgressBar;
    this.homepageMainSwipeRefreshLayout = homepageMainSwipeRefreshLayout;
    this.homepageMainToolbar = homepageMainToolbar;
    this.homepageMainToolbarFavoriteImageView = homepageMainToolbarFavoriteImageView;
    this.homepageMainTopConstraintLayout = homepageMainTopConstraintLayout;
    this.homepageMainWebView = homepageMainWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root instead of parent, so bind always
    // receives the layout's own top view. Attaching happens separately below and throws if parent
    // is null while attachToParent is true.
    View root = inflater.inflate(R.layout.homepage_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageMainActivityBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order: progress bar, swipe-refresh layout, toolbar, favorite image
    // view, then WebView. Each assigns id before its search, so after a break id identifies the
    // first view the tree lacks.
    missingId: {
      id = R.id.homepage_main_progressBar;
      ProgressBar homepageMainProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (homepageMainProgressBar == null) {
        break missingId;
      }

      id = R.id.homepage_main_swipeRefreshLayout;
      SwipeRefreshLayout homepageMainSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (homepageMainSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.homepage_main_toolbar;
      Toolbar homepageMainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (homepageMainToolbar == null) {
        break missingId;
      }

      id = R.id.homepage_main_toolbar_favorite_imageView;
      ImageView homepageMainToolbarFavoriteImageView = ViewBindings.findChildViewById(rootView, id);
      if (homepageMainToolbarFavoriteImageView == null) {
        break missingId;
      }

      // The top ConstraintLayout is the root itself, so it is cast rather than searched for. A
      // root of another type throws ClassCastException here, before the WebView lookup runs.
      ConstraintLayout homepageMainTopConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.homepage_main_webView;
      WebView homepageMainWebView = ViewBindings.findChildViewById(rootView, id);
      if (homepageMainWebView == null) {
        break missingId;
      }

      return new HomepageMainActivityBinding((ConstraintLayout) rootView,
          homepageMainProgressBar, homepageMainSwipeRefreshLayout, homepageMainToolbar,
          homepageMainToolbarFavoriteImageView, homepageMainTopConstraintLayout, homepageMainWebView);
    }
    // Reached only by a break out of the block. getResourceName turns the numeric id into its
    // package:type/name form, so the message names the missing view. For example, it names
    // homepage_main_webView when every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
