package com.ixteno.discord

enum class DiscordRelationshipType(val nativeValue: Int) {
    None(0),
    Friend(1),
    Blocked(2),
    PendingIncoming(3),
    PendingOutgoing(4),
    Implicit(5),
    Suggestion(6);

    companion object {
        fun fromNative(value: Int): DiscordRelationshipType {
            // This is a linear scan over the entries: 1 maps to Friend, while an unmatched code
            // such as 9 falls back to None, the same as 0.
            return entries.firstOrNull { it.nativeValue == value } ?: None
        }
    }
}
