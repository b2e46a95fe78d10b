/*
 * Binds the settings_section_item layout, a ConstraintLayout root holding two TextViews, to typed
 * fields. Either inflate overload ends in bind. bind looks up settings_section_border_textView and
 * then settings_section_item_textView, and builds the instance only when both exist; otherwise it
 * throws a NullPointerException naming the first absent id.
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

public final class SettingsSectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView settingsSectionBorderTextView;

  @NonNull
  public final TextView settingsSectionItemTextView;

  private SettingsSectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView settingsSectionBorderTextView,
      @NonNull TextView settingsSectionItemTextView) {
    this.rootView = rootView;
    this.settingsSectionBorderTextView = settingsSectionBorderTextView;
    this.settingsSectionItemTextView = settingsSectionItemTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but with the real parent gives the root parent-based
    // layout params without attaching it; attachToParent then decides whether addView runs, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSectionItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // The border view is checked first, so if both views are missing the error names
      // settings_section_border_textView.
      id = R.id.settings_section_border_textView;
      TextView settingsSectionBorderTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingsSectionBorderTextView == null) {
        break missingId;
      }

      id = R.id.settings_section_item_textView;
      TextView settingsSectionItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingsSectionItemTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after both lookups passed.
      return new SettingsSectionItemBinding((ConstraintLayout) rootView,
          settingsSectionBorderTextView, settingsSectionItemTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
