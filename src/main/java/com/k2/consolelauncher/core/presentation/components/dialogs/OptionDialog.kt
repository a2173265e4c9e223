/*
 * Shows an options dialog whose open submenu is held in the `submenu` state, with `null` meaning
 * the top-level list is showing. The state, the row to refocus after leaving a submenu, and a
 * shared map of focus requesters are passed to `OptionDialogContent` inside `ClDialog`. Each time
 * `submenu` changes, an effect picks a key and requests focus on its requester.
 * `OptionDialogHeaderView` draws the optional header of art, title and subtitle.
 */
package com.k2.consolelauncher.core.presentation.components.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import com.k2.consolelauncher.core.presentation.navigation.LocalAppNavigator
import com.k2.consolelauncher.core.presentation.LocalSoundEffectsPlayer
import com.k2.consolelauncher.ui.theme.rememberClMotion
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import com.k2.consolelauncher.shortcuts.presentation.BackRow

/**
 * Two-level options menu. Rows that carry a [OptionDialogData.submenu] open it;
 * BUTTON_B backs out of an open submenu or dismisses the dialog
 * (see [OptionDialogKeyHandler]).
 */
@Composable
fun OptionDialog(
    onDismiss: () -> Unit,
    options: List<OptionDialogData>,
    extraOptions: List<OptionDialogData> = emptyList(),
    header: OptionDialogHeader? = null
) {
    val soundEffectsPlayer = LocalSoundEffectsPlayer.current
    val appNavigator = LocalAppNavigator.current
    val submenu = remember { mutableStateOf<OptionDialogData?>(null) }
    // Holds the submenu row the user last backed out of, so focus returns to that row rather than
    // to the first option.
    val backTarget = remember { mutableStateOf<OptionDialogData?>(null) }
    rememberClMotion()
    // Keyed by an option, a toggle label or `BackRow`; it is shared with the content so the effect
    // below can find the requester for its chosen key, and `remember` keeps it across
    // recompositions.
    val focusRequesters = remember { mutableMapOf<Any, FocusRequester>() }

    ClDialog(
        onDismiss = onDismiss,
        onBack = {}
    ) {
        // Extras are appended after the options, so 3 options plus 2 extras give 5 rows; the focus
        // effect only considers `options`.
        OptionDialogContent(
            onDismiss = onDismiss,
            submenu = submenu,
            backTarget = backTarget,
            header = header,
            soundEffectsPlayer = soundEffectsPlayer,
            appNavigator = appNavigator,
            options = options + extraOptions,
            focusRequesters = focusRequesters
        )
    }

    // First-focus on open or after entering / leaving a submenu.
    LaunchedEffect(submenu.value) {
        // Prefer the saved back target (set when the user backed out of a
        // submenu), otherwise the first option; inside a submenu, the first
        // actionable entry, then the first toggle, then the back row.
        val initialKey: Any = if (submenu.value == null) {
            // With no back target and an empty `options` list, the effect returns without focusing
            // anything, even if extras exist.
            backTarget.value ?: options.firstOrNull() ?: return@LaunchedEffect
        } else {
            submenu.value?.submenu?.firstOrNull { it.actionable }
                ?: submenu.value?.toggleExtras?.firstOrNull()?.label
                ?: BackRow
        }
        // A key with no registered requester is skipped, and `runCatching` swallows any exception
        // thrown by `requestFocus`.
        focusRequesters[initialKey]?.let { runCatching { it.requestFocus() } }
    }
}

@Composable
fun OptionDialogHeaderView(header: OptionDialogHeader) {
    // Optional art on the left, then title and subtitle.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .padding(bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        header.art?.let {
            // The art is drawn inside a fixed 56dp square.
            Box(modifier = Modifier.size(56.dp)) { it() }
        }
        Column(modifier = Modifier) {
            Text(
                text = header.title,
                color = LocalThemeTokens.current.colors.title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalThemeTokens.current.typography.title
            )
            // When the subtitle is null, only the title is shown; the subtitle sets no colour of
            // its own.
            header.subtitle?.let {
                Text(
                    text = it,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalThemeTokens.current.typography.subtitle
                )
            }
        }
    }
}
