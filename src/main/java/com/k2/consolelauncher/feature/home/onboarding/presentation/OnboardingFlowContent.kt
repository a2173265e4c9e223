/*
 * Builds the onboarding screen out of a wallpaper background, the current step's content and a
 * bottom bar. The bar holds a progress pill and an optional hints pill. OnboardingProgressFlow
 * finds the current section's position in the visible section list, turns it into an animated
 * fraction and passes it to that bar. It then stacks the background, the step content, the bar,
 * caller content and any dialogs in one Box. OnboardingSectionContent maps each section value to
 * its step composable, passing in that step's fields from OnboardingState and its group of
 * OnboardingCallbacks.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import android.graphics.drawable.Drawable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.data.BackgroundManager
import com.k2.consolelauncher.core.model.BackgroundScreen
import com.k2.consolelauncher.core.presentation.components.AppBackground
import com.k2.consolelauncher.core.presentation.components.ButtonType
import com.k2.consolelauncher.core.presentation.components.ClHint
import com.k2.consolelauncher.core.presentation.components.ClHintBar
import com.k2.consolelauncher.core.presentation.components.ClHintBarStyle
import com.k2.consolelauncher.core.presentation.components.clSurfaceContainer
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingState
import com.k2.consolelauncher.feature.home.onboarding.domain.foundFolderSummary
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.CreatePlatformsSection
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.DiscordStep
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.GamesFolderHelpDialog
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.GeneratePlatformsStep
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.HomeSelectionSection
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.ImportEsdeMediaSection
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.InstallEmulatorsSection
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.LoadingSection
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.PermissionsSection
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.PlatformsSkippedSection
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.RetroAchievementsSection
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.RetroArchAccessSection
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.SetAsDefaultSection
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.SteamSignInSection
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.UpdateFailureDialog
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.UpdatesSection
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.UseCaseStep
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.WelcomeStep
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.YourScreensSection
import com.k2.consolelauncher.ui.theme.ClLayout
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.LocalClLayout
import com.k2.consolelauncher.ui.theme.rememberClMotion
import org.koin.compose.koinInject

/**
 * Emits the onboarding colour layer first and the optional wallpaper after it, so inside a parent
 * Box the wallpaper draws above the colour. The colour comes from the theme's background tokens
 * resolved for the Onboarding screen.
 */
