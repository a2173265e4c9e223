package com.k2.consolelauncher.discord.presence

/**
 * Holds one latest event per time, package and kind; a new entry with the same key replaces the
 * old one.
 */
class ForegroundTracker {
    private val entriesByTime = HashMap<Long, ForegroundEvent>()
    private val entriesByPackage = HashMap<String, ForegroundEvent>()
    private val entriesByKind = HashMap<ForegroundEvent.Kind, ForegroundEvent>()
    private val pendingPackages = HashSet<String>()
    private var lastTimestamp = Long.MIN_VALUE
}
