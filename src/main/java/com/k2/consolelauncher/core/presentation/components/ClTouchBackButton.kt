package com.k2.consolelauncher.core.presentation.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.k2.consolelauncher.core.presentation.LocalSoundEffects
import com.k2.consolelauncher.core.presentation.usesPointerInput
import com.k2.consolelauncher.ui.theme.LocalClLayout
import unnamed.ClIconButton

@Composable
fun ClTouchBackButton(onBack: () -> Unit, modifier: Modifier = Modifier) {
    // Only shown when the device takes pointer input
    if (!usesPointerInput()) return
    val player = LocalSoundEffects.current
    // Keyed on the player and callback so the lambda is rebuilt only when either changes, not on
    // every recomposition.
    val onClick = remember(player, onBack) {
        {
            // The tap sound plays before the back action runs.
            player.playTap()
            onBack()
        }
    }
    ClIconButton(
        onClick,
        modifier.size(LocalClLayout.current.touchTarget).testTag("cl-touch-back"),
    ) { iconModifier -> ClBackIcon(iconModifier) }
}
