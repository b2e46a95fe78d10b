/*
 * Binds the homepage menu dialog layout, whose RelativeLayout root contains two LinearLayouts,
 * four image views and a text view. inflate builds the tree from
 * R.layout.homepage_menu_custom_dialog and passes the root to bind. bind checks six children by id
 * one after another and only then builds the object. A caller therefore either gets a binding
 * whose every field is set, or gets a NullPointerException naming the first absent view. The root
 * is exposed twice, through getRoot and through homepageMenuTopRelativeLayout.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class HomepageMenuCustomDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout homepageMenuButtonLinearLayout;

  @NonNull
  public final ImageView homepageMenuLeftImageView;

  @NonNull
  public final LinearLayout homepageMenuListLinearLayout;

  @NonNull
  public final TextView homepageMenuOpenGoogleTextView;

  @NonNull
  public final ImageView homepageMenuReloadImageView;

  @NonNull
  public final ImageView homepageMenuRightImageView;

  /**
   * Same object as rootView; it comes from a cast of the root in bind, not from a child search.
   */
  @NonNull
  public final RelativeLayout homepageMenuTopRelativeLayout;

  /**
   * All references are final and assigned once here, so a binding always reflects the tree that
   * bind was given.
   */
  private HomepageMenuCustomDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout homepageMenuButtonLinearLayout,
      @NonNull ImageView homepageMenuLeftImageView,
      @NonNull LinearLayout homepageMenuListLinearLayout,
      @NonNull TextView homepageMenuOpenGoogleTextView,
      @NonNull ImageView homepageMenuReloadImageView,
      @NonNull ImageView homepageMenuRightImageView,
      @NonNull RelativeLayout homepageMenuTopRelativeLayout) {
    this.rootView = rootView;
    this.homepageMenuButtonLinearLayout = homepageMenuButtonLinearLayout;
    this.homepageMenuLeftImageView = homepageMenuLeftImageView;
    this.homepageMenuListLinearLayout = homepageMenuListLinearLayout;
    this.homepageMenuOpenGoogleTextView = homepageMenuOpenGoogleTextView;
    this.homepageMenuReloadImageView = homepageMenuReloadImageView;
    this.homepageMenuRightImageView = homepageMenuRightImageView;
    this.homepageMenuTopRelativeLayout = homepageMenuTopRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageMenuCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller must add getRoot to a
    // container or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageMenuCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than parent, so bind sees the menu's own
    // RelativeLayout. The explicit addView then attaches it when asked, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.homepage_menu_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageMenuCustomDialogBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in order: button row, left image, list row, text view, reload image, right
    // image. id is reassigned before each search, so a break leaves it on the first id not found.
    // For example, if only the right image is missing, it ends as homepage_menu_right_imageView.
    missingId: {
      id = R.id.homepage_menu_button_linearLayout;
      LinearLayout homepageMenuButtonLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (homepageMenuButtonLinearLayout == null) {
        break missingId;
      }

      id = R.id.homepage_menu_left_imageView;
      ImageView homepageMenuLeftImageView = ViewBindings.findChildViewById(rootView, id);
      if (homepageMenuLeftImageView == null) {
        break missingId;
      }

      id = R.id.homepage_menu_list_linearLayout;
      LinearLayout homepageMenuListLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (homepageMenuListLinearLayout == null) {
        break missingId;
      }

      id = R.id.homepage_menu_open_google_textView;
      TextView homepageMenuOpenGoogleTextView = ViewBindings.findChildViewById(rootView, id);
      if (homepageMenuOpenGoogleTextView == null) {
        break missingId;
      }

      id = R.id.homepage_menu_reload_imageView;
      ImageView homepageMenuReloadImageView = ViewBindings.findChildViewById(rootView, id);
      if (homepageMenuReloadImageView == null) {
        break missingId;
      }

      id = R.id.homepage_menu_right_imageView;
      ImageView homepageMenuRightImageView = ViewBindings.findChildViewById(rootView, id);
      if (homepageMenuRightImageView == null) {
        break missingId;
      }

      // The top layout is the root view itself, so no lookup is needed. A root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout homepageMenuTopRelativeLayout = (RelativeLayout) rootView;

      return new HomepageMenuCustomDialogBinding((RelativeLayout) rootView,
          homepageMenuButtonLinearLayout, homepageMenuLeftImageView, homepageMenuListLinearLayout,
          homepageMenuOpenGoogleTextView, homepageMenuReloadImageView, homepageMenuRightImageView,
          homepageMenuTopRelativeLayout);
    }
    // Builds the error from the id left by the break, using its resource name so the message shows
    // which view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
