package com.k2.consolelauncher.retroachievements.presentation

import androidx.compose.runtime.Composable
import com.k2.consolelauncher.core.github.gitHubMarkdownDialog

/**
 * Tutorial dialog for achievements, rendered with the shared GitHub markdown dialog.
 */
@Composable
fun showAchievementsTutorial(onDismiss: () -> Unit) {
    // Dismissal is passed straight through, and no url is given to the shared markdown dialog.
    gitHubMarkdownDialog(
        url = null,
        onDismiss = onDismiss,
    )
}
