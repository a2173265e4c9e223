package com.k2.consolelauncher.di.adapters

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.k2.consolelauncher.core.domain.BatteryDrainEstimator

/**
 * Feeds battery samples to a [BatteryDrainEstimator]. The clock and the sticky battery read are
 * passed in, so sampling works without a live system battery.
 */
class BatterySampler internal constructor(
    private val estimator: BatteryDrainEstimator,
    private val clock: () -> Long,
    private val readSticky: () -> Intent?,
) {
    /**
     * Parses [intent] into a battery state and records it with the current time; intents that
     * don't parse are ignored.
     */
    fun sample(intent: Intent) {
        // A null parse result drops the sample without touching the estimator.
        val state = intent.parseBatteryState() ?: return
        // The time comes from the injected clock, so tests can give fixed timestamps.
        estimator.recordSample(clock(), state.percent, state.charging)
    }

    /** Minutes of battery left at the current drain rate, or null while that isn't known yet. */
    fun minutesLeft(): Int? = estimator.estimateMinutesRemaining(clock())

    /** Seeds from the sticky battery broadcast, then samples every battery change. */
    fun start(context: Context) {
        // The sticky broadcast gives the current level at once, so the estimator doesn't wait for
        // the next change.
        readSticky()?.let(::sample)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                sample(intent)
            }
        }
        // Nothing keeps or unregisters the receiver here, so it stays registered for as long as
        // context lives.
        context.registerReceiver(receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    companion object {
        fun create(context: Context): BatterySampler =
            BatterySampler(
                estimator = BatteryDrainEstimator(),
                clock = System::currentTimeMillis,
                readSticky = { context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) },
            )
    }
}
