package com.melnorex.shehryarkhan.hwkommunallibrary.helper

// Runs the block once on a background thread, started on construction.
class DoAsync(handler: () -> Unit) {
    init {
        Thread { handler() }.start()
    }
}
