package com.melnorex.shehryarkhan.hwkommunallibrary.helper

import android.app.Activity
import android.view.View

import androidx.fragment.app.Fragment

/**
 * The lookup runs on first access and is then cached. No locking, so use from the main thread
 * only.
 */
@Suppress("unused")
fun <T : View> Activity.bindView(id: Int): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { findViewById<T>(id) }

/**
 * requireView throws IllegalStateException if read before onCreateView or after the view is
 * destroyed. The lookup is cached per fragment view, so a recreated view is looked up again.
 */
@Suppress("unused")
fun <T : View> Fragment.bindView(id: Int): Lazy<T> = object : Lazy<T> {
    private var root: View? = null
    private var view: T? = null
    override val value: T
        get() {
            val current = requireView()
            if (current !== root) {
                view = current.findViewById<T>(id)
                root = current
            }
            return view!!
        }
    override fun isInitialized() = root != null
}
