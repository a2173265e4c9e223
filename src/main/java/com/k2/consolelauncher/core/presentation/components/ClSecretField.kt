/*
 * Renders a single-line outlined text field for secret text, with a trailing text button that
 * shows or hides the value. Visibility is local state that picks between no transformation and
 * password masking. Key handlers move focus between the field and the toggle. DirectionRight from
 * the field focuses the toggle unless readOnly is set, and DirectionLeft from the toggle returns
 * to the field. While the toggle has focus, the confirm keys in secretKeys are caught at the field
 * level and flip visibility on key-up.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

// Keys that toggle the secret's visibility while the toggle is focused.
val secretKeys = setOf(
    Key.DirectionCenter,
    Key.Enter,
    Key.NumPadEnter,
    Key.ButtonA,
)

@Composable
fun ClSecretField(
    value: String,
    onValueChange: (String) -> Unit,
    label: @Composable () -> Unit,
    toggleText: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    isError: Boolean,
    supportingText: (@Composable () -> Unit)?,
    keyboardType: KeyboardType = KeyboardType.Password,
    imeAction: ImeAction = ImeAction.Done,
    keyboardActions: KeyboardActions,
    shape: Shape = MaterialTheme.shapes.large,
    contentType: ContentType? = null,
) {
    // Starts masked each time the field enters composition.
    val visible = remember { mutableStateOf(false) }
    val fieldFocusRequester = remember { FocusRequester() }
    val toggleFocusRequester = remember { FocusRequester() }
    // Tracks toggle focus so the visibility handler acts only while the toggle, not the text, has
    // focus.
    val toggleFocused = remember { mutableStateOf(false) }

    var base: Modifier = Modifier
    if (contentType != null) {
        base = base.semantics(mergeDescendants = false) { this.contentType = contentType }
    }

    val visibilityHandler = remember { ClSecretFieldVisibilityKeyHandler(toggleFocused, visible) }
    // The visibility handler sits before the caller's modifier, so it sees preview key events
    // ahead of any handlers the caller chains.
    val fieldModifier = base
        .onPreviewKeyEvent(visibilityHandler)
        .then(modifier)
        .focusRequester(fieldFocusRequester)
    // Keyed on readOnly so that a changed flag rebuilds the handler. The visibility handler
    // captures remembered state holders that never change, so it needs no key.
    val enterHandler = remember(readOnly) { ClSecretFieldEnterHandler(readOnly, toggleFocusRequester) }

    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = fieldModifier.onPreviewKeyEvent(enterHandler),
        enabled = enabled,
        readOnly = readOnly,
        label = label,
        trailingIcon = {
            TextButton(
                onClick = { visible.value = !visible.value },
                modifier = Modifier
                    .focusRequester(toggleFocusRequester)
                    .onFocusChanged { toggleFocused.value = it.isFocused }
                    .onPreviewKeyEvent(ClSecretFieldExitHandler(fieldFocusRequester)),
            ) {
                Text(text = toggleText)
            }
        },
        supportingText = supportingText,
        isError = isError,
        visualTransformation = if (visible.value) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
        keyboardActions = keyboardActions,
        singleLine = true,
        shape = shape,
    )
}
