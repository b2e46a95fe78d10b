package com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication

import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric

/**
 * Robolectric runs this in place of GlobalApplication (its "Test" + name rule). It first does the part of the host
 * that Robolectric leaves out: creating the manifest's content providers (e.g. Picasso's, which Picasso.get() needs),
 * as Android does before Application.onCreate.
 */
class TestGlobalApplication : GlobalApplication() {
    override fun onCreate() {
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
        }
        super.onCreate()
    }
}
