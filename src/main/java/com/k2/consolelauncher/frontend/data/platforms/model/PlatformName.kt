/*
 * Wraps a platform name as a distinct type that serializes and prints as the bare string.
 */
package com.k2.consolelauncher.frontend.data.platforms.model

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class PlatformName private constructor(
  val value: String,
) : Comparable<PlatformName> {
  /**
   * Ordering is case-sensitive string order.
   */
  override fun compareTo(other: PlatformName): Int = value.compareTo(other.value)

  override fun toString(): String = value

  companion object {
    fun of(value: String): PlatformName = PlatformName(value)
  }
}
