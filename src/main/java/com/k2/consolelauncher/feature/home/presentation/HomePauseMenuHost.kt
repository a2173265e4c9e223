/*
 * Fills the pause-menu slot: rendering always shows the Friends pause menu and passes the dismiss
 * callback straight through.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.Composable
import com.k2.consolelauncher.core.presentation.PauseMenuType
import com.k2.consolelauncher.core.presentation.slots.PauseMenuHost

class HomePauseMenuHost : PauseMenuHost {
    @Composable
    override fun render(onDismiss: () -> Unit) {
        PauseMenu(PauseMenuType.Friends, onDismiss)
    }
}
