/*
 * Binds R.layout.marker_load_info_window, a LinearLayout root holding one title text view, to
 * typed fields. Both inflate overloads lead to bind, which looks up the text view and throws,
 * naming its id, if the view is absent.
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

public final class MarkerLoadInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoWindowPopUpLoadingTitleTextView;

  private MarkerLoadInfoWindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView infoWindowPopUpLoadingTitleTextView) {
    this.rootView = rootView;
    this.infoWindowPopUpLoadingTitleTextView = infoWindowPopUpLoadingTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerLoadInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches afterwards only on request; attachToParent true needs a
   * non-null parent for addView.
   */
  @NonNull
  public static MarkerLoadInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.marker_load_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerLoadInfoWindowBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the code after the labeled block can name it. With a single
    // lookup, it is always the title text view id.
    int id;
    missingId: {
      id = R.id.info_window_pop_up_loading_title_textView;
      TextView infoWindowPopUpLoadingTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoWindowPopUpLoadingTitleTextView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; otherwise this cast throws ClassCastException even though
      // the text view was found.
      return new MarkerLoadInfoWindowBinding((LinearLayout) rootView,
          infoWindowPopUpLoadingTitleTextView);
    }
    // Resolves the id to its full resource name so the message names the layout entry rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
