/*
 * Binds the alphabet_main_activity layout to typed fields for its recycler view, its surrounding
 * containers and a text view. Each inflate overload inflates the layout and calls bind, which
 * casts the root to CoordinatorLayout and looks up the four remaining views by id. It stops at the
 * first one missing and throws a NullPointerException naming that view's resource. Otherwise it
 * passes all the views to the private constructor.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class AlphabetMainActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Not found by id: bind casts the root into this field, so it is the same instance that getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout alphabetActivityConstrainLayout;

  @NonNull
  public final RelativeLayout serviceAlphabetMainRecyclerViewRelativeView;

  @NonNull
  public final RecyclerView serviceAlphabetRecyclerView;

  @NonNull
  public final LinearLayout servicesMainAlphabetLinearLayout;

  @NonNull
  public final TextView servicesMainAlphabetTextView;

  private AlphabetMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout alphabetActivityConstrainLayout,
      @NonNull RelativeLayout serviceAlphabetMainRecyclerViewRelativeView,
      @NonNull RecyclerView serviceAlphabetRecyclerView,
      @NonNull LinearLayout servicesMainAlphabetLinearLayout,
      @NonNull TextView servicesMainAlphabetTextView) {
    this.rootView = rootView;
    this.alphabetActivityConstrainLayout = alphabetActivityConstrainLayout;
    this.serviceAlphabetMainRecyclerViewRelativeView = serviceAlphabetMainRecyclerViewRelativeView;
    this.serviceAlphabetRecyclerView = serviceAlphabetRecyclerView;
    this.servicesMainAlphabetLinearLayout = servicesMainAlphabetLinearLayout;
    this.servicesMainAlphabetTextView = servicesMainAlphabetTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlphabetMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlphabetMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent only shapes the root's layout params; attaching
    // happens in the explicit addView step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.alphabet_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlphabetMainActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Breaking out of this block skips the return and reaches the throw with id holding the
    // missing view's resource.
    missingId: {
      // The root is cast first and is never checked for null; a root that is not a
      // CoordinatorLayout throws ClassCastException before any lookup runs.
      CoordinatorLayout alphabetActivityConstrainLayout = (CoordinatorLayout) rootView;

      id = R.id.service_alphabet_main_recycler_view_relativeView;
      RelativeLayout serviceAlphabetMainRecyclerViewRelativeView = ViewBindings.findChildViewById(rootView, id);
      if (serviceAlphabetMainRecyclerViewRelativeView == null) {
        break missingId;
      }

      id = R.id.service_alphabet_recyclerView;
      RecyclerView serviceAlphabetRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (serviceAlphabetRecyclerView == null) {
        break missingId;
      }

      id = R.id.services_main_alphabet_linearLayout;
      LinearLayout servicesMainAlphabetLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicesMainAlphabetLinearLayout == null) {
        break missingId;
      }

      id = R.id.services_main_alphabet_textView;
      TextView servicesMainAlphabetTextView = ViewBindings.findChildViewById(rootView, id);
      if (servicesMainAlphabetTextView == null) {
        break missingId;
      }

      // All four lookups succeeded here; the root is cast again, so rootView and
      // alphabetActivityConstrainLayout refer to one object.
      return new AlphabetMainActivityBinding((CoordinatorLayout) rootView,
          alphabetActivityConstrainLayout, serviceAlphabetMainRecyclerViewRelativeView,
          serviceAlphabetRecyclerView, servicesMainAlphabetLinearLayout,
          servicesMainAlphabetTextView);
    }
    // Converts the int id into a package:type/entry name for the message, for example one ending
    // in id/services_main_alphabet_textView when that text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
