/*
 * Binds the news_category_item layout, a LinearLayout root holding one TextView, to a single typed
 * field. inflate creates the tree, and bind finds the text view by ID. bind throws a
 * NullPointerException with the view's resource name if it is absent.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class NewsCategoryItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView newsCategoryItemTextView;

    private NewsCategoryItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView newsCategoryItemTextView) {
        this.rootView = rootView;
        this.newsCategoryItemTextView = newsCategoryItemTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout parameters only. Attaching happens below and requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.news_category_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsCategoryItemBinding bind(@NonNull View rootView) {
        // With a single lookup, a plain if takes the place of the labelled block, and the message
        // is built inline.
        int id = R.id.news_category_item_textView;
        TextView newsCategoryItemTextView = ViewBindings.findChildViewById(rootView, id);
        if (newsCategoryItemTextView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        // The cast requires a LinearLayout root. Any other type throws ClassCastException after
        // the text view has been found.
        return new NewsCategoryItemBinding((LinearLayout) rootView, newsCategoryItemTextView);
    }
}
