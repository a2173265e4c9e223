/*
 * Decodable root listing icon packs under themes; a missing themes field yields an empty list.
 */
package com.k2.consolelauncher.themes.data

import kotlinx.serialization.Serializable

@Serializable
internal data class IconPackIndex(val themes: List<IconPack> = emptyList())
