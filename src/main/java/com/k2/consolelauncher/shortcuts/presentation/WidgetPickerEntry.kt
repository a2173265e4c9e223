package com.k2.consolelauncher.shortcuts.presentation

import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName

/** One pickable widget in the widget picker. */
data class WidgetPickerEntry(
    val provider: ComponentName,
    val label: String,
    val appLabel: String,
    val providerInfo: AppWidgetProviderInfo? = null,
    val size: WidgetSize? = null,
)

/** Sorts by [firstKey], then by [thenKey] where the first keys tie. */
fun List<WidgetPickerEntry>.sortWidgetEntries(
    firstKey: (WidgetPickerEntry) -> Comparable<*>?,
    thenKey: (WidgetPickerEntry) -> Comparable<*>?,
): List<WidgetPickerEntry> = sortedWith(
    compareBy({ firstKey(it) }, { thenKey(it) })
)
