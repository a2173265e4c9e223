package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.compose.runtime.Stable
import com.k2.consolelauncher.core.data.supabase.Game
import com.k2.consolelauncher.shortcuts.domain.EditableRetroGameInfo
import com.k2.consolelauncher.shortcuts.domain.RetroMetadata
import com.k2.consolelauncher.shortcuts.domain.SimpleMetadata

/**
 * Combined state for retro game details content.
 */
@Stable
data class ShortcutRetroDetailsState(
    val entityId: String? = null,
    val metadata: RetroMetadata = RetroMetadata(SimpleMetadata().commonMetadata),
    val scrapedInfo: Game? = null,
    val overrideInfo: EditableRetroGameInfo? = null,
    val editableInfo: EditableRetroGameInfo = EditableRetroGameInfo(),
    val name: GameNameState = GameNameState()
)
