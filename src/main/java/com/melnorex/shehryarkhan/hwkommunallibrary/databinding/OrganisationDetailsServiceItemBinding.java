/*
 * Binds the organisation_details_service_item layout: two TextViews and an arrow ImageView under a
 * ConstraintLayout root. inflate creates the view tree and passes its root to bind, which resolves
 * each child by id and returns a binding only if all are present. The root is held both privately
 * for getRoot and publicly as organisationDetailsServiceItemsConstrainLayout.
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

public final class OrganisationDetailsServiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView organisationCategoryItemTextView;

  @NonNull
  public final ImageView organisationDetailsServiceItemArrowIconImage;

  @NonNull
  public final ConstraintLayout organisationDetailsServiceItemsConstrainLayout;

  @NonNull
  public final TextView organisationDetailsServiceItemsTitleTextView;

  /**
   * Only bind calls this, after all lookups succeed. The root arrives both as rootView and as the
   * fourth argument.
   */
  private OrganisationDetailsServiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView organisationCategoryItemTextView,
      @NonNull ImageView organisationDetailsServiceItemArrowIconImage,
      @NonNull ConstraintLayout organisationDetailsServiceItemsConstrainLayout,
      @NonNull TextView organisationDetailsServiceItemsTitleTextView) {
    this.rootView = rootView;
    this.organisationCategoryItemTextView = organisationCategoryItemTextView;
    this.organisationDetailsServiceItemArrowIconImage = organisationDetailsServiceItemArrowIconImage;
    this.organisationDetailsServiceItemsConstrainLayout = organisationDetailsServiceItemsConstrainLayout;
    this.organisationDetailsServiceItemsTitleTextView = organisationDetailsServiceItemsTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganisationDetailsServiceItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the XML root's layout params are dropped and the view is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganisationDetailsServiceItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the explicit addView below, so root is always the inflated item
    // root and bind receives the right view.
    View root = inflater.inflate(R.layout.organisation_details_service_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganisationDetailsServiceItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is reassigned before each lookup, a break exits with id set to the view that was
    // not found.
    missingId: {
      id = R.id.organisation_category_item_textView;
      TextView organisationCategoryItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (organisationCategoryItemTextView == null) {
        break missingId;
      }

      id = R.id.organisation_details_service_item_arrow_icon_image;
      ImageView organisationDetailsServiceItemArrowIconImage = ViewBindings.findChildViewById(rootView, id);
      if (organisationDetailsServiceItemArrowIconImage == null) {
        break missingId;
      }

      // This cast runs after the arrow icon lookup and before the title lookup. A root of another
      // type throws a ClassCastException before the title is checked.
      ConstraintLayout constrainLayout = (ConstraintLayout) rootView;

      id = R.id.organisation_details_service_items_title_textView;
      TextView organisationDetailsServiceItemsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (organisationDetailsServiceItemsTitleTextView == null) {
        break missingId;
      }

      // The root is passed as the first argument and again, through constrainLayout, as the third
      // binding argument, which the constructor stores in
      // organisationDetailsServiceItemsConstrainLayout.
      return new OrganisationDetailsServiceItemBinding((ConstraintLayout) rootView,
          organisationCategoryItemTextView, organisationDetailsServiceItemArrowIconImage,
          constrainLayout, organisationDetailsServiceItemsTitleTextView);
    }
    // For example, if only the title TextView is missing, id holds
    // organisation_details_service_items_title_textView, and the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
