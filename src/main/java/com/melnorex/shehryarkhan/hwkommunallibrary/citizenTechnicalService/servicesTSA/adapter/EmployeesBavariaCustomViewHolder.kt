/*
 * Holds the four views of a contact person row, found once at construction so recycled holders
 * rebind without searching again.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.servicesTSA.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.R

class EmployeesBavariaCustomViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Typed non-null, so a layout missing any of these ids makes the constructor throw.
     */
    val contactPersonItemDetailsTextView: TextView =
        view.findViewById(R.id.contact_person_item_details_textView)
    val contactPersonArrowIconImageView: ImageView =
        view.findViewById(R.id.contact_person_item_arrow_icon_image)
    val contactItemNameTextView: TextView =
        view.findViewById(R.id.contact_person_item_name_textView)
    val contactPersonProfileImageView: ImageView =
        view.findViewById(R.id.contact_person_item_profile_imageView)

}
