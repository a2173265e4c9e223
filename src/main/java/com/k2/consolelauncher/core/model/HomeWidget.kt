package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/** A widget on the home screen: its [appWidgetId], the [provider] component
 *  and a display [label]. */
@Serializable
data class HomeWidget(
    val appWidgetId: Int,
    val provider: String,
    val label: String = "",
)
