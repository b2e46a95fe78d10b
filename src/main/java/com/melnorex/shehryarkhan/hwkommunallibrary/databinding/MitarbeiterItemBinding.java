/*
 * Binds the mitarbeiter_item layout, whose root is a ConstraintLayout, to two ImageView and two
 * TextView fields. The inflate overloads create the view tree and hand it to bind. bind finds each
 * child by ID in a fixed order. It then either returns a fully populated instance or throws a
 * NullPointerException naming the first absent ID.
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

public final class MitarbeiterItemBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given view to ConstraintLayout, so a root of a different
     * type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView mitarbeiterBackgroundImageView;

    @NonNull
    public final TextView mitarbeiterDetailsTextView;

    @NonNull
    public final TextView mitarbeiterNameTextView;

    @NonNull
    public final ImageView mitarbeiterProfileImageView;

    private MitarbeiterItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView mitarbeiterBackgroundImageView,
            @NonNull TextView mitarbeiterDetailsTextView, @NonNull TextView mitarbeiterNameTextView,
            @NonNull ImageView mitarbeiterProfileImageView) {
        this.rootView = rootView;
        this.mitarbeiterBackgroundImageView = mitarbeiterBackgroundImageView;
        this.mitarbeiterDetailsTextView = mitarbeiterDetailsTextView;
        this.mitarbeiterNameTextView = mitarbeiterNameTextView;
        this.mitarbeiterProfileImageView = mitarbeiterProfileImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MitarbeiterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MitarbeiterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the root take layout parameters from the
        // parent, while attaching is left to attachToParent. A true flag with a null parent makes
        // addView throw.
        View root = inflater.inflate(R.layout.mitarbeiter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MitarbeiterItemBinding bind(@NonNull View rootView) {
        // The ID of each lookup is kept so that a missing view can be reported by name.
        int id;
        // Any null lookup leaves the block through break, with id set to that lookup's ID. The
        // code after the block turns that ID into the error message, so no partial binding is ever
        // built.
        missingId: {
            // Order matters only for reporting. If the background image and the profile image were
            // both absent, the message would name mitarbeiter_background_imageView, the first one
            // tried.
            id = R.id.mitarbeiter_background_imageView;
            ImageView mitarbeiterBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterBackgroundImageView == null) {
                break missingId;
            }

            id = R.id.mitarbeiter_details_textView;
            TextView mitarbeiterDetailsTextView = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterDetailsTextView == null) {
                break missingId;
            }

            id = R.id.mitarbeiter_name_textView;
            TextView mitarbeiterNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterNameTextView == null) {
                break missingId;
            }

            id = R.id.mitarbeiter_profile_imageView;
            ImageView mitarbeiterProfileImageView = ViewBindings.findChildViewById(rootView, id);
            if (mitarbeiterProfileImageView == null) {
                break missingId;
            }

            return new MitarbeiterItemBinding((ConstraintLayout) rootView,
                    mitarbeiterBackgroundImageView, mitarbeiterDetailsTextView,
                    mitarbeiterNameTextView, mitarbeiterProfileImageView);
        }
        // getResourceName expands the int ID to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
