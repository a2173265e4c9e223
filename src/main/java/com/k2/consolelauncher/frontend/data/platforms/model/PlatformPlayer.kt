/*
 * Holds one player's mutable settings for kotlinx serialization.
 */
package com.k2.consolelauncher.frontend.data.platforms.model

import kotlinx.serialization.Serializable

@Serializable
class PlatformPlayer {
    /**
     * Reading any lateinit property before decoding or assignment sets it throws.
     */
    lateinit var name: String
    lateinit var description: String
    lateinit var acceptedFilenameRegex: String
    lateinit var amStartArguments: String
    var killPackageProcesses: Boolean = false
    var killPackageProcessesWarning: Boolean = false
    val extra: String = ""
}
