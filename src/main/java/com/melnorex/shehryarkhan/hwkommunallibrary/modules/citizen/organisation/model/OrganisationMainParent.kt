package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.organisation.model

/**
 * A top unit of the organisation tree (one row of the tree's answer): read as every unit below
 * it is, with its name, the url of its details and the units below it.
 */
typealias OrganisationMainParent = OrganisationMainChild
