package com.k2.consolelauncher.steam

/**
 * One Steam notification counter. The raw `type` is Steam's counter type
 * (1 = trade offers, 3 = community messages, other types are not mapped).
 */
data class SteamNotificationCount(val type: Int, val count: Int)
