package com.k2.consolelauncher.core.model

/**
 * Where a banner is rendered — the screen or surface a
 * [BannerBackgroundSettings] entry covers.
 */
enum class BannerLocation {
    /**
     * Folder is singular here while the settings field is folders.
     */
    MainScreen,
    AppDrawer,
    Folder,
    InfoScreen,
}
