/*
 * Clears the app's cache through FileManager with the stored context, then asks the AppRestarter
 * to restart the app; clearAndRestart keeps that order.
 */
package com.k2.consolelauncher.settings.domain

import android.content.Context
import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.domain.AppRestarter

class CacheResetter(
    fileManager: FileManager, context: Context, appRestarter: AppRestarter,
) {

    private val context: Context = context

    private val appRestarter: AppRestarter = appRestarter

    suspend fun clearAndRestart() {
        FileManager.clearCache(context)
        appRestarter.restart()
    }
}
