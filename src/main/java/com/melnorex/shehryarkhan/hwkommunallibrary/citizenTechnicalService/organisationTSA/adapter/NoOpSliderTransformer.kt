package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.organisationTSA.adapter

import android.view.View

import com.glide.slider.library.Transformers.BaseTransformer

/**
 * No OP Transformer, applies no transformation to the slider pages
 */
class NoOpSliderTransformer : BaseTransformer() {
    /**
     * Runs for every page at each scroll position and changes nothing.
     */
    override fun onTransform(view: View, position: Float) {
        // Intentionally left empty
    }
}
