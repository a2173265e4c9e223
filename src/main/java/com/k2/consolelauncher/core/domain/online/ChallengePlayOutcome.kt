/*
 * Lists the fourteen results that an attempt to play a challenge can report.
 */
package com.k2.consolelauncher.core.domain.online

enum class ChallengePlayOutcome {
    Started, Stored, NotOwned, WrongCore, WrongCoreVersion, Expired,
    ChecksumMismatch, NoFreeSlot, NeedsNewerPlayer, GameRunning, NeverPlayedHere,
    Offline, Failed, Unavailable,
}
