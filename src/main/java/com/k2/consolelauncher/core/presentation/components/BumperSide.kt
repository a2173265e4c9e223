package com.k2.consolelauncher.core.presentation.components

/** The shoulder bumper that pages back ([Previous], L1) or forward ([Next], R1). */
enum class BumperSide(val button: ButtonType) {
    Previous(ButtonType.L1),
    Next(ButtonType.R1),
}
