package com.k2.consolelauncher.feature.home.presentation

/**
 * The stages the startup work reports, in the order they run. The startup progress bar is
 * `ordinal / (entries.size - 1)`, so [Complete] stays last.
 */
enum class StartupStep {
    MigratingMedia,
    IndexingCustomImages,
    CachingIcons,
    PreloadingArtwork,
    Complete,
}
