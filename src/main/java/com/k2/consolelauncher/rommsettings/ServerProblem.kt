package com.k2.consolelauncher.rommsettings

/** Why a server address was refused. */
sealed interface ServerProblem {
    /** We could not reach this address at all. */
    data class Unreachable(val message: String) : ServerProblem

    /** Something answered, but it is not a RomM server. */
    data object NotRomm : ServerProblem

    /** A server that is too old; the string is the version it reported. */
    data class TooOld(val version: String) : ServerProblem

    /** Its version string could not be read; [raw] is what it reported. */
    data class UnreadableVersion(val raw: String) : ServerProblem
}
