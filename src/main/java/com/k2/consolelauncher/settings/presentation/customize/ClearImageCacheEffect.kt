/*
 * Deletes the files FileManager manages for this context, then restarts the app by calling
 * restartApp with true once the clear call returns.
 */
package com.k2.consolelauncher.settings.presentation.customize

import android.content.Context
import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.domain.restartApp
import kotlinx.coroutines.CoroutineScope

class ClearImageCacheEffect(private val fileManager: FileManager, private val context: Context) {
    suspend fun invoke(scope: CoroutineScope) {
        fileManager.clear(context)
        // The restart is the last step, so it only runs after clear has returned.
        restartApp(context, true)
    }
}
