/*
 * Draws an image card whose background switches to a highlight colour when it needs a paid
 * entitlement, plus a padded single-line text. ImageCard gets the settings repository through
 * Koin, except in inspection mode, and collects its entitlement state. It then wraps
 * ImageCardContentLambda in a Surface and passes down the blink flag and its animated alpha.
 */
package com.k2.consolelauncher.settings.presentation.ncomponents

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.k2.consolelauncher.core.model.EntitlementsSettings
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.ui.theme.Dimensions
import com.k2.consolelauncher.ui.theme.isDarkTheme

import org.koin.compose.koinInject

@Composable
fun ImageCard(
    imageData: Any,
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    surfaceColor: Color = MaterialTheme.colorScheme.surface,
    proRequired: Boolean = false,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // In inspection mode nothing is injected and the repository stays null, so the card can render
    // without Koin.
    val settingsRepository: SettingsRepository? =
        if (LocalInspectionMode.current) {
            null
        } else {
            koinInject<SettingsRepository>()
        }
    // Without a repository, a remembered default EntitlementsSettings is used instead, and
    // remember keeps that same state object across recompositions.
    val entitlements by
        settingsRepository?.entitlementsState?.collectAsState()
            ?: remember { mutableStateOf(EntitlementsSettings()) }

    val blink = remember { mutableStateOf(false) }
    // The flag and this alpha are both handed to ImageCardContentLambda; the alpha animates
    // towards 1f while the flag is true and towards 0f while it is false.
    val blinkAlpha = animateFloatAsState(targetValue = if (blink.value) 1f else 0f)
    Surface(
        shape = MaterialTheme.shapes.medium,
        // Pro-only cards get a highlight colour while the user has no paid entitlement
        color =
            if (proRequired && !entitlements.isPaid) {
                if (isDarkTheme()) {
                    Color(0xFF8B6F41)
                } else {
                    Color(0xFFC8A951)
                }
            } else {
                surfaceColor
            },
        tonalElevation = if (surfaceColor.alpha == 1f) 2.dp else 0.dp,
        shadowElevation = if (surfaceColor.alpha == 1f) 2.dp else 0.dp,
    ) {
        ImageCardContentLambda(
            modifier,
            onClick,
            blink,
            imageData,
            content,
            blinkAlpha,
            title,
            description,
        )
    }
}

@Composable
fun PaddedText(text: String, modifier: Modifier = Modifier) {
    // Longer strings are cut off with an ellipsis instead of wrapping.
    Text(
        text = text,
        modifier = modifier.padding(Dimensions.padding),
        fontSize = Dimensions.textColor,
        textAlign = TextAlign.End,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.bodyLarge,
    )
}
