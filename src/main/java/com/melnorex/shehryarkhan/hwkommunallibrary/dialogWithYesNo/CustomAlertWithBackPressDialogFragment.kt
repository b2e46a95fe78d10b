/*
 * Shows the same two-button AlertDialog as a DialogFragment built from newInstance's Bundle, but
 * its listener also hears when the dialog is cancelled. Clicks on the positive (first) and
 * negative (second) buttons call onYesClicked and onNoClicked, and a cancel such as the back key
 * calls backPressed from onCancel. If no listener was set with setOnYesNoClick, onCreateDialog
 * takes the parent fragment or else the activity, whichever first implements OnYesNoClickWithBack.
 * Once the dialog is shown, the buttons get the library tint and one is bolded by BUTTON_BOLD.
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

class CustomAlertWithBackPressDialogFragment : DialogFragment() {
    private var yesNoClick: OnYesNoClickWithBack? = null
    private val mainConfig = MainConfig()
    fun setOnYesNoClick(yesNoClick: OnYesNoClickWithBack) {
        this.yesNoClick = yesNoClick
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // These !! need arguments set as newInstance does. Missing string keys read as "opps", and
        // a missing BUTTON_BOLD reads as 1.
        val title = arguments!!.getString("TITLE", "opps")
        val message = arguments!!.getString("MESSAGE", "opps")
        val firstButton = arguments!!.getString("FIRST_BUTTON", "opps")
        val secondButton = arguments!!.getString("SECOND_BUTTON", "opps")
        val boldButton = arguments!!.getInt("BUTTON_BOLD", 1)
        // After recreation the listener is gone, so take it from the host if the host implements it.
        if (yesNoClick == null) {
            // The parent fragment is tried before the activity; if neither implements the
            // interface the listener stays null and every callback is skipped.
            yesNoClick = (parentFragment as? OnYesNoClickWithBack) ?: (activity as? OnYesNoClickWithBack)
        }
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
        // Outside taps cannot dismiss it, so of the user's actions only the back key cancels it
        // and leads to backPressed.
        dialog.setCanceledOnTouchOutside(false)

        // just for customisation of buttons
        dialog.setOnShowListener(OnShowListener {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(DefaultConfig.defaultTintColor)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(DefaultConfig.defaultTintColor)
            val btnNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE) as Button
            val btnPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE) as Button
            // 1 bolds the negative (second) button and 2 the positive (first), at 15sp; other
            // values bold nothing. With buttonBold 2 and labels "Retry" and "Quit", "Retry" is
            // bold.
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
        // Button clicks dismiss the dialog without cancelling it, so backPressed does not follow
        // onYesClicked or onNoClicked.
        if (yesNoClick != null) yesNoClick!!.backPressed()
    }

    interface OnYesNoClickWithBack {
        fun onYesClicked()
        fun onNoClicked()
        fun backPressed()
    }

    /**
     * The constant values match the literal keys read in onCreateDialog.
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
        ): CustomAlertWithBackPressDialogFragment {
            val alertDialogFragment = CustomAlertWithBackPressDialogFragment()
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
