/*
 * Wraps a URLSpan so that a click hands its URL to the optional callback; with a null callback,
 * clicking does nothing.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.maengelmeldungs.maengelmeldungsMainActivity

import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

class UrlClickableSpan(private val onClicked: ((url: String) -> Unit)?, private val span: URLSpan) : ClickableSpan() {
    override fun onClick(widget: View) {
        onClicked?.invoke(span.url)
    }
}
