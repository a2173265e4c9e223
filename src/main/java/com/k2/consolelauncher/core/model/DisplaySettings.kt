/*
 * Keeps display preferences as one immutable record that kotlinx.serialization can store; since
 * every property has a default, fields missing from stored data decode to those defaults.
 */
package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * Every property is a val, so changes go through copy().
 */
@Serializable
data class DisplaySettings(
    val secondScreenMode: SecondScreenMode = SecondScreenMode.Auto,
    val displayProfiles: List<DisplayProfile> = emptyList(),
    val autoLaunchOnNewDisplay: Boolean = false,
    val autoLaunchChosen: Boolean = false,
    val autoLaunchMode: AutoLaunchMode? = null,
    val dimSecondaryDisplaysOnLaunch: Boolean = true,
    val appLaunchDisplays: Map<String, StableDisplayId> = emptyMap(),
    val lastLaunchDisplays: Map<String, StableDisplayId> = emptyMap(),
    val migratedPanelKeys: Set<String> = emptySet(),
)
