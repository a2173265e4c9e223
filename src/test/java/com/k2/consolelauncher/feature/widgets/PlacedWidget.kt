package com.k2.consolelauncher.feature.widgets

import android.appwidget.AppWidgetHostView
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.util.SizeF
import android.view.View
import android.view.ViewGroup
import android.widget.RemoteViews
import android.widget.TextView
import com.k2.consolelauncher.HomeStart
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * A widget placed as a home screen places it: an id bound to [receiver], then the system's APPWIDGET_UPDATE
 * broadcast to that receiver. Glance renders on WorkManager, which the InitializationProvider starts.
 */
internal class PlacedWidget(receiver: Class<out AppWidgetProvider>) {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(app)
    private val id = 1

    init {
        HomeStart.startProviders()
        val component = ComponentName(app, receiver)
        // Robolectric reads no widget provider from the manifest: the receiver is installed as one.
        shadowOf(manager).addInstalledProvider(AppWidgetProviderInfo().apply { provider = component })
        shadowOf(manager).bindAppWidgetId(id, component)
        // Android hands the broadcast to the receiver it names alone; Robolectric also to each receiver whose filter
        // takes its action (all three widgets'): a data uri, which those filters don't name, keeps it from them.
        app.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, Uri.parse("widget:$id")).setComponent(component)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id))
        )
    }

    /** The texts the widget shows in a large cell (250 x 250 dp, its largest size), once [shown] is among them. */
    fun textsOnceShown(shown: String): List<String> {
        HomeStart.holdsWithin(seconds = 60) { shown in texts() }
        return texts()
    }

    /** Taps [text] (its nearest clickable view) and returns the activity intent the tap started. */
    fun tap(text: String): Intent {
        var view = view()?.let { root -> find(root) { it is TextView && it.text.toString() == text } }
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        requireNotNull(view) { "nothing clickable holds $text" }.performClick()
        return shadowOf(app).nextStartedActivity
    }

    /**
     * The last views Glance sent, laid out as a host lays out a large cell. Robolectric's AppWidgetManager
     * applies the smallest of the sized views and keeps the views themselves to itself.
     */
    private fun view(): View? {
        val info = ReflectionHelpers.getField<Map<Int, Any>>(shadowOf(manager), "widgetInfos")[id]
        val views = info?.let { ReflectionHelpers.getField<RemoteViews?>(it, "lastRemoteViews") } ?: return null
        return views.apply(app, AppWidgetHostView(app), null, SizeF(250f, 250f))
    }

    private fun texts(): List<String> {
        val out = ArrayList<String>()
        find(view() ?: return out) { if (it is TextView && it.text.isNotEmpty()) out += it.text.toString(); false }
        return out
    }

    private fun find(view: View, match: (View) -> Boolean): View? {
        if (view.visibility != View.VISIBLE) return null
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }
}
