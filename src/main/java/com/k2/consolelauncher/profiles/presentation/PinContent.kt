/*
 * Draws the PIN dialog body for setting, checking or removing a profile PIN from a PinState, and
 * reports typing, OK and Cancel through callbacks. The field takes focus when the dialog opens,
 * and its text is capped before it reaches onPinChange. The current PinProblem becomes a message
 * shown below the field. OK is allowed only when PinPolicy accepts the entry and no lockout is in
 * force. Setting a PIN also adds explanatory notes, with one more for local profiles.
 */
package com.k2.consolelauncher.profiles.presentation

import com.k2.consolelauncher.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.controls.PinPolicy
import com.k2.consolelauncher.controls.ProfileKind
import com.k2.consolelauncher.core.presentation.components.ClFocusOnOpen
import com.k2.consolelauncher.core.presentation.components.ClSecretField
import com.k2.consolelauncher.profiles.PinMode
import com.k2.consolelauncher.profiles.PinProblem
import com.k2.consolelauncher.profiles.PinState
import com.k2.consolelauncher.ui.theme.LocalClLayout

@Composable
fun PinContent(
    state: PinState,
    onPinChange: (String) -> Unit,
    onPinOk: () -> Unit,
    onPinCancel: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val mode = state.mode
    val problem = state.problem
    val layout = LocalClLayout.current
    // A lockout disables the OK button and makes the keyboard Done action do nothing, while the
    // field and Cancel stay usable.
    val locked = problem is PinProblem.Locked
    // The requester is remembered so the same instance survives recomposition. It is passed to
    // ClFocusOnOpen and also attached to the PIN field, which ties the opening focus to that
    // field.
    val focusRequester = remember { FocusRequester() }
    ClFocusOnOpen(focusRequester)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(vertical = layout.dialogInset * 3f)
            .widthIn(max = layout.settingsPageWidth),
        verticalArrangement = Arrangement.spacedBy(layout.tileGap),
        horizontalAlignment = Alignment.Start,
    ) {
        // The title follows the declaration order of PinMode through ordinal, so reordering its
        // constants swaps the titles, and a fourth constant would reach the else branch, which
        // throws. The verify title includes the profile name.
        val title = when (mode.ordinal) {
            0 -> stringResource(R.string.profiles_pin_set_title)
            1 -> stringResource(R.string.profiles_pin_verify_title, state.name)
            2 -> stringResource(R.string.profiles_pin_remove_title)
            else -> throw NoWhenBranchMatchedException()
        }
        Text(
            text = title,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.headlineSmall,
        )
        // Every PinProblem case maps to a message, and null means there is no error text.
        val problemText = when (problem) {
            null -> null
            // BadFormat is matched by equality, while Wrong and Locked are matched by type so that
            // their numbers can fill the message. For example, Wrong with triesLeft 2 passes 2
            // into the wrong-PIN text.
            PinProblem.BadFormat -> stringResource(R.string.profiles_pin_bad_format)
            is PinProblem.Wrong -> stringResource(R.string.profiles_pin_wrong, problem.triesLeft)
            is PinProblem.Locked -> stringResource(R.string.profiles_pin_locked, problem.seconds)
        }
        // Input is limited to 8 characters here, separate from PinPolicy, which decides whether OK
        // is enabled. The problem text shows under the field.
        ClSecretField(
            value = state.entry,
            onValueChange = { onPinChange(it.take(8)) },
            label = { Text("PIN") },
            toggleText = "",
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester).testTag("profile_pin_field"),
            isError = problemText != null,
            supportingText = null,
            keyboardActions = KeyboardActions(onDone = { if (!locked) onPinOk() }),
            shape = MaterialTheme.shapes.medium,
        )
        // The message is shown as a separate line in the error colour because the field's own
        // supportingText is left null.
        if (problemText != null) {
            Text(
                text = problemText,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // These notes appear only in Set mode, and the second note is added only when the profile
        // kind is LOCAL.
        if (mode == PinMode.Set) {
            Text(
                text = stringResource(R.string.profiles_pin_not_security),
                modifier = Modifier.testTag("profile_pin_not_security"),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            if (state.kind == ProfileKind.LOCAL) {
                Text(
                    text = stringResource(R.string.profiles_pin_no_reset),
                    modifier = Modifier.testTag("profile_pin_no_reset"),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(layout.tileGap, Alignment.End),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextButton(onClick = onPinCancel, modifier = Modifier.testTag("profile_cancel")) {
                Text("Cancel")
            }
            // The Done action checks only the lock, but this button also needs PinPolicy to accept
            // the entry. A Wrong problem does not disable the button, while Locked disables it
            // whatever has been typed.
            Button(
                onClick = onPinOk,
                modifier = Modifier.testTag("profile_pin_confirm"),
                enabled = PinPolicy.isValidFormat(state.entry) && !locked,
            ) {
                Text("OK")
            }
        }
    }
}
