/*
 * Gives typed access to the views of the choose_dialog_fragment layout, whose ConstraintLayout
 * root holds a title, a cancel TextView, camera and gallery groups each made of a LinearLayout, an
 * ImageView and a TextView, plus a RelativeLayout and a padding LinearLayout. Callers get an
 * instance from an inflate overload or by passing an existing tree to bind; either way bind
 * performs ten ID lookups in a fixed order and builds the binding only if all succeed. The root is
 * reachable twice, through getRoot and through chooseDialogTopConstraintView, both holding the
 * same object. Fields are final, so a binding stays tied to one view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class ChooseDialogFragmentBinding implements ViewBinding {
  /**
   * Same object as chooseDialogTopConstraintView; bind casts the incoming view to
   * ConstraintLayout, so another root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chooseDialogCameraImageView;

  @NonNull
  public final LinearLayout chooseDialogCameraLinearLayout;

  @NonNull
  public final TextView chooseDialogCameraTextView;

  @NonNull
  public final TextView chooseDialogCancelButton;

  @NonNull
  public final ImageView chooseDialogGalleryImageView;

  @NonNull
  public final LinearLayout chooseDialogGalleryLinearLayout;

  @NonNull
  public final TextView chooseDialogGalleryTextView;

  @NonNull
  public final RelativeLayout chooseDialogMajorRelativeLayout;

  @NonNull
  public final LinearLayout chooseDialogPaddingLinearLayout;

  @NonNull
  public final TextView chooseDialogTitleTextView;

  /**
   * Not looked up by ID: bind assigns the root view itself here.
   */
  @NonNull
  public final ConstraintLayout chooseDialogTopConstraintView;

  /**
   * Private; bind is the only caller and supplies views it has already checked for null.
   */
  private ChooseDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chooseDialogCameraImageView,
      @NonNull LinearLayout chooseDialogCameraLinearLayout,
      @NonNull TextView chooseDialogCameraTextView, @NonNull TextView chooseDialogCancelButton,
      @NonNull ImageView chooseDialogGalleryImageView,
      @NonNull LinearLayout chooseDialogGalleryLinearLayout,
      @NonNull TextView chooseDialogGalleryTextView,
      @NonNull RelativeLayout chooseDialogMajorRelativeLayout,
      @NonNull LinearLayout chooseDialogPaddingLinearLayout,
      @NonNull TextView chooseDialogTitleTextView,
      @NonNull ConstraintLayout chooseDialogTopConstraintView) {
    this.rootView = rootView;
    this.chooseDialogCameraImageView = chooseDialogCameraImageView;
    this.chooseDialogCameraLinearLayout = chooseDialogCameraLinearLayout;
    this.chooseDialogCameraTextView = chooseDialogCameraTextView;
    this.chooseDialogCancelButton = chooseDialogCancelButton;
    this.chooseDialogGalleryImageView = chooseDialogGalleryImageView;
    this.chooseDialogGalleryLinearLayout = chooseDialogGalleryLinearLayout;
    this.chooseDialogGalleryTextView = chooseDialogGalleryTextView;
    this.chooseDialogMajorRelativeLayout = chooseDialogMajorRelativeLayout;
    this.chooseDialogPaddingLinearLayout = chooseDialogPaddingLinearLayout;
    this.chooseDialogTitleTextView = chooseDialogTitleTextView;
    this.chooseDialogTopConstraintView = chooseDialogTopConstraintView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent; the root stays detached and gets no container layout
   * parameters.
   */
  @NonNull
  public static ChooseDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the dialog layout's own root instead of parent, so bind
    // receives the ConstraintLayout it casts.
    View root = inflater.inflate(R.layout.choose_dialog_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseDialogFragmentBinding bind(@NonNull View rootView) {
    // The first required view that is not found breaks out and is reported below.
    int id;
    // id is reassigned before each search, so after a break it holds the ID of the view that was
    // not found; the order of lookups decides which one is reported when several are absent.
    missingId: {
      id = R.id.choose_dialog_camera_imageView;
      ImageView chooseDialogCameraImageView = ViewBindings.findChildViewById(rootView, id);
      if (chooseDialogCameraImageView == null) {
        break missingId;
      }

      id = R.id.choose_dialog_camera_linearLayout;
      LinearLayout chooseDialogCameraLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseDialogCameraLinearLayout == null) {
        break missingId;
      }

      id = R.id.choose_dialog_camera_textView;
      TextView chooseDialogCameraTextView = ViewBindings.findChildViewById(rootView, id);
      if (chooseDialogCameraTextView == null) {
        break missingId;
      }

      // Example: if the three camera views exist but the cancel view does not, the block breaks
      // here with id set to R.id.choose_dialog_cancel_button.
      id = R.id.choose_dialog_cancel_button;
      TextView chooseDialogCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseDialogCancelButton == null) {
        break missingId;
      }

      id = R.id.choose_dialog_gallery_imageView;
      ImageView chooseDialogGalleryImageView = ViewBindings.findChildViewById(rootView, id);
      if (chooseDialogGalleryImageView == null) {
        break missingId;
      }

      id = R.id.choose_dialog_gallery_linearLayout;
      LinearLayout chooseDialogGalleryLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseDialogGalleryLinearLayout == null) {
        break missingId;
      }

      id = R.id.choose_dialog_gallery_textView;
      TextView chooseDialogGalleryTextView = ViewBindings.findChildViewById(rootView, id);
      if (chooseDialogGalleryTextView == null) {
        break missingId;
      }

      id = R.id.choose_dialog_major_relativeLayout;
      RelativeLayout chooseDialogMajorRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseDialogMajorRelativeLayout == null) {
        break missingId;
      }

      id = R.id.choose_dialog_padding_linearLayout;
      LinearLayout chooseDialogPaddingLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseDialogPaddingLinearLayout == null) {
        break missingId;
      }

      id = R.id.choose_dialog_title_textView;
      TextView chooseDialogTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (chooseDialogTitleTextView == null) {
        break missingId;
      }

      // The top constraint view is the root itself, so it comes from a cast of rootView, not from
      // an ID lookup.
      ConstraintLayout chooseDialogTopConstraintView = (ConstraintLayout) rootView;

      return new ChooseDialogFragmentBinding((ConstraintLayout) rootView,
          chooseDialogCameraImageView, chooseDialogCameraLinearLayout, chooseDialogCameraTextView,
          chooseDialogCancelButton, chooseDialogGalleryImageView, chooseDialogGalleryLinearLayout,
          chooseDialogGalleryTextView, chooseDialogMajorRelativeLayout,
          chooseDialogPaddingLinearLayout, chooseDialogTitleTextView, chooseDialogTopConstraintView);
    }
    // Resolves the failing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
