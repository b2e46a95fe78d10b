/*
 * Wraps the view tree inflated from organisation_tree_root_item_layout so that callers reach its
 * views through typed fields instead of repeated lookups. Both inflate overloads end in bind, and
 * bind can also be called directly on a view that is already inflated. The private constructor is
 * reached only through bind, which looks up each required child by id in a fixed order. bind
 * either returns an object with every field set or throws, so no field of an existing instance is
 * null. The instance holds references only and keeps no state of its own.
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
 * A view binding class for the organisation_tree_root_item_layout.xml file.
 */
public final class OrganisationTreeRootItemLayoutBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind casts the view it is given to LinearLayout, so the layout's top
     * element must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivExpandedRoot;

    @NonNull
    public final ImageView organisationItemParentArrowImageView;

    @NonNull
    public final TextView organisationMainOpacityTextView;

    @NonNull
    public final LinearLayout organisationTreeRootTopLinearLayout;

    @NonNull
    public final TextView rootTitleTextView;

    @NonNull
    public final RelativeLayout rootTitleTextViewBox;

    @NonNull
    public final RecyclerView rvParent;

    /**
     * Stores each reference as given, with no checks of its own. It relies on bind having found
     * every view first.
     */
    private OrganisationTreeRootItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivExpandedRoot,
                                                  @NonNull ImageView organisationItemParentArrowImageView,
                                                  @NonNull TextView organisationMainOpacityTextView,
                                                  @NonNull LinearLayout organisationTreeRootTopLinearLayout,
                                                  @NonNull TextView rootTitleTextView,
                                                  @NonNull RelativeLayout rootTitleTextViewBox,
                                                  @NonNull RecyclerView rvParent) {
        this.rootView = rootView;
        this.ivExpandedRoot = ivExpandedRoot;
        this.organisationItemParentArrowImageView = organisationItemParentArrowImageView;
        this.organisationMainOpacityTextView = organisationMainOpacityTextView;
        this.organisationTreeRootTopLinearLayout = organisationTreeRootTopLinearLayout;
        this.rootTitleTextView = rootTitleTextView;
        this.rootTitleTextViewBox = rootTitleTextViewBox;
        this.rvParent = rvParent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrganisationTreeRootItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrganisationTreeRootItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so a given parent only supplies layout params and the
        // addView below does the attaching. When attachToParent is true, parent must be non-null
        // because addView is called on it.
        View root = inflater.inflate(R.layout.organisation_tree_root_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrganisationTreeRootItemLayoutBinding bind(@NonNull View rootView) {
        // Holds the id being looked up. When a lookup fails, the labelled block is left with this
        // still set, which is how the code after the block knows which view was missing.
        int id;
        // Breaking out of this label skips the return, so the code after the block runs only when
        // a view is missing. The label and the String named missingId below are in separate Java
        // namespaces and do not clash.
        missingId:
        {
            // Lookups run in this fixed order and stop at the first null. For example, if
            // ivExpandedRoot is found but organisation_item_parent_arrow_imageView is not, id
            // stays at the arrow's id and only that name is reported, even if later views are also
            // missing.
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

            id = R.id.organisation_tree_root_top_linearLayout;
            LinearLayout organisationTreeRootTopLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (organisationTreeRootTopLinearLayout == null) {
                break missingId;
            }

            id = R.id.rootTitleTextView;
            TextView rootTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (rootTitleTextView == null) {
                break missingId;
            }

            id = R.id.root_title_text_view_box;
            RelativeLayout rootTitleTextViewBox = ViewBindings.findChildViewById(rootView, id);
            if (rootTitleTextViewBox == null) {
                break missingId;
            }

            id = R.id.rvParent;
            RecyclerView rvParent = ViewBindings.findChildViewById(rootView, id);
            if (rvParent == null) {
                break missingId;
            }

            // rootView is cast only after all seven children are found. A root that is not a
            // LinearLayout but has those children fails here with ClassCastException, not with the
            // missing-view error.
            return new OrganisationTreeRootItemLayoutBinding((LinearLayout) rootView, ivExpandedRoot,
                    organisationItemParentArrowImageView, organisationMainOpacityTextView,
                    organisationTreeRootTopLinearLayout, rootTitleTextView, rootTitleTextViewBox, rvParent);
        }
        // getResourceName turns the numeric id into its full package, type and entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown as NullPointerException, so callers that want to handle a missing
        // view must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
