/*
 * Pairs artwork settings with a count into one value, leaving both elements as given.
 */
package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.model.ArtworkSettings
import kotlin.Pair

class ArtworkChangesLambda {
    operator fun invoke(
        artworkSettings: ArtworkSettings,
        count: Int
    ): Pair<ArtworkSettings, Int> {
        return Pair(artworkSettings, count)
    }
}
