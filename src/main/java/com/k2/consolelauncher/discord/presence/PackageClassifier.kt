/*
 * Checks a package in order: the overlay set first, then the own package or the never-game set as
 * Other, and last the lookup, where null also means Other. Both sets are fetched again on every
 * call.
 */
package com.k2.consolelauncher.discord.presence

class PackageClassifier(
    private val selfPackage: String,
    private val overlayPackages: () -> Set<String>,
    private val neverGames: () -> Set<String>,
    private val lookup: GameLookup,
) : ForegroundClassifier {
    override suspend fun classify(packageName: String): ForegroundVerdict = when {
        packageName in overlayPackages() -> ForegroundVerdict.Overlay
        packageName == selfPackage || packageName in neverGames() -> ForegroundVerdict.Other
        else -> lookup.lookup(packageName)?.let { ForegroundVerdict.Game(it) }
            ?: ForegroundVerdict.Other
    }
}
