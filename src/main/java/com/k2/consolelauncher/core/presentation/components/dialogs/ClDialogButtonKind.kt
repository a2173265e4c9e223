package com.k2.consolelauncher.core.presentation.components.dialogs

/** Visual style of a dialog button. */
enum class ClDialogButtonKind {
    /**
     * The order of entries matters if ordinals are stored or compared.
     */
    Filled, Tonal, Text, Error
}
