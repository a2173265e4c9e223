/*
 * Builds the safety UI in Compose: a block confirmation dialog, a block-or-unblock sheet and a
 * report sheet. The block sheet's button only raises a saved confirming flag. The confirmation
 * then flips the blocked state through label and closes the sheet via onDismissSecondSheet, while
 * dismissing the confirmation just clears the flag. The report sheet keeps one ReportDraft,
 * replaced by a copy on each reason, note or block toggle, and hands it to onSubmit. reasonLabels
 * supplies each reason's checklist text.
 */
package com.k2.consolelauncher.core.presentation.safety

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.online.ReportTarget
import com.k2.consolelauncher.core.domain.online.SafetyReportReason
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import com.k2.consolelauncher.core.presentation.components.clTextEntry
import com.k2.consolelauncher.core.presentation.components.dialogs.CheckListRow
import com.k2.consolelauncher.core.presentation.components.dialogs.ClBottomSheet
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButton
import com.k2.consolelauncher.core.presentation.components.dialogs.ConfirmationDialog
import com.k2.consolelauncher.core.presentation.components.rememberClTextEntry

/** Label string for each report reason. */
val reasonLabels: Map<SafetyReportReason, Int> =
    mapOf(
        SafetyReportReason.Harassment to R.string.safety_reason_harassment,
        SafetyReportReason.Hate to R.string.safety_reason_hate,
        SafetyReportReason.Sexual to R.string.safety_reason_sexual,
        SafetyReportReason.Spam to R.string.safety_reason_spam,
        SafetyReportReason.Underage to R.string.safety_reason_underage,
        SafetyReportReason.Illegal to R.string.safety_reason_illegal,
        SafetyReportReason.Other to R.string.safety_reason_other,
    )

/** Asks before blocking [msg]. */
@Composable
fun ShowConfirmation(
    msg: String,
    onConfirm: () -> Unit,
    onDismissSecondSheet: () -> Unit,
) {
    // Dismissing calls onDismissSecondSheet; the block sheet passes a callback there that only
    // clears its confirming flag, so the sheet underneath stays open.
    ConfirmationDialog(
        onDismiss = onDismissSecondSheet,
        onConfirm = onConfirm,
        // The built dialog labels its confirm button with the title: the block label goes there, the question above.
        title = stringResource(R.string.action_block),
        text = { Text(text = stringResource(R.string.safety_block_confirm, msg)) },
        footer = {},
    )
}

/** Block or unblock sheet for [msg]; [go] tells whether they are blocked already. */
@Composable
fun SafetyBottomSheet(
    label: (Boolean) -> Unit,
    onDismissSecondSheet: () -> Unit,
    modifier: Modifier = Modifier,
    go: Boolean,
    msg: String,
) {
    // Saveable so an open confirmation survives recreation; both confirm paths clear it before
    // acting.
    var confirming by rememberSaveable { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    ClBottomSheet(onDismiss = onDismissSecondSheet, modifier = modifier) {
        // go true means the user is already blocked, so the title and button offer unblocking.
        val title = if (go) R.string.safety_unblock else R.string.safety_block_title
        Text(text = stringResource(title), style = MaterialTheme.typography.titleMedium)
        ClDialogButton(
            text = stringResource(if (go) R.string.action_unblock else R.string.action_block),
            onClick = { confirming = true },
            modifier = Modifier.focusRequester(focusRequester),
        )
        // Both block and unblock go through a confirmation before anything changes.
        if (confirming && go) {
            // Unblock path: go is true here, so confirming calls label(false) before closing the
            // sheet; unlike the block question, its text does not mention msg.
            ConfirmationDialog(
                onDismiss = { confirming = false },
                onConfirm = {
                    confirming = false
                    label(!go)
                    onDismissSecondSheet()
                },
                title = stringResource(R.string.action_unblock),
                text = { Text(text = stringResource(R.string.safety_unblock)) },
                footer = {},
            )
        } else if (confirming) {
            // Block path: go is false here, so confirming calls label(true) and then closes the
            // whole sheet, while dismissing only clears the flag.
            ShowConfirmation(
                msg = msg,
                onConfirm = {
                    confirming = false
                    label(!go)
                    onDismissSecondSheet()
                },
                onDismissSecondSheet = { confirming = false },
            )
        }
    }
}

/**
 * Report sheet for target: pick a reason, add details, optionally block too, then submit the draft
 * through onSubmit.
 */
@Composable
fun ReportBottomSheet(
    target: ReportTarget,
    onSubmit: (ReportDraft) -> Unit,
    onDismissSecondSheet: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The draft is saved through ReportDraft.Saver but is not keyed, so on its own it would carry
    // one target's reason and note into the next; draftStarted handles that.
    var draft by rememberSaveable(stateSaver = ReportDraft.Saver) { mutableStateOf(ReportDraft()) }
    // Keyed on targetId: a new target resets it to false, which lets the effect start a fresh
    // draft, while recreation for the same target restores true and keeps the typed draft.
    var draftStarted by rememberSaveable(target.targetId) { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val targetId = target.targetId
    val detail = rememberClTextEntry()
    ClBottomSheet(onDismiss = onDismissSecondSheet, modifier = modifier) {
        // Runs on first composition and again whenever targetId changes; it clears the draft once
        // per target and moves focus to the details field each time.
        LaunchedEffect(targetId) {
            if (!draftStarted) {
                draft = ReportDraft()
                draftStarted = true
            }
            focusRequester.requestFocus()
        }
        Text(text = stringResource(R.string.safety_report_title), style = MaterialTheme.typography.titleMedium)
        // Rows follow declaration order, and a reason with no entry in reasonLabels is skipped,
        // since return@forEach ends only that iteration. Only one reason is checked at a time;
        // tapping any row, even the checked one, sets it as draft.reason.
        SafetyReportReason.entries.forEach { reason ->
            CheckListRow(
                item = stringResource(reasonLabels[reason] ?: return@forEach),
                checked = reason == draft.reason,
                onCheckedChange = { draft = draft.copy(reason = reason) },
                modifier = Modifier,
            )
        }
        // Each keystroke replaces the draft with a copy holding the new note, so the saved draft
        // keeps the text across recreation.
        TextField(
            value = draft.note,
            onValueChange = { draft = draft.copy(note = it) },
            placeholder = { Text(stringResource(R.string.safety_report_details_hint)) },
            modifier = Modifier.focusRequester(focusRequester).clTextEntry(detail),
        )
        // Read once per composition; the toggle writes the inverse of this captured value (false
        // becomes true), and recomposition then reads the new draft.
        val blocksToo = draft.alsoBlock
        CheckListRow(
            item = stringResource(R.string.safety_report_block_also),
            checked = blocksToo,
            onCheckedChange = {
                draft = draft.copy(alsoBlock = blocksToo.not())
            },
            modifier = Modifier,
        )
        // The details are the draft's note, typed into the field; the sheet closes right after onSubmit
        // returns.
        ClDialogButton(
            text = stringResource(R.string.safety_report_submit),
            onClick = {
                onSubmit(draft)
                onDismissSecondSheet()
            },
        )
    }
}
