/*
 * Wraps the login screen layout in an object whose fields give direct access to its views, so
 * callers look each widget up only once. Both inflate overloads end in bind, which finds fourteen
 * child views by id in a fixed order and reuses the CoordinatorLayout root as the fifteenth. The
 * private constructor then stores them all in final fields. A binding exists only when every
 * lookup succeeded; otherwise bind throws, naming the first id it could not find, so no public
 * field is ever null.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.melnorex.shehryarkhan.hwkommunallibrary.R;
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.LockableNestedScrollView;

/**
 * Every public field is final and set once by the constructor, so a binding always reflects the
 * view tree it was built from and is never re-pointed.
 */
public final class LoginMainActivityBinding implements ViewBinding {
  /**
   * Holds the same object as loginMainCoordinatorLayout, because bind passes the one root view
   * into both constructor slots.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout loginMainAppBarLayout;

  @NonNull
  public final ImageView loginMainBackgroundImageView;

  @NonNull
  public final CoordinatorLayout loginMainCoordinatorLayout;

  @NonNull
  public final TextInputEditText loginMainEmailEditText;

  @NonNull
  public final TextView loginMainForgotPasswordTextView;

  @NonNull
  public final TextView loginMainLoginTextView;

  /**
   * Typed as the project's own scroll view class, so the child with this id must be that class or
   * a subclass for the binding to work.
   */
  @NonNull
  public final LockableNestedScrollView loginMainNestedScrollView;

  @NonNull
  public final LinearLayout loginMainNoAccountLinearLayout;

  @NonNull
  public final TextView loginMainNoAccountTextView;

  @NonNull
  public final TextView loginMainNowRegTextView;

  @NonNull
  public final LinearLayout loginMainPaddingLinearLayout;

  @NonNull
  public final TextInputEditText loginMainPasswordEditText;

  @NonNull
  public final ImageView loginMainPasswordToggleImageView;

  @NonNull
  public final Toolbar loginMainToolbar;

  @NonNull
  public final ImageView loginMainTopImageView;

