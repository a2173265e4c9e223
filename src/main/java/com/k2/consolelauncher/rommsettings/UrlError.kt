package com.k2.consolelauncher.rommsettings

/** Why the address box has not yet formed a usable origin, for the field's supporting line. */
enum class UrlError { Empty, NoScheme, Invalid }
