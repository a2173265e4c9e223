package com.k2.consolelauncher.core.domain


/**
 * Scrub rules for report text: e-mail addresses, file paths, file names and long token-like strings.
 */
object ReportScrub {

    val emailPattern = Regex("""[A-Za-z0-9._%+\-]+@[A-Za-z0-9.\-]+\.[A-Za-z]{2,}""")

    /**
     * File paths. A path may contain spaces, so a trailing group also takes one more space-separated
     * component when it ends in a `.ext`.
     */
    val unixPathPattern = Regex("""(?:/[^\s/]+){2,}(?: [^\s/]+\.[A-Za-z0-9]{2,5})?""")
    /**
     * A drive letter, colon and backslash, then any run of non-space characters, plus one optional
     * space-separated trailing component ending in a 2–5 character extension.
     */
    val windowsPathPattern =
        Regex(
            """[A-Za-z]:\\\S*(?: [^\s\\]+\.[A-Za-z0-9]{2,5})?""",
        )

    /** File names ending in a known archive, disc, ROM, save, patch, image or text extension. */
    val fileNamePattern =
        Regex(
            """\S+\.(?:zip|7z|rar|tar|gz|iso|bin|cue|chd|cso|pbp|img|rvz|gcm|gcz|wbfs|wad|nds|dsi|3ds|cia|cci|cxi|gba|gbc|gb|nes|fds|sfc|smc|n64|z64|v64|gen|md|smd|gg|sms|pce|ngp|ws|a26|a78|lnx|psp|elf|nsp|xci|nca|vpk|apk|obb|sav|srm|state|ips|bps|ups|png|jpg|jpeg|txt|log|json|xml)\b""",
        )
    /**
     * Either a run of 24 or more letters, digits, underscores or hyphens, or a standalone hex run
     * of 32 or more; a 40-character hex hash matches both.
     */
    val secretTokenPattern =
        Regex("""[A-Za-z0-9_\-]{24,}|\b[0-9a-fA-F]{32,}\b""")
}
