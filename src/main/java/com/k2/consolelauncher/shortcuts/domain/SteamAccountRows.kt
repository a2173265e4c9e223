/*
 * Merges scanned Steam games into an existing list without duplicates. A game counts as known by
 * id, by the digit-only prefix of its first file name that has one, or by trimmed lowercase name.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ShortcutId

internal object SteamAccountRows {
    /** 返回首个文件名中第一个 `.` 之前为全数字的那一段，没有则为 null。 */
    fun firstNumericSegment(entity: RetroEntity): String? =
        entity.files.firstNotNullOfOrNull { file ->
            file.fileName.substringBefore('.').takeIf { seg ->
                seg.isNotEmpty() && seg.all(Char::isDigit)
            }
        }

    /**
     * An entity with no files is never treated as Steam-only.
     */
    fun hasOnlySteamFiles(game: RetroEntity): Boolean =
        game.files.isNotEmpty() && game.files.all { it.uri.scheme == "steam" }

    /** 将未出现过（id、数字段、名称均不重复）的 Steam 条目去重后放在已有列表之前。 */
    fun filterNewEntities(
        existing: List<RetroEntity>,
        scanned: List<RetroEntity>
    ): List<RetroEntity> {
        if (scanned.isEmpty()) return existing
        val steamPaths = existing.mapNotNullTo(HashSet()) { firstNumericSegment(it) }
        val steamNames = existing.mapTo(HashSet()) { it.name.trim().lowercase() }
        val allIds = existing.mapTo(HashSet()) { ShortcutId.of(it.id) }
        // Games lacking a numeric segment pass the path test, since the set holds no null; scanned
        // games are deduplicated among themselves only by id, keeping the first.
        val candidates = scanned.filter { game ->
            hasOnlySteamFiles(game)
                    && ShortcutId.of(game.id) !in allIds &&
                    !steamPaths.contains(firstNumericSegment(game)) &&
                    !steamNames.contains(game.name.trim().lowercase())
        }.distinctBy { ShortcutId.of(it.id) }
        // New games go before existing ones, whose order is kept.
        return candidates + existing
    }
}
