package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/** How a folder lists its shortcuts. */
@Serializable
enum class FolderViewType {
    Grid,
    List,
    Row;

    companion object {
        val default: FolderViewType get() = Grid
    }
}
