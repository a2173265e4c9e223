/*
 * Hooks the playtime widget into Android's app-widget broadcasts, which Glance hands to
 * PlaytimeWidget for rendering.
 */
package com.k2.consolelauncher.feature.widgets.ui

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

/** Receiver for the home-screen playtime widget. */
class PlaytimeWidgetReceiver : GlanceAppWidgetReceiver() {
    /**
     * Glance calls this widget's provideGlance for each placed instance it updates.
     */
    override val glanceAppWidget: GlanceAppWidget = PlaytimeWidget()
}
