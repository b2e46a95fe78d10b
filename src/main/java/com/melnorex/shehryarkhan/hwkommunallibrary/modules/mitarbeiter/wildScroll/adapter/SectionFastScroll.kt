package com.melnorex.shehryarkhan.hwkommunallibrary.modules.mitarbeiter.wildScroll.adapter

/**
 * An adapter whose rows belong to lettered sections; WildScrollRecyclerView builds its index bar
 * from these names.
 */
interface SectionFastScroll {
    fun getSectionName(position: Int): String
}
