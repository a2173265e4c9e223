package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.domain.InfoGateway
import com.k2.consolelauncher.feature.home.domain.TopPreviewCycle
import com.k2.consolelauncher.feature.home.domain.TopTransition
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import kotlinx.coroutines.flow.Flow

/**
 * An [InfoGateway] for the preview: delegates to [live], except that [observeAll] returns
 * [focus], [fetchProgress] does nothing and [getTopTransition] slides right only when `current`
 * directly follows `previous` in [cycle].
 */
private class PreviewInfoGateway(
    private val live: InfoGateway,
    private val cycle: TopPreviewCycle,
    private val focus: Flow<Any?>,
) : InfoGateway {
    /**
     * Writes still go to the live gateway.
     */
    override suspend fun saveShortcut(data: ShortcutData) = live.saveShortcut(data)

    override fun observeProgress(package_: String) = live.observeProgress(package_)

    override fun observeCategory(categoryPath: String) = live.observeCategory(categoryPath)

    /**
     * Returns the given focus flow instead of the live entries.
     */
    override fun observeAll() = focus

    override suspend fun recordPlay(
        playedAtEpochMs: Long,
        id: String,
    ) = live.recordPlay(playedAtEpochMs, id)

    // The preview fetches no progress.
    override suspend fun fetchProgress(ownerUid: String) = Unit

    /**
     * Example: with cycle ids [a, b, c], previous "a" and current "b" slide right; "b" to "a", "c"
     * to "a" or any id missing from the cycle zoom.
     */
    override fun getTopTransition(
        previous: String?,
        current: String?,
    ) = if (
        previous == null ||
        current == null ||
        cycle.ids
            .indexOf(ShortcutId.of(previous))
            .let { index ->
                cycle.ids.indexOf(ShortcutId.of(current)) != index.plus(other = 1) || index < 0
            }
    ) {
        // A null id on either side, an unknown previous id or a non-adjacent current id all zoom.
        TopTransition.Zoom
    } else {
        TopTransition.SlideRight
    }
}
