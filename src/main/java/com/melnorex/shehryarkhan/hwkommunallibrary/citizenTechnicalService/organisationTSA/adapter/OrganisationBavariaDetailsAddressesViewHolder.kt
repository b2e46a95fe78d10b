/*
 * Wraps an address row's view for a RecyclerView adapter and keeps no child view references.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.organisationTSA.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class OrganisationBavariaDetailsAddressesViewHolder(val view: View) :
    RecyclerView.ViewHolder(view)
