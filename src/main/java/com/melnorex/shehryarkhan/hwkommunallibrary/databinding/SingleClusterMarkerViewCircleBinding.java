/*
 * Wraps the single_cluster_marker_view_circle layout, a FrameLayout root with one TextView, in a
 * binding whose inflate methods both end in bind. bind looks up singleClusterMarkerSizeTextView
 * and either returns the binding or throws a NullPointerException naming that id.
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

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class SingleClusterMarkerViewCircleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView singleClusterMarkerSizeTextView;

  private SingleClusterMarkerViewCircleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView singleClusterMarkerSizeTextView) {
    this.rootView = rootView;
    this.singleClusterMarkerSizeTextView = singleClusterMarkerSizeTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleClusterMarkerViewCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleClusterMarkerViewCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_cluster_marker_view_circle, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since only then is addView called
      // on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleClusterMarkerViewCircleBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left by break when the lookup fails, which skips the return and falls
    // into the error path; with one view, the reported id can only be
    // singleClusterMarkerSizeTextView.
    missingId: {
      id = R.id.singleClusterMarkerSizeTextView;
      TextView singleClusterMarkerSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleClusterMarkerSizeTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, even though the lookup
      // succeeded.
      return new SingleClusterMarkerViewCircleBinding((FrameLayout) rootView,
          singleClusterMarkerSizeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
