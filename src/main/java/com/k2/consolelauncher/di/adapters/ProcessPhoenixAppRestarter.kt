package com.k2.consolelauncher.di.adapters

import android.content.Context
import android.content.Intent
import com.jakewharton.processphoenix.ProcessPhoenix
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.AppRestarter
import com.k2.consolelauncher.core.domain.NotificationIcon
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.domain.ownRestartIntent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * [AppRestarter] that shows a notice, waits [delayMs] and then hands the app's own
 * restart intent to [rebirth], which by default restarts the process via Process Phoenix.
 */
class ProcessPhoenixAppRestarter(
    private val context: Context,
    private val scope: CoroutineScope,
    private val delayMs: Long = RESTART_DELAY_MS,
    private val rebirth: (Intent) -> Unit = { ProcessPhoenix.triggerRebirth(context, it) },
) : AppRestarter {

    override fun restart() {
        // The notice is shown first so the user sees it before the process goes away.
        NotificationManager.show(NotificationIcon.Info, context.getString(R.string.retro_restart_game))
        // Returns at once; the restart runs later in the supplied scope, so cancelling that scope
        // during the delay stops it.
        scope.launch {
            delay(delayMs)
            // The intent is built only after the delay, right before it is handed over.
            rebirth(context.ownRestartIntent())
        }
    }

    companion object {
        private const val RESTART_DELAY_MS = 1000L
    }
}
