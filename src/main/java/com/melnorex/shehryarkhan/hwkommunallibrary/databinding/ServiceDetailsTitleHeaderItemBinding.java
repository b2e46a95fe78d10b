/*
 * Gives typed access to the service_details_title_header_item layout: a ConstraintLayout root and
 * one TextView beneath it. inflate builds the view tree and passes its root to bind. bind checks
 * that the text view exists and hands it, with the root, to the private constructor.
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

public final class ServiceDetailsTitleHeaderItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; also exposed as servicesItemsTitleHeaderConstrainLayout, because bind
   * passes the same root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout servicesItemsTitleHeaderConstrainLayout;

  @NonNull
  public final TextView servicesItemsTitleHeaderTextView;

  private ServiceDetailsTitleHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout servicesItemsTitleHeaderConstrainLayout,
      @NonNull TextView servicesItemsTitleHeaderTextView) {
    this.rootView = rootView;
    this.servicesItemsTitleHeaderConstrainLayout = servicesItemsTitleHeaderConstrainLayout;
    this.servicesItemsTitleHeaderTextView = servicesItemsTitleHeaderTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceDetailsTitleHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is detached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceDetailsTitleHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, only below; attachToParent true requires a
    // non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.service_details_title_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceDetailsTitleHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast runs before any lookup, so a root of another type fails with
      // ClassCastException even when the text view is present.
      ConstraintLayout constrainLayout = (ConstraintLayout) rootView;

      id = R.id.services_items_title_header_textView;
      TextView servicesItemsTitleHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (servicesItemsTitleHeaderTextView == null) {
        break missingId;
      }

      // No argument can be null here; the only lookup has already been checked.
      return new ServiceDetailsTitleHeaderItemBinding((ConstraintLayout) rootView, constrainLayout,
          servicesItemsTitleHeaderTextView);
    }
    // Only the text view lookup can break out of the block, so the message always names
    // services_items_title_header_textView in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
