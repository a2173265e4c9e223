/*
 * Orders shortcuts by the short name of their platform entity, so sorting follows those names.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutData

class PlatformShortcutComparator : Comparator<ShortcutData> {
    override fun compare(left: ShortcutData, right: ShortcutData): Int {
        // Any shortcut whose entity is not a PlatformEntity makes this cast throw
        // ClassCastException.
        val leftEntity = left.entity as PlatformEntity
        val rightEntity = right.entity as PlatformEntity
        return compareValues(leftEntity.shortName, rightEntity.shortName)
    }
}
