/*
 * Fetches an image over a blocking HTTP GET, decodes it to a bitmap and stores both the bitmap and
 * its PNG bytes on the details activity. Invoking the object runs the download; Android rejects
 * network calls on the main thread.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.employeesBavaria.activities

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL

internal class ProfileImageDownloader(
    private val profileImageUrl: String,
    private val activity: EmployeesBavariaDetailsMainActivity
) : () -> Unit {
    override fun invoke() {
        loadProfileImage()
    }

    private fun loadProfileImage() {
        val url: URL

        url = URL(profileImageUrl)
        val connection = url.openConnection() as HttpURLConnection
        connection.apply {
            // Timeouts are in milliseconds; a timeout or connection error propagates to the
            // caller.
            readTimeout = 5000
            connectTimeout = 7000
            requestMethod = "GET"
            doInput = true
        }
        try {
            connection.connect()

            // A null decode returns early, after disconnecting, leaving both activity fields
            // unchanged.
            val bitmap = connection.inputStream.use { BitmapFactory.decodeStream(it) } ?: return
            activity.profileImageBitmap = bitmap
        } finally {
            connection.disconnect()
        }
        val stream = ByteArrayOutputStream()

        /**
         * Encodes the downloaded bitmap as PNG into the activity's byte array.
         */
        activity.profileImageBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        activity.byteArray = stream.toByteArray()
    }
}
