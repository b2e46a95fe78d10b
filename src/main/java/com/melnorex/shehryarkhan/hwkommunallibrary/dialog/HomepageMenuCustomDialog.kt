/*
 * Shows a borderless, undimmed menu in the top-end corner of the screen with back, forward, reload
 * and open-in-Chrome controls. newInstance packs two booleans into the arguments, and onCreateView
 * reads them to enable or disable the back and forward icons. onCreateView also positions the
 * window and routes each click to the matching callback on activityInstance. The arguments must
 * come from newInstance, since arguments!! throws when none are set. The host must implement
 * OnViewTypeDialogFragmentClickListener, or the cast throws ClassCastException on the first click.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.dialog

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.ImageViewCompat

import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig

/**
 * Menu dialog with back, forward and reload buttons and an option to open the page in Chrome
 */
class HomepageMenuCustomDialog : BaseDialogFragment<HomepageMenuCustomDialog.OnViewTypeDialogFragmentClickListener>() {
    /**
     * Callbacks to be invoked from the dialog
     */
    interface OnViewTypeDialogFragmentClickListener{
        /**
         * Called when Back is clicked
         * @param dialog HomepageMenuCustomDialog instance, called when clicked
         */
        fun onBackClicked(dialog: HomepageMenuCustomDialog)
        /**
         * Each remaining callback receives this dialog; no click handler dismisses it, so the host
         * decides whether to close it.
         */
        fun onRefreshClicked(dialog: HomepageMenuCustomDialog)
        fun onOpenChromeClicked(dialog: HomepageMenuCustomDialog)
        fun onForwardClicked(dialog: HomepageMenuCustomDialog)
    }
    /**
     * All view fields are bound in onCreateView; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mainTopRelativeLayout: RelativeLayout
    private lateinit var textsLinearLayout: LinearLayout
    private lateinit var buttonsLinearLayout: LinearLayout
    private lateinit var backImageView: ImageView
    private lateinit var forwardImageView: ImageView
    private lateinit var reloadImageView: ImageView
    private lateinit var openInChromeTextView: TextView
    private var root: View? = null
    /**
     * Supplies the background color string; Color.parseColor throws IllegalArgumentException if it
     * is not a valid color.
     */
    private val mainConfig = MainConfig()
    //Constants
    companion object{
        //Tags for Bundle
        private const val GALLERY = "GALLERY"
        private const val CANCEL = "CANCEL"
        // Keys under which newInstance stores the two navigation flags that onCreateView reads
        // back.
        private const val CAN_FORWARD = "CAN_FORWARD"
        private const val CAN_BACK = "CAN_BACK"

        /**
         * Creates and returns a new Instance of menu dialog with required parameters
         * @return [HomepageMenuCustomDialog] instance with required parameters
         */
        fun newInstance(back:Boolean, forward:Boolean): HomepageMenuCustomDialog {
            // For example, newInstance(true, false) yields a black, clickable back icon and a
            // gray, disabled forward icon.
            val dialog = HomepageMenuCustomDialog()
            val args = Bundle()
            args.putBoolean(CAN_BACK, back)
            args.putBoolean(CAN_FORWARD, forward)
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //Inflate XML Layout
        root = inflater.inflate(R.layout.homepage_menu_custom_dialog, container, false)
        root?.setBackgroundColor(Color.parseColor(mainConfig.customDialogBackgroundColor))

        //Inflate views with XML Layout
        mainTopRelativeLayout = root!!.findViewById(R.id.homepage_menu_top_relativeLayout)
        buttonsLinearLayout = root!!.findViewById(R.id.homepage_menu_button_linearLayout)
        textsLinearLayout = root!!.findViewById(R.id.homepage_menu_list_linearLayout)
        backImageView = root!!.findViewById(R.id.homepage_menu_left_imageView)
        forwardImageView = root!!.findViewById(R.id.homepage_menu_right_imageView)
        reloadImageView = root!!.findViewById(R.id.homepage_menu_reload_imageView)
        openInChromeTextView = root!!.findViewById(R.id.homepage_menu_open_google_textView)
        //Settings for dialog
        dialog!!.window!!.attributes.gravity = Gravity.TOP or Gravity.END
        // With TOP|END gravity, x and y are offsets in pixels from the end and top edges, so the
        // menu sits 10 px in from that corner.
        val params = dialog!!.window!!.attributes
        params.x = 10
        params.y = 10
        // A transparent window background lets only the inflated layout show, and a zero dim
        // amount leaves the screen behind undarkened.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window!!.setDimAmount(0f)

        //Get Arguments from bundle
        val canBack = arguments!!.getBoolean(CAN_BACK)
        // getBoolean returns false when the key is missing, so a dialog built without
        // newInstance's flags shows both icons disabled.
        val canForward = arguments!!.getBoolean(CAN_FORWARD)

        //Decide color of Items
        if(canBack){
            // A disabled view does not respond to clicks, so its listener below never fires; the
            // gray tint signals that state visually.
            backImageView.isEnabled=true
            ImageViewCompat.setImageTintList(backImageView, ColorStateList.valueOf(Color.BLACK))
        }else{
            backImageView.isEnabled=false
            ImageViewCompat.setImageTintList(backImageView, ColorStateList.valueOf(Color.GRAY))
        }

        if(canForward){
            forwardImageView.isEnabled=true
            ImageViewCompat.setImageTintList(forwardImageView, ColorStateList.valueOf(Color.BLACK))
        }else{
            forwardImageView.isEnabled=false
            ImageViewCompat.setImageTintList(forwardImageView, ColorStateList.valueOf(Color.GRAY))
        }

        //On click listeners for ImageViews
        backImageView.setOnClickListener {
            //Call callback
            (activityInstance!! as OnViewTypeDialogFragmentClickListener).onBackClicked(this)
        }
        // Fires only when canForward was true, because the icon is otherwise disabled.
        forwardImageView.setOnClickListener {
            //Call callback
            (activityInstance!! as OnViewTypeDialogFragmentClickListener).onForwardClicked(this)
        }
        // Reload and open-in-Chrome are always enabled, whatever the flags.
        reloadImageView.setOnClickListener {
            //Call callback
            (activityInstance!! as OnViewTypeDialogFragmentClickListener).onRefreshClicked(this)
        }
        openInChromeTextView.setOnClickListener {
            //Call callback
            (activityInstance!! as OnViewTypeDialogFragmentClickListener).onOpenChromeClicked(this)
        }
        // The fragment displays this inflated view as the dialog content.
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
