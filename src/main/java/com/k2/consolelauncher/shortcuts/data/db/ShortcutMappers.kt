/*
 * Converts shortcut domain objects to and from their database row classes. Entities map to a
 * runtime row for every kind except widgets, to a stored row only for platforms, folders and
 * market entries, and retro entities also map to a cache row. Runtime rows come back through
 * toShortcutEntity, which checks that each type's required columns are present. Metadata goes both
 * ways through ShortcutMetadataTable, where a type column selects which optional columns carry
 * meaning. Empty maps and lists are written as null and read back as empty collections.
 */
package com.k2.consolelauncher.shortcuts.data.db

import com.k2.consolelauncher.core.model.PlatformShortName
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.AddEntity
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.AppMetadata
import com.k2.consolelauncher.shortcuts.domain.CommonMetadata
import com.k2.consolelauncher.shortcuts.domain.FolderEntity
import com.k2.consolelauncher.shortcuts.domain.FolderMetadata
import com.k2.consolelauncher.shortcuts.domain.MarketEntity
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.PlatformMetadata
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.RetroMetadata
import com.k2.consolelauncher.shortcuts.domain.ShortcutAppEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata
import com.k2.consolelauncher.shortcuts.domain.SimpleMetadata
import com.k2.consolelauncher.shortcuts.domain.WidgetEntity

/**
 * Builds the cache row for a retro entity. The caller's cached flag goes into combineGameFiles,
 * and cacheVersion is written as the constant 2 on every call. romFolder comes from
 * firstFileName(), the same source the runtime mapping uses, so both rows agree for one entity.
 */
public fun RetroEntity.toRetroCacheEntityTable(cached: Boolean): RetroCacheEntityTable = RetroCacheEntityTable(
    id = id,
    platformId = platformId,
    name = name,
    files = files,
    combineGameFiles = cached,
    cacheVersion = 2,
    romFolder = firstFileName(),
)

/**
 * Rebuilds a domain entity from a runtime row, the reverse of toRuntimeShortcutEntityTable. Each
 * type requires its own columns, and any missing one throws IllegalStateException through error(),
 * naming the row id. For example, a Retro row with null files fails even if platformId and name
 * are set. Folder, Market and Add need only the id, and romFolder is never read back.
 */
public fun RuntimeShortcutEntityTable.toShortcutEntity(): ShortcutEntity {
    // Copied into a local so the null checks below narrow it to non-null; androidShortcutId, name
    // and files get the same treatment further down.
    val packageName = packageName

    return when (type) {
        ShortcutEntityType.App -> {
            if (packageName == null) {
                error("App entity $id missing packageName")
            } else {
                AppEntity(id, packageName)
            }
        }

        ShortcutEntityType.ShortcutApp -> {
            if (packageName == null) {
                error("ShortcutApp entity $id missing packageName")
            } else {
                val androidShortcutId = androidShortcutId
                if (androidShortcutId == null) {
                    error("ShortcutApp entity $id missing androidShortcutId")
                } else {
                    ShortcutAppEntity(id, packageName, androidShortcutId)
                }
            }
        }

        ShortcutEntityType.Retro -> {
            // The raw column is wrapped with ShortcutId.of and unwrapped with .value when the
            // entity is built; a null column skips the wrap and falls to the error branch.
            val platformId = platformId?.let(ShortcutId::of)
            if (platformId == null) {
                error("Retro entity $id missing platformId")
            } else {
                val name = name
                if (name == null) {
                    error("Retro entity $id missing name")
                } else {
                    // Only null fails here; an empty files list still produces a RetroEntity.
                    val files = files
                    if (files == null) {
                        error("Retro entity $id missing files")
                    } else {
                        RetroEntity(id, platformId.value, name, files)
                    }
                }
            }
        }

        ShortcutEntityType.Platform -> {
            // Same wrap-then-unwrap pattern as platformId, using PlatformShortName.
            val shortName = shortName?.let(PlatformShortName::of)
            if (shortName == null) {
                error("Platform entity $id missing shortName")
            } else {
                PlatformEntity(id, shortName.value)
            }
        }

        ShortcutEntityType.Folder -> FolderEntity(id)

        ShortcutEntityType.Market -> MarketEntity(id)

        ShortcutEntityType.Add -> AddEntity(id)
    }
}

