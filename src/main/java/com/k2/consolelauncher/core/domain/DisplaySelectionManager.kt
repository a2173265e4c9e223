/*
 * Lists the system's displays that pass the second-screen mode filter and maps stable display ids
 * back to current system display ids. Both public methods read the mode from the settings gateway
 * and query the display service afresh on each call, so their results follow the latest setting
 * and whatever is connected at that moment. No display state is cached between calls.
 */
package com.k2.consolelauncher.core.domain

import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Build
import android.view.Display
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogLevel
import com.k2.consolelauncher.core.model.StableDisplayId
import com.k2.consolelauncher.core.model.filterDisplays
import com.k2.consolelauncher.core.model.toStableDisplayId
import com.k2.consolelauncher.core.model.LogCategory
/**
 * Manages the enumeration and selection of displays.
 */
class DisplaySelectionManager(
    private val context: Context,
    private val displaySettingsGateway: DisplaySettingsGateway
) {

    /**
     * Fetched once at construction and reused by both lookups.
     */
    private val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager

    /**
     * Eligible displays are grouped by stable id, so several system displays sharing one stable id
     * yield a single entry. Entries keep the order in which each stable id first appears. For
     * example, displays 0 and 2 that both map to stable id X give one entry with displayId 0.
     */
    fun listDisplays(): List<DisplayInfo> {
        val displays = displayManager.displays.toList()
        val mode = displaySettingsGateway.display.value.secondScreenMode
        val eligible = filterDisplays(displays, mode)
        val buckets = eligible.groupBy { it.toStableDisplayId() }
        // The default display wins within a bucket; otherwise the first in system order is used.
        // first() cannot fail because groupBy never produces an empty group.
        return buckets.map { (stableId, candidates) ->
            val primary = candidates.firstOrNull { it.displayId == Display.DEFAULT_DISPLAY }
                ?: candidates.first()
            val id = primary.displayId
            // Labels come from string resources; the built-in display has its own label
            val name = when {
                id == Display.DEFAULT_DISPLAY -> context.getString(2131886643)
                // From Android 12 (API 31) the display's own name is used, falling back to the
                // numbered label formatted with the id.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> primary.name ?: context.getString(2131886642, id)
                else -> context.getString(2131886642, id)
            }
            // Width and height are the active mode's physical pixel size, which can differ from
            // the size reported to apps.
            DisplayInfo(
                displayId = id,
                name = name,
                stableDisplayId = stableId,
                isPrimary = id == Display.DEFAULT_DISPLAY,
                widthPx = primary.mode.physicalWidth,
                heightPx = primary.mode.physicalHeight
            )
        }
    }

    /**
     * Returns null when no eligible display carries this stable id, such as when it is
     * disconnected or excluded by the current mode. When several match, the first in system order
     * wins, without the default-display preference used in listDisplays.
     */
    fun findDisplayId(stableId: StableDisplayId): Int? {
        val mode = displaySettingsGateway.display.value.secondScreenMode
        val displays = displayManager.displays.toList()
        val eligible = filterDisplays(displays, mode)
        val match = eligible.firstOrNull { it.toStableDisplayId() == stableId }
        if (match == null) {
            // Only the last 8 characters of the key are logged, followed by every eligible display
            // with its own stable id.
            ClLog.log(LogCategory.App, LogLevel.Debug, "DisplaySelectionManager", "Failed to resolve stableId=${stableId.stableKey.takeLast(8)}", null)
            ClLog.log(LogCategory.App, LogLevel.Debug, "DisplaySelectionManager", "Available displays: ${eligible.map { "id=${it.displayId}, stableId=${it.toStableDisplayId()}" }}", null)
        }
        return match?.displayId
    }
}
