/*
 * Shows the controller button for one bumper side as a 20 dp prompt, centered within its space.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.presentation.LocalButtonPromptConfig

@Composable
fun BumperPrompt(
    side: BumperSide,
    modifier: Modifier = Modifier,
) {
    val buttonType = side.button
    // Whether the prompt uses the circle form comes from useShapePrompts in the provided config,
    // and the prompt text uses the theme's onBackground colour.
    val bp = LocalButtonPromptConfig.current
    val promptColor = MaterialTheme.colorScheme.onBackground
    Box(modifier = modifier.wrapContentSize(Alignment.Center)) {
        ButtonPrompt(
            type = buttonType,
            circleButtons = bp.useShapePrompts,
            modifier = Modifier.size(20.dp),
            promptTextColor = promptColor,
        )
    }
}
