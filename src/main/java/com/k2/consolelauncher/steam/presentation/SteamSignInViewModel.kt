/*
 * Binds SteamPageSignIn to viewModelScope, exposes its state and bundles its callbacks, sending
 * guard codes straight to account.link.
 */
package com.k2.consolelauncher.steam.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.steam.SteamAccountService

class SteamSignInViewModel(account: SteamAccountService) : ViewModel() {

    val page = SteamPageSignIn(account, viewModelScope)
    val uiState = page.uiState

    /**
     * Arguments are positional, so their order must match SteamSignInActions.
     */
    val actions = SteamSignInActions(
        page::reset,
        page::showForm,
        page::startQrSignIn,
        page::submitPassword,
        account.link::submitGuardCode,
    )
}