@Composable
internal fun OnboardingBackground() {
    val background = ClTheme.tokens.backgrounds.resolveForScreen(BackgroundScreen.Onboarding)
    // The wash is chained after the base background, so it is painted over the base colour. With
    // no wash, an empty Modifier adds nothing.
    val overlayModifier = background.wash?.let { Modifier.background(it, RectangleShape) } ?: Modifier
    val baseColor = background.color ?: MaterialTheme.colorScheme.background
    Box(modifier = Modifier.fillMaxSize().background(baseColor, RectangleShape).then(overlayModifier))

    // Previews have no dependency graph, so the wallpaper layer is skipped there.
    val wallpaperManager: BackgroundManager? = if (LocalInspectionMode.current) null else koinInject()
    // With no manager (preview), this is null and the check below fails, so AppBackground is only
    // composed when the collected flow value is non-null.
    val backgroundMode = wallpaperManager?.allScreensFlow?.collectAsState()
    if (backgroundMode?.value != null) {
        AppBackground()
    }
}

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
internal fun OnboardingBottomBar(
    progress: Float,
    hints: List<OnboardingHint>,
    modifier: Modifier = Modifier,
) {
    // Portrait is judged by width alone, not orientation: a 599dp-wide window counts as portrait
    // and a 600dp one does not. Portrait forces the compact layout and tighter paddings.
    val isPortrait = LocalConfiguration.current.screenWidthDp < 600
    val layout = if (isPortrait) ClLayout.compactLayout else LocalClLayout.current
    val pillPadding = if (isPortrait) 10.dp else 14.dp
    val surfaceModifier = Modifier
        .heightIn(min = layout.hintBarHeight)
        .clSurfaceContainer(
            ClTheme.tokens.surfaces.chrome,
            ClTheme.tokens.shapes.capsule,
        )
    // The hint text size comes from whichever layout was chosen above, and the progress pill's
    // label copies it so both pills match.
    val hintTextSize = layout.hintText
    val hintTextStyle = MaterialTheme.typography.labelLarge.copy(
        fontSize = hintTextSize.size,
        lineHeight = hintTextSize.lineHeight,
    )
    // On narrow screens an invisible default hint keeps the bar height stable.
    val showPlaceholderHint = isPortrait && hints.isEmpty()
    // The placeholder is a real hint that gets measured. It is hidden later with alpha and cleared
    // semantics, so it reserves height without being seen or announced.
    val visibleHints = if (showPlaceholderHint) {
        listOf(OnboardingHint(ButtonType.BUTTON_A, R.string.key_continue))
    } else {
        hints
    }
    // Used in the fit test and as the vertical gap between stacked pills. In row mode no gap is
    // inserted; the hints pill is simply pushed to the right edge.
    val pillGap = 8.dp

    // Places both pills side by side when they fit, otherwise stacks them.
    val measurePolicy = remember(isPortrait) {
        MeasurePolicy { measurables, constraints ->
            val gapPx = pillGap.roundToPx()
            // Index 0 is always the progress Row because the content lambda emits it first. Index
            // 1 exists only when there are visible hints.
            val progressPill = measurables[0]
            val hintsPill = measurables.getOrNull(1)
            var fitsInRow = true
            if (hintsPill != null) {
                // Fit test on intrinsic widths. For example, progress 200px plus gap 20px is 220,
                // and hints at 300 makes 520. Against a maxWidth of 480 the pills stack; against
                // 600 they share a row.
                val progressWidth = progressPill.maxIntrinsicWidth(Int.MAX_VALUE) + gapPx
                if (hintsPill.maxIntrinsicWidth(Int.MAX_VALUE) + progressWidth > constraints.maxWidth) {
                    fitsInRow = false
                }
            }
            // Portrait always stacks, even when both pills would fit side by side.
            if (!isPortrait && fitsInRow) {
                // Zeroing the minimums lets each pill keep its natural size instead of being
                // stretched to the incoming minimum.
                val rowConstraints = constraints.copy(minWidth = 0, minHeight = 0)
                val progressPlaceable = progressPill.measure(rowConstraints)
                val hintsPlaceable = hintsPill?.measure(rowConstraints)
                // The row is as tall as the taller pill, and the shorter one is centred. For pills
                // of 48px and 40px, the 40px pill sits at y = 4.
                val height = maxOf(progressPlaceable.height, hintsPlaceable?.height ?: 0)
                // The row spans the full width with progress at the start and hints flush to the
                // end; placeRelative mirrors both in right-to-left layouts.
                layout(constraints.maxWidth, height) {
                    progressPlaceable.placeRelative(0, (height - progressPlaceable.height) / 2)
                    hintsPlaceable?.placeRelative(
                        constraints.maxWidth - hintsPlaceable.width,
                        (height - hintsPlaceable.height) / 2,
                    )
                }
            } else {
                // Portrait pills fill the width. In landscape both pills take the wider one's
                // intrinsic width, capped at maxWidth, so the stack lines up.
                val columnWidth = if (isPortrait) {
                    constraints.maxWidth
                } else {
                    maxOf(
                        progressPill.maxIntrinsicWidth(Int.MAX_VALUE),
                        hintsPill?.maxIntrinsicWidth(Int.MAX_VALUE) ?: 0,
                    ).coerceAtMost(constraints.maxWidth)
                }
                // fixedWidth leaves height unbounded, so each pill takes the height its content
                // needs.
                val columnConstraints = Constraints.fixedWidth(columnWidth)
                val progressPlaceable = progressPill.measure(columnConstraints)
                val hintsPlaceable = hintsPill?.measure(columnConstraints)
                // Stacked height is progress plus gap plus hints, for example 48 + 20 + 48 =
                // 116px. With no hints pill it is only the progress pill's height.
                val height = progressPlaceable.height + (hintsPlaceable?.let { it.height + gapPx } ?: 0)
                // The reported width is still the full maxWidth. A narrower landscape column is
                // placed at the start edge, not centred.
                layout(constraints.maxWidth, height) {
                    progressPlaceable.placeRelative(0, 0)
                    hintsPlaceable?.placeRelative(0, progressPlaceable.height + gapPx)
                }
            }
        }
    }

    // The order of the children below must match the index lookups in the measure policy.
    Layout(
        content = {
            Row(
                modifier = surfaceModifier
                    .testTag("onboarding-setup-pill")
                    .padding(horizontal = pillPadding),
                horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This label shares the hints' font size and line height but uses the emphasized
                // label style.
                Text(
                    text = stringResource(R.string.key_back),
                    color = MaterialTheme.colorScheme.onSurface,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelLargeEmphasized.copy(
                        fontSize = hintTextStyle.fontSize,
                        lineHeight = hintTextStyle.lineHeight,
                    ),
                )
                // The lambda reads the already-animated value passed in by the caller.
                LinearProgressIndicator(
                    progress = { progress },
                    modifier = Modifier.width(if (isPortrait) 56.dp else 96.dp),
                )
            }

            if (visibleHints.isNotEmpty()) {
                // Each OnboardingHint becomes a single-button ClHint with its string resource
                // resolved here.
                val clHints = visibleHints.map { hint ->
                    ClHint(listOf(hint.button), stringResource(hint.label))
                }
                ClHintBar(
                    clHints,
                    surfaceModifier
                        .testTag("onboarding-hints-pill")
                        .then(
                            if (showPlaceholderHint) {
                                // Alpha 0 hides the placeholder yet keeps its space, and clearing
                                // semantics stops accessibility services from reading a hint that
                                // isn't shown.
                                Modifier.alpha(0f).clearAndSetSemantics { }
                            } else {
                                Modifier
                            },
                        )
                        .padding(horizontal = pillPadding, vertical = 4.dp),
                    ClHintBarStyle(
                        if (isPortrait) 12.dp else layout.hintGap,
                        layout.hintKeyGap,
                        layout.hintKey,
                        hintTextStyle,
                        Alignment.CenterHorizontally,
                    ),
                )
            }
        },
        modifier = modifier
            .testTag("onboarding-bottom-bar")
            .semantics { isTraversalGroup = true }
            .fillMaxWidth()
            .heightIn(min = layout.hintBarHeight + 8.dp)
            .padding(
                start = if (isPortrait) 12.dp else layout.hintBarStart,
                top = 4.dp,
                end = if (isPortrait) 12.dp else layout.hintBarEnd,
                bottom = 4.dp,
            ),
        measurePolicy = measurePolicy,
    )
}

