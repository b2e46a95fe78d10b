/*
 * Binds the service_alphabet_item layout. inflate creates the views, and bind finds the two
 * TextView children by id, casts the root to ConstraintLayout and passes all of them to the
 * private constructor. The root is held twice, as rootView and as servicesItemsConstrainLayout.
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

public final class ServiceAlphabetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView servicesAlphabetBorderTextView;

  @NonNull
  public final TextView servicesAlphabetTitleTextView;

  @NonNull
  public final ConstraintLayout servicesItemsConstrainLayout;

  private ServiceAlphabetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView servicesAlphabetBorderTextView,
      @NonNull TextView servicesAlphabetTitleTextView,
      @NonNull ConstraintLayout servicesItemsConstrainLayout) {
    this.rootView = rootView;
    this.servicesAlphabetBorderTextView = servicesAlphabetBorderTextView;
    this.servicesAlphabetTitleTextView = servicesAlphabetTitleTextView;
    this.servicesItemsConstrainLayout = servicesItemsConstrainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceAlphabetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceAlphabetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root. Attaching is done separately so
    // that bind always receives the item's own root and not the parent.
    View root = inflater.inflate(R.layout.service_alphabet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceAlphabetItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id before searching, so a break leaves id on the first missing
    // TextView for the error after the block.
    missingId: {
      id = R.id.services_alphabet_border_textView;
      TextView servicesAlphabetBorderTextView = ViewBindings.findChildViewById(rootView, id);
      if (servicesAlphabetBorderTextView == null) {
        break missingId;
      }

      id = R.id.services_alphabet_title_textView;
      TextView servicesAlphabetTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (servicesAlphabetTitleTextView == null) {
        break missingId;
      }

      // The root is cast only after both lookups, so a missing TextView is reported before any
      // ClassCastException for a root that is not a ConstraintLayout.
      ConstraintLayout servicesItemsConstrainLayout = (ConstraintLayout) rootView;

      return new ServiceAlphabetItemBinding((ConstraintLayout) rootView,
          servicesAlphabetBorderTextView, servicesAlphabetTitleTextView,
          servicesItemsConstrainLayout);
    }
    // For example, if the title lookup fails, id still holds
    // R.id.services_alphabet_title_textView, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
