package com.k2.consolelauncher.shortcuts.presentation.menu

import com.k2.consolelauncher.core.model.PlayerId

/**
 * Opción del menú "Jugar con…". La opción sin [playerId] es la
 * predeterminada y va siempre primera.
 */
data class PlayerChoice(val playerId: PlayerId?, val label: String, val isDefault: Boolean, val selected: Boolean)
