/*
 * Binds the daten_privacy_microsite_activity layout, which has the same structure as the main
 * privacy screen: a toolbar, a Button, a title TextView and a WebView inside a ConstraintLayout
 * root. The root's view tree flows from inflate into bind. bind checks each child by id in turn,
 * aliases the root as the top layout, and calls the private constructor only when every lookup
 * succeeded. The first child that cannot be found makes bind throw a NullPointerException whose
 * message holds that child's resource name.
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

public final class DatenPrivacyMicrositeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar datenPrivacyMicrositeMainToolbar;

  /**
   * Not a child: bind assigns the root itself here, so this field and getRoot() refer to one view.
   */
  @NonNull
  public final ConstraintLayout datenPrivacyMicrositeMainTopConstraintLayout;

  @NonNull
  public final WebView datenPrivacyMicrositeMainWebView;

  /**
   * Declared as Button, so whatever view carries this id must be a Button or a subclass; otherwise
   * bind throws ClassCastException on assignment.
   */
  @NonNull
  public final Button datenPrivacyMicrositeToolbarFinishTextView;

  @NonNull
  public final TextView datenPrivacyMicrositeToolbarTitleTextView;

  private DatenPrivacyMicrositeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar datenPrivacyMicrositeMainToolbar,
      @NonNull ConstraintLayout datenPrivacyMicrositeMainTopConstraintLayout,
      @NonNull WebView datenPrivacyMicrositeMainWebView,
      @NonNull Button datenPrivacyMicrositeToolbarFinishTextView,
      @NonNull TextView datenPrivacyMicrositeToolbarTitleTextView) {
    this.rootView = rootView;
    this.datenPrivacyMicrositeMainToolbar = datenPrivacyMicrositeMainToolbar;
    this.datenPrivacyMicrositeMainTopConstraintLayout = datenPrivacyMicrositeMainTopConstraintLayout;
    this.datenPrivacyMicrositeMainWebView = datenPrivacyMicrositeMainWebView;
    this.datenPrivacyMicrositeToolbarFinishTextView = datenPrivacyMicrositeToolbarFinishTextView;
    this.datenPrivacyMicrositeToolbarTitleTextView = datenPrivacyMicrositeToolbarTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatenPrivacyMicrositeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatenPrivacyMicrositeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. Attaching is done manually
    // below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.daten_privacy_microsite_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatenPrivacyMicrositeActivityBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block and reports its id.
    int id;
    // id is set before each lookup, so when the block is left early it holds the id that failed.
    // The toolbar is checked first, the title last.
    missingId: {
      id = R.id.daten_privacy_microsite_main_toolbar;
      Toolbar datenPrivacyMicrositeMainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (datenPrivacyMicrositeMainToolbar == null) {
        break missingId;
      }

      // A cast, not a lookup, so it cannot fail as absent. A root that is not a ConstraintLayout
      // throws ClassCastException instead.
      ConstraintLayout datenPrivacyMicrositeMainTopConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.daten_privacy_microsite_main_webView;
      WebView datenPrivacyMicrositeMainWebView = ViewBindings.findChildViewById(rootView, id);
      if (datenPrivacyMicrositeMainWebView == null) {
        break missingId;
      }

      id = R.id.daten_privacy_microsite_toolbar_finish_textView;
      Button datenPrivacyMicrositeToolbarFinishTextView = ViewBindings.findChildViewById(rootView, id);
      if (datenPrivacyMicrositeToolbarFinishTextView == null) {
        break missingId;
      }

      id = R.id.daten_privacy_microsite_toolbar_title_textView;
      TextView datenPrivacyMicrositeToolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (datenPrivacyMicrositeToolbarTitleTextView == null) {
        break missingId;
      }

      // Every argument here is non-null, because each lookup above exits the block on null before
      // this point.
      return new DatenPrivacyMicrositeActivityBinding((ConstraintLayout) rootView,
          datenPrivacyMicrositeMainToolbar, datenPrivacyMicrositeMainTopConstraintLayout,
          datenPrivacyMicrositeMainWebView, datenPrivacyMicrositeToolbarFinishTextView,
          datenPrivacyMicrositeToolbarTitleTextView);
    }
    // Reached only after a break. If the finish button is absent, for example, the message ends in
    // id/daten_privacy_microsite_toolbar_finish_textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
