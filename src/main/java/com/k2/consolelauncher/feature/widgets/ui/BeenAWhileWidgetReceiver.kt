/*
 * Registers BeenAWhileWidget with the platform's app-widget broadcasts, so the system can create
 * and update it.
 */
package com.k2.consolelauncher.feature.widgets.ui

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

class BeenAWhileWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = BeenAWhileWidget()
}
