package com.k2.consolelauncher.core.domain.games

import kotlin.Pair

/**
 * The "is this the same game" decision.
 *
 * Walks the rungs strongest first. A rung where either side lacks the field is skipped; the
 * first decided rung ends the walk. If no rung decides, the pair is [MatchVerdict.Unknown].
 */
object GameMatch {
    /**
     * [MatchVerdict.Same]/[MatchVerdict.Different] at the strongest decided rung, else
     * [MatchVerdict.Unknown]. A cross-platform pair is [MatchVerdict.Unknown].
     */
    fun match(
        platformA: String,
        a: GameIdentity,
        titleKeyA: String,
        platformB: String,
        b: GameIdentity,
        titleKeyB: String,
    ): MatchVerdict {
        // Even identical hashes on different platforms are left undecided, so no later rung can
        // merge them.
        if (platformA != platformB) return MatchVerdict.Unknown // different platforms are never compared

        // Every rung's components are normalized before they are compared.
        // Title id — strongest.
        verdictFor(MatchRung.TITLE_ID, a.normalizedTitleId(), b.normalizedTitleId())?.let { return it }
        // RetroAchievements hash.
        verdictFor(
            MatchRung.DISC_HASH,
            GameIdentity.normalizeKey(a.raHash),
            GameIdentity.normalizeKey(b.raHash),
        )?.let { return it }
        // CHD container sha1.
        verdictFor(
            MatchRung.DISC_HASH,
            GameIdentity.normalizeKey(a.chdSha1),
            GameIdentity.normalizeKey(b.chdSha1),
        )?.let { return it }
        // File sha1, md5, then crc+size.
        verdictFor(
            MatchRung.FILE_HASH,
            GameIdentity.normalizeKey(a.sha1),
            GameIdentity.normalizeKey(b.sha1),
        )?.let { return it }
        // md5 is reached only when either side lacks sha1, so a sha1 mismatch is never overridden
        // by an md5 match.
        verdictFor(
            MatchRung.FILE_HASH,
            GameIdentity.normalizeKey(a.md5),
            GameIdentity.normalizeKey(b.md5),
        )?.let { return it }
        // Example: crc " AB12CD " with size 1024 gives "ab12cd:1024". Without a size there is no
        // key, so a bare CRC never decides.
        verdictFor(MatchRung.FILE_HASH, crcSizeKey(a), crcSizeKey(b))?.let { return it }
        // Prefixed provider ids: an identical binding on both sides → Same; a shared prefix
        // otherwise → Different; no prefixed ids → no verdict.
        val classesA = a.providerIds.mapNotNull { id ->
            GameIdentity.extractPrefix(id)?.let { Pair(it, id.trim()) }
        }
        // Ids without a usable "prefix:" part are dropped, so unprefixed provider ids never decide
        // this rung.
        val classesB = b.providerIds.mapNotNull { id ->
            GameIdentity.extractPrefix(id)?.let { Pair(it, id.trim()) }
        }
        val providerVerdict =
            when {
                // Same needs an equal Pair, meaning the same prefix and the same trimmed
                // id.
                classesA.any { it in classesB } -> MatchVerdict.Same(MatchRung.PROVIDER_ID)
                // Different fires when the same prefix appears on both sides but never with
                // the same trimmed id.
                classesA.any { it.first in classesB.mapTo(HashSet(), Pair<String, String>::first) } ->
                    MatchVerdict.Different(MatchRung.PROVIDER_ID)
                else -> null
            }
        // An empty or disjoint set of bindings gives null, so the walk falls through to the title
        // key.
        providerVerdict?.let { return it }
        // Title key equality — the weakest rung.
        verdictFor(
            MatchRung.TITLE_KEY,
            titleKeyA.takeIf(String::isNotEmpty),
            titleKeyB.takeIf(String::isNotEmpty),
        )?.let { return it }
        // Reached when no rung had the field on both sides, or when every rung was skipped.
        return MatchVerdict.Unknown
    }

    /** The crc+size key, when both are present. */
    fun crcSizeKey(identity: GameIdentity): String? {
        val crc = GameIdentity.normalizeKey(identity.crc) ?: return null
        // A zero size still counts as present; only null is missing.
        val size = identity.size ?: return null
        return "$crc:$size"
    }

    /** `Same`/`Different` fire only when *both* games carry the field; else defer (null). */
    fun verdictFor(rung: MatchRung, a: String?, b: String?): MatchVerdict? =
        if (a == null || b == null) null
        else if (a == b) MatchVerdict.Same(rung)
        else MatchVerdict.Different(rung)

    /**
     * Boolean form of [match]: only [MatchVerdict.Same] passes.
     */
    fun isSameGame(
        platformA: String,
        a: GameIdentity,
        titleKeyA: String,
        platformB: String,
        b: GameIdentity,
        titleKeyB: String,
    ): Boolean =
        match(platformA, a, titleKeyA, platformB, b, titleKeyB) is MatchVerdict.Same
}
