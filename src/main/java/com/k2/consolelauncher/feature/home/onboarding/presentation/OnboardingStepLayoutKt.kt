/*
 * Lays out one onboarding step as a title block, optional header extras, content and a button
 * footer. StepLayout measures the available box and hands off to StepLayoutBody. StepLayoutBody
 * turns the size into OnboardingMetrics, publishes them through stepShape and picks one of three
 * column arrangements. TitleAndSubtitle draws the header in each arrangement. Its type scale
 * depends on the metrics mode, and it can animate title changes with the theme's motion specs.
 */
@file:JvmName("OnboardingStepLayoutKt")

package com.k2.consolelauncher.feature.home.onboarding.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.testTag
import com.k2.consolelauncher.ui.theme.ClMotion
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
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.k2.consolelauncher.ui.theme.ClFocusTokens
import com.k2.consolelauncher.ui.theme.rememberClMotion

/**
 * Starts as null and is provided by StepLayoutBody, so only composables inside a step see metrics.
 * Being static, a new value recomposes the whole provided subtree rather than tracking individual
 * reads.
 */
internal val stepShape = staticCompositionLocalOf<OnboardingMetrics?> { null }

// Maximum subtitle width when the step content is centered.
val stepMaxWidth = 460.dp

/**
 * Evaluated once, when this file's top-level properties are initialised.
 */
val stepFocusHeight = ClFocusTokens.scaledSize(240f).dp

