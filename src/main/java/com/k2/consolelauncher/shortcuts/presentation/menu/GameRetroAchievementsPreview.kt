package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import com.k2.consolelauncher.core.model.ShortcutLocation
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.core.presentation.pause.PauseDashboardCard
import com.k2.consolelauncher.retroachievements.data.ProgressStatus
import com.k2.consolelauncher.retroachievements.data.progressStatus
import com.k2.consolelauncher.shortcuts.domain.BuildShortcutViewStateUseCase
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.presentation.ShortcutIcon
import org.koin.compose.koinInject
import org.retroachivements.api.data.pojo.user.GetUserProgress
import androidx.compose.runtime.internal.ComposableLambda

/**
 * One platform's progress card; greyed out when its progress is unavailable.
 */
@Composable
internal fun PlatformProgressCard(
    progress: GetUserProgress.Response.Progress,
    title: String,
    icon: ComposableLambda,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Only an Unavailable status disables navigation; every other status keeps the card at full
    // opacity.
    val status = progressStatus(progress)
    val navigable = status != ProgressStatus.Unavailable
    // The click handler is passed even when greyed out, so dimming alone does not block taps.
    PauseDashboardCard(
        if (navigable) modifier else modifier.alpha(0.7f),
        onClick,
    ) { PlatformProgressContent(icon, progress, title) }
}

/** Builds the shortcut's tile view state via [BuildShortcutViewStateUseCase] and
 * draws it with [ShortcutIcon] once it resolves. */
@Composable
internal fun ShortcutPreview(data: ShortcutData, modifier: Modifier = Modifier) {
    val entity = data.entity
    val make = koinInject<BuildShortcutViewStateUseCase>()
    // Keyed on the shortcut id so the view-state flow is only rebuilt when the
    // previewed shortcut changes.
    val vs by remember(entity.id) {
        // Built once per shortcut id as a single tile in the app drawer with default sort; the
        // final argument stays 1.
        make(
            entity.id,
            ShortcutViewType.Tile,
            ShortcutLocation.AppDrawer,
            SortType.Default,
            1,
        )
    }.collectAsState(initial = null)
    // Nothing is drawn until the flow emits, because the initial value is null.
    vs?.let { ShortcutIcon(it, modifier) }
}
