package com.k2.consolelauncher.core.presentation.controller

/**
 * Enumeration seam for [ControllerClaims]: the attached devices that can be claimed as
 * controllers.
 */
interface ClaimableControllerSource {
    /**
     * Returns a fresh list per call; callers may filter it freely.
     */
    fun listClaimableControllers(): ArrayList<ClaimableController>
}
