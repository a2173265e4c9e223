/*
 * Maps native integer status codes to statuses.
 */
package com.ixteno.discord

enum class DiscordStatusType(val nativeValue: Int) {
    Online(0),
    Offline(1),
    Blocked(2),
    Idle(3),
    Dnd(4),
    Invisible(5),
    Streaming(6),
    Unknown(7);

    companion object {
        /**
         * Codes with no match, such as -1 or 8, fall back to Unknown, which is also what code 7
         * maps to.
         */
        fun fromNative(value: Int): DiscordStatusType = entries.firstOrNull { it.nativeValue == value } ?: Unknown
    }
}
