/*
 * Wraps the notification_version_two_child_recycler_view layout: a ConstraintLayout root with a
 * border TextView, a Switch and a title TextView, all required. The inflate overloads inflate the
 * layout and pass its root to bind. bind resolves the three IDs in order and builds the instance
 * through the private constructor. A missing ID stops binding with a NullPointerException naming
 * it.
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

public final class NotificationVersionTwoChildRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView notificationVersionTwoChildBorderTextView;

  @NonNull
  public final Switch notificationVersionTwoChildSwitch;

  @NonNull
  public final TextView notificationVersionTwoChildTitleTextView;

  /**
   * Parameters follow field order (border, switch, title), which bind must match when it calls
   * this; no null checks are repeated.
   */
  private NotificationVersionTwoChildRecyclerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView notificationVersionTwoChildBorderTextView,
      @NonNull Switch notificationVersionTwoChildSwitch,
      @NonNull TextView notificationVersionTwoChildTitleTextView) {
    this.rootView = rootView;
    this.notificationVersionTwoChildBorderTextView = notificationVersionTwoChildBorderTextView;
    this.notificationVersionTwoChildSwitch = notificationVersionTwoChildSwitch;
    this.notificationVersionTwoChildTitleTextView = notificationVersionTwoChildTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received.
    return rootView;
  }

  @NonNull
  public static NotificationVersionTwoChildRecyclerViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationVersionTwoChildRecyclerViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent, which may be null here, only supplies layout params.
    // Attaching follows only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.notification_version_two_child_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind comes after any addView, so a missing ID throws while the view is already in parent.
    return bind(root);
  }

  @NonNull
  public static NotificationVersionTwoChildRecyclerViewBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported after the block.
    int id;
    // The order border, switch, title decides which ID is reported. With both the switch and the
    // title absent, id still holds the switch's ID when the block exits, so only the switch is
    // named.
    missingId: {
      id = R.id.notification_version_two_child_border_textView;
      TextView notificationVersionTwoChildBorderTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationVersionTwoChildBorderTextView == null) {
        break missingId;
      }

      id = R.id.notification_version_two_child_switch;
      // The view at this ID must be a Switch, or a subclass, since the typed assignment otherwise
      // throws ClassCastException.
      Switch notificationVersionTwoChildSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationVersionTwoChildSwitch == null) {
        break missingId;
      }

      id = R.id.notification_version_two_child_title_textView;
      TextView notificationVersionTwoChildTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationVersionTwoChildTitleTextView == null) {
        break missingId;
      }

      // Casting the root only after the three lookups means a non-ConstraintLayout root fails
      // here, not in the missing-ID path.
      return new NotificationVersionTwoChildRecyclerViewBinding((ConstraintLayout) rootView,
          notificationVersionTwoChildBorderTextView, notificationVersionTwoChildSwitch,
          notificationVersionTwoChildTitleTextView);
    }
    // Turns the ID left in id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
