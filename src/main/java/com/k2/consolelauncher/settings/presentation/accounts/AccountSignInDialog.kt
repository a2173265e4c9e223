/*
 * Renders a credential dialog whose fields live in remembered local state, and runs an
 * asynchronous validate-then-save sequence when Sign In is pressed. The confirm click sets
 * isLoading, which disables both fields and both buttons and blocks outside dismissal. It then
 * launches a coroutine that calls onValidate and, only if that returns true, calls onSave followed
 * by onResult. A false result clears isLoading and shows errorMessage so the user can edit and
 * retry, while a true result leaves isLoading set, so the dialog stays locked until the caller
 * removes it. When neither onValidate nor verify is supplied, the default validator compares null
 * with Valid and returns false, so sign-in cannot succeed.
 */
package com.k2.consolelauncher.settings.presentation.accounts

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.input.PasswordVisualTransformation

import com.k2.consolelauncher.core.domain.SignInCheck
import kotlinx.coroutines.launch

/**
 * Shared sign-in dialog. Calls onResult once with Success after a passing validate and save, or
 * with Dismissed on dismiss or Cancel. A failed validation keeps the dialog open with errorMessage
 * shown.
 */
@Composable
fun AccountSignInDialog(
    initialUsername: String,
    initialPassword: String,
    secretLabel: String,
    errorMessage: String,
    extra: (@Composable ColumnScope.() -> Unit)? = null,
    verify: (suspend (username: String, password: String) -> SignInCheck)? = null,
    onValidate: suspend (username: String, password: String) -> Boolean = { u, p -> verify?.invoke(u, p) == SignInCheck.Valid },
    onSave: suspend (username: String, password: String) -> Unit,
    onResult: (SignInResult) -> Unit,
    serviceName: String? = null,
    usernameLabel: String = "Username",
    logo: Painter? = null,
    logoTint: Color = Color.Unspecified,
    showUsername: Boolean = true,
) {
    val scope = rememberCoroutineScope()
    // remember has no key, so the initial values seed the fields only on first composition, and
    // later changes to initialUsername or initialPassword are ignored.
    var username by remember { mutableStateOf(initialUsername) }
    var password by remember { mutableStateOf(initialPassword) }
    var isLoading by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    // Whitespace-only input counts as empty; with showUsername false the username is not required,
    // so username "" with password "x" still enables Sign In.
    val enabled = (!showUsername || username.isNotBlank()) && password.isNotBlank() && !isLoading

    // Outside taps and back presses are ignored while a validation is running, matching the
    // disabled Cancel button.
    val dismiss = {
        if (!isLoading) onResult(SignInResult.Dismissed)
    }

    AlertDialog(
        onDismissRequest = dismiss,
        icon = logo?.let { { Icon(it, contentDescription = null, tint = logoTint) } },
        confirmButton = {
            TextButton(
                onClick = {
                    isLoading = true
                    error = null
                    scope.launch {
                        // Credentials are re-read from state after validation, before saving.
                        val success = onValidate(username.trim(), password.trim())
                        // Both calls get trimmed values, so "  bob " is checked and stored as
                        // "bob".
                        if (success) {
                            onSave(username.trim(), password.trim())
                            onResult(SignInResult.Success)
                        } else {
                            // Re-enabling input lets the user correct the fields, and the message
                            // stays until the next attempt clears it.
                            isLoading = false
                            error = errorMessage
                        }
                    }
                },
                enabled = enabled
            ) {
                Text("Sign In")
            }
        },
        dismissButton = {
            TextButton(
                onClick = { onResult(SignInResult.Dismissed) },
                enabled = !isLoading
            ) {
                Text("Cancel")
            }
        },
        title = {
            Text(serviceName ?: "Sign In")
        },
        text = {
            Column {
                extra?.invoke(this)
                if (showUsername) {
                    OutlinedTextField(
                        value = username,
                        onValueChange = { username = it },
                        label = { Text(usernameLabel) },
                        singleLine = true,
                        enabled = !isLoading
                    )
                }
                OutlinedTextField(
                    value = password,
                    onValueChange = { password = it },
                    label = { Text(secretLabel) },
                    singleLine = true,
                    enabled = !isLoading,
                    visualTransformation = PasswordVisualTransformation()
                )
                error?.let {
                    Text(text = it, color = MaterialTheme.colorScheme.error)
                }
            }
        }
    )
}
