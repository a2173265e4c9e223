/*
 * Builds one line of text saying where a media set is used. Each MediaSlotSpec is turned into a
 * screen name plus a slot name and formatted with media_usage_item. The items are joined with "; "
 * inside media_used_by. When the set is unassigned, the media_used_none note comes first, followed
 * by " · ". Nothing is drawn when the list is empty and unassigned is false.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.MediaScreen
import com.k2.consolelauncher.core.model.MediaSlotSpec
import com.k2.consolelauncher.core.presentation.mediaSlotStringRes
import androidx.compose.material3.Text

/** Lists every place the media set is assigned, with its layout there, plus a
 *  note when it is unassigned. */
@Composable
internal fun MediaUsedByLabel(used: List<MediaSlotSpec>, modifier: Modifier = Modifier, unassigned: Boolean) {
    // Returning early keeps an empty Text from being laid out when there is nothing to report.
    if (used.isEmpty() && !unassigned) return
    val usages = used.map { usage ->
        val screen = when (usage.screen) {
            MediaScreen.Home -> R.string.settings_page_home_screen_title
            MediaScreen.Backdrop -> R.string.theme_backdrop
            MediaScreen.Lounge -> R.string.theme_lounge
            MediaScreen.Drawer -> R.string.settings_page_drawer_title
            MediaScreen.Folder -> R.string.settings_page_folders_title
            MediaScreen.Top -> R.string.settings_page_top_screen_title
            MediaScreen.GameSheet -> R.string.media_screen_game_sheet
            MediaScreen.GameStart -> R.string.media_screen_game_start
            MediaScreen.RandomGame -> R.string.media_screen_random_game
            MediaScreen.Widget -> R.string.media_screen_widget
            MediaScreen.Achievements -> R.string.media_screen_achievements
        }
        // stringResource can be called inside map because map is inline, so each usage keeps its
        // input order in the output.
        stringResource(R.string.media_usage_item, stringResource(screen), stringResource(usage.mediaSlotStringRes()))
    }
    // With no usages, listLine is null and listOfNotNull drops it, so an unassigned set shows only
    // the media_used_none note.
    val listLine = if (usages.isEmpty()) null else stringResource(R.string.media_used_by, usages.joinToString("; "))
    val unusedLine = if (unassigned) stringResource(R.string.media_used_none) else null
    val text = listOfNotNull(unusedLine, listLine).joinToString(" · ")
    val color = MaterialTheme.colorScheme.onSurfaceVariant
    // Limited to two lines with an ellipsis, so a long usage list is cut off rather than growing
    // the layout.
    Text(
        text,
        modifier,
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = MaterialTheme.typography.bodySmall,
    )
}
