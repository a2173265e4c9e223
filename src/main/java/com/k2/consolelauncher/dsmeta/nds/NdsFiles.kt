package com.k2.consolelauncher.dsmeta.nds

/**
 * Extensions are lowercase, so callers should lowercase a name's extension before checking
 * membership.
 */
object NdsFiles {
    /** File extensions that identify an NDS/DSi rom. */
    val extensions: Set<String> = setOf("nds", "dsi", "srl", "ids")
}
