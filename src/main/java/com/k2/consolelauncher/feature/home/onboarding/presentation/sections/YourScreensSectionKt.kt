/*
 * Builds the onboarding step where the user picks which screen games should use, from a fixed list
 * of three options. screenOptions supplies each option's choice and its title and subtitle
 * resources. YourScreensSection renders one selectable card per option and marks the card whose
 * choice equals selectedChoice. A tap only reports the choice through onSelect, so the highlight
 * moves only when the caller passes a new selectedChoice back in. The confirm key is intercepted
 * during the preview phase and advances the step through onNext.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Devices
import androidx.compose.material.icons.rounded.Smartphone
import androidx.compose.material.icons.rounded.Speed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.feature.home.onboarding.domain.GameScreenChoice
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingNavButtons
import com.k2.consolelauncher.feature.home.onboarding.presentation.StepLayout
import com.k2.consolelauncher.feature.home.onboarding.presentation.onboardingKeys

/**
 * List order is display order; the choices are distinct, so at most one card can match
 * selectedChoice.
 */
internal val screenOptions: List<GameScreenOption> = listOf(
    GameScreenOption(GameScreenChoice.ThisScreen, Icons.Rounded.Smartphone, R.string.screen_this, R.string.screen_this_desc),
    GameScreenOption(GameScreenChoice.OtherScreen, Icons.Rounded.Speed, R.string.screen_other, R.string.screen_other_desc),
    GameScreenOption(GameScreenChoice.AlwaysAsk, Icons.Rounded.Devices, R.string.screen_ask, R.string.screen_ask_desc)
)

/**
 * The shape is clipped before the background is drawn, so the surface colour follows the rounded
 * corners. The caller's modifier comes first in the chain, so its click area covers the padding
 * too.
 */
@Composable
internal fun YourScreensSectionScreenHeader(
    title: Int, subtitle: Int,
    modifier: Modifier,
) {
    Column(
        modifier = modifier
            .clip(MaterialTheme.shapes.medium)
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        Text(
            text = stringResource(title), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.titleLarge
        )
        Text(
            text = stringResource(subtitle), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodyLarge
        )
    }
}

@Composable
internal fun YourScreensSection(
    selectedChoice: GameScreenChoice,
    confirmKeyCode: Int,
    onNext: () -> Unit,
    onSelect: (GameScreenChoice) -> Unit,
    onBack: () -> Unit
) {
    val title = stringResource(R.string.your_screens_title)
    val description = stringResource(R.string.your_screens_description)
    val focusModifier = onboardingKeys(onPrimary = onNext)
    // Consumes the confirm key and advances once it is released.
    val onPreKey = remember(confirmKeyCode, onNext) {
        { wrapper: KeyEvent ->
            val event = wrapper.nativeKeyEvent
            // The comparison uses the platform key code, so confirmKeyCode must be an Android
            // KeyEvent code. Both KeyDown and KeyUp return true, so neither reaches focused
            // children. Holding the key only produces repeated KeyDown events, which are consumed
            // without advancing; onNext fires once, on release. The lambda is remembered per
            // confirmKeyCode and onNext, so it is rebuilt when either changes.
            if (event.keyCode == confirmKeyCode) {
                if (wrapper.type == KeyEventType.KeyUp) {
                    onNext()
                }
                true
            } else {
                // Any other key is left unhandled and continues through normal dispatch.
                false
            }
        }
    }
    // onPreviewKeyEvent runs before focused descendants see the event, so the confirm key is
    // caught here even while a card has focus.
    StepLayout(
        title = title,
        modifier = focusModifier.onPreviewKeyEvent(onPreKey),
        subtitle = description,
        secondaryAction = { OnboardingNavButtons(onNext, onBack) },
        extra = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Selecting a card passes that card's option choice to onSelect.
                screenOptions.forEach { option ->
                    YourScreensSectionScreenHeader(
                        title = option.title,
                        subtitle = option.subtitle,
                        modifier = Modifier.selectable(
                            selected = option.choice == selectedChoice,
                            onClick = { onSelect(option.choice) }
                        )
                    )
                }
            }
        }
    )
}
