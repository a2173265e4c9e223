/*
 * Content lambda for one achievement row. Invoked with a composer and change flags, it draws the
 * stored row through AchievementRowCard using row.unlocked, or skips its group.
 */
package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.runtime.Composer
import unnamed.Lambda2
import kotlin.Unit

internal class PausePagesKt_AchievementsReadyListRow(row : PauseAchievementRow) : Lambda2 {
    public override fun invoke(p0 : kotlin.Any?, p1 : kotlin.Any?): kotlin.Any? {
        val composer = p0 as Composer
        val changed = (p1 as Number).toInt()
        // Example: changed 2 makes the first argument false; changed 0 makes it true.
        if (composer.shouldExecute((changed and 0b0011) != 0b0010, changed and 1)) {
            val row = this.row
            AchievementRowCard(row, null, null, row.unlocked, true, 0L, composer, 24576, 38)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
    @JvmField val row : PauseAchievementRow = row
}
