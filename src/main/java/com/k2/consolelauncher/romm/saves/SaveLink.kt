package com.k2.consolelauncher.romm.saves

/**
 * A local save's link to its copy on the server: the RomM save id and the file name the server
 * stores it under.
 */
data class SaveLink(
    val saveId: Int,
    val serverFileName: String,
)
