/*
 * Shows a one-character badge that scales and fades in while a letter is present, and animates out
 * once the letter turns null. LetterJumpOverlay passes the scroll state's pendingScroll straight
 * into LetterJumpBadge. The badge keeps a remembered one-element char array, so the text survives
 * recomposition and stays set during the exit animation.
 */
package com.k2.consolelauncher.feature.home.presentation.browse

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.rememberClMotion

import unnamed.LocalThemeTokens
import unnamed.ag2

@Composable
fun LetterJumpOverlay(state: BrowseScrollState, modifier: Modifier) {
    // The badge is visible exactly while pendingScroll is non-null.
    LetterJumpBadge(letter = state.pendingScroll, modifier = modifier)
}

@Composable
fun LetterJumpBadge(letter: Char?, modifier: Modifier) {
    val colors = LocalThemeTokens.current.colors
    val motion = rememberClMotion()
    // Keeps the last shown letter so the badge still has text while it animates out.
    val displayed = remember { charArrayOf(letter ?: 'A') }
    // A null letter leaves the previous character in place; for example, 'C' followed by null
    // keeps showing "C" while the badge exits.
    if (letter != null) {
        displayed[0] = letter
    }
    Box(modifier = modifier, contentAlignment = ag2.e0) {
        AnimatedVisibility(
            visible = letter != null,
            // Skipped entirely under reduced motion.
            enter = if (motion.reduced) EnterTransition.None
            else scaleIn(motion.spatialSpec(ClMotionSpeed.Default), initialScale = 0.6f) +
                fadeIn(motion.effectsSpec(ClMotionSpeed.Default)),
            // Slightly quicker than in.
            exit = if (motion.reduced) ExitTransition.None
            else scaleOut(motion.spatialSpec(ClMotionSpeed.Fast), targetScale = 0.8f) +
                fadeOut(motion.effectsSpec(ClMotionSpeed.Fast)),
        ) {
            // The one-element array becomes a one-character string.
            Text(
                text = displayed.concatToString(),
                color = colors.textPrimary,
            )
        }
    }
}
