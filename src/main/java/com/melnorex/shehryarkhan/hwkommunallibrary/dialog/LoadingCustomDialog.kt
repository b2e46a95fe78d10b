package com.melnorex.shehryarkhan.hwkommunallibrary.dialog

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig

/**
 * Dialog showing a title and a loading progress bar
 */
class LoadingCustomDialog: BaseDialogFragment<LoadingCustomDialog.OnLoadingDialogFragmentClickListener>() {
    /**
     * Callbacks to be invoked from the dialog
     */
    interface OnLoadingDialogFragmentClickListener{
        /**
         * Called when Standard is clicked
         * @param dialog LoadingCustomDialog instance, called when clicked
         */
        fun onStandardClicked(dialog: LoadingCustomDialog)
    }
    /**
     * Assigned in onCreateView; reading them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mainConstraintLayout: ConstraintLayout
    private lateinit var titleTextView: TextView
    private lateinit var loadingProgressBar: ProgressBar
    private var root: View? = null
    private val mainConfig = MainConfig()
    //Constants
    companion object{
        //Tags for Bundle
        private const val TITLE = "TITLE"
        private const val COLOR = "COLOR"
        /**
         * Creates and returns a new Instance of loading dialog with required parameters
         * @param title Title for dialog
         * @param colorHex Hex color for the progress bar, default tint if null
         * @return [LoadingCustomDialog] instance with required parameters
         */
        fun newInstance(title: String, colorHex:String? = null): LoadingCustomDialog {
            val dialog = LoadingCustomDialog()

            val args = Bundle()
            args.putString(TITLE, title)
            // A null colorHex is stored as null, so onCreateView falls back to the default tint.
            args.putString(COLOR, colorHex)

            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //Inflate XML Layout
        root = inflater.inflate(R.layout.loading_custom_dialog, container, false)
        //Inflate views with XML Layout
        mainConstraintLayout = root!!.findViewById(R.id.loading_main_ConstraintLayout)
        titleTextView = root!!.findViewById(R.id.loading_textView)
        loadingProgressBar = root!!.findViewById(R.id.loading_progressBar)

        //Get Arguments from bundle
        titleTextView.text = arguments!!.getString(TITLE)
        // Color.parseColor accepts forms like "#FF0000" or "#80FF0000" and throws
        // IllegalArgumentException on any other string.
        val colorHex = arguments?.getString(COLOR)
        if(colorHex != null){
            Timber.logMessage("colorHex","$colorHex ${this.javaClass.name}")
            // SRC_IN keeps the spinner's shape and alpha but replaces its color with the given
            // one.
            loadingProgressBar.indeterminateDrawable.setColorFilter(Color.parseColor(colorHex), PorterDuff.Mode.SRC_IN)
        }else{
            Timber.logMessage("colorHex is","null ${this.javaClass.name}")
            // context!! requires the fragment to be attached, which holds during onCreateView.
            loadingProgressBar.indeterminateDrawable.setColorFilter(ContextCompat.getColor(context!!,R.color.colorDefaultTint), PorterDuff.Mode.SRC_IN)
        }

        //Dialog properties
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Only touches outside the dialog are blocked; whether Back cancels depends on the
        // cancelable flag, which is not changed here.
        dialog!!.setCanceledOnTouchOutside(false)
        return root
    }
}
