@file:JvmName("OnboardingControlsKt")

package com.k2.consolelauncher.feature.home.onboarding.presentation

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.clActivateOnA
import com.k2.consolelauncher.core.presentation.components.clBackOnB

/** How an onboarding button is drawn; the default is the tonal one. */
enum class OnboardingButtonStyle { Filled, Tonal, Text }

/** The metrics the current step was laid out with; standard ones outside a step. */
internal val currentOnboardingMetrics: OnboardingMetrics
    @Composable get() = stepShape.current ?: metricsForSize(1280.dp, 720.dp)

@Composable
fun OnboardingButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: OnboardingButtonStyle = OnboardingButtonStyle.Tonal,
    icon: ImageVector? = null,
    height: Dp = currentOnboardingMetrics.buttonHeight,
) {
    val label: @Composable () -> Unit = {
        if (icon != null) Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp))
        Text(text)
    }
    val sized = modifier.height(height)
    when (style) {
        OnboardingButtonStyle.Filled -> Button(onClick, sized) { label() }
        OnboardingButtonStyle.Tonal -> FilledTonalButton(onClick, sized) { label() }
        OnboardingButtonStyle.Text -> TextButton(onClick, sized) { label() }
    }
}

/** A step's mark: the icon in the accent colour at the metrics' mark size. */
@Composable
fun OnboardingIcon(
    icon: ImageVector,
    modifier: Modifier = Modifier,
    size: Dp = currentOnboardingMetrics.markSize,
    tint: Color = MaterialTheme.colorScheme.primary,
) {
    Icon(icon, contentDescription = null, modifier = modifier.size(size), tint = tint)
}

/** The step's body column, its items spaced evenly. */
@Composable
fun OnboardingColumn(content: @Composable ColumnScope.() -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp), content = content)
}

/**
 * A step's buttons: the secondary one (skip, back) as a text button when there is one, then the
 * primary one, which takes focus when the step appears so a controller can press it at once.
 */
@Composable
fun OnboardingNavButtons(
    onNext: () -> Unit,
    onSecondary: (() -> Unit)? = null,
    nextLabel: Int = R.string.onboarding_continue,
    secondaryLabel: Int = R.string.onboarding_skip,
) {
    val focusRequester = remember { FocusRequester() }
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        if (onSecondary != null) {
            OnboardingButton(stringResource(secondaryLabel), onSecondary, style = OnboardingButtonStyle.Text)
        }
        OnboardingButton(stringResource(nextLabel), onNext, Modifier.focusRequester(focusRequester))
    }
    LaunchedEffect(focusRequester) { runCatching { focusRequester.requestFocus() } }
}

/**
 * The step's controller keys: A runs [onPrimary] and Back runs [onSecondary]; a missing action
 * leaves its key to the screen.
 */
fun onboardingKeys(onPrimary: (() -> Unit)? = null, onSecondary: (() -> Unit)? = null): Modifier =
    Modifier
        .then(if (onPrimary != null) Modifier.clActivateOnA(onPrimary) else Modifier)
        .then(if (onSecondary != null) Modifier.clBackOnB(onSecondary) else Modifier)

/** The outline that marks the selected home layout card. */
fun Modifier.homeControlThumbnailChrome(): Modifier = composed {
    border(2.dp, MaterialTheme.colorScheme.primary, MaterialTheme.shapes.large)
}
