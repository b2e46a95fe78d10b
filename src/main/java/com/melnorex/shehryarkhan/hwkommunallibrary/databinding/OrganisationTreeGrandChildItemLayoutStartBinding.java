/*
 * Holds the thirteen child views of the organisation_tree_grand_child_item_layout_start layout in
 * typed final fields, with a LinearLayout root. Both inflate overloads pass the new hierarchy to
 * bind, which can also bind a view inflated elsewhere. bind looks up each id in order and either
 * returns a fully populated binding or throws for the first id it cannot find. Unlike the end
 * variant, it carries organisationTreeMinusDesignTextView and secondViewTypeStand, and has no
 * linearLayout4 or view5.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class OrganisationTreeGrandChildItemLayoutStartBinding implements ViewBinding {
  /**
   * Kept private, with getRoot as the only accessor. It is the same view bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dealProductImage;

  @NonNull
  public final RelativeLayout grandChildBoxItemView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivExpandedRoot;

  @NonNull
  public final ImageView organisationItemParentArrowImageView;

  @NonNull
  public final TextView organisationMainOpacityTextView;

  @NonNull
  public final TextView organisationTreeMinusDesignTextView;

  @NonNull
  public final TextView parentTitleTextView;

  @NonNull
  public final RelativeLayout parentTitleTextViewBox;

  @NonNull
  public final RecyclerView rvParent;

  /**
   * secondViewTypeStand and viewVertical are declared as View, so callers use only View members on
   * them unless they cast.
   */
  @NonNull
  public final View secondViewTypeStand;

  /**
   * Unlike view5 in the end variant, view1 here is a LinearLayout.
   */
  @NonNull
  public final LinearLayout view1;

  @NonNull
  public final View viewVertical;

  /**
   * Private, so instances come only from bind, after all fourteen references, root included, are
   * known to be non-null.
   */
  private OrganisationTreeGrandChildItemLayoutStartBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dealProductImage, @NonNull RelativeLayout grandChildBoxItemView,
      @NonNull ImageView imageView4, @NonNull ImageView ivExpandedRoot,
      @NonNull ImageView organisationItemParentArrowImageView,
      @NonNull TextView organisationMainOpacityTextView,
      @NonNull TextView organisationTreeMinusDesignTextView, @NonNull TextView parentTitleTextView,
      @NonNull RelativeLayout parentTitleTextViewBox, @NonNull RecyclerView rvParent,
      @NonNull View secondViewTypeStand, @NonNull LinearLayout view1, @NonNull View viewVertical) {
    this.rootView = rootView;
    this.dealProductImage = dealProductImage;
    this.grandChildBoxItemView = grandChildBoxItemView;
    this.imageView4 = imageView4;
    this.ivExpandedRoot = ivExpandedRoot;
    this.organisationItemParentArrowImageView = organisationItemParentArrowImageView;
    this.organisationMainOpacityTextView = organisationMainOpacityTextView;
    this.organisationTreeMinusDesignTextView = organisationTreeMinusDesignTextView;
    this.parentTitleTextView = parentTitleTextView;
    this.parentTitleTextViewBox = parentTitleTextViewBox;
    this.rvParent = rvParent;
    this.secondViewTypeStand = secondViewTypeStand;
    this.view1 = view1;
    this.viewVertical = viewVertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the returned root has no layout params from
   * a container.
   */
  @NonNull
  public static OrganisationTreeGrandChildItemLayoutStartBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so it can produce matching layout params. Attachment
   * happens solely through the addView below, which needs a non-null parent when attachToParent is
   * true.
   */
  @NonNull
  public static OrganisationTreeGrandChildItemLayoutStartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.organisation_tree_grand_child_item_layout_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attachment, so a bind failure leaves the root already added to parent.
    return bind(root);
  }

  /**
   * A returned instance means all thirteen ids resolved, so no field needs a null check.
   */
  @NonNull
  public static OrganisationTreeGrandChildItemLayoutStartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: if grand_child_box_item_view is absent, the dealProductImage lookup succeeds, and
    // id is set to R.id.grand_child_box_item_view. The null result breaks out, skipping the
    // remaining eleven lookups.
    missingId: {
      id = R.id.dealProductImage;
      // Searches only below rootView and yields null for an absent id instead of throwing.
      LinearLayout dealProductImage = ViewBindings.findChildViewById(rootView, id);
      if (dealProductImage == null) {
        break missingId;
      }

      // Resource ids use snake_case while fields use camelCase, so the error message gives
      // grand_child_box_item_view, not grandChildBoxItemView.
      id = R.id.grand_child_box_item_view;
      RelativeLayout grandChildBoxItemView = ViewBindings.findChildViewById(rootView, id);
      if (grandChildBoxItemView == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.ivExpandedRoot;
      ImageView ivExpandedRoot = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandedRoot == null) {
        break missingId;
      }

      id = R.id.organisation_item_parent_arrow_imageView;
      ImageView organisationItemParentArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (organisationItemParentArrowImageView == null) {
        break missingId;
      }

      id = R.id.organisation_main_opacity_textView;
      TextView organisationMainOpacityTextView = ViewBindings.findChildViewById(rootView, id);
      if (organisationMainOpacityTextView == null) {
        break missingId;
      }

      id = R.id.organisation_tree_minus_design_textView;
      TextView organisationTreeMinusDesignTextView = ViewBindings.findChildViewById(rootView, id);
      if (organisationTreeMinusDesignTextView == null) {
        break missingId;
      }

      id = R.id.parentTitleTextView;
      TextView parentTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (parentTitleTextView == null) {
        break missingId;
      }

      id = R.id.parent_title_text_view_box;
      RelativeLayout parentTitleTextViewBox = ViewBindings.findChildViewById(rootView, id);
      if (parentTitleTextViewBox == null) {
        break missingId;
      }

      id = R.id.rvParent;
      RecyclerView rvParent = ViewBindings.findChildViewById(rootView, id);
      if (rvParent == null) {
        break missingId;
      }

      id = R.id.secondViewTypeStand;
      View secondViewTypeStand = ViewBindings.findChildViewById(rootView, id);
      if (secondViewTypeStand == null) {
        break missingId;
      }

      id = R.id.view1;
      LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.viewVertical;
      View viewVertical = ViewBindings.findChildViewById(rootView, id);
      if (viewVertical == null) {
        break missingId;
      }

      // The root cast is checked only after every child is found. A root of another type therefore
      // fails with ClassCastException, not the missing-view message.
      return new OrganisationTreeGrandChildItemLayoutStartBinding((LinearLayout) rootView,
          dealProductImage, grandChildBoxItemView, imageView4, ivExpandedRoot,
          organisationItemParentArrowImageView, organisationMainOpacityTextView,
          organisationTreeMinusDesignTextView, parentTitleTextView, parentTitleTextViewBox, rvParent,
          secondViewTypeStand, view1, viewVertical);
    }
    // Reports the id that the failed lookup left behind as its full package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
