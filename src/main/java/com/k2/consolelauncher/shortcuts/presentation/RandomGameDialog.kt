package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The random-game picker over [pools]: [RandomGameHost] rolls the game, [RandomGameContent] shows
 * the pool choice and the game, [RandomGameFooter] offers open and another. Opening launches the
 * game and calls [onDismiss]; open takes the first focus when [enabled].
 */
@Composable
fun RandomGameDialog(pools: List<RandomPool>, onDismiss: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    RandomGameHost(pools, onDismiss) { ui ->
        RandomGameContent(ui, pools, modifier) { RandomGameFooter(ui, enabled) }
    }
}
