/*
 * Builds a two-button AlertDialog around a custom layout that holds a title, a details line and an
 * input field. newInstance stores optional strings and a multiline flag in the arguments.
 * onCreateDialog reads them back, configures the EditText and views, and styles the buttons once
 * the dialog is shown. The buttons call the onOk and onCancel lambdas, which the caller assigns
 * after newInstance. The public editText is the way the caller reads what was typed.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.InputType
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.DefaultConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig

class EditTextCustomDialog : DialogFragment() {
    companion object{

        private const val TAG = "EditTextDialog"

        private const val EXTRA_TITLE = "title"
        private const val EXTRA_HINT = "hint"
        private const val EXTRA_TEXT = "text"
        private const val EXTRA_MULTILINE = "multiline"
        private const val DIALOG_TITLE = "DIALOG_TITLE"
        private const val DIALOG_DETAILS = "DIALOG_DETAILS"

        /**
         * Every parameter is optional. A null string is stored as null and read back as null,
         * which leaves the matching title, hint or view empty.
         */
        fun newInstance(
                title: String? = null,
                hint: String? = null,
                text: String? = null,
                isMultiline: Boolean = false,
                dialogTitle: String? = null,
                dialogDetails: String? = null
        ) = EditTextCustomDialog().apply {
            arguments = Bundle().apply {
                putString(EXTRA_TITLE, title)
                putString(EXTRA_HINT, hint)
                putString(EXTRA_TEXT, text)
                putBoolean(EXTRA_MULTILINE, isMultiline)
                putString(DIALOG_TITLE, dialogTitle)
                putString(DIALOG_DETAILS, dialogDetails)
            }
        }
    }
    private val mainConfig = MainConfig()

    /**
     * It is assigned only in onCreateDialog, so reading it earlier throws
     * UninitializedPropertyAccessException. Inside onOk it is already set.
     */
    lateinit var editText: EditText
    private lateinit var titleTextView: TextView
    private lateinit var detailsTextView: TextView

    /**
     * These are plain properties, not arguments, so they are not restored when the framework
     * recreates the fragment. After that, both are null and the buttons only dismiss.
     */
    var onOk: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null
    override
    fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val title = arguments?.getString(EXTRA_TITLE)
        val hint = arguments?.getString(EXTRA_HINT)
        val text = arguments?.getString(EXTRA_TEXT)
        // getBoolean returns false for a missing key, and the elvis operator covers null
        // arguments, so single-line is the default.
        val isMultiline = arguments?.getBoolean(EXTRA_MULTILINE) ?: false
        val dialogTitle = arguments?.getString(DIALOG_TITLE)
        val dialogDetails = arguments?.getString(DIALOG_DETAILS)

        // The view is inflated with a null parent because AlertDialog.setView attaches it.
        // activity!! throws if the fragment is not attached.
        val view = activity!!.layoutInflater.inflate(R.layout.dialog_edit_text_custom, null)

        editText = view.findViewById(R.id.dialog_frame_editText)
        editText.hint = hint
        titleTextView = view.findViewById(R.id.dialog_frame_title_textView)
        detailsTextView = view.findViewById(R.id.dialog_frame_details_textView)
        titleTextView.text = dialogTitle
        detailsTextView.text = dialogDetails

        // The multiline case only adds flags. The single-line case keeps whatever inputType the
        // layout defines.
        if (isMultiline) {
            editText.minLines = 1
            editText.inputType = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
        }
        // The field is prefilled only when text is given, so a null text leaves it empty with the
        // hint visible.
        if (text != null) {
            editText.append(text)
        }
        val dialog = AlertDialog.Builder(context!!)
                .setTitle(title)
                .setView(view)
                .setPositiveButton(mainConfig.deleteLogoutActionTitleOne) { _, _ ->
                    onOk?.invoke()
                }
                .setNegativeButton(mainConfig.deleteLogoutActionTitleTwo) { _, _ ->
                    onCancel?.invoke()
                }
                .create()

        // Outside taps are ignored, but the back key still cancels without invoking onCancel.
        dialog.setCanceledOnTouchOutside(false)
        // Buttons exist only once the dialog is shown, so styling happens here. Both buttons get
        // the tint colour, and only the negative button gets bold 15sp text.
        dialog.setOnShowListener {
            val buttonOne = (dialog as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE)
            val buttonTwo = (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)

            buttonOne.setTextColor(DefaultConfig.defaultTintColor)
            buttonTwo.setTextColor(DefaultConfig.defaultTintColor)

            buttonOne.setTypeface(null, Typeface.BOLD)

            buttonOne.textSize = 15f
        }

        // This keeps the keyboard open when the dialog appears, so typing can start at once.
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        val d: Drawable = ColorDrawable(Color.WHITE)
        dialog.window?.setBackgroundDrawable(d)

        // This drawable replaces the white one set just above, so the window ends up with the
        // rounded-corner background.
        val drawable = resources.getDrawable(R.drawable.layout_corner_bg_dialog_only)

        dialog.window!!.setBackgroundDrawable(drawable)

        return dialog
    }
}
