package com.k2.consolelauncher.core.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.presentation.LocalButtonPrompt

@Composable
fun BumperPrompt(
    side: BumperSide,
    modifier: Modifier = Modifier,
) {
    // Each bumper side maps to its own controller button glyph.
    val buttonType = side.button
    val bp = LocalButtonPrompt.current
    val promptColor = LocalThemeTokens.current.colors.onBackground
    // The 20dp glyph stays centred when the caller gives a larger size.
    Box(modifier = modifier.wrapContentSize(Alignment.Center)) {
        ButtonPrompt(
            type = buttonType,
            controllerConnected = bp.controllerConnected,
            modifier = Modifier.size(20.dp),
            color = promptColor,
        )
    }
}
