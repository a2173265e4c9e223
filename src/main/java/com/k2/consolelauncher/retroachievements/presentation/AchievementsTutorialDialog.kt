package com.k2.consolelauncher.retroachievements.presentation

import androidx.compose.runtime.Composable
import com.k2.consolelauncher.core.github.GitHubMarkdownDialog

/**
 * Tutorial dialog for achievements, rendered with the shared GitHub markdown dialog.
 */
@Composable
fun showAchievementsTutorial(onDismiss: () -> Unit) {
    // Dismissal is passed straight through; the shared markdown dialog knows its own page.
    GitHubMarkdownDialog(
        onDismiss = onDismiss,
    )
}
