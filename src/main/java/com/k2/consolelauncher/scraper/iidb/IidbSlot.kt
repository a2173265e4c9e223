package com.k2.consolelauncher.scraper.iidb

/**
 * The image slots an iiDB game has; [wireKey] names the slot in requests and replies.
 */
enum class IidbSlot(val wireKey: String) {
    Icon("icon"),
    Background("background"),
    Boxart("boxart"),
    Logo("logo"),
    Screenshot("screenshot"),
}
