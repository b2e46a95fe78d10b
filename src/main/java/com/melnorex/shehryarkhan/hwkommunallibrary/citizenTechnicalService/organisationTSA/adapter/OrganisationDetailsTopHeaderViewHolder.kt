package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.organisationTSA.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * View Holder - Users can view the details of the Organisation
 */
class OrganisationDetailsTopHeaderViewHolder(val view: View) : RecyclerView.ViewHolder(view)
