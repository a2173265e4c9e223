package com.k2.consolelauncher.feature.home.di

import unnamed.UnaryCallback

/**
 * Returns the map captured for an inlined entry.
 */
class HomeEntriesConstant6(
  val `value`: Map<*, *>,
) : UnaryCallback {
  /**
   * Ignores its argument and always returns the captured map.
   */
  override fun invoke(v: Any?): Any? = value
}
