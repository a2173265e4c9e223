/*
 * Identifies one custom image by id, subfolder and image type.
 */
package com.k2.consolelauncher.shortcuts.data.db

data class CustomImageKey(
    val imageId: String,
    val subfolder: String,
    val imageType: String,
)
