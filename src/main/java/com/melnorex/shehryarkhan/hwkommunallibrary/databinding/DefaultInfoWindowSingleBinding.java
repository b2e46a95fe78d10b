/*
 * Binds the default_info_window_single layout: a LinearLayout root holding a title text view, a
 * details text view and an inner LinearLayout. bind looks these three up by id, details first, and
 * the constructor stores them together with the root. Any absent view stops bind with a
 * NullPointerException that names it.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class DefaultInfoWindowSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView defaultInfoWindowMarkerDetailsTextView;

  /**
   * Found by its own id lookup in bind, not by casting the root, so a view with this id must exist
   * in the layout for bind to succeed.
   */
  @NonNull
  public final LinearLayout defaultInfoWindowMarkerLinearLayout;

  @NonNull
  public final TextView defaultInfoWindowMarkerTitleTextView;

  private DefaultInfoWindowSingleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView defaultInfoWindowMarkerDetailsTextView,
      @NonNull LinearLayout defaultInfoWindowMarkerLinearLayout,
      @NonNull TextView defaultInfoWindowMarkerTitleTextView) {
    this.rootView = rootView;
    this.defaultInfoWindowMarkerDetailsTextView = defaultInfoWindowMarkerDetailsTextView;
    this.defaultInfoWindowMarkerLinearLayout = defaultInfoWindowMarkerLinearLayout;
    this.defaultInfoWindowMarkerTitleTextView = defaultInfoWindowMarkerTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultInfoWindowSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // A view inflated this way has no container to resolve its root layout parameters against and
    // is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultInfoWindowSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the addView below, so attachToParent true with a null parent
    // throws a NullPointerException there.
    View root = inflater.inflate(R.layout.default_info_window_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultInfoWindowSingleBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block and reports its id.
    int id;
    // id follows the lookup in progress; after a break it identifies the first absent view in the
    // order details, inner layout, title.
    missingId: {
      id = R.id.default_info_window_marker_details_textView;
      TextView defaultInfoWindowMarkerDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (defaultInfoWindowMarkerDetailsTextView == null) {
        break missingId;
      }

      id = R.id.default_info_window_marker_linearLayout;
      LinearLayout defaultInfoWindowMarkerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultInfoWindowMarkerLinearLayout == null) {
        break missingId;
      }

      id = R.id.default_info_window_marker_title_textView;
      TextView defaultInfoWindowMarkerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (defaultInfoWindowMarkerTitleTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new DefaultInfoWindowSingleBinding((LinearLayout) rootView,
          defaultInfoWindowMarkerDetailsTextView, defaultInfoWindowMarkerLinearLayout,
          defaultInfoWindowMarkerTitleTextView);
    }
    // Converts the failing numeric id to a name such as one ending in
    // id/default_info_window_marker_title_textView, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
