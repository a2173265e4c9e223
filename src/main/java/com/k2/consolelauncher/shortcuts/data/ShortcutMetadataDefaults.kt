/*
 * Builds shortcut metadata objects from a shortcut id string, either as empty defaults or from a
 * flat string-to-string map. Both functions choose the variant by testing the id in the same
 * order: the "platform_" prefix first, then a non-null ShortcutId.of(id).folderTypeOf(), then the
 * "retro_" prefix. Only metadataFromMap can return AppMetadata, which it does when the map holds
 * an "isGame" key; createDefaultMetadata never does.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.AppMetadata
import com.k2.consolelauncher.shortcuts.domain.CommonMetadata
import com.k2.consolelauncher.shortcuts.domain.FolderMetadata
import com.k2.consolelauncher.shortcuts.domain.PlatformMetadata
import com.k2.consolelauncher.shortcuts.domain.RetroMetadata
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata
import com.k2.consolelauncher.shortcuts.domain.SimpleMetadata
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * The checks run in order, so an id starting with "platform_" gets PlatformMetadata even if
 * folderTypeOf would also return non-null.
 */
internal fun createDefaultMetadata(id: String): ShortcutMetadata =
    when {
        id.startsWith("platform_") -> PlatformMetadata(CommonMetadata())
        ShortcutId.of(id).folderTypeOf() != null -> FolderMetadata(CommonMetadata())
        id.startsWith("retro_") -> RetroMetadata(CommonMetadata())
        else -> SimpleMetadata(CommonMetadata())
    }

internal fun metadataFromMap(
    id: String,
    map: Map<String, String>,
): ShortcutMetadata {
    // Keys in this set are read into typed fields, and every other entry is copied unchanged into
    // extras, so unknown keys are kept.
    val knownKeys =
        setOf(
            "title",
            "hidden",
            "lastPlayed",
            "imageModelKey",
            "folderIds",
            "preferredPlayer",
            "ignoredGamesInfo",
            "uriData",
            "retroAchievementId",
            "isGame",
        )
    // Missing or bad values fall back: "hidden" becomes true only for a case-insensitive "true",
    // and a lastPlayed of "abc" becomes 0L.
    val common =
        CommonMetadata(
            titleOverride = map["title"],
            hidden = map["hidden"]?.toBoolean() ?: false,
            lastPlayed = map["lastPlayed"]?.toLongOrNull() ?: 0L,
            imageModelKey = map["imageModelKey"],
            extras = map.filterKeys { it !in knownKeys },
        )
    return when {
        id.startsWith("platform_") ->
            PlatformMetadata(
                commonMetadata = common,
                preferredPlayer = map["preferredPlayer"],
                ignoredGamesInfo =
                    map["ignoredGamesInfo"]?.let {
                        // Any decode error gives null, which the elvis below turns into emptyMap,
                        // so malformed JSON drops the ignored-games info instead of throwing.
                        try {
                            Json.decodeFromString<Map<ShortcutId, String>>(it)
                        } catch (e: Exception) {
                            null
                        }
                    } ?: emptyMap(),
                uriDataJson = map["uriData"],
            )
        // A folderIds value of "a,,b,a" becomes the ids a and b, because blank parts and
        // duplicates are dropped; a missing key gives an empty list.
        ShortcutId.of(id).folderTypeOf() != null ->
            FolderMetadata(
                commonMetadata = common,
                childIds =
                    map["folderIds"]
                        ?.split(",")
                        ?.filter { it.isNotBlank() }
                        ?.distinct()
                        ?.map { ShortcutId.of(it) }
                        .orEmpty(),
            )
        id.startsWith("retro_") ->
            RetroMetadata(
                commonMetadata = common,
                preferredPlayer = map["preferredPlayer"],
                retroAchievementId = map["retroAchievementId"],
            )
        // AppMetadata is chosen by the key's presence alone; any value other than exactly "true"
        // or "false", such as "TRUE", gives a null override.
        map.containsKey("isGame") ->
            AppMetadata(
                commonMetadata = common,
                isGameOverride =
                    when (map["isGame"]) {
                        "true" -> true
                        "false" -> false
                        else -> null
                    },
            )
        else -> SimpleMetadata(common)
    }
}
