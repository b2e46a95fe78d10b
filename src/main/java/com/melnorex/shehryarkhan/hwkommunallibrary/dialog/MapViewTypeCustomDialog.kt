/*
 * newInstance packs the titles, the selected type and the offsets into the arguments. onCreateView
 * reads them back to bind the three rows and to place the window. BaseDialogFragment's onAttach
 * makes the host activity the listener. A click calls the matching method with the dialog itself;
 * the dialog does not dismiss itself, so closing it is up to the host.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig

/**
 * Small menu at the top right of a map to choose its type (standard, satellite, terrain). The
 * current type is ticked; a choice is reported to the host activity.
 */
class MapViewTypeCustomDialog : BaseDialogFragment<MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener>() {

    /**
     * The host activity must implement this. The cast in onAttach is unchecked, so a host without
     * it is not caught at attach but when a row is clicked.
     */
    interface OnMapViewTypeDialogFragmentClickListener {
        fun onStandardClicked(dialog: MapViewTypeCustomDialog)
        fun onSatelliteClicked(dialog: MapViewTypeCustomDialog)
        fun onGroundsClicked(dialog: MapViewTypeCustomDialog)
    }

    companion object {
        private const val TITLE = "TITLE"
        /**
         * These three keys are also the values selectedType takes. bindRow compares a row's key
         * with SELECTED and reads that row's title under the same key.
         */
        private const val STANDARD = "STANDARD"
        private const val SATELLITE = "SATELLITE"
        private const val GROUNDS = "GROUNDS"
        private const val SELECTED = "SELECTED"
        private const val POSITION_X = "POSITION_X"
        private const val POSITION_Y = "POSITION_Y"

        // selectedType is "STANDARD", "SATELLITE" or "GROUNDS"; the position offsets the menu from the top right corner
        fun newInstance(title: String, standardTitle: String, satelliteTitle: String, groundsTitle: String,
                        selectedType: String, windowPositionX: Int, windowPositionY: Int) = MapViewTypeCustomDialog().apply {
            // Arguments are restored when the fragment is recreated; fields set in a factory
            // method would not be.
            arguments = Bundle().apply {
                putString(TITLE, title)
                putString(STANDARD, standardTitle)
                putString(SATELLITE, satelliteTitle)
                putString(GROUNDS, groundsTitle)
                putString(SELECTED, selectedType)
                putInt(POSITION_X, windowPositionX)
                putInt(POSITION_Y, windowPositionY)
            }
        }
    }

    /**
     * Supplies the text colours for the selected and the unselected type.
     */
    private val mainConfig = MainConfig()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.map_type_custom_dialog, container, false)
        val args = requireArguments()
        root.findViewById<TextView>(R.id.map_view_type_custom_dialog_title_textView).text = args.getString(TITLE)
        // Example with selectedType "SATELLITE": the satellite row gets the selected colour and a
        // visible tick, and the other two get the unselected colour and an INVISIBLE tick.
        // INVISIBLE keeps the tick's space, so the three texts stay aligned.
        fun bindRow(type: String, rowId: Int, textId: Int, tickId: Int, onClick: () -> Unit) {
            val selected = type == args.getString(SELECTED)
            val textView = root.findViewById<TextView>(textId)
            textView.text = args.getString(type)
            textView.setTextColor(Color.parseColor(if (selected) mainConfig.colorSelectedTypeTitleText else mainConfig.colorUnSelectedTypeTitleText))
            val tick = root.findViewById<ImageView>(tickId)
            tick.setImageResource(R.drawable.ic_check_mark)
            tick.visibility = if (selected) View.VISIBLE else View.INVISIBLE
            root.findViewById<LinearLayout>(rowId).setOnClickListener { onClick() }
        }
        // The listener is fetched at click time. It is null after onDetach, where !! throws.
        bindRow(STANDARD, R.id.map_view_type_custom_dialog_standard_linearLayout, R.id.map_view_type_custom_dialog_standard_textView,
            R.id.map_view_type_custom_dialog_standard_imageView) { getActivityInstance()!!.onStandardClicked(this) }
        bindRow(SATELLITE, R.id.map_view_type_custom_dialog_satellite_linearLayout, R.id.map_view_type_custom_dialog_satellite_textView,
            R.id.map_view_type_custom_dialog_satellite_imageView) { getActivityInstance()!!.onSatelliteClicked(this) }
        bindRow(GROUNDS, R.id.map_view_type_custom_dialog_grounds_linearLayout, R.id.map_view_type_custom_dialog_grounds_textView,
            R.id.map_view_type_custom_dialog_grounds_imageView) { getActivityInstance()!!.onGroundsClicked(this) }

        // The transparent background drops the default window frame, so only the layout's own
        // background shows.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window!!.attributes = dialog!!.window!!.attributes.apply {
            // With TOP and END, x and y are pixel offsets from the top end corner. For example, x
            // = 16 and y = 100 place the menu 16 px in from the end edge and 100 px down.
            gravity = Gravity.TOP or Gravity.END
            x = args.getInt(POSITION_X)
            y = args.getInt(POSITION_Y)
        }
        // A touch outside cancels the dialog without calling any listener method.
        dialog!!.setCanceledOnTouchOutside(true)
        return root
    }
}
