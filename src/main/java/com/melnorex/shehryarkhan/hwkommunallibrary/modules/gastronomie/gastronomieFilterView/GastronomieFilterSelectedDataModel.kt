package com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieFilterView

import java.io.Serializable

/**
 * A category row of the filter screen; isSelected marks it checked. Kept as JSON in the preferences
 * between visits. Equality is by title and id only, so a checked row restored from the preferences
 * equals the row it was saved from whatever its isSelected.
 */
data class GastronomieFilterSelectedDataModel(val title: String, val id: Int) : Serializable {
    var isSelected: Boolean = false
}
