/*
 * Holds the views of one contact person row, each looked up once by id from the inflated item
 * view. An adapter can then set the name, details, profile image and arrow icon without looking
 * them up again on every bind. The root view is also kept as the view property.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.organisation.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.R

class ContactPersonItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val view =view
    val contactPersonTopConstraintLayout: ConstraintLayout = view.findViewById(R.id.contact_person_item_constrain_layout)
    val contactPersonItemDetailsTextView: TextView = view.findViewById(R.id.contact_person_item_details_textView)
    val contactPersonArrowIconImageView: ImageView = view.findViewById(R.id.contact_person_item_arrow_icon_image)
    val contactItemNameTextView: TextView = view.findViewById(R.id.contact_person_item_name_textView)
    val contactPersonProfileImageView: ImageView = view.findViewById(R.id.contact_person_item_profile_imageView)
}
