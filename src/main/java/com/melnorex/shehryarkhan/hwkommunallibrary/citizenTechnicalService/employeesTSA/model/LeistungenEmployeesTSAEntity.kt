package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.employeesTSA.model

import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.organisationTSA.model.LeistungenTSAEntity

/**
 * A service linked from an employee is an organisation's service entry (name and url).
 */
typealias LeistungenEmployeesTSAEntity = LeistungenTSAEntity
