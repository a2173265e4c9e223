/*
 * Snapshot published by ControllerClaims: queued prompts, descriptor-keyed choices, and attached
 * controllers.
 */
package com.k2.consolelauncher.core.presentation.controller

data class ControllerClaimsState(
    val prompts: List<ClaimableController> = emptyList(),
    val claims: Map<String, ClaimChoice> = emptyMap(),
    val controllers: List<ClaimableController> = emptyList(),
)
