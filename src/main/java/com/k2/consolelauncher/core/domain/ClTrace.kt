package com.k2.consolelauncher.core.domain

import java.util.concurrent.atomic.AtomicInteger

/** Named trace sections, written to [sink] (Android's async trace sections on device). */
object ClTrace {
    @Volatile
    @JvmField
    var sink: TraceSink? = null

    private val cookies = AtomicInteger()

    /** Opens a section and returns the cookie that [end] closes it with. */
    @JvmStatic
    fun begin(name: String): Int {
        val cookie = cookies.incrementAndGet()
        sink?.write(cookie, name)
        return cookie
    }

    @JvmStatic
    fun end(cookie: Int, name: String) {
        sink?.writeError(cookie, name)
    }

    /** One open section under [name] at a time: [begin] closes the one still open, [end] closes it. */
    class Latest(private val name: String) {
        private val open = AtomicInteger(0)

        fun begin() {
            val previous = open.getAndSet(ClTrace.begin(name))
            if (previous != 0) ClTrace.end(previous, name)
        }

        fun end() {
            val cookie = open.getAndSet(0)
            if (cookie != 0) ClTrace.end(cookie, name)
        }
    }

    /** Runs [block] inside the section [name]. */
    inline fun <T> trace(name: String, block: () -> T): T {
        val cookie = begin(name)
        try {
            return block()
        } finally {
            end(cookie, name)
        }
    }
}
