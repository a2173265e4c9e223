package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/** The screens with their own tile artwork settings. */
@Serializable
enum class ArtScreen {
    Home,
    Drawer,
    Folder;

    companion object {
        /** Every screen, in declaration order. */
        val all: List<ArtScreen> get() = entries
    }
}
