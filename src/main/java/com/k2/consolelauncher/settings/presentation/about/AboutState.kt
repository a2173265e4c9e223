/*
 * Immutable about-screen state: a root flag and a list of text lines.
 */
package com.k2.consolelauncher.settings.presentation.about

data class AboutState(
    val isSwitchRoot: Boolean = false,
    val deviceInfoLines: List<String> = emptyList(),
)
