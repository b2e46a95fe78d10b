/*
 * Wraps the notification_settings_item layout: a ConstraintLayout root holding two TextViews and a
 * Switch, all required. The inflate overloads build the tree and hand its root to bind, which
 * looks up the three IDs in order. bind then creates the instance through the private constructor,
 * or throws a NullPointerException naming the first missing ID.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class NotificationSettingsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView notificationSettingsBorderTextView;

  @NonNull
  public final TextView notificationSettingsItemTextView;

  @NonNull
  public final Switch notificationSettingsSwitch;

  /**
   * Only bind calls this, after all three lookups succeeded, so each stored field is non-null.
   */
  private NotificationSettingsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView notificationSettingsBorderTextView,
      @NonNull TextView notificationSettingsItemTextView,
      @NonNull Switch notificationSettingsSwitch) {
    this.rootView = rootView;
    this.notificationSettingsBorderTextView = notificationSettingsBorderTextView;
    this.notificationSettingsItemTextView = notificationSettingsItemTextView;
    this.notificationSettingsSwitch = notificationSettingsSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the parent only supplies layout params. Attaching, if
    // requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing ID throws with the row already attached.
    return bind(root);
  }

  @NonNull
  public static NotificationSettingsItemBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported after the block.
    int id;
    // Lookups run border, item text, then switch. Each failure leaves id at the ID just searched
    // and exits the block, so when several are missing the earliest in that order is reported.
    missingId: {
      id = R.id.notification_settings_border_textView;
      TextView notificationSettingsBorderTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsBorderTextView == null) {
        break missingId;
      }

      id = R.id.notification_settings_item_textView;
      TextView notificationSettingsItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsItemTextView == null) {
        break missingId;
      }

      id = R.id.notification_settings_switch;
      Switch notificationSettingsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsSwitch == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups succeed. A root of
      // another type therefore fails with ClassCastException rather than the missing-ID message.
      return new NotificationSettingsItemBinding((ConstraintLayout) rootView,
          notificationSettingsBorderTextView, notificationSettingsItemTextView,
          notificationSettingsSwitch);
    }
    // Resolves the failed ID to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
