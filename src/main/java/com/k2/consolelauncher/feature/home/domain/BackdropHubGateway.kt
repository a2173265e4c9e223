package com.k2.consolelauncher.feature.home.domain

import com.k2.consolelauncher.core.model.ShortcutId
import kotlinx.coroutines.flow.Flow

interface BackdropHubGateway {
    /**
     * The shelf and the resolved source of the elected shortcut.
     */
    fun hub(electedShortcutId: ShortcutId): Flow<BackdropHub>
}
