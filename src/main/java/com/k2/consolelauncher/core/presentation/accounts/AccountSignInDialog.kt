package com.k2.consolelauncher.core.presentation.accounts

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.SignInCheck
import kotlinx.coroutines.launch

/**
 * Sign-in dialog of an account service: its logo and name, a username field (left out when
 * [showUsername] is false) and a secret field. Sign In checks the pair with [verify]; an accepted
 * pair is saved with [save] and the dialog reports true through [onDismiss]. Any other check keeps
 * the dialog open with the invalid-credentials message. Cancel or a dismiss reports false.
 */
@Composable
fun AccountSignInDialog(
    serviceName: String,
    initialUsername: String,
    initialSecret: String,
    usernameLabel: String,
    secretLabel: String,
    extra: (@Composable ColumnScope.() -> Unit)?,
    verify: suspend (username: String, secret: String) -> SignInCheck,
    save: suspend (username: String, secret: String) -> Unit,
    onDismiss: (Boolean) -> Unit,
    logo: Painter,
    logoTint: Color,
    showUsername: Boolean = true,
) {
    val scope = rememberCoroutineScope()
    var username by remember { mutableStateOf(initialUsername) }
    var secret by remember { mutableStateOf(initialSecret) }
    var isLoading by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    val errorMessage = stringResource(R.string.prompt_invalid_credentials)
    val enabled = (!showUsername || username.isNotBlank()) && secret.isNotBlank() && !isLoading

    AlertDialog(
        onDismissRequest = { if (!isLoading) onDismiss(false) },
        icon = { Icon(logo, contentDescription = null, tint = logoTint) },
        title = { Text(serviceName) },
        confirmButton = {
            TextButton(
                onClick = {
                    isLoading = true
                    error = null
                    scope.launch {
                        if (verify(username.trim(), secret.trim()) == SignInCheck.Valid) {
                            save(username.trim(), secret.trim())
                            onDismiss(true)
                        } else {
                            isLoading = false
                            error = errorMessage
                        }
                    }
                },
                enabled = enabled,
            ) {
                Text("Sign In")
            }
        },
        dismissButton = {
            TextButton(onClick = { onDismiss(false) }, enabled = !isLoading) {
                Text("Cancel")
            }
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
                        enabled = !isLoading,
                    )
                }
                OutlinedTextField(
                    value = secret,
                    onValueChange = { secret = it },
                    label = { Text(secretLabel) },
                    singleLine = true,
                    enabled = !isLoading,
                    visualTransformation = PasswordVisualTransformation(),
                )
                error?.let { Text(text = it, color = MaterialTheme.colorScheme.error) }
            }
        },
    )
}

/**
 * Opens a sign-in dialog whose dependencies are built first: while [build] runs, the service's
 * logo and a progress indicator show; then [content] gets what was built.
 */
@Composable
fun <T : Any> AccountSignInOpening(
    onDismiss: () -> Unit,
    build: suspend () -> T,
    logo: Painter,
    logoTint: Color,
    content: @Composable (T) -> Unit,
) {
    val built by produceState<T?>(null, build) { value = build() }
    val ready = built
    if (ready != null) {
        content(ready)
    } else {
        AlertDialog(
            onDismissRequest = onDismiss,
            icon = { Icon(logo, contentDescription = null, tint = logoTint) },
            confirmButton = {},
            text = { CircularProgressIndicator() },
        )
    }
}
