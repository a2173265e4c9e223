/*
 * Body of one achievement item in a lazy list. Its four arguments are the item scope, the index,
 * the composer and the change flags. It works out whether the scope and index changed, then either
 * draws rows[index] in a DashboardCard or skips the group.
 */
package com.k2.consolelauncher.core.presentation.pause

import unnamed.ComposableLambdas
import androidx.compose.runtime.Composer
import unnamed.ItemScope
import unnamed.Lambda4
import kotlin.Unit

class AchievementsReadyItemsDefault4(@JvmField val rows: List<*>) : Lambda4 {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? {
        val items = p0 as ItemScope
        val index = (p1 as Number).toInt()
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        var dirty: Int
        // When changed carries no bits under mask 6, the composer is asked about the scope itself,
        // setting 4 or 2.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(items)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
        }
        // Example: changed 0 with neither input changed gives dirty 2 or 16 = 18, and 18 and 0x93
        // is 18, not 146, so the body runs.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            // index must lie within rows and each entry must be a PauseAchievementRow, or this
            // throws.
            val row = rows[index] as PauseAchievementRow
            // Paired with composer.end(false) below; the two must stay together.
            composer.startReplaceGroup(-565982748)
            DashboardCard(
                null,
                null,
                0.0f,
                ComposableLambdas.remember(-1334693973, PausePagesKt_AchievementsReadyListRow(row), composer),
                composer,
                3072,
                7
            )
            composer.end(false)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
