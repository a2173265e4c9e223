package com.k2.consolelauncher.core.domain

import java.util.concurrent.atomic.AtomicBoolean

/** Wraps [block] so that only the first call of the result runs it. */
fun once(block: () -> Unit): () -> Unit {
    val fired = AtomicBoolean(false)
    return { if (fired.compareAndSet(false, true)) block() }
}
