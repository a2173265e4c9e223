package com.k2.consolelauncher.settings.domain

import kotlinx.serialization.Serializable

/**
 * Identifier of a settings page, by name.
 */
@Serializable
@JvmInline
value class SettingsPageId(
    val name: String,
) {
    companion object {
        /**
         * Only built-in pages are listed, in the order of specs.
         */
        fun allIds(): List<SettingsPageId> = specs.map { it.pageId }
    }
}
