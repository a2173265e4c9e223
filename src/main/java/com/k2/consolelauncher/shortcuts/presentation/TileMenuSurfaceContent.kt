package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.SoundEffects
import com.k2.consolelauncher.core.presentation.components.dialogs.ClListRow
import com.k2.consolelauncher.core.presentation.components.dialogs.OptionDialogData
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator
import com.k2.consolelauncher.ui.theme.ClRingRoom
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.ClIcons
import unnamed.OptionDialogAction

/**
 * Body of the tile menu card. With no [openedOption] it shows the quick actions, the option rows
 * and a "more" row; with an opened option it shows a back row, that option's children and its
 * toggles. Rows register their focus requesters in [focusListeners], keyed by the option, the
 * toggle's label or [BackRow].
 */
@Composable
internal fun TileMenuSurfaceContent(
    openedOption: OptionDialogData?,
    options: ShortcutOptions,
    focusListeners: MutableMap<Any, FocusRequester>,
    navigator: AppNavigator,
    soundEffects: SoundEffects,
    onTileSelected: () -> Unit,
    moreOption: OptionDialogData,
    moreLabel: String,
    onOptionSelected: (OptionDialogData) -> Unit,
    onBack: () -> Unit,
) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp, vertical = 14.dp),
        verticalArrangement = Arrangement.spacedBy(ClRingRoom.ringRoomSmall.dp),
    ) {
        if (openedOption == null) {
            val tiles = options.quickActions
            val items = options.menuItems
            val moreItems = options.more
            if (tiles.isNotEmpty()) {
                QuickActionList(tiles, focusListeners, navigator, soundEffects, onTileSelected)
                // The divider appears only when option rows or a "more" row follow the tiles.
                if (items.isNotEmpty() || moreItems.isNotEmpty()) {
                    HorizontalDivider(Modifier.padding(horizontal = 12.dp, vertical = 2.dp))
                }
            }
            for (option in items) {
                ClListRow(
                    icon = option.icon,
                    label = option.text,
                    modifier = Modifier.focusRequester(focusListeners.getOrPut(option) { FocusRequester() }),
                    description = option.subtitle,
                    value = option.trailing,
                    chevron = option.hasSubItems(),
                    onClick = remember(soundEffects, option, onOptionSelected, navigator) {
                        OptionDialogAction(soundEffects, option, onOptionSelected, navigator, 0)
                    }.let { action -> { action.invoke(); Unit } },
                )
            }
            // The "more" row always shows the submenu marker and opens the more items.
            if (moreItems.isNotEmpty()) {
                ClListRow(
                    icon = ClIcons.toImageVector(ClIcon.MoreHorizontalAlt),
                    label = moreLabel,
                    modifier = Modifier.focusRequester(focusListeners.getOrPut(moreOption) { FocusRequester() }),
                    chevron = true,
                    onClick = {
                        soundEffects.playClick()
                        onOptionSelected(moreOption)
                    },
                )
            }
        } else {
            // The back row is always the first row of a submenu.
            ClListRow(
                icon = ClIcons.toImageVector(ClIcon.BackAlt),
                label = stringResource(R.string.back),
                modifier = Modifier.focusRequester(focusListeners.getOrPut(BackRow) { FocusRequester() }),
                onClick = {
                    soundEffects.playClick()
                    onBack()
                },
            )
            openedOption.submenu?.forEach { child ->
                ClListRow(
                    icon = child.icon,
                    label = child.text,
                    modifier = Modifier.focusRequester(focusListeners.getOrPut(child) { FocusRequester() }),
                    description = child.subtitle,
                    value = child.trailing,
                    chevron = child.hasSubItems(),
                    // As in the option dialog, a destructive child is drawn with the error outline.
                    focused = child.destructive,
                    // Children that are not actionable are shown without an action.
                    onClick = if (child.actionable) {
                        remember(soundEffects, child, onOptionSelected, navigator) {
                            OptionDialogAction(soundEffects, child, onOptionSelected, navigator, 1)
                        }.let { action -> { action.invoke(); Unit } }
                    } else {
                        null
                    },
                )
            }
            for (toggle in openedOption.toggleExtras) {
                ClListRow(
                    // Checked toggles and toggles without an icon show the check icon.
                    icon = toggle.icon?.takeUnless { toggle.enabled } ?: ClIcons.toImageVector(ClIcon.CheckAlt),
                    label = toggle.label,
                    // Toggles are keyed by their label.
                    modifier = Modifier.focusRequester(focusListeners.getOrPut(toggle.label) { FocusRequester() }),
                    value = toggle.trailing,
                    selected = toggle.enabled,
                    onClick = {
                        soundEffects.playClick()
                        toggle.onToggle()
                    },
                )
            }
        }
    }
}
