package com.k2.consolelauncher.core.presentation.components.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Kind of a [TextMessage]; each kind shows in its own colour. */
enum class TextMessageType(val color: @Composable () -> Color) {
    NORMAL({ NormalMessageColor() }),
    SUCCESS({ SuccessMessageColor() }),
    WARNING({ WarningMessageColor() }),
    COMPLETE({ CompleteMessageColor() }),
}
