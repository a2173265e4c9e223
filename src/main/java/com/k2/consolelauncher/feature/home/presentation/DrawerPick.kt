package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.feature.home.presentation.browse.BrowseDone
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The result of picking a drawer row: its [title], its [icon] and the [BrowseDone] it carries.
 */
internal data class DrawerPick(val title: String, val icon: ImageVector, val done: BrowseDone)
