/*
 * Draws the option dialog: a themed surface with predictive back and key handling, an optional
 * header, and a scrolling list that shows either the top-level options or the open submenu. Two
 * state holders drive it. submenu holds the open level, or null for the top level. backTarget
 * records the submenu just left and is written by both predictive back and the back row. Clicking
 * an option or an actionable entry builds an OptionDialogAction whose callback casts its argument
 * to OptionDialogData and stores it in submenu, which recomposes the list into that level. Focus
 * requesters come from the caller's map, so focus can be moved to rows by key.
 */
package com.k2.consolelauncher.core.presentation.components.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.domain.SoundEffects
import com.k2.consolelauncher.core.presentation.components.ClSurfaceContainer
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator
import com.k2.consolelauncher.core.presentation.predictiveBackPopModifier
import com.k2.consolelauncher.core.presentation.rememberPredictiveBackPop
import com.k2.consolelauncher.shortcuts.presentation.BackRow
import com.k2.consolelauncher.ui.theme.ClRingRoom
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.ClIcons
import unnamed.OptionDialogAction

/**
 * The option dialog's surface and body: the header, then either the top-level [options] or the
 * open [submenu]'s entries and toggles under a back row.
 */
@Composable
internal fun OptionDialogContent(
    onDismiss: () -> Unit,
    submenu: MutableState<OptionDialogData?>,
    backTarget: MutableState<OptionDialogData?>,
    header: OptionDialogHeader?,
    soundEffectsPlayer: SoundEffects,
    appNavigator: AppNavigator,
    options: List<OptionDialogData>,
    focusRequesters: MutableMap<Any, FocusRequester>,
) {
    // Predictive back is active only while a submenu is open, meaning submenu is non-null.
    // Created once with no keys; it captures the same state holders each time, which are
    // assumed not to be replaced.
    val onBack = remember {
        {
            // backTarget must be written from submenu before submenu is cleared; in the other
            // order it would always record null.
            backTarget.value = submenu.value
            submenu.value = null
        }
    }
    // The enabled flag is worked out again on each recomposition, so opening a submenu turns the
    // pop on and returning to the top level turns it off.
    val predictiveBackState = rememberPredictiveBackPop(submenu.value != null, onBack)

    // Width is held between 280 and 360 dp; height is capped by the shared dialog maximum.
    // Rebuilt when onDismiss changes, because the key handler captures it.
    val keyHandler = remember(onDismiss) { OptionDialogKeyHandler(onDismiss, submenu, backTarget) }
    ClSurfaceContainer(
        surface = ClTheme.tokens.surfaces.dialog,
        shape = LocalThemeTokens.current.shapes.dialog,
        modifier = Modifier
            .predictiveBackPopModifier(predictiveBackState)
            .widthIn(280.dp, 360.dp)
            .heightIn(max = dialogMaxHeight())
            .testTag("option-dialog")
            .onKeyEvent(keyHandler),
        contentPadding = PaddingValues(vertical = 12.dp),
    ) {
        Column {
            if (header != null) {
                OptionDialogHeaderView(header)
            }

            // Reading submenu here subscribes this scope, so setting or clearing it swaps the list
            // below between the two levels.
            val data = submenu.value

            // weight with fill = false lets the list take at most the height left under the header
            // without being stretched to fill it. Together with the capped surface height, a long
            // list scrolls instead of pushing the dialog taller.
            Column(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .testTag("option-list")
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 20.dp, vertical = 14.dp),
                verticalArrangement = Arrangement.spacedBy(ClRingRoom.ringRoomSmall.dp),
            ) {
                // Focus requesters are cached per key in focusRequesters, so a row keeps its
                // requester across passes; the map is changed in place during composition.
                fun requesterFor(key: Any): FocusRequester = focusRequesters.getOrPut(key) { FocusRequester() }

                if (data == null) {
                    for (option in options) {
                        // The chevron marks an option that leads deeper. A null or empty submenu
                        // with no toggle extras gives no chevron; one toggle extra alone is enough
                        // to show it.
                        val chevronVisible = !option.submenu.isNullOrEmpty() || option.toggleExtras.isNotEmpty()
                        // Keyed on the option instance, so the same option across passes keeps the
                        // same action, and a replaced option gets a new one.
                        val onClick = remember(soundEffectsPlayer, option, appNavigator) {
                            // The last argument is 0 here and 1 for submenu entries.
                            OptionDialogAction(soundEffectsPlayer, option, { it: Any? -> submenu.value = it as OptionDialogData }, appNavigator, 0)
                        }
                        ClListRow(
                            option.icon,
                            option.text,
                            Modifier.focusRequester(requesterFor(option)).testTag("option-row-" + option.text),
                            option.subtitle,
                            option.trailing,
                            chevronVisible,
                            false,
                            option.destructive,
                            { onClick.invoke() },
                        )
                    }
                } else {
                    // Does the same as the predictive back pop, in the same order, after a click
                    // sound. It is keyed only on the player, since the state holders it writes are
                    // captured as they stand.
                    val onBackRow = remember(soundEffectsPlayer) {
                        {
                            soundEffectsPlayer.playClick()
                            backTarget.value = submenu.value
                            submenu.value = null
                        }
                    }
                    // The back row always comes first in a submenu. Its requester is cached under
                    // the BackRow key rather than under a data object.
                    ClListRow(
                        ClIcons.toImageVector(ClIcon.BackAlt),
                        stringResource(2131886198),
                        Modifier.focusRequester(requesterFor(BackRow)),
                        onClick = onBackRow,
                    )
                    // When the open level's submenu is null, only the back row and its toggle
                    // extras are shown.
                    data.submenu?.forEach { entry ->
                        // Rows that are not actionable get a null callback.
                        val onClick = if (entry.actionable) {
                            // This remember sits inside a branch, so an entry that switches
                            // between actionable and not drops its remembered action and builds a
                            // new one.
                            remember(soundEffectsPlayer, entry, appNavigator) {
                                // The let wraps the action so the row receives a () -> Unit,
                                // whatever invoke returns.
                                OptionDialogAction(soundEffectsPlayer, entry, { it: Any? -> submenu.value = it as OptionDialogData }, appNavigator, 1)
                            }.let { action -> { action.invoke(); Unit } }
                        } else {
                            null
                        }
                        ClListRow(
                            entry.icon,
                            entry.text,
                            Modifier.focusRequester(requesterFor(entry)),
                            entry.subtitle,
                            entry.trailing,
                            false,
                            false,
                            entry.destructive,
                            onClick,
                        )
                    }
                    for (item in data.toggleExtras) {
                        // A disabled toggle shows its own icon and falls back to the check icon
                        // when it has none; an enabled toggle always shows the check icon.
                        val iconResource = if (!item.enabled) {
                            item.icon ?: ClIcons.toImageVector(ClIcon.CheckAlt)
                        } else {
                            ClIcons.toImageVector(ClIcon.CheckAlt)
                        }
                        // Keyed on the item, so a new item instance gets a callback that calls its
                        // own onToggle.
                        val onToggle = remember(soundEffectsPlayer, item) {
                            {
                                soundEffectsPlayer.playClick()
                                item.onToggle()
                            }
                        }
                        // Toggle requesters are keyed by label, so two toggles with the same label
                        // share one requester.
                        ClListRow(
                            iconResource,
                            item.label,
                            Modifier.focusRequester(requesterFor(item.label)),
                            null,
                            item.trailing,
                            false,
                            item.enabled,
                            false,
                            onToggle,
                        )
                    }
                }
            }
        }
    }
}
