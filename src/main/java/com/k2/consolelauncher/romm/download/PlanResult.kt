/*
 * Planning outcome: Ready holds a DownloadPlan, Unsafe a reason text, Empty nothing.
 */
package com.k2.consolelauncher.romm.download

sealed interface PlanResult {
    data class Ready(val plan: DownloadPlan) : PlanResult
    data class Unsafe(val reason: String) : PlanResult
    data object Empty : PlanResult
}
