package com.melnorex.shehryarkhan.hwkommunallibrary.modules.mitarbeiter.mitarbeiterMainActivity

/**
 * Section index helpers of the A–Z lists (SectionIndexer adapters).
 */
object HelpersNew {

    /**
     * Maps every index of [allSections] (the fixed index labels) to an index of [sections] (the
     * sections the list has, in list order): the same label, else the nearest section before it,
     * else the first one. Example: sections [A, C] over labels [A, B, C, D] give {0=0, 1=0, 2=1,
     * 3=1}. An empty [sections] gives an empty map.
     */
    fun sectionsHelper(sections: List<String>, allSections: List<String>): HashMap<Int, Int> {
        val translator = HashMap<Int, Int>()
        if (sections.isEmpty()) return translator
        var last = 0
        for (i in allSections.indices) {
            val found = sections.indexOf(allSections[i])
            if (found >= 0) last = found
            translator[i] = last
        }
        return translator
    }
}
