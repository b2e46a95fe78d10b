/*
 * Binds the layout formula_bavaria_contract_main_activity, a RelativeLayout root holding a
 * ConstraintLayout, a close ImageButton, a WebView and a LinearLayout, to public fields. inflate
 * builds the tree and passes it to bind. bind looks up the four children in turn and takes the
 * root itself for formulaBavariaContractActivityRelativeLayout. It then either returns a binding
 * or throws a NullPointerException naming the first id it could not find.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class FormulaBavariaContractMainActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout formulaBavariaContractActivityConstraintLayout;

  @NonNull
  public final RelativeLayout formulaBavariaContractActivityRelativeLayout;

  @NonNull
  public final ImageButton formulaBavariaContractCloseButton;

  /**
   * The binding only finds and stores this WebView. It applies no settings or content to it.
   */
  @NonNull
  public final WebView formulaBavariaContractWebView;

  @NonNull
  public final LinearLayout formulaBavariaContractWebViewLinearLayout;

  /**
   * Private, with bind as its only caller. rootView and
   * formulaBavariaContractActivityRelativeLayout receive the same object.
   */
  private FormulaBavariaContractMainActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout formulaBavariaContractActivityConstraintLayout,
      @NonNull RelativeLayout formulaBavariaContractActivityRelativeLayout,
      @NonNull ImageButton formulaBavariaContractCloseButton,
      @NonNull WebView formulaBavariaContractWebView,
      @NonNull LinearLayout formulaBavariaContractWebViewLinearLayout) {
    this.rootView = rootView;
    this.formulaBavariaContractActivityConstraintLayout = formulaBavariaContractActivityConstraintLayout;
    this.formulaBavariaContractActivityRelativeLayout = formulaBavariaContractActivityRelativeLayout;
    this.formulaBavariaContractCloseButton = formulaBavariaContractCloseButton;
    this.formulaBavariaContractWebView = formulaBavariaContractWebView;
    this.formulaBavariaContractWebViewLinearLayout = formulaBavariaContractWebViewLinearLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormulaBavariaContractMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormulaBavariaContractMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and done by hand below, so bind always gets the layout root, while
    // parent, if given, supplies its layout params.
    View root = inflater.inflate(R.layout.formula_bavaria_contract_main_activity, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormulaBavariaContractMainActivityBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // The four lookups run in this order. A break from any of them skips the return and reaches
    // the exception code below.
    missingId: {
      id = R.id.formula_bavaria_contract_activity_constraintLayout;
      ConstraintLayout formulaBavariaContractActivityConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (formulaBavariaContractActivityConstraintLayout == null) {
        break missingId;
      }

      // The root is this view, so it is cast rather than looked up. A root that is not a
      // RelativeLayout throws ClassCastException here, after the constraint layout lookup has
      // already run.
      RelativeLayout formulaBavariaContractActivityRelativeLayout = (RelativeLayout) rootView;

      id = R.id.formula_bavaria_contract_close_button;
      ImageButton formulaBavariaContractCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (formulaBavariaContractCloseButton == null) {
        break missingId;
      }

      id = R.id.formula_bavaria_contract_webView;
      WebView formulaBavariaContractWebView = ViewBindings.findChildViewById(rootView, id);
      if (formulaBavariaContractWebView == null) {
        break missingId;
      }

      id = R.id.formula_bavaria_contract_webView_linear_layout;
      LinearLayout formulaBavariaContractWebViewLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (formulaBavariaContractWebViewLinearLayout == null) {
        break missingId;
      }

      return new FormulaBavariaContractMainActivityBinding((RelativeLayout) rootView,
          formulaBavariaContractActivityConstraintLayout,
          formulaBavariaContractActivityRelativeLayout, formulaBavariaContractCloseButton,
          formulaBavariaContractWebView, formulaBavariaContractWebViewLinearLayout);
    }
    // For example, if the WebView is absent, the constraint layout and close button lookups
    // succeed, id holds formula_bavaria_contract_webView, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
