/*
 * A platform is either mapped to a short name, ignored, or unmapped.
 */
package com.k2.consolelauncher.romm.library

sealed interface PlatformMapping {
    data class Mapped(val shortName: String, val by: MappedBy) : PlatformMapping
    data object Ignored : PlatformMapping
    data object Unmapped : PlatformMapping
}
