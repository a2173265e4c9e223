package com.k2.consolelauncher.romm.api

/** A section of the app that depends on particular OAuth permissions. */
enum class RommFeature(val label: String, val scopes: List<String>) {
    Library("The library", listOf("platforms.read", "roms.read")),
    Download("Downloads", listOf("roms.read")),
    Collections("Collections", listOf("collections.read")),
    Saves("Save sync", listOf("assets.read", "assets.write", "devices.write")),
    SendToDevice("Install on my handheld", listOf("devices.read", "devices.write"));

    /** What to say when RomM did not grant this feature. */
    fun unavailableMessage(): String {
        val needed = scopes.joinToString(separator = " and ")
        return "$label is off: RomM did not allow $needed for this sign-in. " +
            "Sign in again and approve every permission."
    }
}
