package com.k2.consolelauncher.romm.source

import com.k2.consolelauncher.romm.account.RommAccount
import com.k2.consolelauncher.romm.account.RommAccountState
import com.k2.consolelauncher.romm.library.RommLibrary
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

/**
 * Keeps the RomM catalogue current while an account is connected, and retries an unreachable
 * server after a pause.
 *
 * [run] does not return on its own; cancelling it is what stops the loop.
 */
class RommCatalogueRefresher(
    private val account: RommAccount,
    private val library: RommLibrary,
    private val intervalMs: Long = 900000L,
    private val retryMs: Long = 60000L,
) {
    suspend fun run() {
        // The local library is synced before the account is asked, so the catalogue is available
        // even before the server answers.
        library.load()
        account.refresh()
        // collectLatest cancels the running block when the state changes, which is the only way
        // the endless refresh loop below ends.
        account.state.collectLatest { state ->
            if (state is RommAccountState.Connected) {
                // Refresh right away, then every [intervalMs] until the state changes.
                library.refresh()
                while (true) {
                    delay(intervalMs)
                    library.refresh()
                }
            } else if (state is RommAccountState.Unreachable) {
                // Ask the account again after [retryMs]; a new state restarts this block.
                delay(retryMs)
                account.refresh()
            }
        }
    }
}