/**
 * Reads a metadata row into its domain variant. The common fields go into one CommonMetadata
 * shared by every branch, and null extras becomes an empty map, undoing the empty-to-null write in
 * toShortcutMetadataTable.
 */
public fun ShortcutMetadataTable.toShortcutMetadata(): ShortcutMetadata {
    val commonMetadata = CommonMetadata(
        titleOverride = titleOverride,
        hidden = hidden,
        lastPlayed = lastPlayed,
        imageModelKey = imageModelKey,
        extras = extras ?: emptyMap(),
    )

    // The type column decides which optional columns are read and the rest are ignored, so a Retro
    // row's childIds or ignoredGames never reach the domain object.
    return when (type) {
        ShortcutMetadataType.Simple -> SimpleMetadata(commonMetadata)

        ShortcutMetadataType.App -> {
            AppMetadata(
                commonMetadata = commonMetadata,
                isGameOverride = isGameOverride,
            )
        }

        ShortcutMetadataType.Retro -> {
            RetroMetadata(
                commonMetadata = commonMetadata,
                preferredPlayer = preferredPlayer,
                retroAchievementId = retroAchievementId,
            )
        }

        ShortcutMetadataType.Platform -> {
            // A null ignoredGames column reads back as an empty map, and uriDataJson is passed
            // through as stored.
            PlatformMetadata(
                commonMetadata = commonMetadata,
                preferredPlayer = preferredPlayer,
                ignoredGamesInfo = ignoredGames ?: emptyMap(),
                uriDataJson = uriDataJson,
            )
        }

        // A null childIds column means a folder with no children.
        ShortcutMetadataType.Folder -> {
            FolderMetadata(
                commonMetadata = commonMetadata,
                childIds = childIds ?: emptyList(),
            )
        }
    }
}

/**
 * Only platform, folder and market entities have a stored row, and every other kind returns null;
 * beyond id and type, only shortName is filled.
 */
public fun ShortcutEntity.toStoredShortcutEntityTable(): StoredShortcutEntityTable? = when (this) {
    is PlatformEntity -> StoredShortcutEntityTable(
        id = id,
        type = ShortcutEntityType.Platform,
        shortName = shortName,
    )
    is FolderEntity -> StoredShortcutEntityTable(
        id = id,
        type = ShortcutEntityType.Folder,
    )
    is MarketEntity -> StoredShortcutEntityTable(
        id = id,
        type = ShortcutEntityType.Market,
    )
    is AppEntity,
    is ShortcutAppEntity,
    is RetroEntity,
    is WidgetEntity,
    is AddEntity,
    -> null
}

/**
 * Maps every entity kind except widgets to a runtime row, setting only the columns
 * toShortcutEntity checks for that type; retro rows also get romFolder from firstFileName().
 */
