/*
 * Gives typed access to the daten_privacy_main_activity layout: a toolbar, a Button, a title
 * TextView and a WebView under a ConstraintLayout root. inflate creates the views and hands the
 * root to bind. bind resolves four children by id, reuses the root as the top layout field, and
 * builds the binding only when all four are found. The first absent child ends bind with a
 * NullPointerException that carries its resource name.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class DatenPrivacyMainActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar datenPrivacyMainToolbar;

  /**
   * Refers to the root view itself, the same object getRoot returns, not a separate child.
   */
  @NonNull
  public final ConstraintLayout datenPrivacyMainTopConstraintLayout;

  @NonNull
  public final WebView datenPrivacyMainWebView;

  /**
   * Typed as Button, so the view with this id must be a Button or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final Button datenPrivacyToolbarFinishTextView;

  @NonNull
  public final TextView datenPrivacyToolbarTitleTextView;

  private DatenPrivacyMainActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar datenPrivacyMainToolbar,
      @NonNull ConstraintLayout datenPrivacyMainTopConstraintLayout,
      @NonNull WebView datenPrivacyMainWebView,
      @NonNull Button datenPrivacyToolbarFinishTextView,
      @NonNull TextView datenPrivacyToolbarTitleTextView) {
    this.rootView = rootView;
    this.datenPrivacyMainToolbar = datenPrivacyMainToolbar;
    this.datenPrivacyMainTopConstraintLayout = datenPrivacyMainTopConstraintLayout;
    this.datenPrivacyMainWebView = datenPrivacyMainWebView;
    this.datenPrivacyToolbarFinishTextView = datenPrivacyToolbarFinishTextView;
    this.datenPrivacyToolbarTitleTextView = datenPrivacyToolbarTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatenPrivacyMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatenPrivacyMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the addView below, so a null parent together with
    // attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.daten_privacy_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatenPrivacyMainActivityBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block and reports its id.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the view that was absent; if
    // several are absent, the one looked up first wins.
    missingId: {
      id = R.id.daten_privacy_main_toolbar;
      Toolbar datenPrivacyMainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (datenPrivacyMainToolbar == null) {
        break missingId;
      }

      // Taken from the root between two lookups. id keeps the toolbar's value, which does no harm
      // because this step cannot break out of the block.
      ConstraintLayout datenPrivacyMainTopConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.daten_privacy_main_webView;
      WebView datenPrivacyMainWebView = ViewBindings.findChildViewById(rootView, id);
      if (datenPrivacyMainWebView == null) {
        break missingId;
      }

      id = R.id.daten_privacy_toolbar_finish_textView;
      Button datenPrivacyToolbarFinishTextView = ViewBindings.findChildViewById(rootView, id);
      if (datenPrivacyToolbarFinishTextView == null) {
        break missingId;
      }

      id = R.id.daten_privacy_toolbar_title_textView;
      TextView datenPrivacyToolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (datenPrivacyToolbarTitleTextView == null) {
        break missingId;
      }

      return new DatenPrivacyMainActivityBinding((ConstraintLayout) rootView,
          datenPrivacyMainToolbar, datenPrivacyMainTopConstraintLayout, datenPrivacyMainWebView,
          datenPrivacyToolbarFinishTextView, datenPrivacyToolbarTitleTextView);
    }
    // Only a break gets here. The message gives the full resource name, for example one ending in
    // id/daten_privacy_main_webView when the WebView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
