package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.presentation.notifications.ArrivalCard
import unnamed.Alignments
import unnamed.TapButton
import unnamed.VerticalArrangements
import unnamed.clickableArea
import unnamed.edgePadding
import unnamed.textResource
import unnamed.withTag

/**
 * PauseServiceCue — a confirm card on the pause screen plus an "x" dismiss button.
 */
@Composable
fun PauseServiceCue(onClick: () -> Unit, onDismiss: () -> Unit, modifier: Modifier) {
    // The test tags on the column and button let UI tests find the cue and its dismiss control.
    Column(
        modifier.withTag("pause_service_cue"),
        verticalArrangement = VerticalArrangements.columnArrangement,
        horizontalAlignment = Alignments.cueAlignment,
    ) {
        // One string resource fills the first two card slots; the third uses another.
        ArrivalCard(
            textResource(2131887851),
            textResource(2131887851),
            textResource(2131887850),
            Modifier.clickableArea(onClick = onClick),
        )
        // Dismiss is a separate tap target below the card, so tapping x calls only onDismiss, not
        // onClick.
        TapButton(
            onDismiss,
            Modifier
                .edgePadding(top = 2.dp)
                .withTag("pause_service_cue_dismiss"),
        ) {
            Text("x")
        }
    }
}
