package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.MediaLayout
import com.k2.consolelauncher.core.model.MediaScreen
import com.k2.consolelauncher.core.model.MediaSlotSpec
import com.k2.consolelauncher.core.presentation.mediaSlotStringRes
import androidx.compose.material3.Text

/** Lists every place the media set is assigned, with its layout there, plus a
 *  note when it is unassigned. */
@Composable
internal fun MediaUsedByLabel(used: ArrayList<MediaSlotSpec>, modifier: Modifier = Modifier, unassigned: Boolean) {
    // Nothing is rendered only when there are no usages and the set is assigned; an unassigned set
    // still shows its note.
    if (used.isEmpty() && !unassigned) return
    val usages = used.map { usage ->
        val layout = usage.layout
        val screen = when (usage.screen) {
            MediaScreen.ShelfTiles -> R.string.tt_surface_shelf
            MediaScreen.ShelfCarouselLandscape -> R.string.ord_landscape
            MediaScreen.ShelfCarouselPortrait -> R.string.ord_portrait
            // Game rows name the list layout separately; any other layout falls back to the
            // generic games label.
            MediaScreen.GameRow -> when (layout) {
                MediaLayout.List -> R.string.tt_game_row
                else -> R.string.tt_games
            }
            // Game detail names grid and cover; every other layout, including list, reads as list.
            MediaScreen.GameDetail -> when (layout) {
                MediaLayout.Grid -> R.string.tt_layout_grid
                MediaLayout.Cover -> R.string.tt_layout_cover
                else -> R.string.ord_list
            }
            MediaScreen.WelcomeGuide -> R.string.settings_cat_welcome
            MediaScreen.SystemShortcuts -> R.string.tt_system_shortcuts
            MediaScreen.AppPages -> R.string.tt_app_pages
            MediaScreen.Automation -> R.string.tt_automation
            MediaScreen.SpecialEntries -> R.string.tt_special_entries
            MediaScreen.UtilityIcons -> R.string.utility_icons
        }
        stringResource(R.string.media_usage_item, stringResource(screen), stringResource(mediaSlotStringRes(usage)))
    }
    // Usages join with "; " inside one used-by sentence, e.g. two usages give "A; B" in a single
    // line.
    val listLine = if (usages.isEmpty()) null else stringResource(R.string.media_used_by, usages.joinToString("; "))
    val unusedLine = if (unassigned) stringResource(R.string.media_used_none) else null
    // The unassigned note comes first, and the two parts join with " · " only when both exist.
    val text = listOfNotNull(unusedLine, listLine).joinToString(" · ")
    val color = MaterialTheme.colorScheme.onSurfaceVariant
    // Capped at two lines with an ellipsis, so long usage lists get cut off.
    Text(
        text,
        modifier,
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = MaterialTheme.typography.bodySmall,
    )
}
