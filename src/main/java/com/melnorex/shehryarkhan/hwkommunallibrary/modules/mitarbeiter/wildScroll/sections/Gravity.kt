package com.melnorex.shehryarkhan.hwkommunallibrary.modules.mitarbeiter.wildScroll.sections

/**
 * The side of the list the index bar stands on.
 */
enum class Gravity {
    LEFT, RIGHT
}
