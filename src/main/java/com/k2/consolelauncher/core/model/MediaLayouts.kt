/*
 * Pairs the home screen's MediaScreen with the MediaLayout choices for the drawer and folders.
 */
package com.k2.consolelauncher.core.model

data class MediaLayouts(
    val home: MediaScreen,
    val drawer: MediaLayout,
    val folder: MediaLayout
)
