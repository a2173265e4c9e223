/*
 * Gives the results of creating a challenge as a sealed set in which only Created carries data;
 * every failure is a plain object.
 */
package com.k2.consolelauncher.core.domain.online

sealed interface ChallengeCreateOutcome {
    /**
     * The link defaults to null, so a Created result can be built from an id alone.
     */
    data class Created(val id: String, val link: String? = null) : ChallengeCreateOutcome
    data object BadTitle : ChallengeCreateOutcome
    data object BadNote : ChallengeCreateOutcome
    data object Offline : ChallengeCreateOutcome
    data object TooMany : ChallengeCreateOutcome
    data object RateLimited : ChallengeCreateOutcome
    data object Unavailable : ChallengeCreateOutcome
    data object Failed : ChallengeCreateOutcome
}
