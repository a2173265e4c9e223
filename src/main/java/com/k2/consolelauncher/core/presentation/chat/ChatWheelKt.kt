/*
 * Draws a full-screen chat wheel: a row of page tabs above the current page's items, which are
 * laid out on a circle, and turns key and touch input into callbacks. ChatWheel only reads its
 * ChatWheelUi. Page changes, item picks, selection moves and back all leave through onPageSelect,
 * onItemClick, onIndexSelect and onBack, so the caller must pass a new ChatWheelUi back in for
 * anything on screen to change. WheelTabs draws the tabs and ChatWheelItem draws each item, and
 * both animate with the ClMotion that ChatWheel creates. Focus is requested once on first
 * composition so that key events reach the outer Box.
 */
@file:JvmName("ChatWheelKt")

package com.k2.consolelauncher.core.presentation.chat

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.ui.theme.ClMotion
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.LocalClLayout
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import com.k2.consolelauncher.ui.theme.rememberClMotion
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * Keeps no selection or page state of its own: each key press or tap is mapped to a callback, and
 * the shown page and highlight come from ui alone.
 */
@Composable
fun ChatWheel(ui: ChatWheelUi, onItemClick: (WheelItem) -> Unit, onPageSelect: (Int) -> Unit, onBack: () -> Unit, modifier: Modifier = Modifier, onIndexSelect: (Int) -> Unit) {
    val l = LocalClLayout.current
    val motion = rememberClMotion()
    // getOrNull means an out-of-range page index yields a null page and an empty item list instead
    // of throwing.
    val page = ui.pages.getOrNull(ui.page)
    val items = page?.items ?: emptyList()
    // A selection outside the item range counts as none; for example, selected 5 with 3 items
    // becomes null, so confirm keys do nothing and a d-pad press selects index 0.
    val idx = ui.selected?.takeIf { it in items.indices }
    val focus = remember { FocusRequester() }
    var shown by remember { mutableStateOf(false) }
    // Runs once when the wheel enters composition: it takes focus so key events arrive, and it
    // flips shown so the enter animation runs from 0 to 1.
    LaunchedEffect(Unit) { focus.requestFocus(); shown = true }
    // enter scales and fades the whole ring of items together on entry.
    val enter by animateFloatAsState(targetValue = if (shown) 1f else 0f, animationSpec = motion.effectsSpec(ClMotionSpeed.Default), label = "wheelEnter")
    // The backdrop is clickable with no ripple, so a tap on empty space calls onBack, while item
    // and tab clickables handle taps on themselves.
    Box(
        modifier = modifier.fillMaxSize().background(LocalThemeTokens.current.colors.background).clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onBack).focusRequester(focus).focusable(true).testTag(ChatWheelTags.WHEEL_GRID).onKeyEvent { e ->
            if (e.key !in ChatWheelKeys.allKeys) return@onKeyEvent false
            // Keys in allKeys are consumed on both down and up but acted on only on KeyDown, so
            // one press fires one action; any other key returns false and passes on.
            if (e.type != KeyEventType.KeyDown) return@onKeyEvent true
            when (val k = e.key) {
                in ChatWheelKeys.primaryKeys -> idx?.let { onItemClick(items[it]) }
                in ChatWheelKeys.secondaryKeys -> onBack()
                // floorMod wraps around both ways: on page 0 of 3, the previous-page key selects
                // page 2, and with no pages it sends 0.
                ChatWheelKeys.firstKey -> onPageSelect(if (ui.pages.isEmpty()) 0 else Math.floorMod(ui.page - 1, ui.pages.size))
                ChatWheelKeys.secondKey -> onPageSelect(if (ui.pages.isEmpty()) 0 else Math.floorMod(ui.page + 1, ui.pages.size))
                else -> {
                    // A key in allKeys that matches no branch and has no d-pad step is consumed
                    // with no action.
                    val step = ChatWheelKeys.dpadSteps[k] ?: return@onKeyEvent true
                    if (items.isNotEmpty() && idx != null) {
                        // Right and Down step forward and Up and Left step back, with wrap; for
                        // example, idx 0 of 4 with Left gives floorMod(-1, 4) = 3. Without a valid
                        // selection, any direction selects index 0.
                        val delta = if (step == DpadStep.Right || step == DpadStep.Down) 1 else -1
                        onIndexSelect(Math.floorMod(idx + delta, items.size))
                    } else onIndexSelect(0)
                }
            }
            // Every handled key reports the event as consumed, including keys that took no action.
            true
        },
    ) {
        Column(modifier = Modifier.fillMaxSize().padding(vertical = l.edgeTop), horizontalAlignment = Alignment.CenterHorizontally) {
            WheelTabs(ui, motion, l.touchTarget, onPageSelect)
            Box(modifier = Modifier.weight(1f).fillMaxSize().padding(top = 12.dp), contentAlignment = Alignment.Center) {
                // Items are twice the touch target, and the circle radius is twice the item size;
                // with a 48dp touch target, items are 96dp on a 192dp radius.
                val itemSize = l.touchTarget * 2
                Box(modifier = Modifier.graphicsLayer { scaleX = enter; scaleY = enter; alpha = enter }, contentAlignment = Alignment.Center) {
                    items.forEachIndexed { i, item ->
                        // items are spread evenly on a circle, the first one at the top
                        val angle = 2 * PI * i / items.size - PI / 2
                        // Offsets are from the centre: with 4 items, i = 1 gives angle 0 and sits
                        // right of centre, and i = 0 gives angle -PI/2, which is negative y and so
                        // at the top.
                        ChatWheelItem(
                            item = item,
                            selected = idx == i,
                            size = itemSize,
                            motion = motion,
                            onClick = { onItemClick(item) },
                            modifier = Modifier.offset(x = itemSize * 2 * cos(angle).toFloat(), y = itemSize * 2 * sin(angle).toFloat()),
                        )
                    }
                }
            }
        }
    }
}

