package com.k2.consolelauncher.romm.installs

import com.k2.consolelauncher.core.domain.pauseoverlay.ClForegroundState
import com.k2.consolelauncher.romm.account.RommAccount
import com.k2.consolelauncher.romm.account.RommAccountState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Starts the send-to-device watchers and, each time the account becomes
 * Connected while the launcher is in the foreground, runs one
 * [RommSendToDevice.poll]. The collector awaits each poll to completion
 * before looking at the state again.
 */
class RommSendToDeviceRunner(
    private val account: RommAccount,
    private val foreground: ClForegroundState,
    private val sender: RommSendToDevice,
    private val scope: CoroutineScope,
) {
    fun start() {
        // Watchers start unconditionally; only polling is gated on connection and visibility.
        sender.watch(scope)

        scope.launch {
            combine(
                account.state,
                foreground.clVisible,
            ) { accountState, visible ->
                accountState is RommAccountState.Connected && visible
            }
                .distinctUntilChanged()
                .collect { active -> if (active) sender.poll() }
        }
    }
}
