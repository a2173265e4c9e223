package com.k2.consolelauncher.feature.home.presentation.promo

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.k2.consolelauncher.core.domain.WallpaperReactorLink
import com.k2.consolelauncher.core.presentation.glshader.BundledShader
import com.k2.consolelauncher.core.presentation.glshader.GlShaderView
import com.k2.consolelauncher.feature.home.presentation.PromoStep
import com.k2.consolelauncher.feature.home.presentation.WallpaperPromoState
import com.k2.consolelauncher.feature.home.presentation.m3.previewTranslucent
import com.k2.consolelauncher.ui.theme.LocalReducedMotion

/**
 * The layered promo composition:
 *
 *   Layer 0: a [GlShaderView] carrying the promoted wallpaper, or — when
 *            the current step has no shader — the [fallback] paint.
 *   Layer 1: the [content], themed with translucent surfaces while the
 *            shader runs so the motion shows through.
 *
 * The promo overlay is drawn on top of both layers.
 */
@Composable
internal fun WallpaperPromoLayers(
    state: WallpaperPromoState,
    link: WallpaperReactorLink,
    actions: WallpaperPromoActions,
    fallback: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val step = state.step
    val shader = when (step) {
        PromoStep.Home -> null
        PromoStep.Wave -> BundledShader.Wave
        PromoStep.Warp -> BundledShader.Warp
        PromoStep.Dialog -> BundledShader.Warp
    }
    val shaderActive = shader != null

    val baseColors = MaterialTheme.colorScheme
    // Surfaces turn translucent while the shader runs so it shows through.
    val colors = remember(baseColors, shaderActive) {
        if (shaderActive) {
            baseColors.copy(
                surface = previewTranslucent(baseColors.surface),
                surfaceContainer = previewTranslucent(baseColors.surfaceContainer),
                surfaceBright = previewTranslucent(baseColors.surfaceBright),
                surfaceDim = previewTranslucent(baseColors.surfaceDim),
                surfaceContainerLowest = previewTranslucent(baseColors.surfaceContainerLowest),
                surfaceContainerHigh = previewTranslucent(baseColors.surfaceContainerHigh),
                surfaceContainerHighest = previewTranslucent(baseColors.surfaceContainerHighest),
                surfaceContainerLow = previewTranslucent(baseColors.surfaceContainerLow),
            )
        } else {
            baseColors
        }
    }

    // The promo covers the content while the shader runs or while the card
    // is shown on the Home step.
    val covered = shaderActive || (state.cardVisible && step == PromoStep.Home)

    val contentFocused = remember { mutableStateOf(false) }
    // Restore key from the covered state and the current content focus; each bump recreates the
    // content below.
    val focusRestoreKey = rememberHomeFocusRestore(covered, contentFocused.value)

    Box(modifier.fillMaxSize()) {
        // Shader and translucent theme both follow this one null check, so Home always shows the
        // fallback with opaque surfaces.
        if (shader != null) {
            Box(Modifier.fillMaxSize().testTag("wallpaperPromoShader")) {
                GlShaderView(
                    shader = shader,
                    lowPower = LocalReducedMotion.current,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        } else {
            fallback()
        }
        MaterialTheme(
            colorScheme = colors,
            motionScheme = MaterialTheme.motionScheme,
            typography = MaterialTheme.typography,
            shapes = MaterialTheme.shapes,
        ) {
            Box(
                Modifier
                    .fillMaxSize()
                    .then(
                        if (shaderActive) Modifier.windowInsetsPadding(WindowInsets.safeDrawing)
                        else Modifier,
                    )
                    .focusProperties { canFocus = !covered }
                    .onFocusChanged { contentFocused.value = it.hasFocus },
            ) {
                // A new restore key recreates the content so it requests its initial focus again.
                key(focusRestoreKey) {
                    content()
                }
            }
        }
        // Drawn last so it sits above both the wallpaper layer and the content.
        WallpaperPromoOverlay(state, link, actions)
    }
}

/**
 * Returns a key that changes whenever the content should take focus back:
 * when the promo stops covering it, or when the screen resumes while nothing
 * in the content holds focus.
 */
@Composable
private fun rememberHomeFocusRestore(
    covered: Boolean,
    contentFocused: Boolean,
): Int {
    val restoreKey = remember { mutableIntStateOf(0) }
    // Starts from the initial value, so first composition counts as a transition only if coverage
    // later changes; starting uncovered never bumps the key.
    val wasCovered = remember { mutableStateOf(covered) }
    // Read through updated state so the resume effect sees the latest focus without restarting
    // each time focus changes.
    val currentContentFocused by rememberUpdatedState(contentFocused)
    LaunchedEffect(covered) {
        // Only a covered-to-uncovered edge bumps the key; uncovered-to-covered just records the
        // new value.
        if (wasCovered.value && !covered) {
            restoreKey.intValue += 1
        }
        wasCovered.value = covered
    }
    // Keyed on covered so it reruns when coverage changes as well as on each resume; while covered
    // it never bumps the key.
    LifecycleResumeEffect(covered) {
        if (!covered && !currentContentFocused) {
            restoreKey.intValue += 1
        }
        // Nothing to undo on pause; the effect only acts on resume.
        onPauseOrDispose { }
    }
    return restoreKey.intValue
}
