/*
 * Builds the profile switcher's list view from a ProfileSwitcherState and reports taps through the
 * onSelect and onCreate callbacks. ProfileSwitcherContent lays out a title, an error line picked
 * by errorText, a lazy list of ProfileListRow entries with an optional AddProfileButton, and a
 * limit note. Both kinds of row render through ProfileCard, which handles focus tracking, the
 * disabled fade, the selected border and activation. switchingEnabled gates every card and also
 * decides which error is shown, while addPersonEnabled chooses between the add entry and the limit
 * note.
 */
package com.k2.consolelauncher.profiles.presentation

import com.k2.consolelauncher.R
import com.k2.consolelauncher.controls.ProfileError
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.presentation.components.ClFocusOnOpen
import com.k2.consolelauncher.core.presentation.components.clSurfaceContainer
import com.k2.consolelauncher.core.presentation.components.clActivateOnA
import com.k2.consolelauncher.profiles.ProfileRow
import com.k2.consolelauncher.profiles.ProfileSwitcherState
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import com.k2.consolelauncher.ui.theme.LocalClLayout
import com.k2.consolelauncher.ui.theme.clFocusIndicator
import com.k2.consolelauncher.ui.theme.focusScaleModifier

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/**
 * The shared content of the profile switcher: a title, the current error line, the row list
 * with an "add person" entry, and a limit note when no further profile can be added.
 */
@Composable
fun ProfileSwitcherContent(
    state: ProfileSwitcherState,
    onSelect: (String) -> Unit,
    onCreate: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val layout = LocalClLayout.current
    // One requester per composition, handed to the active row below, so it points at that row's
    // card.
    val focusRequester = remember { FocusRequester() }
    ClFocusOnOpen(focusRequester)
    // Three tiles caps both the column width and the list height; a 100dp tile gives at most 300dp
    // each way.
    val maxExtent = layout.tile * 3f
    Column(
        modifier =
            modifier
                .widthIn(max = maxExtent)
                .padding(layout.dialogInset),
        verticalArrangement = Arrangement.spacedBy(layout.tileGap),
    ) {
        Text(
            text = stringResource(R.string.profiles_switcher_title),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.headlineSmall,
        )
        // While switching is blocked, the running game is the reason shown.
        val error = if (state.switchingEnabled) state.switchError else ProfileError.GameRunning
        // Any non-null switchError is hidden while switching is blocked, because GameRunning
        // replaces it.
        val errorMessage = errorText(error)
        if (errorMessage != null) {
            Text(
                text = errorMessage,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        LazyColumn(
            modifier = Modifier.heightIn(max = maxExtent),
            verticalArrangement = Arrangement.spacedBy(layout.tileGap),
        ) {
            // Rows are keyed by id, so each id must be unique in the list; an empty list still
            // leaves room for the add entry.
            items(state.rows, key = { it.id }) { row ->
                ProfileListRow(
                    row = row,
                    enabled = state.switchingEnabled,
                    modifier = if (row.active) Modifier.focusRequester(focusRequester) else Modifier,
                    onClick = { onSelect(row.id) },
                )
            }
            // The add entry and the limit note below exclude each other, so exactly one of them
            // appears.
            if (state.addPersonEnabled) {
                item {
                    // It stays visible but disabled while switching is blocked, in step with the
                    // profile rows.
                    AddProfileButton(enabled = state.switchingEnabled, onClick = onCreate)
                }
            }
        }
        if (!state.addPersonEnabled) {
            // The note reuses the Full message with a fixed max of 8 rather than a value from
            // state; errorText never returns null for Full, so the empty fallback only satisfies
            // the type.
            Text(
                text = errorText(ProfileError.Full(8)) ?: "",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/** The trailing "add person" entry: a card-style focusable row at list-row height. */
@Composable
fun AddProfileButton(enabled: Boolean, onClick: () -> Unit) {
    ProfileCard(
        key = "profile_add_person",
        enabled = enabled,
        active = false,
        modifier = Modifier,
        onClick = onClick,
    ) {
        Text(text = "Add profile")
    }
}

/** One row in the switcher, styled as a card; the current profile's row is drawn as selected. */
@Composable
fun ProfileListRow(
    row: ProfileRow,
    enabled: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    ProfileCard(
        key = "profile_row_${row.id}",
        enabled = enabled,
        active = row.active,
        modifier = modifier,
        onClick = onClick,
    ) {
        Text(text = row.name)
    }
}

/**
 * Focusable, clickable card row shared by the profile rows and the "add person" entry.
 * Disabled cards are drawn at half alpha; the active card gets a thicker border at rest.
 */
@Composable
fun ProfileCard(
    key: String,
    enabled: Boolean,
    active: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    val layout = LocalClLayout.current
    val shape = ClTheme.tokens.shapes.card
    // Each card keeps its own focus flag, which drives both the scale and the focus indicator.
    var isFocused by remember { mutableStateOf(false) }
    // Order matters: alpha fades everything drawn after it, including the indicator;
    // onFocusChanged sits before clickable so it sees that focus target; clip comes before the
    // surface fill so the fill takes the card shape.
    val cardModifier =
        modifier
            .testTag(key)
            .alpha(if (enabled) 1.0f else 0.5f)
            .fillMaxWidth()
            .heightIn(min = layout.touchTarget)
            .focusScaleModifier(isFocused)
            .clFocusIndicator(shape, isFocused, thickness = 2.dp)
            .onFocusChanged { isFocused = it.isFocused }
            .clip(shape)
            .clSurfaceContainer(ClTheme.tokens.surfaces.surfaceFor(SurfaceKind.Card), shape)
    val activeBorder =
        if (active) {
            // At 3dp this marks the current profile more heavily than the 2dp focus ring.
            Modifier.border(3.dp, LocalThemeTokens.current.colors.accent, shape)
        } else {
            Modifier
        }
    Row(
        modifier =
            cardModifier
                .then(activeBorder)
                .semantics(mergeDescendants = false) { selected = active }
                .then(if (enabled) Modifier.clActivateOnA(onClick) else Modifier)
                .clickable(enabled = enabled, role = Role.Button, onClick = onClick)
                .padding(horizontal = layout.tileGap, vertical = layout.tileGap / 2.0f),
        horizontalArrangement = Arrangement.spacedBy(layout.tileGap),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()
    }
}

/**
 * Maps each known ProfileError to its localized text and returns null for null or any other case,
 * which hides the error line.
 */
@Composable
fun errorText(error: ProfileError?): String? =
    when (error) {
        ProfileError.Empty -> stringResource(R.string.profiles_error_empty)
        is ProfileError.TooLong -> stringResource(R.string.profiles_error_too_long, error.max)
        ProfileError.Duplicate -> stringResource(R.string.profiles_error_duplicate)
        is ProfileError.Full -> stringResource(R.string.profiles_error_full, error.max)
        ProfileError.GameRunning -> stringResource(R.string.profiles_error_game_running)
        else -> null
    }
