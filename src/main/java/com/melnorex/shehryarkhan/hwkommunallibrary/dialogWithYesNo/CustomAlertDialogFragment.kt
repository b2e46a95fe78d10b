/*
 * Builds a two-button AlertDialog inside a DialogFragment from a Bundle that newInstance fills,
 * and forwards button clicks to an optional OnYesNoClick listener set with setOnYesNoClick. The
 * first label goes on the positive button and reports onYesClicked; the second goes on the
 * negative button and reports onNoClicked. Once the dialog is shown, both buttons get the library
 * tint and one of them is bolded according to BUTTON_BOLD. A back press cancels the dialog, which
 * only logs.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.dialogWithYesNo

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.DialogInterface.OnShowListener
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.Button

import androidx.fragment.app.DialogFragment

import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.DefaultConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig

class CustomAlertDialogFragment : DialogFragment() {
    /**
     * Null until setOnYesNoClick is called; clicks are ignored while it is null.
     */
    private var yesNoClick: OnYesNoClick? = null
    private val mainConfig = MainConfig()
    fun setOnYesNoClick(yesNoClick: OnYesNoClick) {
        this.yesNoClick = yesNoClick
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // arguments must be set, as newInstance does, or these !! throw. Any missing string key
        // falls back to "opps", and a missing BUTTON_BOLD falls back to 1.
        val title = arguments!!.getString("TITLE", "opps")
        val message = arguments!!.getString("MESSAGE", "opps")
        val firstButton = arguments!!.getString("FIRST_BUTTON", "opps")
        val secondButton = arguments!!.getString("SECOND_BUTTON", "opps")
        val boldButton = arguments!!.getInt("BUTTON_BOLD", 1)
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(title)
            .setMessage(message)
            .setPositiveButton(
                firstButton
            ) { dialog, which ->
                if (yesNoClick != null) yesNoClick!!.onYesClicked()
            }.setNegativeButton(
                secondButton
            ) { dialog, which ->
                if (yesNoClick != null) yesNoClick!!.onNoClicked()
            }
        val dialog = builder.create()
        // Taps outside the dialog do not dismiss it, but back still cancels it and reaches
        // onCancel.
        dialog.setCanceledOnTouchOutside(false)
        // The buttons are styled in the show listener because AlertDialog only has them once it is
        // shown.
        dialog.setOnShowListener(OnShowListener {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(DefaultConfig.defaultTintColor)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(DefaultConfig.defaultTintColor)
            val btnNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE) as Button
            val btnPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE) as Button
            // Value 1 bolds the negative (second) button and 2 the positive (first) one, both at
            // 15sp; any other value leaves both plain. For example, newInstance("Delete?",
            // "Sure?", "Yes", "No", 1) bolds "No".
            when (boldButton) {
                1 -> {
                    btnNegative.setTypeface(null, Typeface.BOLD)
                    btnNegative.setTextSize(15f)
                }
                2 -> {
                    btnPositive.setTypeface(null, Typeface.BOLD)
                    btnPositive.setTextSize(15f)
                }
            }
        })
        // required for setting up with corner radius
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        val d = resources.getDrawable(R.drawable.layout_corner_bg_dialog_only)
        dialog.window!!.setBackgroundDrawable(d)
        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        Timber.logMessage("onCancel", "dialof\u00b4\u00b4")
    }

    interface OnYesNoClick {
        fun onYesClicked()
        fun onNoClicked()
    }

    /**
     * The constant values equal the literal keys read in onCreateDialog.
     */
    companion object {
        const val TITLE = "TITLE"
        const val MESSAGE = "MESSAGE"
        const val FIRST_BUTTON = "FIRST_BUTTON"
        const val SECOND_BUTTON = "SECOND_BUTTON"
        const val BUTTON_BOLD = "BUTTON_BOLD"
        fun newInstance(
            title: String,
            message: String,
            firstButton: String,
            secondButton: String,
            buttonBold: Int
        ): CustomAlertDialogFragment {
            val alertDialogFragment = CustomAlertDialogFragment()
            val bundle = Bundle()
            bundle.putString(TITLE, title)
            bundle.putString(MESSAGE, message)
            bundle.putString(FIRST_BUTTON, firstButton)
            bundle.putString(SECOND_BUTTON, secondButton)
            bundle.putInt(BUTTON_BOLD, buttonBold)
            alertDialogFragment.arguments = bundle
            return alertDialogFragment
        }
    }
}
