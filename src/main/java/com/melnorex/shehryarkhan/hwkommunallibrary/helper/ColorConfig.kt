package com.melnorex.shehryarkhan.hwkommunallibrary.helper

import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig

class ColorConfig {

    // The colour itself when it is "#RRGGBB" or "#AARRGGBB", else the app's default tint
    fun isValidColorHex(color: String?): String =
        if (color != null && Regex("#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})").matches(color)) color
        else AppConfig().defaultTintColorHex
}
