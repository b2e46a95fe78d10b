/*
 * Wraps an inflated dialog_edit_text_custom layout as typed fields: a FrameLayout root, a title
 * TextView, a details TextView and a TextInputEditText. Both inflate overloads pass into bind,
 * which looks each child up once and either builds the binding or throws an exception naming the
 * first view it could not find.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class DialogEditTextCustomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dialogFrameDetailsTextView;

  @NonNull
  public final TextInputEditText dialogFrameEditText;

  @NonNull
  public final TextView dialogFrameTitleTextView;

  private DialogEditTextCustomBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dialogFrameDetailsTextView,
      @NonNull TextInputEditText dialogFrameEditText,
      @NonNull TextView dialogFrameTitleTextView) {
    this.rootView = rootView;
    this.dialogFrameDetailsTextView = dialogFrameDetailsTextView;
    this.dialogFrameEditText = dialogFrameEditText;
    this.dialogFrameTitleTextView = dialogFrameTitleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditTextCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached from any
    // view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditTextCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the root from
    // parent, while the addView below does the actual attaching; bind then runs on the root in
    // both cases.
    View root = inflater.inflate(R.layout.dialog_edit_text_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditTextCustomBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.dialog_frame_details_textView;
      TextView dialogFrameDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogFrameDetailsTextView == null) {
        break missingId;
      }

      id = R.id.dialog_frame_editText;
      TextInputEditText dialogFrameEditText = ViewBindings.findChildViewById(rootView, id);
      if (dialogFrameEditText == null) {
        break missingId;
      }

      id = R.id.dialog_frame_title_textView;
      TextView dialogFrameTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogFrameTitleTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new DialogEditTextCustomBinding((FrameLayout) rootView, dialogFrameDetailsTextView,
          dialogFrameEditText, dialogFrameTitleTextView);
    }
    // Example: with no dialog_frame_editText child, the details lookup passes, id still holds the
    // edit text id, and the message ends with a name of the form package:id/dialog_frame_editText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
