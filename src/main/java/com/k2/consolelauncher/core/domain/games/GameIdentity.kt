package com.k2.consolelauncher.core.domain.games

import kotlinx.serialization.Serializable

/**
 * Raw identity hints a provider extracted for a game. Pure data; every field is carried verbatim.
 *
 * @property titleId the provider's game key.
 * @property raHash RetroAchievements hash.
 * @property chdSha1 CHD container SHA-1.
 * @property sha1 file SHA-1.
 * @property md5 file MD5.
 * @property crc CRC32.
 * @property size file size in bytes, when known.
 * @property providerIds other provider-scoped identifiers.
 * @property regions region tags.
 * @property revision version/revision tag, when known.
 */
@Serializable
data class GameIdentity(
    val titleId: String? = null,
    val raHash: String? = null,
    val chdSha1: String? = null,
    val sha1: String? = null,
    val md5: String? = null,
    val crc: String? = null,
    val size: Long? = null,
    val providerIds: Set<String> = emptySet(),
    val regions: List<String> = emptyList(),
    val revision: String? = null,
) {
    /**
     * The title id uppercased with everything but letters and digits stripped; null when absent
     * or nothing remains.
     */
    fun normalizedTitleId(): String? =
        titleId?.uppercase()
            ?.filter(Char::isLetterOrDigit)
            ?.takeIf(String::isNotEmpty)

    /**
     * EMPTY is one shared instance, and every field is an immutable default.
     */
    companion object {
        // Lets Java code read EMPTY as a static field and not through Companion.
        @JvmField
        val EMPTY = GameIdentity()

        /**
         * The normalized form used as a merge-key component: trimmed, lowercased, blank → null.
         */
        fun normalizeKey(value: String?): String? =
            value?.trim()?.lowercase()?.takeIf { it.isNotEmpty() }

        /**
         * The part of [key] before its first ':', when both that part and the rest are non-empty;
         * else null.
         */
        fun extractPrefix(key: String?): String? {
            // A null key has no prefix; callers need not check first.
            if (key == null) return null
            val colon = key.indexOf(':')
            // Requiring colon > 0 rejects ":abc", and colon < length - 1 rejects "abc:"; "rom:42"
            // gives "rom".
            return if (colon > 0 && colon < key.length - 1) key.substring(0, colon) else null
        }

        /** A copy of [identity] with [sha1] replaced. */
        fun withSha1(identity: GameIdentity, sha1: String?) = GameIdentity(
            identity.titleId, identity.raHash, identity.chdSha1, sha1,
            identity.md5, identity.crc, identity.size, identity.providerIds, identity.regions,
            identity.revision,
        )
    }
}
