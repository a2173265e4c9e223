package com.k2.consolelauncher.themes.data

import kotlinx.serialization.Serializable

/** UI-skin index downloaded from the index URL of the uiSkins category. */
@Serializable
internal data class UiSkinsIndex(
    val skins: List<UiSkinManifest> = emptyList(),
)
