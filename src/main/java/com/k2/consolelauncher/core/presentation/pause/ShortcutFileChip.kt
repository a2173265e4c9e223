/*
 * Wraps a Material AssistChip as a small labelled chip that runs onClick, with the caller's
 * modifier passed through for layout or test tags.
 */
package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.material3.AssistChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A small labelled chip that runs [onClick]. */
@Composable
fun ShortcutFileChip(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AssistChip(onClick = onClick, label = { Text(text) }, modifier = modifier)
}
