package com.melnorex.shehryarkhan.hwkommunallibrary.modules.mitarbeiter.wildScroll.adapter

/**
 * An adapter under a WildScrollRecyclerView names the section of a row; the letter popup shows it.
 */
interface SectionFastScroll {
    fun getSectionName(position: Int): String
}
