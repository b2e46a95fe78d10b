/*
 * Binds the employee_title_details_item layout, whose ConstraintLayout root holds a title and a
 * subtitle text view, to typed fields. Both inflate overloads end in bind. bind casts the root,
 * finds the two text views by ID, and throws a NullPointerException naming the first one it cannot
 * find.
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

public final class EmployeeTitleDetailsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout employeeTitleDetailsConstrainLayout;

  @NonNull
  public final TextView employeeTitleDetailsItemsSubtitleTextView;

  @NonNull
  public final TextView employeeTitleDetailsItemsTitleTextView;

  private EmployeeTitleDetailsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout employeeTitleDetailsConstrainLayout,
      @NonNull TextView employeeTitleDetailsItemsSubtitleTextView,
      @NonNull TextView employeeTitleDetailsItemsTitleTextView) {
    this.rootView = rootView;
    this.employeeTitleDetailsConstrainLayout = employeeTitleDetailsConstrainLayout;
    this.employeeTitleDetailsItemsSubtitleTextView = employeeTitleDetailsItemsSubtitleTextView;
    this.employeeTitleDetailsItemsTitleTextView = employeeTitleDetailsItemsTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeeTitleDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates detached with no parent, so the root gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeeTitleDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.employee_title_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeeTitleDetailsItemBinding bind(@NonNull View rootView) {
    // Not yet assigned when the root is cast below. Java still accepts its use after the block,
    // because every break follows an assignment.
    int id;
    missingId: {
      // The cast comes first here, so a root that is not a ConstraintLayout fails with
      // ClassCastException before either text view is searched for.
      ConstraintLayout employeeTitleDetailsConstrainLayout = (ConstraintLayout) rootView;

      // The subtitle is checked before the title, so if both are missing, only the subtitle's ID
      // appears in the message.
      id = R.id.employee_title_details_items_subtitle_textView;
      TextView employeeTitleDetailsItemsSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeeTitleDetailsItemsSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.employee_title_details_items_title_textView;
      TextView employeeTitleDetailsItemsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeeTitleDetailsItemsTitleTextView == null) {
        break missingId;
      }

      return new EmployeeTitleDetailsItemBinding((ConstraintLayout) rootView,
          employeeTitleDetailsConstrainLayout, employeeTitleDetailsItemsSubtitleTextView,
          employeeTitleDetailsItemsTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
