package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.servicesTSA.model

import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.servicesBavaria.model.ServicesBavariaCollapseBlockObjectModel

/**
 * One row of a TSA service's details list: the same row as a Bavarian service's.
 */
typealias ServicesTSACollapseBlockObjectModel = ServicesBavariaCollapseBlockObjectModel
