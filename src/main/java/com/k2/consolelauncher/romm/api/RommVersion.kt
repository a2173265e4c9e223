package com.k2.consolelauncher.romm.api

/**
 * A RomM release version, ordered by major, minor and patch.
 */
data class RommVersion(val major: Int, val minor: Int, val patch: Int) : Comparable<RommVersion> {
    override fun compareTo(other: RommVersion): Int {
        for (get in listOf<(RommVersion) -> Int>(
            RommVersion::major,
            RommVersion::minor,
            RommVersion::patch,
        )) {
            val difference = get(this).compareTo(get(other))
            if (difference != 0) return difference
        }
        return 0
    }

    override fun toString() = "$major.$minor.$patch"

    companion object {
        /**
         * The oldest server version treated as supported.
         */
        val MINIMUM_SUPPORTED = RommVersion(5, 0, 0)
    }
}
