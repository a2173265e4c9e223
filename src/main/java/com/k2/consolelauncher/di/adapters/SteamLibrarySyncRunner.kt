package com.k2.consolelauncher.di.adapters

import com.k2.consolelauncher.shortcuts.domain.SteamLibrarySync
import com.k2.consolelauncher.steam.SteamState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Keeps the Steam tile folder in line with the account: each time the account is logged in, its
 * owned games are synced into the folder, and signing out takes them away again.
 * (Written from its compiled binding, unnamed/FactoryLambda case 23: the account service's state,
 * the sync and a default scope.)
 */
class SteamLibrarySyncRunner(
    state: StateFlow<SteamState>,
    private val sync: SteamLibrarySync,
    scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
) {
    init {
        scope.launch {
            state.filter { it == SteamState.LoggedIn || it == SteamState.SignedOut }
                .distinctUntilChanged()
                .collect { sync.sync() }
        }
    }
}
