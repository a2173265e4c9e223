/*
 * Builds the launcher's record of a shortcut an app publishes from the platform's ShortcutInfo,
 * keeping its package and platform id beside a derived launcher id.
 */
package com.k2.consolelauncher.shortcuts.domain

import java.util.Base64

/**
 * Represents a shortcut published by an app.
 */
data class ShortcutAppEntity(
        override val id: String,
        val packageName: String,
        val androidShortcutId: String,
    ) : ShortcutEntity {
        companion object {
            /**
             * Id is "shortcut_", package, "_", then UTF-8 id bytes in unpadded URL-safe Base64:
             * package "com.x", id "a" gives "shortcut_com.x_YQ".
             */
            fun fromShortcutInfo(info: android.content.pm.ShortcutInfo): ShortcutAppEntity =
                ShortcutAppEntity(
                    id = "shortcut_${info.`package`}_${Base64.getUrlEncoder().withoutPadding().encodeToString(
                        info.id.toByteArray()
                    )}",
                    packageName = info.`package`,
                    androidShortcutId = info.id,
                )
        }
    }
