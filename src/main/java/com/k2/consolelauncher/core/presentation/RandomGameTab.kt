/*
 * Pause menu tab of the Random type whose whole content is the random game selector.
 */
package com.k2.consolelauncher.core.presentation

import androidx.compose.runtime.Composable

import com.k2.consolelauncher.core.presentation.components.dialogs.RandomGameSelector

class RandomGameTab : PauseMenuTab(PauseMenuType.Random) {
    @Composable
    override fun Content() {
        RandomGameSelector()
    }
}
