/*
 * A single Robolectric test lists the source files of the databinding folder. It loads each
 * binding class by name and calls its static inflate through reflection, collecting one message
 * per class that fails. It then asserts that none failed and that at least a minimum number were
 * checked.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Every binding class of databinding/ inflates its layout: fails when a layout and its binding disagree. */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The theme is set before the inflater is taken, so that layouts using the app theme's
        // attributes can resolve them.
        activity.setTheme(R.style.AppTheme)
        val inflater = LayoutInflater.from(activity)
        // The path is relative, so the working directory must be the module root; list() returns
        // null for a missing folder, and the !! then fails.
        val names = File("src/main/java/com/melnorex/shehryarkhan/hwkommunallibrary/databinding").list()!!.map { it.removeSuffix(".java") }
        val failed = names.mapNotNull { name ->
            val binding = Class.forName("com.melnorex.shehryarkhan.hwkommunallibrary.databinding.$name")
            try {
                val inflate = binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                inflate.invoke(null, inflater, FrameLayout(activity), false)
                null
            } catch (e: NoSuchMethodException) { // a <merge> layout: inflated into its parent
                binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, FrameLayout(activity)); null
            } catch (e: Exception) {
                "$name: ${(e.cause ?: e).message}"
            }
        }
        assertTrue(failed.joinToString("\n"), failed.isEmpty())
        // Keeps an empty or shrunken folder from passing with nothing checked.
        assertTrue(names.size >= 185)
    }
}
