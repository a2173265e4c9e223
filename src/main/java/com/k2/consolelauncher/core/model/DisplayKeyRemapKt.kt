@file:JvmName("DisplayKeyRemapKt")

package com.k2.consolelauncher.core.model

/**
 * Every stable display key the settings reference: profile screens, display content
 * keys, [DisplayLaunchMode.Specific] targets, and both per-app display maps.
 */
fun collectDisplayKeys(settings: DisplaySettings): Set<StableDisplayId> = buildSet {
    // Duplicate keys across profiles and maps collapse, since the result is a set.
    settings.displayProfiles.forEach { profile ->
        addAll(profile.screenConfiguration)
        addAll(profile.displayContent.keys)
        (profile.launchMode as? DisplayLaunchMode.Specific)?.stableId?.let(::add)
    }
    // Only map values are display keys; the map keys are left out.
    addAll(settings.appLaunchDisplays.values)
    addAll(settings.lastLaunchDisplays.values)
}
