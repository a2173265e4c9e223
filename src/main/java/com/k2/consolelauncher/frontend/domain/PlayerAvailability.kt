/*
 * Outcomes of checking a player: it is ready, needs a named core file, needs installing, or needs
 * RetroArch access.
 */
package com.k2.consolelauncher.frontend.domain

sealed interface PlayerAvailability {

    data object Ready : PlayerAvailability

    data class NeedsCore(val coreFileName: String) : PlayerAvailability

    data object NeedsInstall : PlayerAvailability

    data object NeedsRetroArchAccess : PlayerAvailability
}
