/*
 * Builds the first onboarding step: a heading picked from three string resources by page index, an
 * optional mascot image, an optional badge in the bottom-right corner, and a three-bar page
 * indicator. WelcomeStep lays out the step and places WelcomePager in the primary action slot, so
 * both read the same currentPage. The text lookups clamp that page to 0..2, but the indicator
 * compares the raw index.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation.sections

import android.graphics.drawable.Drawable
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import com.k2.consolelauncher.R
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingNavButtons
import com.k2.consolelauncher.feature.home.onboarding.presentation.StepLayout
import com.k2.consolelauncher.feature.home.onboarding.presentation.onboardingKeys
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import com.k2.consolelauncher.ui.theme.rememberClMotion

/**
 * Draws three bars in a row and widens the one whose index equals currentPage, so a page of -1 or
 * 3 highlights no bar even though the announcement still reads a clamped position.
 */
@Composable
internal fun WelcomePager(currentPage: Int) {
    val motion = rememberClMotion()
    // The format gets a 1-based position and the total of 3. For example, currentPage 1 passes 2
    // and 3, and currentPage 9 is clamped to 2 and passes 3 and 3.
    val announcement = stringResource(
        R.string.cd_step_position,
        currentPage.coerceIn(0, 2) + 1,
        3
    )

    // mergeDescendants makes the whole row one accessibility node that reads the announcement
    // instead of three unlabeled bars.
    Row(
        modifier = Modifier
            .padding(top = 20.dp)
            .testTag("welcomePager")
            .semantics(mergeDescendants = true) { contentDescription = announcement },
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        repeat(3) { pageIdx ->
            val isSel = pageIdx == currentPage
            // Each bar keeps its own animation state, so a page change grows the new bar from 6dp
            // to 18dp and shrinks the old one at the same time, using the fast spatial spec.
            val barWidth = animateDpAsState(
                targetValue = if (isSel) 18.dp else 6.dp,
                animationSpec = motion.spatialSpec(ClMotionSpeed.Fast),
                label = "welcomePagerDot"
            ).value
            // Only the width animates; the colour switches at once.
            val barColor = if (isSel) {
                LocalThemeTokens.current.colors.accent
            } else {
                LocalThemeTokens.current.colors.muted
            }

            // The height is fixed at 6dp, so an unselected bar is a 6x6 shape and the selected one
            // is 18x6, both drawn with the theme's pill shape.
            Box(
                modifier = Modifier
                    .width(barWidth)
                    .height(6.dp)
                    .background(barColor, LocalThemeTokens.current.shapes.pill)
            )
        }
    }
}

@Composable
internal fun WelcomeStep(
    currentPage: Int,
    mascotDrawable: Drawable?,
    badgeRes: Int?,
    onNext: () -> Unit,
    onSecondaryAction: (() -> Unit)? = null
) {
    val headerTitles = listOf(
        stringResource(R.string.welcome_heading_1),
        stringResource(R.string.welcome_heading_2),
        stringResource(R.string.welcome_heading_3)
    )
    // Clamping keeps the list index in range: -1 shows the first heading and 7 shows the third.
    val heading = headerTitles[currentPage.coerceIn(0, 2)]

    Box(modifier = Modifier.fillMaxWidth()) {
        StepLayout(
            title = heading,
            modifier = onboardingKeys(),
            icon = {
                if (mascotDrawable != null) {
                    // The drawable is converted to a bitmap each time this slot composes. A null
                    // contentDescription keeps the mascot out of accessibility announcements.
                    Image(
                        bitmap = mascotDrawable.toBitmap().asImageBitmap(),
                        contentDescription = null
                    )
                }
            },
            primaryEnabled = true,
            secondaryEnabled = true,
            primaryAction = { WelcomePager(currentPage) },
            secondaryAction = { OnboardingNavButtons(onNext, onSecondaryAction) }
        )
        // The badge is declared after StepLayout inside the Box, so it draws on top of the step in
        // the bottom-right corner, 40dp tall at 75% opacity. It is left out when badgeRes is null.
        if (badgeRes != null) {
            Image(
                painter = painterResource(badgeRes),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(20.dp)
                    .height(40.dp)
                    .alpha(0.75f),
                contentScale = ContentScale.Fit
            )
        }
    }
}
