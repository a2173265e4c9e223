package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.SortType

/** The user's own order: [SortType.Default] applies no sort, so a saved order stays as saved. */
internal val SortType.isManual: Boolean
    get() = this == SortType.Default
