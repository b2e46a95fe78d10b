package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.servicesTSA.model

import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.organisationTSA.model.KontaktpersonenTSA

/**
 * A contact person of a service has the shape of an organisation's contact person.
 */
typealias KonktaktpersonenEntity = KontaktpersonenTSA
