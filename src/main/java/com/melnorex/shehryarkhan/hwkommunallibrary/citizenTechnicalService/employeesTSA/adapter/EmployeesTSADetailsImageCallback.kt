/*
 * Picasso callback for a profile image: a successful load is only logged, while a failed load
 * starts one more Picasso request for the same URL into the same view, showing the default profile
 * drawable if that request fails as well.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.employeesTSA.adapter

import android.widget.ImageView
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class EmployeesTSADetailsImageCallback(private val profileImageUrl: String, private val profileImageView: ImageView):
    Callback {
    override fun onSuccess() {
        Timber.logMessage("ContactImageLoaded", "PicassoLoaded")
    }

    override fun onError(e: Exception?) {
        Picasso.get()
                .load(profileImageUrl)
                .error(R.drawable.ic_profile_default)
                .into(profileImageView, object : Callback {
                    override fun onSuccess() {

                    }

                    // The retry's own failure is only logged, and no further attempt is made.
                    override fun onError(e: Exception?) {
                        Timber.logMessage("TimberOut", "Picasso Could not fetch image")
                    }
                })

    }


}
