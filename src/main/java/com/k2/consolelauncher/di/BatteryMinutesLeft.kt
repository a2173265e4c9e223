package com.k2.consolelauncher.di

import com.k2.consolelauncher.di.adapters.BatterySampler

/** Exposes [BatterySampler.minutesLeft] as a nullary callback. */
 class BatteryMinutesLeft(
  private val receiver: BatterySampler,
) {
  /**
   * Null passes through unchanged when the sampler has no estimate.
   */
  operator fun invoke(): Int? = receiver.minutesLeft()
}
