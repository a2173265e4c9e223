package com.k2.consolelauncher.settings.domain

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.k2.consolelauncher.steam.SteamAccountService
import kotlinx.coroutines.flow.StateFlow

/** Backs the Steam account settings screen. */
class SteamAccountViewModel(private val account: SteamAccountService) : ViewModel() {
    /** The account's observed sign-in status. */
    val state: StateFlow<*> = account.signedIn

    /**
     * Compose state set while the sign-in panel is open, starting false.
     */
    val signInPending: MutableState<Boolean> = mutableStateOf(false)

    fun onSignInClicked() {
        signInPending.value = true
    }

    fun onSignInDone() {
        signInPending.value = false
    }

    fun onSignOut() = account.signOut()
}
