/*
 * Sorts gamepad and keyboard keys into primary, secondary, shoulder and D-pad groups, then merges
 * them into one set.
 */
package com.k2.consolelauncher.core.presentation.chat

import androidx.compose.ui.input.key.Key

object ChatWheelKeys {
    val primaryKeys = setOf(
        Key.ButtonA,
        Key.Enter,
        Key.NumPadEnter,
        Key.DirectionCenter
    )
    val secondaryKeys = setOf(
        Key.ButtonB,
        Key.Back,
        Key.Escape
    )
    val firstKey: Key = Key.ButtonL1
    val secondKey: Key = Key.ButtonR1
    val dpadSteps = mapOf(
        Key.DirectionUp to DpadStep.Up,
        Key.DirectionDown to DpadStep.Down,
        Key.DirectionLeft to DpadStep.Left,
        Key.DirectionRight to DpadStep.Right
    )
    /**
     * Built by set union, so a key listed in several groups appears only once, and one contains
     * check covers every key above.
     */
    val allKeys: Set<Key> = primaryKeys + secondaryKeys + firstKey +
            secondKey + dpadSteps.keys
}
