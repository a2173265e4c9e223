/*
 * Declares a zero start index and a private, nullable TabSubNavigatorState composition local.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.runtime.compositionLocalOf

val startIndex = 0

private val LocalTabSubNavigator = compositionLocalOf<TabSubNavigatorState?> { null }
