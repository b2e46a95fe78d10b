package com.melnorex.shehryarkhan.hwkommunallibrary.modules.mitarbeiter.mitarbeiterMainActivity

/**
 * Helpers of the A–Z lists with a letter index bar.
 */
object HelpersNew {

    /**
     * Maps each index of the bar's letters (indexLetters, e.g. A–Z and #) to the index of the
     * list's own section to scroll to (sections, the first letters present, in list order): the
     * same letter, or else the nearest present letter before it, or the first section.
     * Example: sections [B, D], letters [A, B, C, D, E] give {0=0, 1=0, 2=0, 3=1, 4=1}.
     */
    fun sectionsHelper(sections: List<String>, indexLetters: List<String>): HashMap<Int, Int> {
        val translator = HashMap<Int, Int>()
        var current = 0
        for (i in indexLetters.indices) {
            val found = sections.indexOf(indexLetters[i])
            if (found >= 0) current = found
            translator[i] = current
        }
        return translator
    }
}
