package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.servicesTSA.model

/**
 * A linked form of a service is the default variant's (name and url).
 */
typealias FormulareEntity = com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model.FormulareEntity
