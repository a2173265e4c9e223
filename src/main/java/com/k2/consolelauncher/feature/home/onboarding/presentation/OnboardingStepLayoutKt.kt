@file:JvmName("OnboardingStepLayoutKt")

package com.k2.consolelauncher.feature.home.onboarding.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.k2.consolelauncher.ui.theme.ClFocusTokens
import com.k2.consolelauncher.ui.theme.rememberClMotion
import unnamed.LayoutMetricsLocal

/**
 * The default factory yields null, so reading this local without a provider gives null.
 */
val stepShape = LayoutMetricsLocal { null }

// Maximum subtitle width when the step content is centered.
val stepMaxWidth = 460.dp

/**
 * The focus height is scaled through ClFocusTokens rather than used as a fixed 240.dp.
 */
val stepFocusHeight = ClFocusTokens.scaledSize(240.dp)

@Composable
fun StepLayout(title: String, modifier: Modifier = Modifier, subtitle: String? = null, icon: (@Composable () -> Unit)? = null, primaryEnabled: Boolean = false, secondaryEnabled: Boolean = false, skippable: Boolean = false, dismissible: Boolean = false, primaryAction: (@Composable BoxScope.() -> Unit)? = null, secondaryAction: (@Composable BoxScope.(OnboardingMetrics) -> Unit)? = null, extra: (@Composable BoxScope.() -> Unit)? = null) {
    // BoxWithConstraints fills the whole size given by modifier, so step content can react to the
    // available space.
    BoxWithConstraints(modifier.fillMaxSize()) {
        StepLayoutBody(primaryEnabled, title, dismissible, subtitle, icon, secondaryEnabled, skippable, secondaryAction, primaryAction, extra)
    }
}

/**
 * Title style depends on two flags. Large titles in Small mode drop to 24sp on 32sp lines, and
 * regular titles in Small mode to 20sp on 26sp lines. Every variant uses heading line breaking.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun ColumnScope.TitleAndSubtitle(metrics: OnboardingMetrics, title: String, subtitle: String?, icon: (@Composable () -> Unit)?, largeTitle: Boolean, centered: Boolean, animateTitle: Boolean, horizontalAlignment: Alignment.Horizontal) {
    val typography = MaterialTheme.typography
    val titleStyle = when {
        largeTitle && metrics.mode == OnboardingLayoutMode.Small ->
            typography.headlineMediumEmphasized.copy(fontSize = 24.sp, lineHeight = 32.sp)
        largeTitle -> typography.headlineMediumEmphasized
        metrics.mode == OnboardingLayoutMode.Small ->
            typography.headlineSmallEmphasized.copy(fontSize = 20.sp, lineHeight = 26.sp)
        else -> typography.headlineSmallEmphasized
    }.copy(lineBreak = LineBreak.Heading)
    val textAlign = if (centered) TextAlign.Center else TextAlign.Start
    // Centered content wraps its width, so the Column sits where the parent aligns it.
    // Start-aligned content fills the width so text begins at the left edge.
    val columnModifier = if (centered) Modifier else Modifier.fillMaxWidth()

    Column(modifier = columnModifier, horizontalAlignment = horizontalAlignment) {
        if (icon != null) {
            icon()
            Spacer(Modifier.height(if (centered) 24.dp else 20.dp))
        }
        // When animated, a title change plays onboardingTitleTransition instead of swapping the
        // text instantly.
        if (animateTitle) {
            val motion = rememberClMotion()
            AnimatedContent(
                targetState = title,
                transitionSpec = { onboardingTitleTransition(motion) },
                label = "onboardingTitle"
            ) { text ->
                Text(text = text, color = MaterialTheme.colorScheme.onSurface, textAlign = textAlign, style = titleStyle)
            }
        } else {
            Text(text = title, color = MaterialTheme.colorScheme.onSurface, textAlign = textAlign, style = titleStyle)
        }
        // A centered subtitle is capped at stepMaxWidth (460.dp) and uses bodyLarge. A
        // start-aligned subtitle has no width cap and uses bodyMedium.
        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .widthIn(max = if (centered) stepMaxWidth else Dp.Infinity),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = textAlign,
                style = if (centered) typography.bodyLarge else typography.bodyMedium
            )
        }
    }
}
