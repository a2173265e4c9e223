package com.k2.consolelauncher.romm.installs

import kotlinx.serialization.Serializable

/**
 * One ledger row: a claimed pending install and how far it has gotten.
 *
 * @property requestId the claim request id; the ledger keeps at most one row per id.
 * @property serverId which ROMM server's account owns the claim.
 * @property deviceId the paired device this row's claim is for.
 * @property romId the ROMM rom id.
 * @property stage how far local work has gotten; see [InstallStage].
 * @property reason the client-side reason for a failed local install, if any.
 * @property claimedAt wall-clock millis of the claim.
 */
@Serializable
data class InstallEntry(
    val requestId: String,
    val serverId: String,
    val deviceId: String,
    val romId: Long,
    val stage: InstallStage,
    val reason: String? = null,
    val claimedAt: Long,
)
