/*
 * Defines a shared top-level default MediaLayouts value built from the Home screen with Grid for
 * both layouts.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import com.k2.consolelauncher.core.model.MediaLayout
import com.k2.consolelauncher.core.model.MediaLayouts
import com.k2.consolelauncher.core.model.MediaScreen

val defaultLayouts = MediaLayouts(MediaScreen.Home, MediaLayout.Grid, MediaLayout.Grid)
