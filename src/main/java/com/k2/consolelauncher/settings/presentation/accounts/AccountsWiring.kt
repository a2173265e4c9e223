package com.k2.consolelauncher.settings.presentation.accounts

import com.k2.consolelauncher.core.presentation.slots.PauseMenuHost
import com.k2.consolelauncher.core.presentation.slots.SteamSignInPanel

/**
 * Account state and actions plus the pause-menu and Steam sign-in slots.
 * Actions live in [AccountActions].
 */
class AccountsWiring(
    val state: AccountUiState,
    val actions: AccountActions,
    val pauseMenu: PauseMenuHost,
    val steamSignIn: SteamSignInPanel = NoSteamSignInPanel,
)
