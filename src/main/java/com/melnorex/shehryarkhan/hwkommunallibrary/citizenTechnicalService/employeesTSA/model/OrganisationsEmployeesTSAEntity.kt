package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.employeesTSA.model

import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.organisationTSA.model.ChildTSAOrganisation

/**
 * An organisational unit linked from an employee (name and url) is a child unit's entry.
 */
typealias OrganisationsEmployeesTSAEntity = ChildTSAOrganisation
