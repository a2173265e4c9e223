/*
 * Models account status as a sealed set in which only SignedIn carries data: the signed-in
 * profile.
 */
package com.k2.consolelauncher.core.domain.online

sealed interface AccountState {

    data class SignedIn(val profile: OnlineProfile) : AccountState

    data object SignedOut : AccountState

    data object Expired : AccountState

    data object Unavailable : AccountState
}
