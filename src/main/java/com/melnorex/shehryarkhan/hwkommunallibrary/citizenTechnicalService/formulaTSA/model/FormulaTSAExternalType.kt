/*
 * Maps each external form kind to its server type string.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.formulaTSA.model

enum class FormulaTSAExternalType(val externalType:String) {
    LINK("FormularDokLink"),
    PDF("FormularDokInfodienste"),
}
