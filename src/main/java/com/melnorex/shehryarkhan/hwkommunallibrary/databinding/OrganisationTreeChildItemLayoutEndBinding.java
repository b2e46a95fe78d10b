/*
 * Binds the organisation_tree_child_item_layout_end layout, giving typed final fields for its
 * LinearLayout root and fourteen views inside it. Those views include nested layouts, image and
 * text views, a RecyclerView and two plain Views. inflate creates the tree and passes the root to
 * bind. bind looks up all fourteen ids in order and constructs the binding only when every one
 * resolves. The first absent id ends the lookups and is reported by resource name in a
 * NullPointerException.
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

/**
 * No public field refers to the root, because every field comes from an id lookup. getRoot is the
 * only way to reach the root view.
 */
public final class OrganisationTreeChildItemLayoutEndBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the given root to that type, so the layout's top
   * element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dealProductImage;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout itemCardChild;

  @NonNull
  public final ImageView ivExpandedRoot;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout ly1;

  @NonNull
  public final ImageView organisationItemParentArrowImageView;

  @NonNull
  public final TextView organisationMainOpacityTextView;

  @NonNull
  public final LinearLayout organisationTreeDesignYStartLinearLayout;

  @NonNull
  public final TextView parentTitleTextView;

  @NonNull
  public final RelativeLayout parentTitleTextViewBox;

  /**
   * A RecyclerView nested inside this item. This binding sets neither its adapter nor its layout
   * manager, so the caller must supply both.
   */
  @NonNull
  public final RecyclerView rvParent;

  /**
   * view5 and viewVertical are held only as View. Callers can change their visibility, size or
   * background directly but need a cast for anything type-specific.
   */
  @NonNull
  public final View view5;

  @NonNull
  public final View viewVertical;

  private OrganisationTreeChildItemLayoutEndBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dealProductImage, @NonNull ImageView imageView4,
      @NonNull LinearLayout itemCardChild, @NonNull ImageView ivExpandedRoot,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout ly1,
      @NonNull ImageView organisationItemParentArrowImageView,
      @NonNull TextView organisationMainOpacityTextView,
      @NonNull LinearLayout organisationTreeDesignYStartLinearLayout,
      @NonNull TextView parentTitleTextView, @NonNull RelativeLayout parentTitleTextViewBox,
      @NonNull RecyclerView rvParent, @NonNull View view5, @NonNull View viewVertical) {
    this.rootView = rootView;
    this.dealProductImage = dealProductImage;
    this.imageView4 = imageView4;
    this.itemCardChild = itemCardChild;
    this.ivExpandedRoot = ivExpandedRoot;
    this.linearLayout4 = linearLayout4;
    this.ly1 = ly1;
    this.organisationItemParentArrowImageView = organisationItemParentArrowImageView;
    this.organisationMainOpacityTextView = organisationMainOpacityTextView;
    this.organisationTreeDesignYStartLinearLayout = organisationTreeDesignYStartLinearLayout;
    this.parentTitleTextView = parentTitleTextView;
    this.parentTitleTextViewBox = parentTitleTextViewBox;
    this.rvParent = rvParent;
    this.view5 = view5;
    this.viewVertical = viewVertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganisationTreeChildItemLayoutEndBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganisationTreeChildItemLayoutEndBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the new LinearLayout root. Attaching to
    // parent happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.organisation_tree_child_item_layout_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganisationTreeChildItemLayoutEndBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the order of the fields, each setting id first. For instance, if viewVertical
    // is absent, the first thirteen lookups succeed and the exception names viewVertical's id.
    missingId: {
      id = R.id.dealProductImage;
      // The lookup result is assigned as a LinearLayout, so a view of another class under this id
      // throws ClassCastException inside bind. The same applies to every typed lookup below.
      LinearLayout dealProductImage = ViewBindings.findChildViewById(rootView, id);
      if (dealProductImage == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.itemCardChild;
      LinearLayout itemCardChild = ViewBindings.findChildViewById(rootView, id);
      if (itemCardChild == null) {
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

      id = R.id.ly1;
      LinearLayout ly1 = ViewBindings.findChildViewById(rootView, id);
      if (ly1 == null) {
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

      id = R.id.organisation_tree_design_y_start_linearLayout;
      LinearLayout organisationTreeDesignYStartLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (organisationTreeDesignYStartLinearLayout == null) {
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

      // The root is cast only here, with no earlier check, so a root of another type throws
      // ClassCastException after all fourteen lookups have succeeded.
      return new OrganisationTreeChildItemLayoutEndBinding((LinearLayout) rootView, dealProductImage,
          imageView4, itemCardChild, ivExpandedRoot, linearLayout4, ly1,
          organisationItemParentArrowImageView, organisationMainOpacityTextView,
          organisationTreeDesignYStartLinearLayout, parentTitleTextView, parentTitleTextViewBox,
          rvParent, view5, viewVertical);
    }
    // id is the one whose lookup returned null. getResourceName turns it into the readable name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
