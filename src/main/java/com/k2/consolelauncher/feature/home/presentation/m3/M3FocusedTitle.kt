@file:JvmName("M3FocusedTitleKt")

package com.k2.consolelauncher.feature.home.presentation.m3

import androidx.compose.ui.unit.dp

/** Height of the focused tile's title line. */
internal val FocusedTitleHeight = 20.dp

/** Gap between the focused tile's title and the band above it. */
internal val FocusedTitleSpacing = 8.dp
