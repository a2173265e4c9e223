package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.model.ImageType

/**
 * Key of one custom image in the in-memory index: the package (image id), the profile serial
 * (subfolder) and the image type. The Room row's key is [com.k2.consolelauncher.shortcuts.data.db.CustomImageKey].
 */
data class CustomImageKey(
    val packageName: String,
    val profileSerial: String,
    val imageType: ImageType,
)
