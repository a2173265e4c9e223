/*
 * Performs the same two steps as ClearImageCacheEffect: it clears FileManager's files for the
 * context, then calls restartApp with true.
 */
package com.k2.consolelauncher.settings.presentation.customize

import android.content.Context
import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.domain.restartApp
import kotlinx.coroutines.CoroutineScope

class ClearThumbnailCacheEffect(private val fileManager: FileManager, private val context: Context) {
    suspend fun invoke(scope: CoroutineScope) {
        fileManager.clear(context)
        // Restarting comes after the clear, so the new process starts with the files already
        // removed.
        restartApp(context, true)
    }
}
