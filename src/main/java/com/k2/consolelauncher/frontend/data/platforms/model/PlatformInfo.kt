package com.k2.consolelauncher.frontend.data.platforms.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class PlatformInfo(
    val databaseVersion: Long,
    val revisionNumber: Long,
    val platform: Platform,
    val playerList: List<Player>
) {

    /** Contains one regex per distinct accepted filename pattern of the players **/
    @Transient
    val extensions = buildExtensions()

    /** Acceptor built from [extensions]; rebuilt whenever [extensions] change **/
    @Transient
    var extensionAcceptor = ExtensionAcceptor(extensions)

    /**
     * Builds one regex for every distinct accepted filename pattern of the players
     */
    private fun buildExtensions(): ArrayList<Regex> {
        // toSet drops duplicate pattern strings first, so each distinct pattern is compiled to a
        // Regex only once.
        return playerList.map { player ->
            player.acceptedFilenameRegex
        }.toSet().map {
            Regex(it)
        }.toCollection(ArrayList())
    }

    /**
     * Adds [replacement] as an alternative wherever [previous] occurs in the players' filename patterns
     * and descriptions, then rebuilds the acceptor.
     */
    fun replaceInExtensions(previous: String, replacement: String) {
        // Each run wraps previous again: replacing "iso" with "bin" twice yields "iso|bin|bin".
        playerList.forEach { player ->
            player.acceptedFilenameRegex = player.acceptedFilenameRegex.replace(previous, "$previous|$replacement")
            // A null description stays null.
            player.description = player.description?.replace(previous, "$previous, $replacement")
        }
        // extensions is a val, so it is refilled in place rather than reassigned.
        extensions.clear()
        extensions.addAll(buildExtensions())
        // The acceptor is rebuilt after the refill so it matches the updated patterns.
        extensionAcceptor = ExtensionAcceptor(extensions)
    }

    /**
     * Collects the accepted file extensions of all players and returns them in a distinct list
     *
     * @return A distinct list of all accepted file extensions
     */
    fun collectFilenameRegexes(): ArrayList<String> =
        playerList.map { player -> player.acceptedFileExtensions }.flatten().toSet().toList().toCollection(ArrayList())


    /**
     * Matching is delegated entirely to the current extensionAcceptor.
     */
    fun acceptsFilename(filename: String) = extensionAcceptor.acceptsFilename(filename)

}