  /**
   * Private, so instances come only from bind, after it has checked that every argument is
   * non-null.
   */
  private LoginMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout loginMainAppBarLayout,
      @NonNull ImageView loginMainBackgroundImageView,
      @NonNull CoordinatorLayout loginMainCoordinatorLayout,
      @NonNull TextInputEditText loginMainEmailEditText,
      @NonNull TextView loginMainForgotPasswordTextView, @NonNull TextView loginMainLoginTextView,
      @NonNull LockableNestedScrollView loginMainNestedScrollView,
      @NonNull LinearLayout loginMainNoAccountLinearLayout,
      @NonNull TextView loginMainNoAccountTextView, @NonNull TextView loginMainNowRegTextView,
      @NonNull LinearLayout loginMainPaddingLinearLayout,
      @NonNull TextInputEditText loginMainPasswordEditText,
      @NonNull ImageView loginMainPasswordToggleImageView, @NonNull Toolbar loginMainToolbar,
      @NonNull ImageView loginMainTopImageView) {
    this.rootView = rootView;
    this.loginMainAppBarLayout = loginMainAppBarLayout;
    this.loginMainBackgroundImageView = loginMainBackgroundImageView;
    this.loginMainCoordinatorLayout = loginMainCoordinatorLayout;
    this.loginMainEmailEditText = loginMainEmailEditText;
    this.loginMainForgotPasswordTextView = loginMainForgotPasswordTextView;
    this.loginMainLoginTextView = loginMainLoginTextView;
    this.loginMainNestedScrollView = loginMainNestedScrollView;
    this.loginMainNoAccountLinearLayout = loginMainNoAccountLinearLayout;
    this.loginMainNoAccountTextView = loginMainNoAccountTextView;
    this.loginMainNowRegTextView = loginMainNowRegTextView;
    this.loginMainPaddingLinearLayout = loginMainPaddingLinearLayout;
    this.loginMainPasswordEditText = loginMainPasswordEditText;
    this.loginMainPasswordToggleImageView = loginMainPasswordToggleImageView;
    this.loginMainToolbar = loginMainToolbar;
    this.loginMainTopImageView = loginMainTopImageView;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static LoginMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build layout params from the parent without
    // attaching; attaching is done explicitly just below.
    View root = inflater.inflate(R.layout.login_main_activity, parent, false);
    // A true attachToParent requires a non-null parent; with null, addView would throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the id checks, so an inflated tree that lacks a required view fails here rather
    // than later.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere; it must be a CoordinatorLayout containing every id looked
   * up below, or this throws.
   */
  @NonNull
  public static LoginMainActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Lookups run in the order written, so when several views are missing the first one is
    // reported: if both the email field and the toolbar are absent, the message names the email
    // id.
    missingId: {
      id = R.id.login_main_appBarLayout;
      AppBarLayout loginMainAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginMainAppBarLayout == null) {
        break missingId;
      }

      id = R.id.login_main_background_imageView;
      ImageView loginMainBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (loginMainBackgroundImageView == null) {
        break missingId;
      }

      // The root itself fills this slot, so it is cast, not looked up; a non-CoordinatorLayout
      // root throws ClassCastException here, but only after the app bar and background lookups
      // have passed.
      CoordinatorLayout loginMainCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.login_main_email_editText;
      TextInputEditText loginMainEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (loginMainEmailEditText == null) {
        break missingId;
      }

      id = R.id.login_main_forgot_password_textView;
      TextView loginMainForgotPasswordTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginMainForgotPasswordTextView == null) {
        break missingId;
      }

      id = R.id.login_main_login_textView;
      TextView loginMainLoginTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginMainLoginTextView == null) {
        break missingId;
      }

      id = R.id.login_main_nestedScrollView;
      LockableNestedScrollView loginMainNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (loginMainNestedScrollView == null) {
        break missingId;
      }

      id = R.id.login_main_no_account_linearLayout;
      LinearLayout loginMainNoAccountLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginMainNoAccountLinearLayout == null) {
        break missingId;
      }

      id = R.id.login_main_no_account_textView;
      TextView loginMainNoAccountTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginMainNoAccountTextView == null) {
        break missingId;
      }

      id = R.id.login_main_now_reg_textView;
      TextView loginMainNowRegTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginMainNowRegTextView == null) {
        break missingId;
      }

      id = R.id.login_main_padding_linearLayout;
      LinearLayout loginMainPaddingLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginMainPaddingLinearLayout == null) {
        break missingId;
      }

      id = R.id.login_main_password_editText;
      TextInputEditText loginMainPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (loginMainPasswordEditText == null) {
        break missingId;
      }

      id = R.id.login_main_password_toggle_imageView;
      ImageView loginMainPasswordToggleImageView = ViewBindings.findChildViewById(rootView, id);
      if (loginMainPasswordToggleImageView == null) {
        break missingId;
      }

      id = R.id.login_main_toolbar;
      Toolbar loginMainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (loginMainToolbar == null) {
        break missingId;
      }

      id = R.id.login_main_top_imageView;
      ImageView loginMainTopImageView = ViewBindings.findChildViewById(rootView, id);
      if (loginMainTopImageView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the root is cast again for the
      // rootView slot, so it and loginMainCoordinatorLayout are the same object.
      return new LoginMainActivityBinding((CoordinatorLayout) rootView, loginMainAppBarLayout,
          loginMainBackgroundImageView, loginMainCoordinatorLayout, loginMainEmailEditText,
          loginMainForgotPasswordTextView, loginMainLoginTextView, loginMainNestedScrollView,
          loginMainNoAccountLinearLayout, loginMainNoAccountTextView, loginMainNowRegTextView,
          loginMainPaddingLinearLayout, loginMainPasswordEditText, loginMainPasswordToggleImageView,
          loginMainToolbar, loginMainTopImageView);
    }
    // Turns the numeric id held by id into its full resource name, so the message shows a readable
    // id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partly filled binding, which keeps the non-null promise on
    // every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
