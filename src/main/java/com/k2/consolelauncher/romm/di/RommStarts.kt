package com.k2.consolelauncher.romm.di

import com.k2.consolelauncher.core.domain.ReleaseFeatures

/** RomM's start steps together with the release's features. */
class RommStarts(
    val release: ReleaseFeatures,
    val steps: List<() -> Unit>,
)
