package com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig

/**
 * Holds display strings with no defaults. Every property is lateinit, so each one must be assigned
 * before it is first read. Reading an unassigned one throws UninitializedPropertyAccessException
 * instead of returning null.
 */
class DefaultConfig {
    lateinit var deleteLogoutActionTitleOne: String
    lateinit var deleteLogoutActionTitleTwo: String
    lateinit var titleLoggedAccount: String
    lateinit var alertLogoutTitle: String
    lateinit var alertLogoutMessage: String
    lateinit var logoutActionTitleOne: String
    lateinit var logoutActionTitleTwo: String
    lateinit var changePasswordTitle: String
    lateinit var unknownUser: String
    lateinit var allPasswordSame: String
    lateinit var titleRequirements: String
    lateinit var titleProcedure: String
    lateinit var titleDeadline: String
    lateinit var titleDocuments: String
    lateinit var titleCost: String
    lateinit var titleOthers: String
    lateinit var titleLegalBasis: String
    lateinit var titleDuration: String
    lateinit var titleResponsibility: String
    lateinit var titleAdditional: String
    lateinit var titleReleaseNotes: String

    //Bavaria - All strings
    lateinit var titleBavariaRequirements: String
    /**
     * The Bavaria and TSA titles are separate fields from the general titles above. Assigning
     * titleRequirements does not fill titleBavariaRequirements or titleTSARequirements, so each
     * group must be set on its own.
     */
    lateinit var titleBavariaProcedure: String
    lateinit var titleBavariaDeadline: String
    lateinit var titleBavariaCost: String
    lateinit var titleBavariaDuration: String
    lateinit var titleBavariaNotes: String
    lateinit var titleBavariaLegalization: String
    lateinit var titleBavariaRequiredDocuments: String
    lateinit var titleBavariaLegalBasis: String
    lateinit var titleBavariaOnlineProcesses: String
    lateinit var titleBavariaFormular: String
    lateinit var titleBavariaSupplementaryForms: String
    lateinit var titleBavariaFurtherLinks: String
    lateinit var titleBavariaResponsibility: String
    lateinit var titleBavariaRelatedTopics: String
    lateinit var titleBavariaRelatedLifeSituations: String
    lateinit var titleBavariaContactPersons: String
    lateinit var titleBavariaOrganizational: String
    lateinit var titleBavariaResponsibleAuthority: String
    //Bavaria - All strings ends here

    //TSAGermany - All strings
    lateinit var titleTSARequirements: String
    lateinit var titleTSADelivery: String
    lateinit var titleTSAProcedure: String
    lateinit var titleTSADeadline: String
    lateinit var titleTSADuration: String
    lateinit var titleTSALegalization: String
    lateinit var titleTSAResponsibleAuthority: String
    lateinit var titleTSACost: String
    lateinit var titleTSASupplementaryForms: String
    lateinit var titleTSAOnlineProcesses: String
    lateinit var titleTSAFormular: String
    lateinit var titleTSARelease: String
    lateinit var titleTSARelatedLifeSituations: String
    lateinit var titleTSAContactPersons: String

}
