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
 * destroyed.
 */
@Suppress("unused")
fun <T : View> Fragment.bindView(id: Int): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { requireView().findViewById<T>(id) }
