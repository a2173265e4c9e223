/*
 * Draws the add-person form: a name field, a wrapping grid of avatar choices, and Cancel and
 * Create buttons. The form is built from a ProfileSwitcherState and reports edits only through
 * callbacks. AddPersonContent holds no state of its own: the name and chosen avatar come back in
 * through state.draftName and state.draftAvatar, so the caller must apply each callback to the
 * state before the field or the selection changes. AvatarOption renders one selectable avatar and
 * tracks its own focus, so a tile that is focused or selected is scaled and outlined.
 */
package com.k2.consolelauncher.profiles.presentation

import com.k2.consolelauncher.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.controls.AvatarRef
import com.k2.consolelauncher.core.presentation.components.clActivateOnA
import com.k2.consolelauncher.profiles.Avatars
import com.k2.consolelauncher.profiles.ProfileSwitcherState
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.LocalClLayout
import com.k2.consolelauncher.ui.theme.clFocusIndicator
import com.k2.consolelauncher.ui.theme.focusScaleModifier

/**
 * Both the Create button and the keyboard Done action call onCreate without checking the draft
 * here, so any rejection of a name has to come back through state.addError. The opt-in is needed
 * for FlowRow.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AddPersonContent(
    state: ProfileSwitcherState,
    onNameChange: (String) -> Unit,
    onAvatarSelect: (AvatarRef) -> Unit,
    onCreate: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val layout = LocalClLayout.current
    // The vertical padding is dialogInset times three, so an inset of 8dp gives 24dp above and
    // below. Because the padding comes after verticalScroll, it scrolls with the content rather
    // than staying fixed.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(vertical = layout.dialogInset * 3f)
            .widthIn(max = layout.settingsPageWidth),
        verticalArrangement = Arrangement.spacedBy(layout.tileGap),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.profiles_add_person_title),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.headlineSmall,
        )
        // errorText turns state.addError into a message or null. Null leaves the field in its
        // normal look with no supporting text.
        val errorText = errorText(state.addError)
        OutlinedTextField(
            value = state.draftName,
            onValueChange = onNameChange,
            modifier = Modifier.fillMaxWidth().testTag("profile_name_field"),
            label = { Text("Name") },
            supportingText = if (errorText != null) {
                { Text(errorText) }
            } else {
                // Passing null instead of an empty lambda keeps the field from reserving a
                // supporting-text line when there is no error.
                null
            },
            isError = errorText != null,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onCreate() }),
            singleLine = true,
        )
        Text(
            text = stringResource(R.string.profiles_choose_avatar),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelLarge,
        )
        // FlowRow moves the avatars onto a new line once a line is full, and spaces them by
        // tileGap in both directions.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(layout.tileGap),
            verticalArrangement = Arrangement.spacedBy(layout.tileGap),
        ) {
            // Selection is decided by equality with state.draftAvatar, so two equal refs in the
            // list would both show as selected.
            Avatars.AVATAR_NAMES.map(::AvatarRef).forEach { avatar ->
                AvatarOption(
                    ref = avatar,
                    selected = avatar == state.draftAvatar,
                    onClick = { onAvatarSelect(avatar) },
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(layout.tileGap, Alignment.End),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextButton(onClick = onCancel, modifier = Modifier.testTag("profile_cancel")) {
                Text("Cancel")
            }
            // Create is never disabled here, whatever the draft name holds, unlike the OK button
            // of the PIN dialog.
            Button(onClick = onCreate, modifier = Modifier.testTag("profile_create")) {
                Text("Create")
            }
        }
    }
}

/**
 * Focus is tracked locally and only drives visuals: the tile scales when focused and shows its
 * indicator when focused or selected, so the chosen avatar stays outlined after focus moves on.
 * The selected semantics and the radio-button role present the avatars as a choice to
 * accessibility services. The A-button handler and the ordinary click both call the same onClick.
 */
@Composable
fun AvatarOption(ref: AvatarRef, selected: Boolean, onClick: () -> Unit) {
    val layout = LocalClLayout.current
    // This value is kept per tile and starts as false. onFocusChanged below is the only thing that
    // writes it.
    var focused by remember { mutableStateOf(false) }
    val shape = ClTheme.tokens.shapes.tilePlate
    ProfileAvatar(
        ref,
        layout.avatar,
        Modifier
            .testTag("profile_avatar_" + ref.id)
            .focusScaleModifier(focused)
            .clFocusIndicator(shape = shape, isFocused = focused || selected, thickness = 2.dp)
            .onFocusChanged { focused = it.isFocused }
            .clip(shape)
            .semantics { this.selected = selected }
            .clActivateOnA(onClick)
            .clickable(role = Role.RadioButton, onClick = onClick),
    )
}
