/*
 * Holds the thirteen child views of the organisation_tree_grand_child_item_layout_end layout in
 * typed final fields, under a LinearLayout root. inflate builds the hierarchy and hands it to
 * bind, and bind may also be called alone on an existing view. bind resolves the ids in
 * declaration order and constructs the binding only when all thirteen are found. Otherwise it
 * throws naming the first absent id. Compared with
 * OrganisationTreeGrandChildItemLayoutStartBinding, it has linearLayout4 and view5 and lacks
 * organisationTreeMinusDesignTextView and secondViewTypeStand.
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

public final class OrganisationTreeGrandChildItemLayoutEndBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot. It is the view passed to bind, cast to LinearLayout once
   * every child lookup has passed.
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
  public final LinearLayout linearLayout4;

  @NonNull
  public final ImageView organisationItemParentArrowImageView;

  @NonNull
  public final TextView organisationMainOpacityTextView;

  @NonNull
  public final TextView parentTitleTextView;

  @NonNull
  public final RelativeLayout parentTitleTextViewBox;

  @NonNull
  public final RecyclerView rvParent;

  /**
   * view1 is typed as a LinearLayout, while view5 and viewVertical below are plain View, so only
   * view1 offers LinearLayout members without a cast.
   */
  @NonNull
  public final LinearLayout view1;

  @NonNull
  public final View view5;

  @NonNull
  public final View viewVertical;

  /**
   * Reachable only from bind, which guarantees that every argument is non-null before this runs.
   */
  private OrganisationTreeGrandChildItemLayoutEndBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dealProductImage, @NonNull RelativeLayout grandChildBoxItemView,
      @NonNull ImageView imageView4, @NonNull ImageView ivExpandedRoot,
      @NonNull LinearLayout linearLayout4,
      @NonNull ImageView organisationItemParentArrowImageView,
      @NonNull TextView organisationMainOpacityTextView, @NonNull TextView parentTitleTextView,
      @NonNull RelativeLayout parentTitleTextViewBox, @NonNull RecyclerView rvParent,
      @NonNull LinearLayout view1, @NonNull View view5, @NonNull View viewVertical) {
    this.rootView = rootView;
    this.dealProductImage = dealProductImage;
    this.grandChildBoxItemView = grandChildBoxItemView;
    this.imageView4 = imageView4;
    this.ivExpandedRoot = ivExpandedRoot;
    this.linearLayout4 = linearLayout4;
    this.organisationItemParentArrowImageView = organisationItemParentArrowImageView;
    this.organisationMainOpacityTextView = organisationMainOpacityTextView;
    this.parentTitleTextView = parentTitleTextView;
    this.parentTitleTextViewBox = parentTitleTextViewBox;
    this.rvParent = rvParent;
    this.view1 = view1;
    this.view5 = view5;
    this.viewVertical = viewVertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). The root is neither attached nor given
   * parent-derived layout params.
   */
  @NonNull
  public static OrganisationTreeGrandChildItemLayoutEndBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent without attaching yields layout params that match parent's type, and
   * the explicit addView then does the attaching. Callers that pass true must supply a non-null
   * parent.
   */
  @NonNull
  public static OrganisationTreeGrandChildItemLayoutEndBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.organisation_tree_grand_child_item_layout_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is called after addView, so a missing child throws with the root already inside parent.
    return bind(root);
  }

  /**
   * Each of the thirteen lookups is checked before the next one runs, and the first null ends the
   * search.
   */
  @NonNull
  public static OrganisationTreeGrandChildItemLayoutEndBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: if view5 is absent, eleven lookups succeed, id is set to R.id.view5, the lookup
    // returns null, and the break skips the viewVertical lookup and the constructor.
    missingId: {
      id = R.id.dealProductImage;
      // Returns null when no descendant of rootView carries the id, which the following check
      // turns into a jump to the error path.
      LinearLayout dealProductImage = ViewBindings.findChildViewById(rootView, id);
      if (dealProductImage == null) {
        break missingId;
      }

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

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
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

      id = R.id.view1;
      LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.viewVertical;
      View viewVertical = ViewBindings.findChildViewById(rootView, id);
      if (viewVertical == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only here, after all lookups, so a root of another type
      // raises ClassCastException instead of the missing-view error.
      return new OrganisationTreeGrandChildItemLayoutEndBinding((LinearLayout) rootView,
          dealProductImage, grandChildBoxItemView, imageView4, ivExpandedRoot, linearLayout4,
          organisationItemParentArrowImageView, organisationMainOpacityTextView, parentTitleTextView,
          parentTitleTextViewBox, rvParent, view1, view5, viewVertical);
    }
    // Converts the id left by the failed lookup into its full resource name, so the message names
    // the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
