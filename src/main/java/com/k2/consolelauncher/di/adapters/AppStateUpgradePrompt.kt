/*
 * Implements UpgradePrompt by setting AppState's upgrade prompt visibility to true; nothing here
 * hides it.
 */
package com.k2.consolelauncher.di.adapters

import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.domain.UpgradePrompt

/** [UpgradePrompt] backed by [AppState]. */
class AppStateUpgradePrompt internal constructor(
    private val appState: AppState,
) : UpgradePrompt {
    override fun show() = appState.setUpgradePromptVisible(true)
}
