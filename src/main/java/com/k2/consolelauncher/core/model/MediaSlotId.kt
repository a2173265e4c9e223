/*
 * Wraps a slot's string identifier so it is typed apart from plain String values.
 */
package com.k2.consolelauncher.core.model

@JvmInline
value class MediaSlotId(
    val value: String
)
