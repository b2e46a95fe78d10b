/*
 * Inflates an overlay layout into a RelativeLayout and wires up a close button, a details image, a
 * caption text view and a bottom sheet held in a NestedScrollView. The constructor inflates the
 * layout, registers the click listeners returned by closePhotoView and showDetailsView, stores the
 * child views and starts the sheet collapsed. setImageTitle then fills and enables scrolling on
 * the caption. The sheet switches between expanded and collapsed through toggleBottomSheet.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melnorex.shehryarkhan.hwkommunallibrary.R

class ImageViewerOverlay : RelativeLayout {

    /**
     * Behavior attached to the bottom_sheet view. BottomSheetBehavior.from throws
     * IllegalArgumentException unless that view sits in a CoordinatorLayout with a
     * BottomSheetBehavior set.
     */
    var bottomSheetBehavior: BottomSheetBehavior<NestedScrollView>

    val close_btn: ImageView
    val text_segment_imageView: ImageView
    val upon_image_view_text: TextView
    constructor(context: Context) : super(context){

         // Passing this as the root attaches the inflated views as children, so the findViewById
         // calls below search that content.
         View.inflate(context, R.layout.image_viewer_overlay, this)
        // The listeners are fetched once, here, and registered as returned.
        findViewById<ImageView>(R.id.close_btn)?.setOnClickListener(closePhotoView(context))
        findViewById<ImageView>(R.id.text_segment_imageView)?.setOnClickListener(showDetailsView(context))
        findViewById<NestedScrollView>(R.id.bottom_sheet)
        findViewById<TextView>(R.id.upon_image_view_text)

        close_btn = findViewById<ImageView>(R.id.close_btn)
        text_segment_imageView = findViewById<ImageView>(R.id.text_segment_imageView)
        upon_image_view_text = findViewById<TextView>(R.id.upon_image_view_text)

        bottomSheetBehavior =
            BottomSheetBehavior.from(findViewById<NestedScrollView>(R.id.bottom_sheet))
        // Collapsed shows only the sheet's peek height until it is expanded.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        // from() reads the behavior stored in the view's layout params, so this is the same
        // instance as bottomSheetBehavior.
        BottomSheetBehavior.from(findViewById<View>(R.id.bottom_sheet)).apply {
            state = BottomSheetBehavior.STATE_COLLAPSED
            setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }

    }

    /**
     * Every state except expanded leads to expanding; only an expanded sheet is collapsed.
     */
    private fun toggleBottomSheet() {
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
    }

    fun setImageTitle(title: String) {
        upon_image_view_text.text = title
        // The movement method lets a caption longer than the view scroll inside its bounds.
        upon_image_view_text.movementMethod = ScrollingMovementMethod()
    }

    fun closePhotoView(context: Context): View.OnClickListener? {
        return null
    }

    fun showDetailsView(context: Context): View.OnClickListener? {
        return null
    }


}
