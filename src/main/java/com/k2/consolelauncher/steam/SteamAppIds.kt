package com.k2.consolelauncher.steam

/**
 * Steam app-id extraction from one of two shapes: a `steam://rungameid/` launch string, or an
 * `<appid>.steamappid` / `<appid>.steam` file name.
 */
internal object SteamAppIds {
    /** `steam://rungameid/<appid>` — captures the appid. */
    val runGameIdRegex = Regex("^steam://rungameid/(\\d+)$")

    /** A file named `<appid>.steamappid` or `<appid>.steam` — captures the appid. */
    val appIdFileRegex = Regex("^(\\d+)\\.(?:steamappid|steam)$")
}
