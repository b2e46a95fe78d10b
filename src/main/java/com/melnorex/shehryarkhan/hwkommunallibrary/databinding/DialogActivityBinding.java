/*
 * Binds the dialog_activity layout: four TextViews, named for a title, a details text and two
 * buttons, under a ConstraintLayout root. inflate turns the layout into views and passes the root
 * to bind. bind checks each of the four ids in turn and builds the binding only when all are
 * found. The first absent one makes bind throw a NullPointerException that carries its resource
 * name.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class DialogActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a TextView, so the view with this id must be a TextView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView dialogActivityCancelButton;

  @NonNull
  public final TextView dialogActivityDetailsTextView;

  @NonNull
  public final TextView dialogActivityOkButton;

  @NonNull
  public final TextView dialogActivityTitleTextView;

  private DialogActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogActivityCancelButton,
      @NonNull TextView dialogActivityDetailsTextView,
      @NonNull TextView dialogActivityOkButton, @NonNull TextView dialogActivityTitleTextView) {
    this.rootView = rootView;
    this.dialogActivityCancelButton = dialogActivityCancelButton;
    this.dialogActivityDetailsTextView = dialogActivityDetailsTextView;
    this.dialogActivityOkButton = dialogActivityOkButton;
    this.dialogActivityTitleTextView = dialogActivityTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. A true attachToParent is carried out by the
    // addView below and requires a non-null parent, or a NullPointerException is thrown.
    View root = inflater.inflate(R.layout.dialog_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivityBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block and reports its id.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was missing. The
    // cancel button is checked first, the title last.
    missingId: {
      id = R.id.dialog_activity_cancel_button;
      TextView dialogActivityCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityCancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_activity_details_textView;
      TextView dialogActivityDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDetailsTextView == null) {
        break missingId;
      }

      id = R.id.dialog_activity_ok_button;
      TextView dialogActivityOkButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityOkButton == null) {
        break missingId;
      }

      id = R.id.dialog_activity_title_textView;
      TextView dialogActivityTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityTitleTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException here.
      return new DialogActivityBinding((ConstraintLayout) rootView, dialogActivityCancelButton,
          dialogActivityDetailsTextView, dialogActivityOkButton, dialogActivityTitleTextView);
    }
    // Reached only through a break. If the OK button is absent, for example, the name ends in
    // id/dialog_activity_ok_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
