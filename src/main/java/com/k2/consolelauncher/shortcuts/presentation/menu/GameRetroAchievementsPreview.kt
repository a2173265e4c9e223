/*
 * Draws RetroAchievements progress cards and shortcut tile previews. PlatformProgressCard wraps
 * PlatformProgressContent in a DashboardCard and dims it when the progress status is Unavailable.
 * The content shows the supplied icon, a one-line title, an achieved-over-possible count and a
 * completion bar. ShortcutPreview gets its tile view state from a Koin-injected use case as a flow
 * and draws it only once a value has been collected.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.retroachievements.data.completionRatio
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import com.k2.consolelauncher.core.model.ShortcutLocation
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.core.presentation.pause.DashboardCard
import com.k2.consolelauncher.retroachievements.data.ProgressStatus
import com.k2.consolelauncher.retroachievements.data.progressStatus
import com.k2.consolelauncher.shortcuts.domain.BuildShortcutViewStateUseCase
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.presentation.ShortcutIcon
import org.koin.compose.koinInject
import org.retroachivements.api.data.pojo.user.GetUserProgress

/**
 * One platform's progress card; greyed out when its progress is unavailable.
 */
@Composable
internal fun PlatformProgressCard(
    progress: GetUserProgress.Response.Progress,
    title: String,
    icon: @Composable (Modifier) -> Unit,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val status = progress.progressStatus()
    // Only the Unavailable status counts as not navigable; every other status keeps the card at
    // full opacity.
    val navigable = status != ProgressStatus.Unavailable
    // onClick is passed on in both cases; the only difference is the 0.7 alpha applied to the
    // modifier when not navigable.
    DashboardCard(
        if (navigable) modifier else modifier.alpha(0.7f),
        onClick,
    ) { PlatformProgressContent(icon, progress, title) }
}

/** Builds the shortcut's tile view state via [BuildShortcutViewStateUseCase] and
 * draws it with [ShortcutIcon] once it resolves. */
@Composable
internal fun ShortcutPreview(data: ShortcutData, modifier: Modifier = Modifier) {
    val entity = data.entity
    // The injected use case is called like a function inside the remember block below, and it
    // returns the flow that is collected there.
    val make = koinInject<BuildShortcutViewStateUseCase>()
    // Keyed on the shortcut id so the view-state flow is only rebuilt when the
    // previewed shortcut changes.
    val vs by remember(entity.id) {
        // Always requests the Tile view type in the AppDrawer location with the Default sort,
        // whichever shortcut is previewed.
        make(
            entity.id,
            ShortcutViewType.Tile,
            ShortcutLocation.AppDrawer,
            SortType.Default,
            1,
        )
    }.collectAsState(initial = null)
    // Until the flow first emits, vs holds the null initial value and nothing is drawn.
    vs?.let { ShortcutIcon(it, modifier) }
}

/** The game's icon beside its title, its unlocked count and a bar of its completion. */
@Composable
private fun PlatformProgressContent(
    icon: @Composable (Modifier) -> Unit,
    progress: GetUserProgress.Response.Progress,
    title: String,
) {
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        icon(Modifier.size(48.dp))
        // weight(1f) gives the text column all the width left after the 48 dp icon and the 12 dp
        // gap, so a long title ellipsizes on its single line instead of widening the row.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleSmall)
            // Shows raw counts; for example, 12 achieved of 40 possible reads "12 / 40".
            Text("${progress.numAchieved} / ${progress.numPossibleAchievements}", style = MaterialTheme.typography.labelMedium)
            // The lambda form lets the indicator read completionRatio() when it draws, not during
            // composition.
            LinearProgressIndicator(progress = { progress.completionRatio() }, modifier = Modifier.fillMaxWidth())
        }
    }
}
