package com.k2.consolelauncher.discord.presence

/**
 * Decides whether a package is a game worth surfacing in rich presence.
 */
interface ForegroundClassifier {
    /**
     * Returns null for packages that should not show in rich presence.
     */
    suspend fun classify(packageName: String): ForegroundVerdict
}
