package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.domain.AUTO_HOME_RECENT_GAMES_FOLDER_ID
import com.k2.consolelauncher.shortcuts.domain.AddEntity

/** Pure shaper: when [includeHomePresetSort] is off and [homeIds] is not empty, put
 * the Recent Games folder stub first; when it is on, put [homeIds] first instead.
 * Then append [classifiedTail], the RetroAchievements home id if present, and a
 * trailing Add stub, dropping duplicates while keeping the first occurrence. */
internal fun buildAutoHomeIds(
    homeIds: List<ShortcutId>,
    classifiedTail: List<ShortcutId>,
    raHomeId: ShortcutId?,
    includeHomePresetSort: Boolean,
): List<ShortcutId> =
    buildList {
        // Recent Games leads only in the non-preset mode and only when some home ids exist; an
        // empty homeIds skips the folder.
        if (!includeHomePresetSort && homeIds.isNotEmpty()) add(ShortcutId.of(AUTO_HOME_RECENT_GAMES_FOLDER_ID))
        if (includeHomePresetSort) addAll(homeIds)
        addAll(classifiedTail)
        if (raHomeId != null) add(raHomeId)
        // The Add stub is appended last, but distinct keeps the first occurrence, so if the tail
        // already holds it, it stays at that earlier position, e.g. [A, Add, B] plus Add gives [A,
        // Add, B].
        add(ShortcutId.of(AddEntity().id))
    }.distinct()
