package com.k2.consolelauncher.core.presentation.components.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Kind of a [TextMessage]; each kind shows in its own colour. */
enum class TextMessageType(val color: @Composable () -> Color) {
    NORMAL({ TextMessageTypeColor1() }),
    SUCCESS({ TextMessageTypeColor2() }),
    WARNING({ TextMessageTypeColor3() }),
    COMPLETE({ TextMessageTypeColor4() }),
}
