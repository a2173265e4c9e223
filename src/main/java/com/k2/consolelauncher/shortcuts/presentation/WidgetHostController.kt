package com.k2.consolelauncher.shortcuts.presentation

import android.app.Activity
import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import com.k2.consolelauncher.core.data.HomeShortcutsRepository
import com.k2.consolelauncher.core.model.HomeWidget

class WidgetHostController(
    private val activity: Activity,
    val repository: HomeShortcutsRepository,
    val deleteAppWidgetId: (AppWidgetHost, Int) -> Unit = { host, id -> host.deleteAppWidgetId(id) },
    val boundIds: (AppWidgetHost) -> IntArray = { it.appWidgetIds },
) {
    /**
     * Holds the widget id allocated for an add still waiting on bind or configure results.
     */
    private data class PendingAddRequest(val appWidgetId: Int)

    private val appWidgetManager = AppWidgetManager.getInstance(activity)
    val host = AppWidgetHost(activity, WIDGET_HOST_ID)
    private val appWidgetHost get() = host
    private var pendingAddRequest: PendingAddRequest? = null
    /** The id of an add still waiting on bind or configure results, if any. */
    val pendingIds: Set<Int> get() = setOfNotNull(pendingAddRequest?.appWidgetId)
    private val bindState = mutableStateOf<AppWidgetProviderInfo?>(null)
    private val trackedAppWidgetIds = LinkedHashSet<Int>()

    /**
     * Returns true when the request code belongs to this controller, even if no add is pending, so
     * the caller stops handling it.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?): Boolean = when (requestCode) {
        REQUEST_BIND_WIDGET -> {
            val pending = pendingAddRequest
            if (pending === null) {
                true
            } else {
                // The id returned by the system is preferred; the pending id is used only when the
                // result carries none.
                val extractedWidgetId = intent?.extras?.takeIf { it.containsKey(AppWidgetManager.EXTRA_APPWIDGET_ID) }?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID) ?: pending.appWidgetId
                if (resultCode != Activity.RESULT_OK) {
                    // A cancelled or failed bind gives the allocated id back to the host so it is
                    // not left orphaned; release errors are ignored so the pending state is always
                    // cleared.
                    try { deleteAppWidgetId(appWidgetHost, extractedWidgetId) } catch (_: Throwable) {}
                    pendingAddRequest = null
                } else {
                    configureOrAdd(extractedWidgetId)
                }
                true
            }
        }

        REQUEST_CONFIGURE_WIDGET -> {
            val pending = pendingAddRequest
            if (pending != null) {
                val extractedWidgetId = intent?.extras?.takeIf { it.containsKey(AppWidgetManager.EXTRA_APPWIDGET_ID) }?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID) ?: pending.appWidgetId
                if (resultCode != Activity.RESULT_OK) {
                    try { deleteAppWidgetId(appWidgetHost, extractedWidgetId) } catch (_: Throwable) {}
                    pendingAddRequest = null
                } else {
                    // The provider info is read again after configuring, because the widget may
                    // have been removed meanwhile.
                    val appWidgetInfo = appWidgetManager.getAppWidgetInfo(extractedWidgetId)
                    if (appWidgetInfo != null) {
                        addWidgetToHome(extractedWidgetId, appWidgetInfo)
                    } else {
                        try { deleteAppWidgetId(appWidgetHost, extractedWidgetId) } catch (_: Throwable) {}
                        pendingAddRequest = null
                    }
                }
            }
            true
        }

        else -> false
    }

    fun bindWidget(config: ComponentName) {
        // Clears any earlier bind prompt before a new id is allocated.
        bindState.value = null
        val newAppWidgetId = appWidgetHost.allocateAppWidgetId()
        pendingAddRequest = PendingAddRequest(newAppWidgetId)
        val options = Bundle().apply { putInt(AppWidgetManager.OPTION_APPWIDGET_HOST_CATEGORY, AppWidgetProviderInfo.WIDGET_CATEGORY_HOME_SCREEN) }
        // Binding silently succeeds only if the launcher already holds bind permission; otherwise
        // the user is asked through the system bind screen.
        if (appWidgetManager.bindAppWidgetIdIfAllowed(newAppWidgetId, config, options)) {
            configureOrAdd(newAppWidgetId)
        } else {
            val bindIntent = Intent(AppWidgetManager.ACTION_APPWIDGET_BIND).apply {
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, newAppWidgetId)
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, config)
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, options)
            }
            activity.startActivityForResult(bindIntent, REQUEST_BIND_WIDGET)
        }
    }

    private fun configureOrAdd(appWidgetId: Int) {
        val appWidgetInfo = appWidgetManager.getAppWidgetInfo(appWidgetId)
        // Missing provider info means the bind did not take, so the id is released and the add
        // abandoned.
        if (appWidgetInfo == null) {
            try { deleteAppWidgetId(appWidgetHost, appWidgetId) } catch (_: Throwable) {}
            pendingAddRequest = null
            return
        }

        // Widgets that declare a configure activity are added only after it returns successfully.
        if (appWidgetInfo.configure != null) {
            val options = Bundle().apply { putInt(AppWidgetManager.OPTION_APPWIDGET_HOST_CATEGORY, AppWidgetProviderInfo.WIDGET_CATEGORY_HOME_SCREEN) }
            appWidgetHost.startAppWidgetConfigureActivityForResult(activity, appWidgetId, 0, REQUEST_CONFIGURE_WIDGET, options)
        } else {
            addWidgetToHome(appWidgetId, appWidgetInfo)
        }
    }

    fun addWidgetToHome(appWidgetId: Int, appWidgetInfo: AppWidgetProviderInfo) {
        val context = activity
        val localAppWidgetManager = AppWidgetManager.getInstance(context)
        val className = appWidgetInfo.provider.flattenToString()
        // The label falls back to the flattened component name when the provider cannot be read or
        // gives no label.
        val userLabel = localAppWidgetManager.getAppWidgetInfo(appWidgetId)?.loadLabel(context.packageManager) ?: appWidgetInfo.provider.flattenToString()
        // The storage key is derived from the widget id, so adding the same id again replaces the
        // entry.
        repository.setHomeWidget("widget_$appWidgetId", HomeWidget(
            appWidgetId = appWidgetId,
            provider = className,
            label = userLabel))
        pendingAddRequest = null
    }

    private companion object {
        /**
         * These request codes must not collide with other activity results the host activity
         * handles.
         */
        private const val REQUEST_BIND_WIDGET = 4102
        private const val REQUEST_CONFIGURE_WIDGET = 4103
        /**
         * The host id must stay fixed across launches so the system keeps widgets allocated under
         * it.
         */
        private const val WIDGET_HOST_ID = 3870
    }
}
