/*
 * Outcome of checking a destination: ready, refused with a reason, or needing a folder.
 */
package com.k2.consolelauncher.shortcuts.domain

sealed interface DestinationVerdict {

    data object Ready : DestinationVerdict

    data class Refused(val reason: String) : DestinationVerdict

    data object NeedsFolder : DestinationVerdict
}
