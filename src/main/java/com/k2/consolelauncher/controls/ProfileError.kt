/*
 * Failures of profile operations as one sealed exception family; each subtype has a fixed message,
 * and Full and TooLong include their limit in it.
 */
package com.k2.consolelauncher.controls

/**
 * Being sealed, a when over ProfileError can cover every case without an else branch.
 */
sealed class ProfileError(message: String) : Exception(message) {
    companion object { const val BASE_CODE = 0 }
    data class Full(val max: Int) : ProfileError("At most $max profiles")
    data object Duplicate : ProfileError("Name already used")
    data object Empty : ProfileError("Empty name")
    data class TooLong(val max: Int) : ProfileError("Name longer than $max")
    data object GuestImmutable : ProfileError("The Guest cannot be removed or renamed")
    data object NotFound : ProfileError("No such profile")
    data object ReadOnly : ProfileError("Profiles were written by a newer version")
    data object BadPin : ProfileError("A PIN is 4 to 6 digits")
    data object AlreadyHasPin : ProfileError("This profile already has a PIN")
    data object GameRunning : ProfileError("A game is running")
}
