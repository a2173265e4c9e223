package com.k2.consolelauncher.ui.theme

import com.k2.consolelauncher.core.model.PackMode

/**
 * Per-pack behavior flags: whether the pack can be tinted, where its tint comes from, and the
 * modes it supports.
 */
data class ClPackFlags(
    val tintable: Boolean = false,
    val tintSource: ClTintSource = ClTintSource.Wallpaper,
    val modes: Set<PackMode> = setOf(PackMode.Dark, PackMode.Light),
)
