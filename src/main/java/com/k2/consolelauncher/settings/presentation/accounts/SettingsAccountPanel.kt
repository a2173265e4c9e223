package com.k2.consolelauncher.settings.presentation.accounts

import androidx.compose.runtime.Composable
import com.k2.consolelauncher.core.presentation.slots.AccountPanel

/** Account panel that shows the settings account menu. */
internal class SettingsAccountPanel : AccountPanel {
    /**
     * Delegates all drawing to AccountMenu; this class holds no state of its own.
     */
    @Composable override fun render() = AccountMenu()
}
