package com.k2.consolelauncher.feature.home.di

import androidx.navigation3.runtime.defaultContentKey
import kotlin.jvm.functions.Function1

/**
 * Default key mapping of an inlined entry.
 */
object HomeEntriesIdentity1 : Function1<Any, Any> {
  /**
   * Passes each key through defaultContentKey before it is used.
   */
  override fun invoke(v: Any): Any = defaultContentKey(v)
}
