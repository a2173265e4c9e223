/*
 * Names the sheet element to focus: Play, Download, the Row of one GameOffer, or Close.
 */
package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.core.domain.games.GameOffer

sealed interface SheetFocus {
    data object Play : SheetFocus
    data object Download : SheetFocus
    data class Row(val offer: GameOffer) : SheetFocus
    data object Close : SheetFocus
}
