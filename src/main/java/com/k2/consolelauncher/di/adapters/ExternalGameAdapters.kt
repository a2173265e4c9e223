/*
 * Holds package-name sets, the mapping from presence detection tiers to core tiers, and an
 * inversion that turns package-to-ids pairs into an id-to-first-package map.
 */
package com.k2.consolelauncher.di.adapters

import com.k2.consolelauncher.core.domain.ExternalGameDetectionTier
import com.k2.consolelauncher.discord.presence.DetectionTier

val systemPackages =
    setOf(
        "android",
        "com.android.systemui",
        "com.google.android.permissioncontroller",
        "com.android.permissioncontroller",
    )

val discordPackages = setOf("com.discord")

/**
 * Maps a [DetectionTier] to core-domain's [ExternalGameDetectionTier].
 */
internal val DetectionTier.externalGameTier: ExternalGameDetectionTier
    get() =
        when (this) {
            // The when has no else branch, so it must cover every DetectionTier, and a new tier
            // will not compile until it is mapped here.
            DetectionTier.None -> ExternalGameDetectionTier.None
            DetectionTier.UsageAccess -> ExternalGameDetectionTier.UsageAccess
            DetectionTier.Accessibility -> ExternalGameDetectionTier.Accessibility
        }

/**
 * Maps each detectable id to the first package that lists it.
 */
fun ArrayList<Pair<String, Collection<String>>>.firstNameByPackage(): LinkedHashMap<String, String> {
    // Groups package names by detectable id. For example, [("a",[x,y]),("b",[x])] gives x→{a,b}
    // and y→{a}, so the result is x→a, y→a.
    val byPackage = HashMap<String, LinkedHashSet<String>>()
    for (entry in this) {
        val packages = entry.first
        for (detectable in entry.second) {
            byPackage.getOrPut(detectable) { LinkedHashSet() }.add(packages)
        }
    }
    // Entry order follows HashMap iteration over ids, not the order of the input.
    return LinkedHashMap<String, String>().apply {
        for ((detectable, packages) in byPackage) put(detectable, packages.first())
    }
}
