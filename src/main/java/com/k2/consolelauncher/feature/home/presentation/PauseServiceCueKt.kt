/*
 * Draws a clickable card on the pause screen with a small "x" text button stacked beneath it.
 * Tapping the card runs onClick, and the button runs onDismiss. Both the column and the button
 * carry test tags.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.notifications.ArrivalCard

/**
 * PauseServiceCue — a confirm card on the pause screen plus an "x" dismiss button.
 */
@Composable
fun PauseServiceCue(onClick: () -> Unit, onDismiss: () -> Unit, modifier: Modifier) {
    // Alignment.End pushes the narrower dismiss button to the right edge under the card.
    Column(
        modifier.testTag("pause_service_cue"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
    ) {
        // Only the card gets the click modifier, so onClick fires from the card and not from the
        // whole column.
        ArrivalCard(
            stringResource(R.string.pause_service_title),
            stringResource(R.string.pause_service_title),
            stringResource(R.string.pause_service_message),
            Modifier.clickable(onClick = onClick),
        )
        TextButton(
            onDismiss,
            Modifier
                .padding(top = 2.dp)
                .testTag("pause_service_cue_dismiss"),
        ) {
            Text("x")
        }
    }
}
