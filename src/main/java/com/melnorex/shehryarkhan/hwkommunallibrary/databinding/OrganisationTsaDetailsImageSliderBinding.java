/*
 * Binds the view tree inflated from organisation_tsa_details_image_slider, rooted at a
 * ConstraintLayout, to typed fields for an image slider, a pager indicator and a relative layout.
 * The slider and indicator types come from the glide slider library. inflate creates the view and
 * always ends in bind. bind resolves the three children by id in order and either builds a binding
 * with every field set or throws a NullPointerException naming the first id it could not find. The
 * public top-layout field and getRoot return the same ConstraintLayout.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.glide.slider.library.Indicators.PagerIndicator;
import com.glide.slider.library.SliderLayout;
import com.melnorex.shehryarkhan.hwkommunallibrary.R;

/**
 * A view binding class for the organisation_tsa_details_image_slider.xml file.
 */
public final class OrganisationTsaDetailsImageSliderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the root view itself, not a child. bind assigns it from the same object as rootView.
     */
    @NonNull
    public final ConstraintLayout organisationTsaImageSliderTopConstrainLayout;

    @NonNull
    public final SliderLayout organisationTsaImagesSlider;

    @NonNull
    public final RelativeLayout organisationTsaMiddleImageRelativeLayout;

    /**
     * The element with this id must be a PagerIndicator or a subclass, because the result of
     * findChildViewById is cast to this type when it is assigned in bind.
     */
    @NonNull
    public final PagerIndicator organisationTsaSliderCustomIndicator;

    private OrganisationTsaDetailsImageSliderBinding(@NonNull ConstraintLayout rootView,
                                                     @NonNull ConstraintLayout organisationTsaImageSliderTopConstrainLayout,
                                                     @NonNull SliderLayout organisationTsaImagesSlider,
                                                     @NonNull RelativeLayout organisationTsaMiddleImageRelativeLayout,
                                                     @NonNull PagerIndicator organisationTsaSliderCustomIndicator) {
        this.rootView = rootView;
        this.organisationTsaImageSliderTopConstrainLayout = organisationTsaImageSliderTopConstrainLayout;
        this.organisationTsaImagesSlider = organisationTsaImagesSlider;
        this.organisationTsaMiddleImageRelativeLayout = organisationTsaMiddleImageRelativeLayout;
        this.organisationTsaSliderCustomIndicator = organisationTsaSliderCustomIndicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrganisationTsaDetailsImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root is not attached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrganisationTsaDetailsImageSliderBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets a given parent supply layout params, while
        // addView below does the attaching. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.organisation_tsa_details_image_slider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrganisationTsaDetailsImageSliderBinding bind(@NonNull View rootView) {
        // Holds the id being resolved. After a break, the code below the block reads it to name
        // the missing view.
        int id;
        missingId:
        {
            // The cast sits inside the block but before the lookups. A root of another type throws
            // ClassCastException at once, not the missing-view NullPointerException.
            final ConstraintLayout organisationTsaImageSliderTopConstrainLayout = (ConstraintLayout) rootView;

            // Order matters only for the error: slider first, then the middle relative layout,
            // then the indicator. The first one absent is the one reported.
            id = R.id.organisation_tsa_images_slider;
            SliderLayout organisationTsaImagesSlider = ViewBindings.findChildViewById(rootView, id);
            if (organisationTsaImagesSlider == null) {
                break missingId;
            }

            id = R.id.organisation_tsa_middle_image_relativeLayout;
            RelativeLayout organisationTsaMiddleImageRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (organisationTsaMiddleImageRelativeLayout == null) {
                break missingId;
            }

            id = R.id.organisation_tsa_slider_custom_indicator;
            PagerIndicator organisationTsaSliderCustomIndicator = ViewBindings.findChildViewById(rootView, id);
            if (organisationTsaSliderCustomIndicator == null) {
                break missingId;
            }

            // rootView is cast a second time here. Both casts give the same object, so the root
            // field and the top-layout field are identical.
            return new OrganisationTsaDetailsImageSliderBinding((ConstraintLayout) rootView,
                    organisationTsaImageSliderTopConstrainLayout, organisationTsaImagesSlider,
                    organisationTsaMiddleImageRelativeLayout, organisationTsaSliderCustomIndicator);
        }
        // Example: with the slider and relative layout present but no indicator, id is left at
        // R.id.organisation_tsa_slider_custom_indicator, and its resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
