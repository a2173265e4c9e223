/*
 * Gives a platform short name its own type, distinct from PlatformName, while printing and
 * serializing as the raw string.
 */
package com.k2.consolelauncher.frontend.data.platforms.model

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class PlatformShortName private constructor(
  val value: String,
) : Comparable<PlatformShortName> {
  override fun compareTo(other: PlatformShortName): Int = value.compareTo(other.value)

  override fun toString(): String = value

  companion object {
    /**
     * No checks are made on the value.
     */
    fun of(value: String): PlatformShortName = PlatformShortName(value)
  }
}
