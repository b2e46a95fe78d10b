/*
 * Binds the marker layout that holds two icon text views. inflate builds the view tree from
 * R.layout.gep_map_ii_custom_color_marker and passes its root to bind. bind finds both
 * FontTextView children by id and keeps them, with the RelativeLayout root, in final fields.
 * Callers can also call bind directly on a tree they already hold. In every path, a missing child
 * stops construction with a NullPointerException that names the absent id.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.info.androidhive.fontawesome.FontTextView;

public final class GepMapIiCustomColorMarkerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView geoMapIiMarkerFontAwesome;

  @NonNull
  public final FontTextView geoMapIiMarkerTopFontAwesome;

  /**
   * Private, so instances come only from bind, which has already checked that every child argument
   * is non-null.
   */
  private GepMapIiCustomColorMarkerBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView geoMapIiMarkerFontAwesome,
      @NonNull FontTextView geoMapIiMarkerTopFontAwesome) {
    this.rootView = rootView;
    this.geoMapIiMarkerFontAwesome = geoMapIiMarkerFontAwesome;
    this.geoMapIiMarkerTopFontAwesome = geoMapIiMarkerTopFontAwesome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GepMapIiCustomColorMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GepMapIiCustomColorMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so the inflater returns the layout's own
    // root rather than the parent, while parent still supplies layout params. The addView below
    // does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.gep_map_ii_custom_color_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GepMapIiCustomColorMarkerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching. A break out of this labeled block therefore
    // leaves id naming the view that was not found. For example, it holds
    // geo_map_ii_marker_top_font_awesome when only the first icon exists.
    missingId: {
      id = R.id.geo_map_ii_marker_font_awesome;
      FontTextView geoMapIiMarkerFontAwesome = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIiMarkerFontAwesome == null) {
        break missingId;
      }

      id = R.id.geo_map_ii_marker_top_font_awesome;
      FontTextView geoMapIiMarkerTopFontAwesome = ViewBindings.findChildViewById(rootView, id);
      if (geoMapIiMarkerTopFontAwesome == null) {
        break missingId;
      }

      return new GepMapIiCustomColorMarkerBinding((RelativeLayout) rootView,
          geoMapIiMarkerFontAwesome, geoMapIiMarkerTopFontAwesome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
