package com.k2.consolelauncher.core.domain

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Cumulative per-stage counters for scraping: how often each stage ran and the summed amount recorded.
 */
object ScrapeStageStats {

    /**
     * Both counters are atomic, so concurrent record calls on one stage never lose updates.
     */
    class Stage {
        val count = AtomicLong()
        val totalTime = AtomicLong()
    }

    /** stageName -> accumulated stage metrics */
    val stages = ConcurrentHashMap<String, Stage>()

    val summaries = ConcurrentHashMap<String, String>()

    /** counterName -> running total, e.g. downloaded bytes per host */
    val counters = ConcurrentHashMap<String, AtomicLong>()

    /** Runs [block] and records its time under [stageName], also when it throws. */
    suspend fun <T> measureScrapeStage(stageName: String, block: suspend () -> T): T {
        val start = System.nanoTime()
        try {
            return block()
        } finally {
            record(System.nanoTime() - start, stageName)
        }
    }

    /** Counts one run of [stageName] and adds [elapsed] to its total. */
    fun record(elapsed: Long, stageName: String) {
        // getOrPut on a ConcurrentMap keeps a single Stage per name, though Stage() may be built
        // and discarded under a race.
        val stage = stages.getOrPut(stageName) { Stage() }
        stage.count.incrementAndGet()
        stage.totalTime.addAndGet(elapsed)
    }
}
