package com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.models

import java.io.Serializable

data class ContentItems(
    var tiles: List<ContentTile>
) : Serializable

/**
 * One content tile: its title, image URL and links.
 */
data class ContentTile(
    var bezeichnung: String,
    var image: String,
    var links: List<ContentLinks>
) : Serializable
