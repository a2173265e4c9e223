package com.k2.consolelauncher.feature.home.di

import kotlin.jvm.functions.Function1

/**
 * Returns the map captured for an inlined entry.
 */
class HomeEntriesConstant2(
  val `value`: Map<*, *>,
) : Function1<Any?, Any?> {
  /**
   * Ignores its argument and always returns the captured map.
   */
  override fun invoke(v: Any?): Any? = value
}
