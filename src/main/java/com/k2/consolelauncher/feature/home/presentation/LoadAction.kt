package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.presentation.pause.PauseAccountState

/**
 * Loads the account state through [OverLauncherPauseModel.settle] into the
 * model's account flow, falling back to [PauseAccountState.SignedOut] when
 * the load gives no result.
 */
internal class LoadAction(private val model: OverLauncherPauseModel) {
    suspend fun run() {
        val flow = model.accountStateSource
        val state = model.settle { LoadAccountAction(model).run() }
        // A null from settle also becomes SignedOut, so the flow never holds null.
        flow.value = state ?: PauseAccountState.SignedOut
    }
}
