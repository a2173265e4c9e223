package com.k2.consolelauncher.feature.home.presentation

/**
 * The startup work steps in the order they run; the startup screen's progress is the step's
 * ordinal over the last ordinal.
 */
enum class StartupStep {
    MigratingMedia,
    IndexingCustomImages,
    CachingIcons,
    PreloadingArtwork,
    Complete,
}