/**
 * Hosts one onboarding step with its background, progress bar and overlay dialogs, driven entirely
 * by the given state and callbacks.
 */
@Composable
internal fun OnboardingProgressFlow(
    state: OnboardingState,
    drawable: Drawable?,
    callbacks: OnboardingCallbacks,
    content: @Composable BoxScope.() -> Unit = {},
) {
    val motion = rememberClMotion()
    // The position of the current section in the visible list gives the completed count; a section
    // not in the list counts as 0.
    val rawCompletedGate = state.visibleSections.indexOf(state.currentSection).takeIf { it >= 0 }?.toFloat() ?: 0f
    // Kept at least 1 so the division below never divides by zero. With five visible sections and
    // the third one current, progress is 2 / 4 = 0.5, and the last section gives 4 / 4 = 1. A
    // single section gives 0 / 1 = 0.
    val totalGate = maxOf(state.visibleSections.size - 1, 1)
    // Animating the target keeps the bar moving smoothly when the section changes instead of
    // jumping.
    val animatedProgress by animateFloatAsState(
        targetValue = rawCompletedGate / totalGate,
        animationSpec = motion.effectsSpec(ClMotionSpeed.Default),
        label = "onboarding_progress",
    )

    OnboardingFocusEntryHost(modifier = Modifier.fillMaxSize()) {
        // Box children draw in order: background, then step and bar, then caller content, then
        // dialogs on top.
        Box(modifier = Modifier.fillMaxSize()) {
            OnboardingBackground()
            Column(modifier = Modifier.fillMaxSize()) {
                // The weight gives the step all the height the bottom bar doesn't take.
                Box(modifier = Modifier.weight(1f)) {
                    OnboardingSectionContent(
                        section = state.currentSection,
                        state = state,
                        drawable = drawable,
                        callbacks = callbacks,
                    )
                }
                // No hints are passed, so narrow screens show the invisible placeholder pill and
                // wide screens show only the progress pill.
                OnboardingBottomBar(progress = animatedProgress, hints = emptyList())
            }
            // Caller content draws over the step and bar but under the dialogs below.
            content()
            // An update failure shows over the updates step only; the folder help follows only
            // its flag, whatever the section.
            val failure = state.updates?.failure?.takeIf { state.currentSection == OnboardingSection.UpdatesAndOptimisation }
            if (failure != null) {
                UpdateFailureDialog(failure, callbacks.updates.onOptimise, callbacks.updates.onFailureDismissed)
            }
            if (state.showFolderHelp) {
                GamesFolderHelpDialog(callbacks.platforms.onChooseFolder, callbacks.platforms.onDismissFolderHelp)
            }
        }
    }
}

