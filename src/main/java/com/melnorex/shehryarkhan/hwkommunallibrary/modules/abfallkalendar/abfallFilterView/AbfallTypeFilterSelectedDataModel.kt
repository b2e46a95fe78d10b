/*
 * A waste-type choice; isSelected sits in the body, so equals and copy leave it out.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallFilterView

import java.io.Serializable

data class AbfallTypeFilterSelectedDataModel(val title: String, val id: Int) : Serializable {
    var isSelected: Boolean = false
}
