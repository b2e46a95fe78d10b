/*
 * Binds the view tree inflated from organisation_tsa_appointment_btn_item, whose top element is a
 * RelativeLayout, to typed fields for a text view and an image view. inflate produces the view and
 * hands it to bind. bind checks both children by id and returns a binding only if both exist;
 * otherwise it throws and names the first one missing. The
 * organisationTsaDetailsAppointmentBtnRelativeLayout field and the private root refer to the same
 * view object.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnorex.shehryarkhan.hwkommunallibrary.R;

/**
 *  A view binding class for the organisation_tsa_appointment_btn_item.xml file.
 */
public final class OrganisationTsaAppointmentBtnItemBinding implements ViewBinding {
    @NonNull private final RelativeLayout rootView;

    /**
     * Not a child view: bind assigns the cast root to both this field and rootView.
     */
    @NonNull public final RelativeLayout organisationTsaDetailsAppointmentBtnRelativeLayout;

    @NonNull public final TextView organisationTsaDetailsAppointmentBtnTextView;

    @NonNull public final ImageView organisationTsaDetailsAppointmentIconImageView;

    private OrganisationTsaAppointmentBtnItemBinding(@NonNull RelativeLayout rootView,
                                                     @NonNull RelativeLayout organisationTsaDetailsAppointmentBtnRelativeLayout,
                                                     @NonNull TextView organisationTsaDetailsAppointmentBtnTextView,
                                                     @NonNull ImageView organisationTsaDetailsAppointmentIconImageView) {
        this.rootView = rootView;
        this.organisationTsaDetailsAppointmentBtnRelativeLayout
                = organisationTsaDetailsAppointmentBtnRelativeLayout;
        this.organisationTsaDetailsAppointmentBtnTextView = organisationTsaDetailsAppointmentBtnTextView;
        this.organisationTsaDetailsAppointmentIconImageView = organisationTsaDetailsAppointmentIconImageView;
    }

    @Override
    @NonNull public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is attached nowhere and gets no layout params from a
     * container.
     */
    @NonNull public static OrganisationTsaAppointmentBtnItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull public static OrganisationTsaAppointmentBtnItemBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, and the explicit addView does any attaching. parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.organisation_tsa_appointment_btn_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull public static OrganisationTsaAppointmentBtnItemBinding bind(@NonNull View rootView) {
        // The root is cast here, before any child lookup. A root that is not a RelativeLayout
        // throws ClassCastException ahead of the missing-view check.
        RelativeLayout organisationTsaDetailsAppointmentBtnRelativeLayout = (RelativeLayout) rootView;

        // id keeps the last id tried, so after a break it names the first missing child. The
        // lookups go text view first, then icon.
        int id;
        missingId:
        {
            id = R.id.organisation_tsa_details_appointment_btn_textView;
            TextView organisationTsaDetailsAppointmentBtnTextView = ViewBindings.findChildViewById(rootView, id);
            if (organisationTsaDetailsAppointmentBtnTextView == null) {
                break missingId;
            }

            id = R.id.organisation_tsa_details_appointment_icon_imageView;
            ImageView organisationTsaDetailsAppointmentIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (organisationTsaDetailsAppointmentIconImageView == null) {
                break missingId;
            }

            // The same root object is passed twice: once as the private root and once as the
            // public relative layout field.
            return new OrganisationTsaAppointmentBtnItemBinding((RelativeLayout) rootView,
                    organisationTsaDetailsAppointmentBtnRelativeLayout,
                    organisationTsaDetailsAppointmentBtnTextView,
                    organisationTsaDetailsAppointmentIconImageView
            );
        }
        // Example: if the text view is present but the icon is missing, id still holds
        // R.id.organisation_tsa_details_appointment_icon_imageView, and its resource name goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
