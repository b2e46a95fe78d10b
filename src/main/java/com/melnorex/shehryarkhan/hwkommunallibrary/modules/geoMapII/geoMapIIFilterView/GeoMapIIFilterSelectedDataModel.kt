package com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapII.geoMapIIFilterView

import java.io.Serializable

/**
 * A category row of the filter screen; isSelected marks it checked. Kept as JSON in the preferences
 * between visits.
 */
class GeoMapIIFilterSelectedDataModel(val title: String, val id: Int) : Serializable {
    var isSelected: Boolean = false
}
