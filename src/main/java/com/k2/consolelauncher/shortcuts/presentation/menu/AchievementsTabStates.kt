/*
 * Full-size placeholders for a menu tab. One is a message, centered both ways, with an optional
 * button. The other is a centered spinner.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** A centered message for a tab with nothing to list, with one action under it when given. */
@Composable
internal fun EmptyState(
    text: String,
    actionText: String? = null,
    onActionClick: (() -> Unit)? = null,
) {
    // spacedBy with CenterVertically puts 12 dp between the text and the button and centers the
    // pair as a group.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text, style = MaterialTheme.typography.bodyLarge, textAlign = TextAlign.Center)
        // The button appears only when both the label and the handler are given; if either is
        // null, only the message shows.
        if (actionText != null && onActionClick != null) {
            TextButton(onClick = onActionClick) { Text(actionText) }
        }
    }
}

/** A centered progress indicator while the tab loads; [startAtMs] is when the load began. */
@Composable
internal fun ShortcutLoadingState(startAtMs: Long) {
    // Filling the whole size places the spinner in the middle of the tab's area.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator()
    }
}
