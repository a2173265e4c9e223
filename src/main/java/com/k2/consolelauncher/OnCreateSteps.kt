package com.k2.consolelauncher

import com.k2.consolelauncher.core.domain.ClTrace

/**
 * Mutable holder for begin/next/end tracing around [MainActivity.onCreate] steps.
 */
class OnCreateSteps {
    /**
     * Section name paired with the cookie returned by beginSection, which endSection needs.
     */
    private var currentStep: Pair<String, Int>? = null

    /** Ends the current trace section, then begins one for [name] unless it is null. */
    fun beginStep(name: String?) {
        // Ending first keeps at most one section open at a time; passing null just closes the
        // current one.
        currentStep?.apply { ClTrace.end(second, first) }
        currentStep = name?.let { n -> "CL.onCreate.$n".let { sec -> Pair(sec, ClTrace.begin(sec)) } }
    }
}
