package com.k2.consolelauncher.core.presentation.components.dialogs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp

/** True where dialogs draw in place over a scrim instead of opening their own window. */
val LocalClDialogsInline = staticCompositionLocalOf { false }

/** The title line of a dialog card. */
@Composable
fun ClDialogTitle(text: String) {
    Text(
        text = text,
        style = MaterialTheme.typography.headlineSmall,
        modifier = Modifier.padding(start = 24.dp, end = 24.dp, top = 24.dp, bottom = 8.dp),
    )
}

/** The body text of a dialog card. */
@Composable
fun ClDialogBody(text: String) {
    Text(
        text = text,
        style = MaterialTheme.typography.bodyMedium,
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
    )
}

/** One full-width action row of a dialog card; [focusListener] lets the card focus it on open. */
@Composable
fun ClDialogAction(
    onClick: () -> Unit,
    text: String,
    focusListener: FocusRequester,
) {
    ClDialogButton(
        text = text,
        onClick = onClick,
        kind = ClDialogButtonKind.Text,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).focusRequester(focusListener),
    )
}
