/*
 * Renders the parts of the advanced settings tier. A footer button reads AdvancedSettings from
 * LocalAdvancedSettings and asks to reveal the hidden rows through onRequestShow. The footer
 * appears only while the state says rows are hidden and their count is positive. Raising
 * focusFooter moves focus to that button. HiddenIndicator and ShowHiddenConfirmation take no tier
 * state, and the dialog only reports confirm or dismiss through its callbacks.
 */
@file:JvmName("AdvancedSettingsKt")

package com.k2.consolelauncher.core.presentation.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButton
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButtonKind
import com.k2.consolelauncher.core.presentation.components.dialogs.ClAlertDialog
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.ClIcons
import com.k2.consolelauncher.ui.theme.icons.DrawClIcon

import com.k2.consolelauncher.ui.theme.LocalThemeTokens

/** Provides the current [AdvancedSettings] to the settings screen; defaults to [AdvancedSettings.Default]. */
internal val LocalAdvancedSettings = staticCompositionLocalOf { AdvancedSettings.Default }

/**
 * Used as vertical padding, so it spaces the footer both above and below.
 */
private val FooterTopPadding = 16.dp

/** Footer action "Show N advanced settings…" that calls [AdvancedSettings.onRequestShow]. Renders nothing once the
 *  hidden rows are shown or when nothing is hidden. */
@Composable
internal fun SettingsAdvancedFooter(modifier: Modifier = Modifier) {
    // A static local reads the value the screen provides, or Default with shown = true when none
    // is provided, in which case the footer returns at once.
    val ctx = LocalAdvancedSettings.current
    if (ctx.shown) return
    // A zero or negative count renders nothing, so the plural label is never built for zero rows.
    if (ctx.hiddenCount <= 0) return
    // Remembered so the same requester survives recomposition and stays attached to the button
    // below.
    val focus = remember { FocusRequester() }
    // Keyed on the counter, so each bump relaunches the effect: going from 1 to 2 refocuses the
    // footer, while staying at 1 does nothing.
    LaunchedEffect(ctx.focusFooter) {
        // requestFocus can throw when the requester is not yet attached to a node, so any failure
        // here is ignored instead of reaching the screen.
        if (ctx.focusFooter > 0) try { focus.requestFocus() } catch (e: Throwable) {}
    }
    Box(modifier.fillMaxWidth().padding(vertical = FooterTopPadding), contentAlignment = Alignment.Center) {
        // hiddenCount is passed twice, once to pick the plural form and once as the format
        // argument, so 3 selects the "other" form with 3 in the text.
        ClDialogButton(
            text = pluralStringResource(R.plurals.settings_advanced_entry, ctx.hiddenCount, ctx.hiddenCount),
            onClick = ctx.onRequestShow,
            kind = ClDialogButtonKind.Tonal,
            modifier = Modifier.focusRequester(focus).testTag("settings-advanced-footer"),
            icon = ClIcons.toImageVector(ClIcon.HiddenAlt),
        )
    }
}

/** Hidden-settings indicator icon. */
@Composable
internal fun HiddenIndicator(modifier: Modifier = Modifier) {
    // The fixed 20dp size is added after the caller's modifier, and the icon takes the theme's
    // icon tint.
    DrawClIcon(
        icon = ClIcon.HiddenAlt,
        contentDescription = stringResource(R.string.settings_hidden_indicator_desc),
        modifier = modifier.size(20.dp),
        tint = LocalThemeTokens.current.colors.iconTint,
    )
}

/** Confirmation dialog shown before the hidden settings are moved into view. */
@Composable
internal fun ShowHiddenConfirmation(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // A back press, an outside tap and Cancel all go to the same onDismiss.
    ClAlertDialog(
        onDismissRequest = onDismiss,
        icon = { HiddenIndicator() },
        title = { Text(stringResource(R.string.settings_advanced_confirm_title)) },
        text = {
            Text(
                text = stringResource(R.string.settings_advanced_confirm_blurb),
                style = MaterialTheme.typography.bodyMedium,
            )
        },
        dismissButton = { ClDialogButton(stringResource(R.string.cancel), onDismiss, ClDialogButtonKind.Text) },
        confirmButton = { ClDialogButton(stringResource(R.string.ok), onConfirm) },
    )
}
