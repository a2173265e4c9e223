/*
 * Hosts app widgets on Home and takes each one through being added: picking a provider, binding an
 * id, optional configuration and saving it to the repository. bindWidget allocates an id and
 * records it as the single pending add. The id is then bound directly or through the system bind
 * activity, whose result the activity must pass to handleActivityResult. That handler runs the
 * provider's configure activity or adds the widget, and each cancelled or failed step deletes the
 * id and clears the pending add. attachHostView renders saved widgets, and releasePendingWidget
 * frees the ids of tiles removed from Home.
 */
package com.k2.consolelauncher.shortcuts.presentation

import android.app.Activity
import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.runtime.mutableStateOf
import com.k2.consolelauncher.core.data.HomeShortcutsRepository
import com.k2.consolelauncher.core.model.HomeWidget
import com.k2.consolelauncher.core.model.ShortcutId

/**
 * deleteAppWidgetId can be replaced to observe or stub id releases; every call to it is wrapped so
 * a throw is swallowed.
 */
class WidgetHostController(
    val activity: Activity,
    val repository: HomeShortcutsRepository,
    val deleteAppWidgetId: (AppWidgetHost, Int) -> Unit = { host, id -> host.deleteAppWidgetId(id) },
    val boundIds: (AppWidgetHost) -> IntArray = { it.appWidgetIds },
) {
    private data class PendingAddRequest(val appWidgetId: Int)

    val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(activity)
    val host = AppWidgetHost(activity, WIDGET_HOST_ID)
    private val appWidgetHost get() = host
    private var pendingAddRequest: PendingAddRequest? = null
    /** The id of an add still waiting on bind or configure results, if any. */
    val pendingIds: Set<Int> get() = setOfNotNull(pendingAddRequest?.appWidgetId)
    /** The providers the widget picker lists; null while no picker is open. */
    val pickerEntries = mutableStateOf<List<WidgetPickerEntry>?>(null)
    private val trackedAppWidgetIds = LinkedHashSet<Int>()
    /** Widgets whose tile was removed from Home and may still be restored by undo. */
    val pendingWidgetIds = LinkedHashSet<Int>()

    /**
     * Ends the pending state of a removed widget; its id is released unless its tile is back on
     * Home. A failing release is ignored.
     */
    fun releasePendingWidget(appWidgetId: Int) {
        pendingWidgetIds.remove(appWidgetId)
        // Uses the same widget_<id> key that addWidgetToHome writes, so an undone removal keeps
        // its id while a confirmed one frees it.
        if (ShortcutId.of("widget_$appWidgetId") !in repository.getHomeShortcuts()) {
            try { deleteAppWidgetId(appWidgetHost, appWidgetId) } catch (_: Throwable) {}
        }
    }

    // Returns true for both of this controller's request codes, even when no add is pending, so
    // the caller treats the result as handled; other codes return false. The widget id comes from
    // the result extras when present, else from the pending add.
    fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?): Boolean = when (requestCode) {
        REQUEST_BIND_WIDGET -> {
            val pending = pendingAddRequest
            if (pending === null) {
                true
            } else {
                val extractedWidgetId = intent?.extras?.takeIf { it.containsKey(AppWidgetManager.EXTRA_APPWIDGET_ID) }?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID) ?: pending.appWidgetId
                // A refused or cancelled bind deletes the allocated id so it is not left without a
                // widget.
                if (resultCode != Activity.RESULT_OK) {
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
                    // The provider info is looked up again; if none is returned after
                    // configuration, the id is deleted instead of saving a broken widget.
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
        // Closes the picker before a new id is allocated.
        pickerEntries.value = null
        val newAppWidgetId = appWidgetHost.allocateAppWidgetId()
        pendingAddRequest = PendingAddRequest(newAppWidgetId)
        val options = Bundle().apply { putInt(AppWidgetManager.OPTION_APPWIDGET_HOST_CATEGORY, AppWidgetProviderInfo.WIDGET_CATEGORY_HOME_SCREEN) }
        // When binding is allowed without asking, configuration follows at once. Otherwise the
        // system bind activity asks the user, and handleActivityResult continues with
        // REQUEST_BIND_WIDGET.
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

    /**
     * Opens the widget picker with every installed provider, sorted by app and then by widget label.
     */
    fun openPicker() {
        val pm = activity.packageManager
        pickerEntries.value = appWidgetManager.installedProviders.mapNotNull { p ->
            val provider = p.provider ?: return@mapNotNull null
            // Falls back to the provider's short class name when the label is missing or blank,
            // and to the package name when the app label cannot be loaded.
            val rawLabel = p.loadLabel(pm)?.toString()?.takeIf { it.isNotBlank() } ?: provider.shortClassName
            val rawAppLabel = runCatching {
                pm.getApplicationLabel(pm.getApplicationInfo(provider.packageName, 0)).toString()
            }.getOrDefault(provider.packageName)
            val density = activity.resources.displayMetrics.density
            // Target cell sizes are read only on API 31 and up; elsewhere they stay 0 and the
            // estimate below is used.
            val cellWidth = if (Build.VERSION.SDK_INT >= 31) p.targetCellWidth else 0
            val cellHeight = if (Build.VERSION.SDK_INT >= 31) p.targetCellHeight else 0
            val minWidthDp = (p.minWidth / density).toInt()
            val minHeightDp = (p.minHeight / density).toInt()
            // without target cells, estimate the span from the minimum size in dp
            val colSpan = if (cellWidth > 0 && cellHeight > 0) cellWidth else maxOf((minWidthDp + 30) / 70, 1)
            val rowSpan = if (cellWidth > 0 && cellHeight > 0) cellHeight else maxOf((minHeightDp + 30) / 70, 1)
            WidgetPickerEntry(provider = provider, label = rawLabel, appLabel = rawAppLabel, providerInfo = p, size = WidgetSize(colSpan, rowSpan))
        }.sortWidgetEntries({ it.appLabel }) { it.label }
    }

    /** Binds the provider picked in the widget picker, which closes it. */
    fun onProviderSelected(provider: ComponentName) = bindWidget(provider)

    fun dismissPicker() {
        pickerEntries.value = null
    }

    // If the provider reports no info, the id is deleted and the add ends. A provider with a
    // configure activity is launched for REQUEST_CONFIGURE_WIDGET, and the add stays pending until
    // that result arrives; otherwise the widget is saved at once.
    private fun configureOrAdd(appWidgetId: Int) {
        val appWidgetInfo = appWidgetManager.getAppWidgetInfo(appWidgetId)
        if (appWidgetInfo == null) {
            try { deleteAppWidgetId(appWidgetHost, appWidgetId) } catch (_: Throwable) {}
            pendingAddRequest = null
            return
        }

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
        val userLabel = localAppWidgetManager.getAppWidgetInfo(appWidgetId)?.loadLabel(context.packageManager) ?: appWidgetInfo.provider.flattenToString()
        // The label is the provider's loaded label, or its flattened component name when no info
        // is returned for the id.
        repository.setHomeWidget("widget_$appWidgetId", HomeWidget(
            appWidgetId = appWidgetId,
            provider = className,
            label = userLabel))
        // Clearing here ends every successful add path.
        pendingAddRequest = null
    }

    /**
     * Hosts the widget's view in [container]; the container's tag records the widget id it already
     * hosts, so a live widget view is not rebuilt.
     */
    fun attachHostView(container: FrameLayout, widget: HomeWidget) {
        val currentId = container.tag as? Int
        // Rebuilds when the tag is missing, when the id changed, or when the frame has no children.
        if (currentId == null || currentId != widget.appWidgetId || container.childCount <= 0) {
            container.removeAllViews()
            val appWidgetInfo = appWidgetManager.getAppWidgetInfo(widget.appWidgetId)
            val widgetView = if (appWidgetInfo != null) {
                appWidgetHost.createView(container.context, widget.appWidgetId, appWidgetInfo).apply {
                    layoutParams = FrameLayout.LayoutParams(-1, -1)
                    setPadding(0, 0, 0, 0)
                }
            } else {
                // A text placeholder fills the tile when no provider info is returned for the
                // saved id.
                TextView(container.context).apply {
                    text = if (widget.label.isBlank()) "Widget unavailable" else widget.label + " unavailable"
                    layoutParams = FrameLayout.LayoutParams(-1, -1)
                    gravity = Gravity.CENTER
                    setPadding(24, 24, 24, 24)
                }
            }
            container.addView(widgetView)
            // The tag is set after the view is added, so the next call for the same widget skips
            // the rebuild.
            container.tag = widget.appWidgetId
        }
    }

    // The request codes choose the branch in handleActivityResult and must not clash with other
    // codes the activity handles. Widget ids are allocated under WIDGET_HOST_ID, so changing it
    // would cut off widgets already placed.
    private companion object {
        private const val REQUEST_BIND_WIDGET = 4102
        private const val REQUEST_CONFIGURE_WIDGET = 4103
        private const val WIDGET_HOST_ID = 3870
    }
}
