package com.k2.consolelauncher.core.presentation.chat

import unnamed.KeyCode

/**
 * Key groups the chat wheel reacts to; allKeys unites every group.
 */
object ChatWheelKeys {
    val primaryKeys = setOf(
        KeyCode(KeyCode.PrimaryFirst),
        KeyCode(KeyCode.PrimarySecond),
        KeyCode(KeyCode.PrimaryThird),
        KeyCode(KeyCode.PrimaryFourth)
    )
    val secondaryKeys = setOf(
        KeyCode(KeyCode.SecondaryFirst),
        KeyCode(KeyCode.SecondarySecond),
        KeyCode(KeyCode.SecondaryThird)
    )
    val firstKey: Long = KeyCode.FirstKey
    val secondKey: Long = KeyCode.SecondKey
    /**
     * Maps each direction key to the step it makes.
     */
    val dpadSteps = mapOf(
        KeyCode(KeyCode.DirectionUp) to DpadStep.Up,
        KeyCode(KeyCode.DirectionDown) to DpadStep.Down,
        KeyCode(KeyCode.DirectionLeft) to DpadStep.Left,
        KeyCode(KeyCode.DirectionRight) to DpadStep.Right
    )
    /**
     * Sets ignore repeats, so a code in more than one group is held once here.
     */
    val allKeys: Set<KeyCode> = primaryKeys + secondaryKeys + KeyCode(firstKey) +
            KeyCode(secondKey) + dpadSteps.keys
}
