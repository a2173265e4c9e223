package com.k2.consolelauncher.core.presentation.controller

/** Candidates from the shared [SystemInputDevices] source. */
internal class AndroidCandidateSource : ControllerCandidateSource {
    /**
     * Each call re-reads the shared source, so the list reflects devices attached at that moment.
     */
    override fun listCandidates(): ArrayList<ControllerCandidate> = SystemInputDevices.candidates.listCandidates()
}
