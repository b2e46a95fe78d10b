/*
 * Keeps direct references to the child views of one contact person row, found once when the holder
 * is built so the adapter can fill them on each bind without searching the view tree.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.organisationTSA.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R

/**
 * ViewHolder for the Contact Person Item in the horizontal Recycler View
 */
class ContactPersonItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    /* Reference the Layout items */
    val contactPersonTopConstraintLayout: ConstraintLayout =
        view.findViewById<ConstraintLayout>(R.id.contact_person_item_constrain_layout)

    /**
     * Each field is declared non-null, so a row layout missing one of these ids fails with an
     * exception while the holder is being constructed.
     */
    val contactPersonItemDetailsTextView: TextView =
        view.findViewById<TextView>(R.id.contact_person_item_details_textView)

    val contactPersonArrowIconImageView: ImageView =
        view.findViewById<ImageView>(R.id.contact_person_item_arrow_icon_image)

    val contactItemNameTextView: TextView =
        view.findViewById<TextView>(R.id.contact_person_item_name_textView)

    val contactPersonProfileImageView: ImageView =
        view.findViewById<ImageView>(R.id.contact_person_item_profile_imageView)

}
