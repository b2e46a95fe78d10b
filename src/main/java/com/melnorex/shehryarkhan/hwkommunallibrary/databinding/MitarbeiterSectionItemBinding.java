/*
 * Binds the mitarbeiter_section_item layout to two TextView fields plus its ConstraintLayout root.
 * The root is also exposed as mitarbeiterItemsConstrainLayout. inflate produces the tree, and bind
 * performs two ID lookups in order. bind throws a NullPointerException with the first missing
 * view's resource name, or else returns a complete instance.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

public final class MitarbeiterSectionItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView mitarbeiterAlphabetBorderTextView;

    @NonNull
    public final TextView mitarbeiterAlphabetTitleTextView;

    /**
     * The same object as the private rootView, assigned in bind from the root cast; no lookup
     * backs it.
     */
    @NonNull
    public final ConstraintLayout mitarbeiterItemsConstrainLayout;

    private MitarbeiterSectionItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView mitarbeiterAlphabetBorderTextView,
            @NonNull TextView mitarbeiterAlphabetTitleTextView,
            @NonNull ConstraintLayout mitarbeiterItemsConstrainLayout) {
        this.rootView = rootView;
        this.mitarbeiterAlphabetBorderTextView = mitarbeiterAlphabetBorderTextView;
        this.mitarbeiterAlphabetTitleTextView = mitarbeiterAlphabetTitleTextView;
        this.mitarbeiterItemsConstrainLayout = mitarbeiterItemsConstrainLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MitarbeiterSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MitarbeiterSectionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by the addView below, not by inflate, so the root is added
        // after inflation. A true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.mitarbeiter_section_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MitarbeiterSectionItemBinding bind(@NonNull View rootView) {
        // The ID of each lookup is kept so that a missing view can be reported by name.
        int id;
        // A null from either lookup breaks out with id naming that view. Both lookups must succeed
        // to reach the return.
        missingId: {
            id = R.id.mitarbeiter_alphabet_border_textView;
            TextView mitarbeiterAlphabetBorderTextView = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterAlphabetBorderTextView == null) {
                break missingId;
            }

            id = R.id.mitarbeiter_alphabet_title_textView;
            TextView mitarbeiterAlphabetTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterAlphabetTitleTextView == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the root is not a ConstraintLayout. It runs
            // only after both lookups succeed, so a missing view is reported first.
            ConstraintLayout mitarbeiterItemsConstrainLayout = (ConstraintLayout) rootView;

            return new MitarbeiterSectionItemBinding((ConstraintLayout) rootView,
                    mitarbeiterAlphabetBorderTextView, mitarbeiterAlphabetTitleTextView,
                    mitarbeiterItemsConstrainLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