/**
 * Each branch wires exactly one step composable to its slice of state and callbacks; nothing here
 * keeps state of its own.
 */
@Composable
internal fun OnboardingSectionContent(
    section: OnboardingSection,
    state: OnboardingState,
    drawable: Drawable?,
    callbacks: OnboardingCallbacks,
) {
    // Platform callbacks are shared by the folder, media, RetroArch and emulator steps below.
    val platformCallbacks = callbacks.platforms
    when (section) {
        OnboardingSection.Welcome -> {
            val welcomeCallbacks = callbacks.welcome
            WelcomeStep(
                currentPage = state.welcomeMessageIndex,
                mascotDrawable = drawable,
                badgeRes = state.deviceLogoRes,
                onNext = welcomeCallbacks.onStart,
                onSecondaryAction = if (state.previousSetupAvailable && !state.restoringPreviousSetup) {
                    welcomeCallbacks.onRestorePreviousSetup
                } else {
                    null
                },
            )
        }

        OnboardingSection.SetAsDefault -> {
            val setDefaultCallbacks = callbacks.setDefault
            SetAsDefaultSection(
                onPrimary = setDefaultCallbacks.onSetDefaultClick,
                onSecondary = setDefaultCallbacks.onSkip,
            )
        }

        OnboardingSection.UpdatesAndOptimisation -> {
            // When the updates state is null this section composes nothing.
            state.updates?.let { updatesState ->
                val updatesCallbacks = callbacks.updates
                UpdatesSection(
                    state = updatesState,
                    onAutoUpdateChange = updatesCallbacks.onAutoUpdateChanged,
                    onChannelChange = updatesCallbacks.onChannelSelected,
                    onRunUpdateCheckClick = updatesCallbacks.onOptimise,
                    onBack = updatesCallbacks.onNotNow,
                    onContinue = updatesCallbacks.onContinue,
                )
            }
        }

        OnboardingSection.Permissions -> {
            val permissionsCallbacks = callbacks.permissions
            // helpPermissionId is passed through from state.permissionHelpId, and the three help
            // callbacks go with it.
            PermissionsSection(
                items = state.permissions,
                helpPermissionId = state.permissionHelpId,
                onGrant = permissionsCallbacks.onGrant,
                onContinue = permissionsCallbacks.onContinue,
                onSkip = permissionsCallbacks.onSkip,
                onHelpContinue = permissionsCallbacks.onHelpContinue,
                onHelpOpenAppInfo = permissionsCallbacks.onHelpOpenAppInfo,
                onHelpDismiss = permissionsCallbacks.onHelpDismiss,
            )
        }

        OnboardingSection.HomeSelection -> {
            val homeCallbacks = callbacks.home
            // The portrait card follows its own choice only with a built-in second screen.
            HomeSelectionSection(
                previewTheme = state.selectedHomeTheme,
                onChangeTheme = { homeCallbacks.onThemeSelected(it.key) },
                onFinish = homeCallbacks.onContinue,
                cardTheme = if (state.hasBuiltInSecondScreen) state.selectedPortraitHome else state.selectedHomeTheme,
                onChangeCardTheme = { if (state.hasBuiltInSecondScreen) homeCallbacks.onPortraitThemeSelected(it.key) else homeCallbacks.onThemeSelected(it.key) },
                recommendedTheme = state.recommendedHomeTheme,
            )
        }

        OnboardingSection.YourScreens -> {
            val screensCallbacks = callbacks.screens
            YourScreensSection(
                selectedChoice = state.gameScreen,
                confirmKeyCode = state.swapKeyCode,
                onNext = screensCallbacks.onContinue,
                onSelect = { screensCallbacks.onGameScreenSelected(it.ordinal) },
                onBack = screensCallbacks.onSwap,
            )
        }

        OnboardingSection.UseCaseSelection -> {
            val useCaseCallbacks = callbacks.useCase
            UseCaseStep(
                selectedUseCase = state.selectedUseCase,
                onSelect = useCaseCallbacks.onUseCaseSelected,
                onContinue = useCaseCallbacks.onContinue,
            )
        }

        OnboardingSection.CreatePlatforms -> {
            // Only the map's keys are passed, in the map's iteration order.
            val uris = state.gameDirectoryUris.keys.toList()
            val folderData = state.foundFolders
            // Summaries are keyed by root path; if two found folders share a path, associate keeps
            // the last one.
            val folderSummaries = folderData.associate { choice ->
                choice.root.path to foundFolderSummary(choice.root.folders)
            }
            CreatePlatformsSection(
                selectedUris = uris,
                foundFolders = folderData,
                foundFolderSummaries = folderSummaries,
                foundFoldersSearching = state.foundFoldersSearching,
                onShowHelp = platformCallbacks.onShowFolderHelp,
                onAddFolder = platformCallbacks.onChooseFolder,
                onRemoveUri = platformCallbacks.onRemoveFolder,
                onFoundFolderRemoved = platformCallbacks.onFoundFolderRemoved,
                folderAccessNeeded = state.folderAccessNeeded,
                onFolderAccessPressed = platformCallbacks.onFolderAccessPressed,
                onFolderAccessResumed = platformCallbacks.onFolderAccessResumed,
                pickerAvailable = state.folderPickerAvailable,
                onContinue = platformCallbacks.onCreatePlatformsContinue,
            )
        }

        OnboardingSection.PlatformsSkipped -> {
            PlatformsSkippedSection(
                onContinue = platformCallbacks.onPlatformsSkippedContinue,
            )
        }

        OnboardingSection.GeneratePlatforms -> {
            GeneratePlatformsStep(
                onContinue = platformCallbacks.onGeneratePlatformsContinue,
            )
        }

        OnboardingSection.ImportEsdeMedia -> {
            ImportEsdeMediaSection(
                onContinue = platformCallbacks.onImportEsdeMedia,
                onSkip = platformCallbacks.onSkipEsdeMedia,
            )
        }

        OnboardingSection.RetroArchAccess -> {
            // Skipping is the secondary action and granting access is the primary one.
            RetroArchAccessSection(
                onSecondary = platformCallbacks.onSkipRetroArchAccess,
                onPrimary = platformCallbacks.onGiveRetroArchAccess,
            )
        }

        OnboardingSection.InstallEmulators -> {
            InstallEmulatorsSection(
                missingPlatformIds = state.missingPlatforms,
                onSkip = platformCallbacks.onSkipInstallPlayers,
                onInstallClick = platformCallbacks.onInstallPlayerClick,
                coreDownloads = state.coreDownloads,
                onDownloadCore = platformCallbacks.onDownloadCore,
                onDownloadAllCores = platformCallbacks.onDownloadAllCores,
                needsRetroArchAccess = state.needsRetroArchAccess,
                onGiveRetroArchAccess = platformCallbacks.onGiveRetroArchAccess,
            )
        }

        OnboardingSection.RetroAchievements -> {
            val retroAchievementsCallbacks = callbacks.retroAchievements
            RetroAchievementsSection(
                onShowLogin = retroAchievementsCallbacks.onShowLogin,
                onShowTutorial = retroAchievementsCallbacks.onShowTutorial,
                onSkip = retroAchievementsCallbacks.onSkip,
            )
        }

        OnboardingSection.Discord -> {
            val discordCallbacks = callbacks.discord
            DiscordStep(
                discordOpened = state.isDiscordConnected,
                onContinue = discordCallbacks.onContinue,
                onOpenDiscord = discordCallbacks.onSignInClick,
            )
        }

        OnboardingSection.Steam -> {
            val steamCallbacks = callbacks.steam
            SteamSignInSection(
                signInState = state.steamSignIn,
                accountName = state.steamAccountName,
                actions = steamCallbacks.actions,
                onBack = steamCallbacks.onSkip,
            )
        }

        OnboardingSection.Loading -> {
            // The loading step takes the whole state rather than selected fields.
            LoadingSection(state = state)
        }

        // The game screen is chosen on the YourScreens step, and the internet warning has no
        // content of its own, so neither draws anything here.
        OnboardingSection.GameScreen, OnboardingSection.InternetWarning -> Unit
    }
}
