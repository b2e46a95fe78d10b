package com.melnorex.shehryarkhan.hwkommunallibrary.helper

import android.os.Handler
import android.os.Looper

/**
 * Counts running tasks: enter() before each, leave() when it ends. The notify blocks run on the
 * main thread once the count is back at zero.
 */
class DispatchGroup {
    private var count = 0
    private val pending = ArrayList<() -> Unit>()

    @Synchronized
    fun enter() {
        count++
    }

    @Synchronized
    fun leave() {
        if (count > 0) count--
        if (count == 0) runPending()
    }

    @Synchronized
    fun notify(block: () -> Unit) {
        pending.add(block)
        if (count == 0) runPending()
    }

    private fun runPending() {
        val blocks = ArrayList(pending)
        pending.clear()
        val main = Handler(Looper.getMainLooper())
        blocks.forEach { main.post(it) }
    }
}
