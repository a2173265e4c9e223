package com.k2.consolelauncher.feature.widgets.ui

import android.content.Context
import com.k2.consolelauncher.core.model.ClLog
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.launch
import com.k2.consolelauncher.core.model.LogCategory
/**
 * Coalesces bursts of widget update requests into single update passes.
 */
class WidgetRefresher(
    private val context: Context,
    scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
    private val update: suspend (Context) -> Unit = ::updateAllWidgets,
) {
    // Requests made while a refresh is pending collapse into one; the replayed one keeps a request
    // made before the consumer below subscribes.
    val refreshRequests = MutableSharedFlow<Unit>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    init {
        // One consumer runs updates one at a time, so passes never overlap.
        scope.launch {
            refreshRequests.conflate().collect {
                try {
                    update(context)
                } catch (cancel: CancellationException) {
                    // Cancellation ends the loop; it is not logged as a failed update.
                    throw cancel
                } catch (e: Exception) {
                    // A failed refresh is logged; the next request tries again.
                    ClLog.warn(LogCategory.Ui, TAG, "widget update failed", e)
                }
            }
        }
    }

    /** Request a refresh of every widget instance. */
    fun requestUpdate() {
        // With a conflated flow this only merges with a pending request.
        refreshRequests.tryEmit(Unit)
    }

    companion object {
        private const val TAG = "WidgetRefresher"
    }
}
