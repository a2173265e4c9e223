/*
 * Passes the entities, the clear flag and the update time in epoch seconds to
 * refreshRuntimeEntities, returning its result.
 */
package com.k2.consolelauncher.shortcuts.data.db

internal suspend fun ShortcutDao_Impl.refreshRuntimeEntitiesTransaction(
    entities: List<RuntimeShortcutEntityTable>,
    clearExisting: kotlin.Boolean,
    updatedAtEpochSeconds: kotlin.Int,
) = refreshRuntimeEntities(entities, clearExisting, updatedAtEpochSeconds)
