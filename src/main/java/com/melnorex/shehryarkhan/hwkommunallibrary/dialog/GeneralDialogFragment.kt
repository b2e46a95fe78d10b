/*
 * Shows a two-button message dialog that can be closed only through its buttons, and forwards the
 * choice to a listener. newInstance stores the title, the message and both button labels under
 * literal keys. onCreateDialog reads them back into an AlertDialog and styles the buttons when the
 * dialog is shown. onStart, which runs after the dialog exists, sets the rounded window
 * background.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.DefaultConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig

class GeneralDialogFragment: BaseDialogFragment<GeneralDialogFragment.OnDialogFragmentClickListener>() {
    private val mainConfig = MainConfig()

    companion object{
        // These keys must match the literal keys read in onCreateDialog. textPositiveButton labels
        // the positive button, whose click calls onOkClicked.
        fun newInstance(title: String, msg: String, textPositiveButton: String, textNegativeButton: String): GeneralDialogFragment{
            val frag = GeneralDialogFragment()
            val args = Bundle()
            args.putString("title", title)
            args.putString("message", msg)
            args.putString("buttonOne", textPositiveButton)
            args.putString("buttonTwo", textNegativeButton)

            frag.arguments = args

            return frag
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity!! as Context)
        // Setting isCancelable to false on the fragment blocks the back key, so only the two
        // buttons close the dialog. The builder's setCancelable(false) applies the same rule to
        // the dialog itself.
        isCancelable = false

        builder
                .setTitle(arguments!!.getString("title"))
                .setMessage(arguments!!.getString("message"))
                .setCancelable(false)
                .setPositiveButton(arguments!!.getString("buttonOne")) { _: DialogInterface, _: Int ->
                    getActivityInstance()!!.onOkClicked(this)
                }
                .setNegativeButton(arguments!!.getString("buttonTwo")) { _: DialogInterface, _: Int ->
                    getActivityInstance()!!.onCancelClicked(this)
                }

        val dialog = builder.create()
        dialog.setOnShowListener {
            // The names do not follow the roles: buttonOne is the negative button and buttonTwo is
            // the positive one. Only buttonTwo gets bold 15sp text.
            val buttonOne = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            val buttonTwo = dialog.getButton(AlertDialog.BUTTON_POSITIVE)

            buttonOne.setTextColor(DefaultConfig.defaultTintColor)
            buttonTwo.setTextColor(DefaultConfig.defaultTintColor)

            buttonTwo.setTypeface(null, Typeface.BOLD)

            buttonTwo.textSize = 15f

        }

        return dialog
    }

    val d: Drawable = ColorDrawable(Color.TRANSPARENT)


    /**
     * onStart runs after onCreateDialog, so the dialog and its window exist here. The resource
     * replaces the default window frame.
     */
    override fun onStart() {
        super.onStart()
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.window!!.setBackgroundDrawableResource(R.drawable.layout_corner_bg_dialog_only)
    }



    /**
     * Both callbacks receive this fragment, so one listener can tell which dialog fired.
     */
    interface OnDialogFragmentClickListener {
        fun onOkClicked(dialog: GeneralDialogFragment)
        fun onCancelClicked(dialog: GeneralDialogFragment)
    }
}
