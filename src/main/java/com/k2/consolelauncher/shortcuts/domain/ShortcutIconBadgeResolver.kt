/*
 * Maps shortcut data whose entity an app published to an AppEntity keyed by its package name; any
 * other entity kind yields null.
 */
package com.k2.consolelauncher.shortcuts.domain

class ShortcutIconBadgeResolver {
    companion object {
        fun toAppEntity(data: ShortcutData): AppEntity? =
            when (val entity = data.entity) {
                is ShortcutAppEntity ->
                    AppEntity(
                        id = entity.packageName,
                        packageName = java.util.Objects.requireNonNull(entity.packageName),
                    )

                else -> null
            }
    }
}
