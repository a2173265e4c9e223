/*
 * Shows a one-time "What's new" dialog for the running build. WelcomeDialog compares the stored
 * welcome-shown version code with the build's versionCode and draws nothing when they match.
 * Otherwise it fetches the latest release description once and passes it, with a loading flag, to
 * the stateless WelcomeDialogContent. Dismissing hands the build info to the settings manager.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.window.DialogProperties
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.data.settings.SystemSettingsManager
import com.k2.consolelauncher.core.domain.AppBuildInfo
import com.k2.consolelauncher.core.github.GitHub
import com.k2.consolelauncher.core.presentation.components.dialogs.ClAlertDialog
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

// ─────────────────────────────────────────────────────────────────────────────
// App lifecycle dialogs
// ─────────────────────────────────────────────────────────────────────────────

/**
 * Displays welcome update message content.
 * Fetches changes dynamically from GitHub releases.
 */
@Composable
fun WelcomeDialog() {
    val settingsRepository: SettingsRepository = koinInject()
    val settingsManager: SystemSettingsManager = koinInject()
    val buildInfo: AppBuildInfo = koinInject()
    val github: GitHub = koinInject()

    // Collected as state, so a new value from the settings flow recomposes this dialog and repeats
    // the version check below.
    val systemSettings by settingsRepository.systemFlow.collectAsState()

    // Example: a stored 41 against versionCode 42 shows the dialog. Once the flow reports 42, the
    // dialog returns early and disappears.
    if (systemSettings.currentWelcomeShown == buildInfo.versionCode) return

    var releaseText by remember { mutableStateOf<String?>(null) }
    var isLoading by remember { mutableStateOf(true) }

    // The Unit key starts the fetch once each time the dialog enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        releaseText = github.getLatestReleaseDescription()
        // The flag is cleared whatever the fetch returned, so a null result still ends the loading
        // text.
        isLoading = false
    }

    WelcomeDialogContent(
        version = buildInfo.versionName,
        releaseText = releaseText,
        isLoading = isLoading,
        onDismiss = { settingsManager.onWelcomeDismissed(buildInfo) },
    )
}

/** Welcome dialog showing [version] and its release notes once loaded. */
@Composable
fun WelcomeDialogContent(
    version: String,
    releaseText: String?,
    isLoading: Boolean,
    onDismiss: () -> Unit,
) {
    val uriHandler = LocalUriHandler.current
    // The OK button launches onDismiss in this scope. It stays valid while the dialog is composed.
    val scope = rememberCoroutineScope()
    // Clicking outside does not close the dialog, so it is closed only through its callbacks.
    ClAlertDialog(
        onDismiss = onDismiss,
        confirmButton = {
            TextButton(onClick = { scope.launch { onDismiss() } }) { Text("OK") }
        },
        dismissButton = {
            TextButton(onClick = { uriHandler.openUri("https://releases.example/") }) { Text("Release notes") }
        },
        title = { Text("What's new") },
        text = {
            Text(
                when {
                    // Loading is checked first, so no release text is shown until the fetch has
                    // finished.
                    isLoading -> "Loading…"
                    // If the fetch gave null, the version name is shown instead.
                    releaseText != null -> releaseText
                    else -> version
                }
            )
        },
        properties = DialogProperties(dismissOnClickOutside = false),
    )
}
