package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.servicesTSA.model

/**
 * A linked life situation of a service is the default variant's (name and url).
 */
typealias LebenslagenEntity = com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model.LebenslagenEntity
