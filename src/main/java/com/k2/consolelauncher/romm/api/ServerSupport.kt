/*
 * Outcomes of a server version check: at or above the supported minimum, below it, or unparsable.
 */
package com.k2.consolelauncher.romm.api

sealed interface ServerSupport {
    companion object

    data class Supported(val version: RommVersion) : ServerSupport

    data class TooOld(val version: RommVersion) : ServerSupport

    /** The value carried no parsable version. */
    data class Unknown(val raw: String) : ServerSupport
}
