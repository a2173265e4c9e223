/*
 * Turns each home hint into a single-button hint, labelled from its action's string resource and
 * ranked by its action's priority, and draws them all in one primary pill.
 */
@file:JvmName("M3HintBarKt")

package com.k2.consolelauncher.feature.home.presentation.m3

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.core.presentation.LocalButtonPromptConfig
import com.k2.consolelauncher.core.presentation.components.ClHint
import com.k2.consolelauncher.core.presentation.components.ClHintPill

/** The home hint bar: one single-button pill per hint, shown only while a controller is connected. */
@Composable
internal fun M3HintBar(hints: List<HomeHint>) {
    // Without a connected controller the bar composes nothing at all.
    if (!LocalButtonPromptConfig.current.controllerConnected) return
    val items = hints.map { hint ->
        ClHint(listOf(hint.button), stringResource(hint.action.label), priority = hint.action.priority)
    }
    // With unbounded set, the pill keeps its own height even when it exceeds the slot, and stays
    // centred vertically on it.
    ClHintPill(items, Modifier.wrapContentHeight(Alignment.CenterVertically, unbounded = true), primary = true)
}
