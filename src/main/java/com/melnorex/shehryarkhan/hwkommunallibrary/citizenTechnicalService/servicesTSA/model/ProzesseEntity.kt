package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.servicesTSA.model

/**
 * A linked online process of a service is the default variant's (name and url).
 */
typealias ProzesseEntity = com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model.ProzesseEntity
