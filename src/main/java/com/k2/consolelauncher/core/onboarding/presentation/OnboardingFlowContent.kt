/*
 * Lays out the onboarding screen as a stack of layers: a starry background, a corner logo, the
 * current section's content and a progress bar along the bottom. All data and callbacks go
 * unchanged to OnboardingSectionContent, which AnimatedContent runs again with the new section
 * whenever state.currentSection changes. Progress comes from the section's position in
 * OnboardingSection.entries, so the order of that enum decides both the order of the steps and how
 * full the bar is.
 */
package com.k2.consolelauncher.core.onboarding.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.AppBackground
import com.k2.consolelauncher.core.onboarding.domain.OnboardingState
import com.k2.consolelauncher.shortcuts.domain.ShortcutId
import com.k2.consolelauncher.ui.theme.Dimensions
import com.k2.consolelauncher.ui.theme.percentSize
import com.k2.consolelauncher.ui.theme.precisePercentSize

import java.util.ArrayList

@Composable
fun OnboardingFlowContent(
    state: OnboardingState,
    generatedPlatforms: ArrayList<ShortcutId>,
    playerShortcuts: List<ShortcutId>,
    setDefaultCallbacks: OnboardingSetDefaultCallbacks,
    homeThemeCallbacks: OnboardingChoiceStepCallbacks,
    useCaseCallbacks: OnboardingChoiceStepCallbacks,
    platformCallbacks: OnboardingPlatformCallbacks,
    retroAchievementsCallbacks: OnboardingRetroAchievementsCallbacks,
    discordCallbacks: OnboardingDiscordCallbacks,
) {
    val sectionCount = OnboardingSection.entries.size
    // Progress is the section's index divided by the last index, so the first section gives 0 and
    // the last gives 1; with five sections, index 2 gives 2 / 4 = 0.5.
    val targetProgress = OnboardingSection.entries.indexOf(state.currentSection).toFloat() /
        (sectionCount - 1)
    // Animating toward the target makes the bar slide to its new value when the section changes
    // instead of jumping.
    val animatedProgress by animateFloatAsState(
        targetValue = targetProgress,
        label = "onboarding_progress",
    )

    // Copied to a local so the null checks below can smart-cast it to a non-null resource id.
    val deviceLogoRes = state.deviceLogoRes

    // Box draws its children in declaration order, so the background sits at the back and the
    // progress bar is drawn over the section content.
    Box(modifier = Modifier.fillMaxSize()) {
        AppBackground(hasStarryBackground = true)

        // device logo in the bottom end corner, tinted when no device logo is known
        Image(
            painter = if (deviceLogoRes != null) {
                painterResource(id = deviceLogoRes)
            } else {
                painterResource(id = R.drawable.ic_engine)
            },
            contentDescription = null,
            modifier = Modifier
                .alpha(0.75f)
                .align(Alignment.BottomEnd)
                .padding(Dimensions.contentPadding)
                .size(percentSize(15).toDp()),
            contentScale = ContentScale.FillWidth,
            colorFilter = if (deviceLogoRes != null) {
                null
            } else {
                ColorFilter.tint(MaterialTheme.colorScheme.onSurface)
            },
        )

        // animated content
        AnimatedContent(
            targetState = state.currentSection,
            modifier = Modifier.fillMaxSize(),
            label = "onboarding_section",
        ) { section ->
            OnboardingSectionContent(
                section = section,
                state = state,
                setDefaultCallbacks = setDefaultCallbacks,
                generatedPlatforms = generatedPlatforms,
                homeThemeCallbacks = homeThemeCallbacks,
                playerShortcuts = playerShortcuts,
                useCaseCallbacks = useCaseCallbacks,
                platformCallbacks = platformCallbacks,
                retroAchievementsCallbacks = retroAchievementsCallbacks,
                discordCallbacks = discordCallbacks,
            )
        }

        // The progress lambda reads animatedProgress when drawing, so each animation frame updates
        // the bar without recomposing this function.
        LinearProgressIndicator(
            progress = { animatedProgress },
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(precisePercentSize(1.25).toDp()),
        )
    }
}
