package com.k2.consolelauncher.updater

/**
 * A semantic version: `MAJOR.MINOR.PATCH` optionally suffixed with `-alpha[.n]` or `-beta[.n]`.
 */
class ReleaseVersion private constructor(
    val major: Int,
    val minor: Int,
    val patch: Int,
    val label: ReleaseLabel,
    /** The pre-release ordinals (`[1]` in `-beta.1`); empty when there are none. */
    val numbers: List<Int>,
) : Comparable<ReleaseVersion> {

    override fun compareTo(other: ReleaseVersion): Int {
        val otherNumbers = other.numbers

        // Ordinals, not names: [ReleaseLabel] declares its cases in precedence order.
        var byNumber = compareValuesBy(this, other, { it.major }, { it.minor }, { it.patch }, { it.label })
        if (byNumber != 0) return byNumber

        // Compare the pre-release ordinals pairwise, a missing one counting as 0:
        // `1.2.3-beta` < `1.2.3-beta.1` < `1.2.3-beta.2`.
        for (index in 0 until numbers.size.coerceAtLeast(otherNumbers.size)) {
            val mine = numbers.getOrElse(index) { 0 }
            val theirs = otherNumbers.getOrElse(index) { 0 }
            byNumber = mine.compareTo(theirs)
            if (byNumber != 0) return byNumber
        }
        return 0
    }

    override fun toString(): String {
        // Always prints a leading `v`, whether or not the parsed tag had one.
        val base = "v$major.$minor.$patch"
        return when (label) {
            ReleaseLabel.Stable -> base
            else -> {
                // Joins ordinals with leading dots, e.g. Beta with [2, 1] gives `-beta.2.1`.
                val numberString = numbers.joinToString("") { ".$it" }
                "$base-${label.name.lowercase()}$numberString"
            }
        }
    }

    companion object {
        /**
         * A trailing `-dev` or `-bench` is matched but not captured, so it never affects the
         * comparison.
         */
        private val VERSION_PATTERN =
            Regex("^v?(\\d+)\\.(\\d+)\\.(\\d+)(?:-(alpha|beta)(?:\\.(\\d+(?:\\.\\d+)*))?)?(?:-(?:dev|bench))?$")

        /**
         * Parses `v1.2.3`, `1.2.3-beta` or `1.2.3-beta.2`, ignoring a trailing `-dev` or `-bench`.
         * `null` for anything else.
         */
        fun parse(raw: String): ReleaseVersion? {
            // Surrounding whitespace is trimmed before matching.
            val match = VERSION_PATTERN.matchEntire(raw.trim()) ?: return null
            val (majorText, minorText, patchText, labelText, ordinalsText) = match.destructured

            // The regex guarantees digits, so null here means the number overflows Int.
            val major = majorText.toIntOrNull() ?: return null
            val minor = minorText.toIntOrNull() ?: return null
            val patch = patchText.toIntOrNull() ?: return null

            val label = when (labelText) {
                "alpha" -> ReleaseLabel.Alpha
                "beta" -> ReleaseLabel.Beta
                else -> ReleaseLabel.Stable
            }
            val numbers = if (ordinalsText.isEmpty()) {
                emptyList()
            } else {
                // Returns null from parse when an ordinal overflows Int, even though the regex
                // matched.
                ordinalsText.split('.').map { it.toIntOrNull() ?: return null }
            }

            return ReleaseVersion(major, minor, patch, label, numbers)
        }
    }
}
