/*
 * Holds the child views of the organisation_tree_child_item_layout_middle layout in typed final
 * fields, so callers reach fourteen children without repeated lookups. Both inflate overloads end
 * in bind, and bind can also be called alone on a view that is already inflated. bind resolves
 * every id in a fixed order. It either builds the binding with all fourteen views or throws naming
 * the first absent id, so a returned instance never has a null field. The root must be a
 * LinearLayout for the final cast in bind to succeed.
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

public final class OrganisationTreeChildItemLayoutMiddleBinding implements ViewBinding {
  /**
   * Held privately and handed out only through getRoot. It is the same view that bind received,
   * narrowed to LinearLayout.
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
  public final LinearLayout ly1;

  @NonNull
  public final ImageView organisationItemParentArrowImageView;

  @NonNull
  public final TextView organisationMainOpacityTextView;

  @NonNull
  public final LinearLayout organisationTreeDesignYStartLinearLayout;

  @NonNull
  public final TextView organisationTreeMinusDesignTextView;

  @NonNull
  public final TextView parentTitleTextView;

  @NonNull
  public final RelativeLayout parentTitleTextViewBox;

  @NonNull
  public final RecyclerView rvParent;

  /**
   * secondViewTypeStand and viewVertical are typed only as View, so callers get just View members
   * such as visibility and layout params unless they cast.
   */
  @NonNull
  public final View secondViewTypeStand;

  @NonNull
  public final View viewVertical;

  /**
   * Private, so the only way to get an instance is bind, directly or through inflate. The
   * constructor stores references without checking them and relies on bind having rejected nulls
   * first.
   */
  private OrganisationTreeChildItemLayoutMiddleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dealProductImage, @NonNull ImageView imageView4,
      @NonNull LinearLayout itemCardChild, @NonNull ImageView ivExpandedRoot,
      @NonNull LinearLayout ly1, @NonNull ImageView organisationItemParentArrowImageView,
      @NonNull TextView organisationMainOpacityTextView,
      @NonNull LinearLayout organisationTreeDesignYStartLinearLayout,
      @NonNull TextView organisationTreeMinusDesignTextView, @NonNull TextView parentTitleTextView,
      @NonNull RelativeLayout parentTitleTextViewBox, @NonNull RecyclerView rvParent,
      @NonNull View secondViewTypeStand, @NonNull View viewVertical) {
    this.rootView = rootView;
    this.dealProductImage = dealProductImage;
    this.imageView4 = imageView4;
    this.itemCardChild = itemCardChild;
    this.ivExpandedRoot = ivExpandedRoot;
    this.ly1 = ly1;
    this.organisationItemParentArrowImageView = organisationItemParentArrowImageView;
    this.organisationMainOpacityTextView = organisationMainOpacityTextView;
    this.organisationTreeDesignYStartLinearLayout = organisationTreeDesignYStartLinearLayout;
    this.organisationTreeMinusDesignTextView = organisationTreeMinusDesignTextView;
    this.parentTitleTextView = parentTitleTextView;
    this.parentTitleTextViewBox = parentTitleTextViewBox;
    this.rvParent = rvParent;
    this.secondViewTypeStand = secondViewTypeStand;
    this.viewVertical = viewVertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container. Equivalent to calling inflate(inflater, null, false).
   */
  @NonNull
  public static OrganisationTreeChildItemLayoutMiddleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build layout params that suit parent,
   * while attachment is left to the explicit addView below. When attachToParent is true, parent
   * must be non-null.
   */
  @NonNull
  public static OrganisationTreeChildItemLayoutMiddleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.organisation_tree_child_item_layout_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a lookup throws, the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * The labeled block lets any null lookup jump straight to the error path while id still holds
   * the failing id. Only falling through every check reaches the constructor.
   */
  @NonNull
  public static OrganisationTreeChildItemLayoutMiddleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: if rvParent is absent, the first eleven lookups succeed. id is then set to
    // R.id.rvParent, the lookup returns null, and the break skips the last two lookups and the
    // return.
    missingId: {
      id = R.id.dealProductImage;
      // findChildViewById searches the descendants of rootView and returns null, rather than
      // throwing, when no view carries the id.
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

      id = R.id.viewVertical;
      View viewVertical = ViewBindings.findChildViewById(rootView, id);
      if (viewVertical == null) {
        break missingId;
      }

      // The cast runs only after all child lookups succeed, so a root of the wrong type shows up
      // as a ClassCastException, not as the missing-view message.
      return new OrganisationTreeChildItemLayoutMiddleBinding((LinearLayout) rootView,
          dealProductImage, imageView4, itemCardChild, ivExpandedRoot, ly1,
          organisationItemParentArrowImageView, organisationMainOpacityTextView,
          organisationTreeDesignYStartLinearLayout, organisationTreeMinusDesignTextView,
          parentTitleTextView, parentTitleTextViewBox, rvParent, secondViewTypeStand, viewVertical);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so in the
    // rvParent trace the message ends with that id's name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required child fail at bind time, not later when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
