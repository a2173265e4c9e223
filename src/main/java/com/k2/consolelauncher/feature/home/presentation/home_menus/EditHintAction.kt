/*
 * Lists the ten actions an edit hint's buttons can stand for.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus

internal enum class EditHintAction {
    Select,
    Exit,
    Move,
    Drop,
    Cancel,
    Size,
    Keep,
    DragToMove,
    TapCheck,
    PickSize,
}