public fun ShortcutEntity.toRuntimeShortcutEntityTable(): RuntimeShortcutEntityTable? = when (this) {
    is AppEntity -> RuntimeShortcutEntityTable(
        id = id,
        type = ShortcutEntityType.App,
        packageName = packageName,
    )
    is ShortcutAppEntity -> RuntimeShortcutEntityTable(
        id = id,
        type = ShortcutEntityType.ShortcutApp,
        packageName = packageName,
        androidShortcutId = androidShortcutId,
    )
    is RetroEntity -> RuntimeShortcutEntityTable(
        id = id,
        type = ShortcutEntityType.Retro,
        platformId = platformId,
        name = name,
        files = files,
        romFolder = firstFileName(),
    )
    is PlatformEntity -> RuntimeShortcutEntityTable(
        id = id,
        type = ShortcutEntityType.Platform,
        shortName = shortName,
    )
    is FolderEntity -> RuntimeShortcutEntityTable(
        id = id,
        type = ShortcutEntityType.Folder,
    )
    is MarketEntity -> RuntimeShortcutEntityTable(
        id = id,
        type = ShortcutEntityType.Market,
    )
    is AddEntity -> RuntimeShortcutEntityTable(
        id = id,
        type = ShortcutEntityType.Add,
    )
    is WidgetEntity -> {
        // Widgets get no runtime row; unlike toStoredShortcutEntityTable, which returns null, this
        // throws IllegalArgumentException.
        throw IllegalArgumentException("WidgetEntity is not persisted to the shortcut database")
    }
}

/**
 * Writes metadata as one row keyed by the caller's shortcutId. Every branch copies the five common
 * fields and then only its own optional columns, leaving the others null. Empty extras, childIds
 * and ignoredGames are stored as null, so a folder with childIds [] writes null and reads back as
 * an empty list.
 */
public fun ShortcutMetadata.toShortcutMetadataTable(shortcutId: ShortcutId): ShortcutMetadataTable? {
    val commonMetadata = commonMetadata

    return when (this) {
        is FolderMetadata -> ShortcutMetadataTable(
            id = shortcutId,
            type = ShortcutMetadataType.Folder,
            titleOverride = commonMetadata.titleOverride,
            hidden = commonMetadata.hidden,
            lastPlayed = commonMetadata.lastPlayed,
            imageModelKey = commonMetadata.imageModelKey,
            extras = commonMetadata.extras.takeIf { it.isNotEmpty() },
            childIds = childIds.takeIf { it.isNotEmpty() },
        )

        is PlatformMetadata -> ShortcutMetadataTable(
            id = shortcutId,
            type = ShortcutMetadataType.Platform,
            titleOverride = commonMetadata.titleOverride,
            hidden = commonMetadata.hidden,
            lastPlayed = commonMetadata.lastPlayed,
            imageModelKey = commonMetadata.imageModelKey,
            extras = commonMetadata.extras.takeIf { it.isNotEmpty() },
            preferredPlayer = preferredPlayer,
            ignoredGames = ignoredGamesInfo.takeIf { it.isNotEmpty() },
            uriDataJson = uriDataJson,
        )

        is RetroMetadata -> ShortcutMetadataTable(
            id = shortcutId,
            type = ShortcutMetadataType.Retro,
            titleOverride = commonMetadata.titleOverride,
            hidden = commonMetadata.hidden,
            lastPlayed = commonMetadata.lastPlayed,
            imageModelKey = commonMetadata.imageModelKey,
            extras = commonMetadata.extras.takeIf { it.isNotEmpty() },
            preferredPlayer = preferredPlayer,
            retroAchievementId = retroAchievementId,
        )

        is AppMetadata -> ShortcutMetadataTable(
            id = shortcutId,
            type = ShortcutMetadataType.App,
            titleOverride = commonMetadata.titleOverride,
            hidden = commonMetadata.hidden,
            lastPlayed = commonMetadata.lastPlayed,
            imageModelKey = commonMetadata.imageModelKey,
            extras = commonMetadata.extras.takeIf { it.isNotEmpty() },
            isGameOverride = isGameOverride,
        )

        is SimpleMetadata -> ShortcutMetadataTable(
            id = shortcutId,
            type = ShortcutMetadataType.Simple,
            titleOverride = commonMetadata.titleOverride,
            hidden = commonMetadata.hidden,
            lastPlayed = commonMetadata.lastPlayed,
            imageModelKey = commonMetadata.imageModelKey,
            extras = commonMetadata.extras.takeIf { it.isNotEmpty() },
        )
    }
}
