package com.k2.consolelauncher.shortcuts.data.db

/**
 * Forwards all custom image rows to the DAO's replaceAllCustomImages.
 */
internal suspend fun ShortcutDao_Impl.replaceAllCustomImagesTransaction(rows: List<CustomImageTable>) {
    replaceAllCustomImages(rows)
}
