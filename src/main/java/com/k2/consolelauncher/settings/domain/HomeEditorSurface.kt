package com.k2.consolelauncher.settings.domain

/**
 * The screens the home editor previews and edits in place; [SettingsRoute.HomeEditor] carries the
 * surface by [name].
 */
enum class HomeEditorSurface {
    Home,
    Drawer,
    Folders,
    TopScreen,
    Overlay;

    companion object {
        /** The surface with this [name]; an unknown name falls back to [Home]. */
        fun fromName(name: String?): HomeEditorSurface = entries.firstOrNull { it.name == name } ?: Home
    }
}
