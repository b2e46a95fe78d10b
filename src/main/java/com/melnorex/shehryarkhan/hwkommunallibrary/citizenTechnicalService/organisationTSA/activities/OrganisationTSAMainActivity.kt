package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.organisationTSA.activities

import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.organisationBavaria.activities.OrganisationBavariaMainActivity

/**
 * The TSA organisation tree: the Bavarian tree screen (same answer, rows and colours), whose rows
 * open OrganisationTSADetailsMainActivity.
 */
class OrganisationTSAMainActivity : OrganisationBavariaMainActivity() {

    override val detailsScreen = OrganisationTSADetailsMainActivity::class
}
