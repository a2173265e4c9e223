package com.k2.consolelauncher.core.domain.online

import java.util.regex.Pattern

/**
 * Board identity: the segment-safe key rule and the platform shortname rule.
 */
object ForumBoardKey {
    /**
     * One to forty characters of lowercase letters, digits, underscore, dot or hyphen, with no
     * slash.
     */
    private val KEY_SEGMENT = Pattern.compile("^[a-z0-9_.-]{1,40}$")
    /**
     * Needs a leading letter and at least one dot-separated part, so "snes" fails and
     * "nintendo.snes" passes.
     */
    private val SHORTNAME = Pattern.compile("^[a-z][a-z0-9_]*(\\.[a-z0-9_]+)+$")

    /** A parsed board key: the kind of board it names. */
    sealed interface Parsed {
        data object Cl : Parsed
        data class Platform(val shortname: String) : Parsed
    }
}
