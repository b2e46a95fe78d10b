package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.servicesTSA.model

import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.organisationTSA.model.ChildTSAOrganisation

/**
 * An organisational unit linked from a service (name and url) is a child unit's entry.
 */
typealias OrganisationsTSADetailsEntity = ChildTSAOrganisation
