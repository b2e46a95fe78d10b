/*
 * Binds the settings_item layout's ConstraintLayout root and its four required children, three
 * TextViews and one ImageView, to final fields so callers can use them without their own lookups.
 * Both inflate overloads build the view tree and pass its root to bind. bind checks each child in
 * a fixed order and throws with the first absent id's resource name, so a binding object exists
 * only when every field is non-null.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class SettingsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView settingsBorderTextView;

  @NonNull
  public final ImageView settingsIndicatorImageView;

  @NonNull
  public final TextView settingsItemTextView;

  @NonNull
  public final TextView settingsItemUpdateTextView;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private SettingsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView settingsBorderTextView, @NonNull ImageView settingsIndicatorImageView,
      @NonNull TextView settingsItemTextView, @NonNull TextView settingsItemUpdateTextView) {
    this.rootView = rootView;
    this.settingsBorderTextView = settingsBorderTextView;
    this.settingsIndicatorImageView = settingsIndicatorImageView;
    this.settingsItemTextView = settingsItemTextView;
    this.settingsItemUpdateTextView = settingsItemUpdateTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView still returns the layout's own root
    // rather than the parent, while parent is used to build layout params; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing child view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the exception below; only passing all four
    // checks reaches the return.
    missingId: {
      id = R.id.settings_border_textView;
      TextView settingsBorderTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingsBorderTextView == null) {
        break missingId;
      }

      id = R.id.settings_indicator_imageView;
      ImageView settingsIndicatorImageView = ViewBindings.findChildViewById(rootView, id);
      if (settingsIndicatorImageView == null) {
        break missingId;
      }

      id = R.id.settings_item_textView;
      TextView settingsItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemTextView == null) {
        break missingId;
      }

      id = R.id.settings_item_update_textView;
      TextView settingsItemUpdateTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemUpdateTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new SettingsItemBinding((ConstraintLayout) rootView, settingsBorderTextView,
          settingsIndicatorImageView, settingsItemTextView, settingsItemUpdateTextView);
    }
    // id still holds the value set just before the failing lookup: if the image view is absent,
    // the message carries settings_indicator_imageView's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
