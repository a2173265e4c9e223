/*
 * Packs the invite count, game ref and active parties into a Triple, in the order
 * StateSnapshotCombiner destructures it.
 */
package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.domain.online.OnlineGameRef

internal class StateCountsCombiner {
    suspend fun invoke(
        invites: List<*>,
        ref: OnlineGameRef?,
        activeParties: List<OnlineActiveParty>,
    ): Triple<Int, OnlineGameRef?, List<OnlineActiveParty>> = Triple(invites.size, ref, activeParties)
}
