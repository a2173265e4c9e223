package com.k2.consolelauncher.core.presentation.components

import unnamed.ij4

val startIndex = 0

/**
 * Defaults to null when no tab navigator is provided.
 */
private val LocalTabSubNavigator = ij4 { null }
