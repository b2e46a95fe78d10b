/*
 * Binds a layout made of a ConstraintLayout root and one child View, exposing both as typed
 * fields. inflate loads the layout and passes its root to bind, which requires that child to be
 * present and throws otherwise.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class BottomFooterLineSeparationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomFooterSeparationLineConstrainLayout;

  @NonNull
  public final View bottomFooterSeparationLineView;

  private BottomFooterLineSeparationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomFooterSeparationLineConstrainLayout,
      @NonNull View bottomFooterSeparationLineView) {
    this.rootView = rootView;
    this.bottomFooterSeparationLineConstrainLayout = bottomFooterSeparationLineConstrainLayout;
    this.bottomFooterSeparationLineView = bottomFooterSeparationLineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomFooterLineSeparationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomFooterLineSeparationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // container. The returned view stays the root itself, which bind needs.
    View root = inflater.inflate(R.layout.bottom_footer_line_separation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomFooterLineSeparationBinding bind(@NonNull View rootView) {
    // The cast runs before the child lookup, so a root of the wrong type raises ClassCastException
    // before any missing-child check.
    ConstraintLayout bottomFooterSeparationLineConstrainLayout = (ConstraintLayout) rootView;

    int id = R.id.bottom_footer_separation_line_view;
    View bottomFooterSeparationLineView = ViewBindings.findChildViewById(rootView, id);
    // With a single required child, no labelled block is needed. The id is still at hand for the
    // message, which carries the resource's full name.
    if (bottomFooterSeparationLineView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new BottomFooterLineSeparationBinding((ConstraintLayout) rootView,
        bottomFooterSeparationLineConstrainLayout, bottomFooterSeparationLineView);
  }
}
