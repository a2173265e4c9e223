/*
 * A typed wrapper for a player id string, serialized as the plain string and ordered like it.
 */
package com.k2.consolelauncher.frontend.data.platforms.model

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class PlayerId private constructor(
  val value: String,
) : Comparable<PlayerId> {
  override fun compareTo(other: PlayerId): Int = value.compareTo(other.value)

  override fun toString(): String = value

  companion object {
    /**
     * It accepts any string unchecked.
     */
    fun of(value: String): PlayerId = PlayerId(value)
  }
}
