package com.k2.consolelauncher.core.presentation.pause

/**
 * Spatial-focus tags for the Recent shelf.
 */
internal object RecentTag
