/*
 * Seam listing attached input devices as ControllerCandidate values for classification.
 */
package com.k2.consolelauncher.core.presentation.controller

interface ControllerCandidateSource {
    fun listCandidates(): ArrayList<ControllerCandidate>
}
