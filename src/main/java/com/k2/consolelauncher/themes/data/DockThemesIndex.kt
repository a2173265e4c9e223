/*
 * Decodable root listing dock theme manifests; a missing packs field yields an empty list.
 */
package com.k2.consolelauncher.themes.data

import kotlinx.serialization.Serializable

@Serializable
internal data class DockThemesIndex(val packs: List<DockThemeManifest> = emptyList())
