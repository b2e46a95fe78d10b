package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.process.adapter

/**
 * The header and loading rows of the process lists are the forms list's header row and the
 * services list's loading row.
 */
typealias CustomViewHolder = com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.formula.adapter.CustomViewHolder
typealias LoadingViewHolder = com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.adapter.LoadingViewHolder
