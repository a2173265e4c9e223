/*
 * Lays out a centered empty-state prompt: a trophy icon on a tinted plate, a title, an optional
 * message and an optional filled button. Everything sits in a full-width, vertically scrollable
 * box. signInPromptPreview fills this layout with the sign-in strings and one button that calls
 * the given click handler.
 */
package com.k2.consolelauncher.retroachievements.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButton
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButtonKind
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.DrawClIcon

/** A centered prompt with an optional message and an optional action button. */
@Composable
fun showSignInPrompt(
    title: String,
    modifier: Modifier = Modifier,
    message: String? = null,
    buttonText: String? = null,
    onButtonClick: (() -> Unit)? = null,
) {
    val tokens = MaterialTheme.colorScheme
    // The padding comes after verticalScroll in the chain, so the 24dp inset is part of the
    // scrolled content and moves with it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(24.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Caps the column at 420dp on wide screens, and narrower screens let it shrink. The 12dp
        // spacing applies only between children that are actually drawn.
        Column(
            modifier = Modifier.widthIn(max = 420.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The empty-state icon sits on a plate.
            Box(
                modifier = Modifier
                    .size(64.dp)
                    .testTag("ra-empty-plate")
                    .background(tokens.primaryContainer, MaterialTheme.shapes.small),
                contentAlignment = Alignment.Center,
            ) {
                // The 32dp icon is centered on the 64dp plate, which leaves 16dp on each side.
                // With a null description, accessibility services give the icon no label of its
                // own.
                DrawClIcon(
                    icon = ClIcon.TrophyAlt,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = tokens.onPrimaryContainer,
                )
            }
            Text(
                title,
                color = tokens.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium,
            )
            // With a null message the text and its spacing are both skipped, so the button follows
            // the title directly.
            if (message != null) {
                Text(
                    message,
                    color = tokens.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            // The button needs both a label and a handler; if only one of them is given, no button
            // is drawn.
            if (buttonText != null && onButtonClick != null) {
                ClDialogButton(
                    text = buttonText,
                    onClick = onButtonClick,
                    kind = ClDialogButtonKind.Filled,
                )
            }
        }
    }
}

/** Sign-in prompt with a single button. */
@Composable
fun signInPromptPreview(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // No message is passed, so this prompt shows only the title and the button.
    showSignInPrompt(
        title = stringResource(R.string.ra_sign_in_prompt),
        modifier = modifier,
        buttonText = stringResource(R.string.ra_sign_in_back_to_settings_button),
        onButtonClick = onClick
    )
}
