package com.k2.consolelauncher.feature.home.presentation.browse

import com.k2.consolelauncher.core.domain.ClTrace

/** Traces how long a change of the find inputs takes to reach the list: [latest] is ended by the list. */
class FindApplyTrace {
    val latest = ClTrace.Latest("CL.find.apply")
    private var last: FindInputs? = null

    fun record(inputs: FindInputs) {
        // The first reading is the starting state, not a change.
        if (last != null && last != inputs) latest.begin()
        last = inputs
    }
}
