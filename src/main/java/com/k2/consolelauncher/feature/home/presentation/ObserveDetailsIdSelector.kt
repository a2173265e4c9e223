package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.ShortcutId

/**
 * Picks the focused id, falling back to the fallback id, or `null` when the
 * details flag is off or neither id is set.
 */
internal class ObserveDetailsIdSelector : suspend (ShortcutId?, Boolean, ShortcutId?) -> ShortcutId? {
    override suspend operator fun invoke(
        focusedId: ShortcutId?,
        detailsEnabled: Boolean,
        fallbackId: ShortcutId?,
    ): ShortcutId? {
        if (!detailsEnabled) return null
        // Focused id wins over the fallback; with both null the early return yields null instead
        // of wrapping a missing value.
        return ShortcutId.of((focusedId ?: fallbackId)?.value ?: return null)
    }
}
