package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.runtime.Composable
import com.k2.consolelauncher.core.domain.LaunchSource
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity

/**
 * Everything needed to render a Random Game card: the pick model's
 * state plus the select/reroll/open actions and the art slot. Open may
 * be given no launch source (the footer's open passes none).
 */
class RandomGameUi(
    val selectedId: String?,
    val game: ShortcutData?,
    val onSelect: (String) -> Unit,
    val onAnother: () -> Unit,
    val onOpen: (ShortcutData, LaunchSource?) -> Unit,
    val art: @Composable (ShortcutEntity) -> Unit,
)
