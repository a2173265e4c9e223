/*
 * Picks the hints to show for the current edit phase and input mode, then turns each hint into a
 * labelled item for display. `phaseHints` produces plain `EditHint` values. Controller input pairs
 * each action with a button, and touch input gives gesture hints with empty button lists.
 * `toHintItems` then resolves each action to its string resource inside composition. The Browse
 * phase yields no hints in either mode.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.ButtonType
import com.k2.consolelauncher.core.presentation.components.ClHint

// Hints shown for the current edit phase: button hints for d-pad input, gesture hints for touch input.
internal fun phaseHints(
    phase: EditPhase,
    input: EditInput,
): List<EditHint> = when (input) {
    // Browse is matched by equality, while the other phases are matched by type. Any phase other
    // than these four throws `NoWhenBranchMatchedException`, so a new `EditPhase` subtype needs a
    // branch here and in the touch branch.
    EditInput.Controller -> if (phase == EditPhase.Browse) emptyList()
    else if (phase is EditPhase.Selected) listOf(
        EditHint(listOf(ButtonType.BUTTON_A), EditHintAction.Select),
        EditHint(listOf(ButtonType.BUTTON_B), EditHintAction.Exit),
    )
    else if (phase is EditPhase.Moving) listOf(
        EditHint(listOf(ButtonType.DPAD_CENTER), EditHintAction.Move),
        EditHint(listOf(ButtonType.BUTTON_A), EditHintAction.Drop),
        EditHint(listOf(ButtonType.BUTTON_B), EditHintAction.Cancel),
    )
    else if (phase is EditPhase.Resizing) listOf(
        EditHint(listOf(ButtonType.DPAD_CENTER), EditHintAction.Size),
        EditHint(listOf(ButtonType.BUTTON_A), EditHintAction.Keep),
        EditHint(listOf(ButtonType.BUTTON_B), EditHintAction.Cancel),
    )
    else throw NoWhenBranchMatchedException()

    // Selected and Moving share the same two gesture hints, and Resizing shows only the
    // size-picking hint.
    EditInput.Touch -> if (phase == EditPhase.Browse) emptyList()
    else if (phase is EditPhase.Selected || phase is EditPhase.Moving) listOf(
            EditHint(emptyList(), EditHintAction.DragToMove),
            EditHint(emptyList(), EditHintAction.TapCheck),
        )
    else if (phase is EditPhase.Resizing) listOf(EditHint(emptyList(), EditHintAction.PickSize))
    else throw NoWhenBranchMatchedException()
}

/**
 * Composable because `stringResource` reads resources through the composition, so this can only be
 * called from composable code.
 */
@Composable
internal fun List<EditHint>.toHintItems(): List<ClHint> = map {
    // The `when` is used as a value, so it must cover every `EditHintAction`; adding an action
    // fails to compile until it gets a label here.
    val label = when (it.action) {
        EditHintAction.DragToMove -> stringResource(R.string.home_edit_hint_drag_to_move)
        EditHintAction.TapCheck -> stringResource(R.string.home_edit_hint_tap_check)
        EditHintAction.PickSize -> stringResource(R.string.home_edit_hint_pick_size)
        EditHintAction.Select -> stringResource(R.string.home_edit_hint_select)
        EditHintAction.Exit -> stringResource(R.string.home_edit_hint_exit)
        EditHintAction.Move -> stringResource(R.string.home_edit_hint_move)
        EditHintAction.Size -> stringResource(R.string.home_edit_hint_size)
        EditHintAction.Drop -> stringResource(R.string.home_edit_hint_drop)
        EditHintAction.Cancel -> stringResource(R.string.home_edit_hint_cancel)
        EditHintAction.Keep -> stringResource(R.string.home_edit_hint_keep)
    }
    val buttons = it.buttons
    // Keeps the input order, so hints appear in the order `phaseHints` listed them.
    ClHint(
        buttons, label
    )
}
