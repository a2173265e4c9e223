package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.model.FolderType
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.FolderEntity
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow


/**
 * [LibraryUpgradeJob] that fills minimal artwork for the entities returned by [platforms].
 *
 * - [marker] returns non-null once the job has completed, so later batches do nothing.
 * - [recordMarker] runs after a batch in which every entity was filled successfully.
 * - [platforms] returns the entities to process; the whole set is handled in one batch.
 * - [fill] fills one entity and reports whether it succeeded.
 */
class MinimalArtFillJob(
    private val marker: suspend () -> Any?,
    private val recordMarker: suspend () -> Any?,
    private val platforms: suspend () -> List<ShortcutEntity>,
    private val fill: suspend (ShortcutEntity) -> Boolean,
) : LibraryUpgradeJob {

    /** Starts true and is set to false as soon as a batch begins. */
    private val enabled = MutableStateFlow(true)

    /**
     * Always reports zero pending, so progress is never driven by a count; completion is tracked
     * only through the marker.
     */
    override suspend fun pendingCount(): Int = 0

    override fun hasWorkFlow(): StateFlow<Boolean> = enabled

    override suspend fun runBatch(batchSize: Int, shouldContinue: () -> Boolean): Int {
        // Cleared before the marker check, so even a batch that does nothing leaves the scope flow
        // false.
        enabled.value = false
        // marker returns non-null once the job has completed
        if (marker() != null) return 0
        val entities = platforms()
        // An empty list records no marker, so the job runs again on a later batch.
        if (entities.isEmpty()) return 0
        // every entity is filled even after a failure; completion is recorded only if all succeeded
        var allFilled = true
        for (entity in entities) {
            if (!fill(entity)) allFilled = false
        }
        if (allFilled) recordMarker()
        // Returns the number of entities attempted, including failed ones; batchSize is ignored.
        return entities.size
    }

    override val name: String
        get() = "minimal art fill"

    companion object {
        /** Platforms and Android-game folders are eligible; everything else is not. */
        fun isEligible(entity: ShortcutEntity): Boolean = when (entity) {
            is PlatformEntity -> true
            is FolderEntity ->
                ShortcutId.of(entity.id).folderTypeOf() == FolderType.AndroidGames
            else -> false
        }
    }
}