/**
 * One wheel cell: selection sets scale, shape and colours, and a tap calls onClick; the test tag
 * is ITEM_PREFIX plus the item id.
 */
@Composable
fun ChatWheelItem(item: WheelItem, selected: Boolean, size: Dp, motion: ClMotion, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // graphicsLayer scales only the drawing, so a selected item grows to 1.15 without moving its
    // neighbours' layout.
    val scale by animateFloatAsState(targetValue = if (selected) 1.15f else 1f, animationSpec = motion.effectsSpec(ClMotionSpeed.Fast), label = "wheelItem")
    val colors = MaterialTheme.colorScheme
    Box(
        modifier = modifier.graphicsLayer { scaleX = scale; scaleY = scale }.size(size).clip(if (selected) MaterialTheme.shapes.extraLarge else MaterialTheme.shapes.large).background(if (selected) colors.primary else colors.surfaceContainerHighest).clickable(onClick = onClick).testTag(ChatWheelTags.ITEM_PREFIX + item.id),
        contentAlignment = Alignment.Center,
    ) {
        // A glyph, when present, replaces the label and uses the larger headline style; otherwise
        // the label shows in label style, up to two lines with an ellipsis.
        val glyph = item.glyph
        Text(
            text = glyph ?: item.label,
            modifier = Modifier.padding(4.dp),
            color = if (selected) colors.onPrimary else colors.onSurface,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = if (glyph != null) MaterialTheme.typography.headlineMedium else MaterialTheme.typography.labelMedium,
        )
    }
}

/**
 * One fixed-size tab per page, three touch targets wide; tapping a tab sends its index, the tab at
 * ui.page is highlighted, and each tab is tagged TAB_PREFIX plus its index.
 */
@Composable
fun WheelTabs(ui: ChatWheelUi, motion: ClMotion, touchTarget: Dp, onPageSelect: (Int) -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally), verticalAlignment = Alignment.CenterVertically) {
        ui.pages.forEachIndexed { i, page ->
            val selected = i == ui.page
            val bg = if (selected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceContainerHighest
            Box(
                modifier = Modifier.size(width = touchTarget * 3f, height = touchTarget).clip(MaterialTheme.shapes.extraLarge).background(bg).clickable { onPageSelect(i) }.testTag(ChatWheelTags.TAB_PREFIX + i),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = page.title,
                    color = if (selected) MaterialTheme.colorScheme.onPrimaryContainer else MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
        }
    }
}
