/*
 * Holds one stale game ready for drawing, with its preloaded art (possibly null) and its own tap
 * action.
 */
package com.k2.consolelauncher.feature.widgets.ui

import android.graphics.Bitmap
import androidx.glance.action.Action
import com.k2.consolelauncher.feature.widgets.domain.StaleGame

class BeenAWhileItem(
    val stale: StaleGame,
    val art: Bitmap?,
    val onTap: Action
)
