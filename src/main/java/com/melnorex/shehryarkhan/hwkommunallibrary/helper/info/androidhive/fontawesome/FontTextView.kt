package com.melnorex.shehryarkhan.hwkommunallibrary.helper.info.androidhive.fontawesome

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

// Text view for a FontAwesome icon; its text is the icon's string (R.string.fa_*).
class FontTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr)
