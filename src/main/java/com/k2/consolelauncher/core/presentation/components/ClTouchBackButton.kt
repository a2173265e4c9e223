package com.k2.consolelauncher.core.presentation.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.k2.consolelauncher.core.presentation.LocalSoundEffects
import com.k2.consolelauncher.core.presentation.usesPointerInput
import com.k2.consolelauncher.ui.theme.LocalClLayout
import androidx.compose.material3.IconButton
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.DrawClIcon

@Composable
fun ClTouchBackButton(onBack: () -> Unit, modifier: Modifier = Modifier) {
    // Only shown when the device takes pointer input
    if (!usesPointerInput()) return
    val player = LocalSoundEffects.current
    // Keyed on the player and callback so the lambda is rebuilt only when either changes, not on
    // every recomposition.
    val onClick = remember(player, onBack) {
        {
            // The click sound (the back button's, ClBackButton.kt) plays before the back action runs.
            player.playClick()
            onBack()
        }
    }
    // ClIconButton/ClBackIcon exist nowhere: Material3 IconButton with the app's back icon (ClIcon.Back) in their place.
    IconButton(
        onClick,
        modifier.size(LocalClLayout.current.touchTarget).testTag("cl-touch-back"),
    ) { DrawClIcon(ClIcon.Back, null) }
}
