package com.k2.consolelauncher.romm.saves

import kotlinx.serialization.Serializable

/**
 * The persisted save-link: the server save id the game's saves are associated with,
 * and the server file name of that save.
 */
@Serializable
internal data class SavedLink(val saveId: Int, val serverFileName: String)
