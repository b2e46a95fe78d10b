package com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig

// The app's configuration: the defaults, read from the app's string resources.
class MainConfig : DefaultConfig()
