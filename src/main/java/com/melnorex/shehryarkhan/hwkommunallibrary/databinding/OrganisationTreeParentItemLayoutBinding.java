/*
 * Holds the seven child views of the organisation_tree_parent_item_layout layout in typed final
 * fields under a LinearLayout root. inflate produces the hierarchy and passes it to bind, or bind
 * can wrap a view inflated elsewhere. bind resolves the ids in order and builds the binding only
 * when all seven exist, otherwise it throws naming the first missing id. It exposes rvChild and
 * ivExpandedParent where the child and grandchild layouts expose rvParent and ivExpandedRoot.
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

public final class OrganisationTreeParentItemLayoutBinding implements ViewBinding {
  /**
   * Private, and returned only through getRoot. It is the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpandedParent;

  @NonNull
  public final ImageView organisationItemParentArrowImageView;

  @NonNull
  public final TextView organisationMainOpacityTextView;

  @NonNull
  public final LinearLayout organisationTreeRootTopLinearLayout;

  @NonNull
  public final TextView parentTitleTextView;

  @NonNull
  public final RelativeLayout parentTitleTextViewBox;

  @NonNull
  public final RecyclerView rvChild;

  /**
   * Private, so instances arise only from bind, which has already rejected any null child.
   */
  private OrganisationTreeParentItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivExpandedParent, @NonNull ImageView organisationItemParentArrowImageView,
      @NonNull TextView organisationMainOpacityTextView,
      @NonNull LinearLayout organisationTreeRootTopLinearLayout,
      @NonNull TextView parentTitleTextView, @NonNull RelativeLayout parentTitleTextViewBox,
      @NonNull RecyclerView rvChild) {
    this.rootView = rootView;
    this.ivExpandedParent = ivExpandedParent;
    this.organisationItemParentArrowImageView = organisationItemParentArrowImageView;
    this.organisationMainOpacityTextView = organisationMainOpacityTextView;
    this.organisationTreeRootTopLinearLayout = organisationTreeRootTopLinearLayout;
    this.parentTitleTextView = parentTitleTextView;
    this.parentTitleTextViewBox = parentTitleTextViewBox;
    this.rvChild = rvChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is not attached and has no parent-derived
   * layout params.
   */
  @NonNull
  public static OrganisationTreeParentItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only to derive layout params. Attaching is done by the addView
   * below, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static OrganisationTreeParentItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.organisation_tree_parent_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind follows any attachment, so a lookup failure occurs with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static OrganisationTreeParentItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: if only rvChild is absent, six lookups succeed, id ends as R.id.rvChild, and the
    // break skips just the return.
    missingId: {
      id = R.id.ivExpandedParent;
      // Returns null for an id that no descendant of rootView carries, and the check below sends
      // that case to the error path.
      ImageView ivExpandedParent = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandedParent == null) {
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

      id = R.id.organisation_tree_root_top_linearLayout;
      LinearLayout organisationTreeRootTopLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (organisationTreeRootTopLinearLayout == null) {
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

      id = R.id.rvChild;
      RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
      if (rvChild == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all seven lookups pass, so a root of the wrong
      // type raises ClassCastException rather than the missing-view error.
      return new OrganisationTreeParentItemLayoutBinding((LinearLayout) rootView, ivExpandedParent,
          organisationItemParentArrowImageView, organisationMainOpacityTextView,
          organisationTreeRootTopLinearLayout, parentTitleTextView, parentTitleTextViewBox,
          rvChild);
    }
    // Turns the last id assigned before the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