@Composable
internal fun StepLayout(title: String, modifier: Modifier = Modifier, subtitle: String? = null, icon: (@Composable () -> Unit)? = null, primaryEnabled: Boolean = false, secondaryEnabled: Boolean = false, skippable: Boolean = false, dismissible: Boolean = false, primaryAction: (@Composable BoxScope.() -> Unit)? = null, secondaryAction: (@Composable BoxScope.(OnboardingMetrics) -> Unit)? = null, extra: (@Composable BoxScope.() -> Unit)? = null) {
    BoxWithConstraints(modifier.fillMaxSize()) {
        // Arguments map by position: primaryEnabled becomes centered, secondaryEnabled largeTitle,
        // skippable animateTitle, secondaryAction the footer buttons, primaryAction the block
        // below the header and extra the main content.
        StepLayoutBody(primaryEnabled, title, dismissible, subtitle, icon, secondaryEnabled, skippable, secondaryAction, primaryAction, extra)
    }
}

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
internal fun ColumnScope.TitleAndSubtitle(metrics: OnboardingMetrics, title: String, subtitle: String?, icon: (@Composable () -> Unit)?, largeTitle: Boolean, centered: Boolean, animateTitle: Boolean, horizontalAlignment: Alignment.Horizontal) {
    val typography = MaterialTheme.typography
    // Branch order matters: the Small checks are nested by largeTitle. A large title in Small mode
    // gets headlineMedium shrunk to 24/32 sp, and a normal one in Small mode gets headlineSmall at
    // 20/26 sp. Heading line breaking is then applied to every case.
    val titleStyle = when {
        largeTitle && metrics.mode == OnboardingLayoutMode.Small ->
            typography.headlineMediumEmphasized.copy(fontSize = 24.sp, lineHeight = 32.sp)
        largeTitle -> typography.headlineMediumEmphasized
        metrics.mode == OnboardingLayoutMode.Small ->
            typography.headlineSmallEmphasized.copy(fontSize = 20.sp, lineHeight = 26.sp)
        else -> typography.headlineSmallEmphasized
    }.copy(lineBreak = LineBreak.Heading)
    val textAlign = if (centered) TextAlign.Center else TextAlign.Start
    // Non-centered headers fill the width so Start alignment is measured against the full column.
    // Centered ones wrap their content and are positioned by the parent.
    val columnModifier = if (centered) Modifier else Modifier.fillMaxWidth()

    Column(modifier = columnModifier, horizontalAlignment = horizontalAlignment) {
        if (icon != null) {
            icon()
            Spacer(Modifier.height(if (centered) 24.dp else 20.dp))
        }
        // AnimatedContent is keyed on the title string, so the transition runs only when the text
        // itself changes.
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

/**
 * The step's three layouts, chosen from the onboarding metrics of the available size: a centred
 * scrolling column ([centered]), a stacked portrait column, or a text column beside the content.
 * The buttons sit under the text column, or under everything in portrait and small mode.
 */
@Composable
private fun BoxWithConstraintsScope.StepLayoutBody(centered: Boolean, title: String, dismissible: Boolean, subtitle: String?, icon: (@Composable () -> Unit)?, largeTitle: Boolean, animateTitle: Boolean, buttons: (@Composable BoxScope.(OnboardingMetrics) -> Unit)?, belowHeader: (@Composable BoxScope.() -> Unit)?, content: (@Composable BoxScope.() -> Unit)?) {
    // Recomputed from the current constraints, so rotating or resizing can switch between the
    // three branches below.
    val metrics = metricsForSize(maxWidth, maxHeight)
    CompositionLocalProvider(stepShape provides metrics) {
        // A centered step uses the centred layout only in landscape. In portrait it falls to the
        // portrait column, where the text is centred but the column stays Start-aligned.
        val isLarge = centered && !metrics.isPortrait
        // Draws nothing when buttons is null, so each branch can place the footer unconditionally.
        val footer: @Composable (Modifier) -> Unit = { footerModifier ->
            if (buttons != null) Box(footerModifier) { buttons(metrics) }
        }
        when {
            isLarge -> Column(Modifier.fillMaxSize().padding(horizontal = metrics.paddingStart, vertical = metrics.paddingTop), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                // The non-filling weight lets this column shrink to its content so the outer
                // Center arrangement can centre it. It still stays bounded, so tall content
                // scrolls instead of pushing the footer off screen.
                Column(Modifier.weight(1f, fill = false).verticalScroll(rememberScrollState()), horizontalAlignment = Alignment.CenterHorizontally) {
                    TitleAndSubtitle(metrics, title, subtitle, icon, largeTitle, true, animateTitle, Alignment.CenterHorizontally)
                    belowHeader?.let { Box { it() } }
                    content?.let { Box(Modifier.padding(top = 24.dp)) { it() } }
                }
                footer(Modifier.padding(top = 24.dp))
            }
            metrics.isPortrait -> Column(Modifier.fillMaxSize().padding(metrics.paddingStart, metrics.paddingTop, metrics.paddingEnd, metrics.paddingBottom)) {
                // Full weight takes all height left over after the footer, keeping the buttons
                // pinned to the bottom.
                Column(Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()).testTag("onboardingStepContent"), verticalArrangement = Arrangement.spacedBy(metrics.columnGap)) {
                    TitleAndSubtitle(metrics, title, subtitle, icon, largeTitle, centered, animateTitle, Alignment.Start)
                    belowHeader?.let { Box { it() } }
                    content?.let { Box { it() } }
                }
                footer(Modifier.fillMaxWidth().padding(top = 16.dp))
            }
            else -> Column(Modifier.fillMaxSize().padding(metrics.paddingStart, metrics.paddingTop, metrics.paddingEnd, metrics.paddingBottom)) {
                // In Small mode the footer moves out of the text column to a full row under the
                // side-by-side content.
                val small = metrics.mode == OnboardingLayoutMode.Small
                Row(Modifier.weight(1f).fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(metrics.columnGap), verticalAlignment = Alignment.CenterVertically) {
                    // The text column has a fixed width from the metrics and scrolls on its own.
                    // The content box beside it takes the remaining width.
                    Column(Modifier.width(metrics.textColumn).verticalScroll(rememberScrollState())) {
                        TitleAndSubtitle(metrics, title, subtitle, icon, largeTitle, centered, animateTitle, Alignment.Start)
                        belowHeader?.let { Box { it() } }
                        if (!small) footer(Modifier.padding(top = 24.dp))
                    }
                    content?.let { Box(Modifier.weight(1f).verticalScroll(rememberScrollState()).testTag("onboardingStepContent")) { it() } }
                }
                if (small) footer(Modifier.padding(top = 8.dp))
            }
        }
    }
}

/**
 * The spatial rect spec is the enter transition and the int-offset spec the exit, so the outgoing
 * and incoming titles run at the same time.
 */
private fun AnimatedContentTransitionScope<String>.onboardingTitleTransition(motion: ClMotion): ContentTransform =
    motion.spatialRectSpec(true) togetherWith motion.intOffsetSpec(true)
