/*
 * Binds the views of the services_item layout to typed final fields. inflate builds the view tree,
 * optionally attaches it to a parent, and passes the root to bind. bind looks up the required
 * children and the ConstraintLayout root, and returns a binding or throws naming the first missing
 * ID.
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

/**
 * The root is stored twice, as the private value getRoot returns and as the public
 * servicesItemsConstrainLayout field; both refer to the same ConstraintLayout.
 */
public final class ServicesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView serviceCategoryItemTextView;

  @NonNull
  public final ImageView servicesItemArrowIconImage;

  /**
   * Filled from the root itself rather than from an ID lookup, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout servicesItemsConstrainLayout;

  @NonNull
  public final TextView servicesItemsTitleTextView;

  private ServicesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView serviceCategoryItemTextView,
      @NonNull ImageView servicesItemArrowIconImage,
      @NonNull ConstraintLayout servicesItemsConstrainLayout,
      @NonNull TextView servicesItemsTitleTextView) {
    this.rootView = rootView;
    this.serviceCategoryItemTextView = serviceCategoryItemTextView;
    this.servicesItemArrowIconImage = servicesItemArrowIconImage;
    this.servicesItemsConstrainLayout = servicesItemsConstrainLayout;
    this.servicesItemsTitleTextView = servicesItemsTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from the container without
    // adding the view; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.services_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicesItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.service_category_item_textView;
      TextView serviceCategoryItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceCategoryItemTextView == null) {
        break missingId;
      }

      id = R.id.services_item_arrow_icon_image;
      ImageView servicesItemArrowIconImage = ViewBindings.findChildViewById(rootView, id);
      if (servicesItemArrowIconImage == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other class fails here with a ClassCastException,
      // but only after the two lookups above have both succeeded.
      ConstraintLayout servicesItemsConstrainLayout = (ConstraintLayout) rootView;

      id = R.id.services_items_title_textView;
      TextView servicesItemsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (servicesItemsTitleTextView == null) {
        break missingId;
      }

      return new ServicesItemBinding((ConstraintLayout) rootView, serviceCategoryItemTextView,
          servicesItemArrowIconImage, servicesItemsConstrainLayout, servicesItemsTitleTextView);
    }
    // id still holds the ID whose lookup failed, since each lookup assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
