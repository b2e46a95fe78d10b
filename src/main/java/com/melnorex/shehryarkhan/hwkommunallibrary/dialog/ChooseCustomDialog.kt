/*
 * Shows a titled chooser with camera, gallery and cancel rows, and reports each tap to a listener.
 * newInstance stores the four texts in the arguments bundle. onCreateView inflates the layout,
 * binds the views, applies the configured colours and makes the window transparent. It then wires
 * the clicks and fills the texts from those arguments. Each click passes this dialog to the
 * listener returned by getActivityInstance. That listener must be non-null when the tap happens,
 * or the !! throws.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.DefaultConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig

class ChooseCustomDialog: BaseDialogFragment<ChooseCustomDialog.OnChooserDialogClickListener>() {

    companion object{
        private const val TITLE = "TITLE"
        private const val CAMERA = "CAMERA"
        private const val GALLERY = "GALLERY"
        private const val CANCEL = "CANCEL"

        /**
         * The texts go into the arguments bundle instead of fields, so they survive the framework
         * recreating the fragment. onCreateView reads them back under the same keys.
         */
        fun newInstance(title: String, camera: String, gallery: String, cancel: String) = ChooseCustomDialog().apply {
            arguments = Bundle().apply {
                putString(TITLE, title)
                putString(CAMERA, camera)
                putString(GALLERY, gallery)
                putString(CANCEL, cancel)
            }
        }
    }


    private lateinit var titleTextView: TextView
    private lateinit var cameraTextView: TextView
    private lateinit var galleryTextView: TextView
    private lateinit var cancelButton: TextView

    private lateinit var cameraLinearLayout: LinearLayout
    private lateinit var galleryLinearLayout: LinearLayout

    private var root: View? = null
    private val mainConfig = MainConfig()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        root = inflater.inflate(R.layout.choose_dialog_fragment, container, false)
        // Color.parseColor throws IllegalArgumentException if the configured string is not a valid
        // colour such as "#RRGGBB".
        root?.setBackgroundColor(Color.parseColor(mainConfig.customDialogBackgroundColor))

        titleTextView = root!!.findViewById(R.id.choose_dialog_title_textView)
        cameraTextView = root!!.findViewById(R.id.choose_dialog_camera_textView)
        cameraLinearLayout = root!!.findViewById(R.id.choose_dialog_camera_linearLayout)
        galleryLinearLayout = root!!.findViewById(R.id.choose_dialog_gallery_linearLayout)
        galleryTextView = root!!.findViewById(R.id.choose_dialog_gallery_textView)
        cancelButton = root!!.findViewById(R.id.choose_dialog_cancel_button)

        cancelButton.setTextColor(DefaultConfig.defaultTintColor)

        val d: Drawable = ColorDrawable(Color.TRANSPARENT)
        // The window behind the root is made transparent so that only the root's own background
        // colour shows. dialog!! throws if the fragment is used as a plain embedded fragment with
        // no dialog.
        dialog!!.window!!.setBackgroundDrawable(d)

        // A tap outside cancels the dialog without calling onCancelClicked. Only the cancel button
        // reaches the listener.
        dialog!!.setCanceledOnTouchOutside(true)

        // None of the handlers dismiss the dialog. Each passes this dialog so that the listener
        // can do it.
        cameraLinearLayout.setOnClickListener {
            getActivityInstance()!!.onCameraClicked(this@ChooseCustomDialog)
        }

        galleryLinearLayout.setOnClickListener {
            getActivityInstance()!!.onGalleryClicked(this@ChooseCustomDialog)
        }

        cancelButton.setOnClickListener {
            getActivityInstance()!!.onCancelClicked(this@ChooseCustomDialog)
        }

        // arguments!! throws if the dialog was constructed directly instead of through
        // newInstance. A missing key only yields null, which leaves an empty text.
        titleTextView.text = arguments!!.getString(TITLE)
        cameraTextView.text = arguments!!.getString(CAMERA)
        galleryTextView.text = arguments!!.getString(GALLERY)
        cancelButton.text = arguments!!.getString(CANCEL)

        return root
    }

    /**
     * Has one method per clickable element, and each receives the dialog that fired it.
     */
    interface OnChooserDialogClickListener{
        fun onCameraClicked(dialog: ChooseCustomDialog)
        fun onGalleryClicked(dialog: ChooseCustomDialog)
        fun onCancelClicked(dialog: ChooseCustomDialog)
    }
}
