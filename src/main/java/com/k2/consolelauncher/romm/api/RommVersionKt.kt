/*
 * Turns a heartbeat's version text into supported, too-old or unknown server support.
 */
@file:JvmName("RommVersionKt")

package com.k2.consolelauncher.romm.api

fun Heartbeat.parseSupport(): ServerSupport {
    val raw = this.system.version
    // The first digit run wins, so "v4.3-beta" gives 4.3.0, which then counts as TooOld.
    val version = Regex("""(\d+)(?:\.(\d+))?(?:\.(\d+))?""").find(raw)?.let {
        RommVersion(
            it.groupValues[1].toInt(), it.groupValues[2].toIntOrNull() ?: 0, it.groupValues[3].toIntOrNull() ?: 0
        )
    }
    if (version == null) {
        return ServerSupport.Unknown(raw)
    } else return if (version < RommVersion.MINIMUM_SUPPORTED) {
        ServerSupport.TooOld(version)
    } else {
        ServerSupport.Supported(version)
    }
}
