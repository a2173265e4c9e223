@file:JvmName("DisplayFactsKt")

package com.k2.consolelauncher.core.model

import android.view.Display

// Patterns for the owner uid and owner package lines of a display dump.
val OWNER_UID_REGEX = Regex("""ownerUid[ =](\d+)""")
/**
 * The trailing "Name" in the name is optional, so both ownerPackage and ownerPackageName match.
 */
val OWNER_PACKAGE_REGEX = Regex("""ownerPackage(?:Name)?[ =]([A-Za-z0-9_.]+)""")

/** Names of the display flag bits, indexed by bit position. */
val DISPLAY_FLAG_NAMES = listOf(
    "SUPPORTS_PROTECTED_BUFFERS", "SECURE", "PRIVATE", "PRESENTATION",
    "ROUND", "CAN_SHOW_WITH_INSECURE_KEYGUARD", "OWN_CONTENT_ONLY", "TRUSTED",
    "OWN_DISPLAY_GROUP", "ALWAYS_UNLOCKED", "TOUCH_FEEDBACK_DISABLED", "OWN_FOCUS",
    "STEAL_TOP_FOCUS_DISABLED",
)

/**
 * Known bits are named in bit order; bits beyond the table become one hex entry, listed first.
 * Example: 0x2004 gives ["0x2000", "PRIVATE"]; 0 gives ["none"].
 */
internal fun flagNames(flags: Int): List<String> { val set = DISPLAY_FLAG_NAMES.filterIndexed { index, _ -> flags and (1 shl index) != 0 }
    val unknown = (flags and ((1 shl DISPLAY_FLAG_NAMES.size) - 1).inv()).takeIf { it != 0 }?.let { "0x" + Integer.toHexString(it) }
    return (listOfNotNull(unknown) + set).ifEmpty { listOf("none") }
}

/**
 * Null means no type was read, while 0 is the system's own UNKNOWN type.
 */
internal fun typeName(type: Int?): String = when (type) {
    null -> "unknown"; 1 -> "INTERNAL"; 2 -> "EXTERNAL"
    3 -> "WIFI"; 4 -> "OVERLAY"; 5 -> "VIRTUAL"
    0 -> "UNKNOWN"; else -> "type $type"
}

/**
 * Pure classifier: decides whether a display counts as a second screen, and labels why.
 */
fun classify(facts: DisplayFacts): SecondScreenVerdict {
    val type = facts.type
    val flags = facts.flags
    val id = facts.id
    when {
        // The default display is never a second screen.
        id == Display.DEFAULT_DISPLAY -> return SecondScreenVerdict(
            usable = false,
            reason = "default display",
        )
        !facts.valid -> return SecondScreenVerdict(false, "not valid")
        // Checked before the type rules, so a private display is rejected whatever its type.
        flags and Display.FLAG_PRIVATE != 0 -> return SecondScreenVerdict(false, "private display")
        // Android Auto projections carry a "GhostActivityDisplay:" name prefix.
        id != Display.DEFAULT_DISPLAY && facts.name?.startsWith("GhostActivityDisplay:") == true -> return SecondScreenVerdict(
            usable = false,
            reason = "an Android Auto projection",
        )
        // Wi-Fi displays are Cast/Miracast sinks.
        type == 3 -> return SecondScreenVerdict(false, "a Cast or Miracast sink")
        // Untrusted virtual display (0x80 is the trusted flag bit).
        type == 5 && flags and 0x80 == 0 -> {
            // Bit 8 is PRESENTATION, which marks the untrusted display as a Cast sink.
            val reason = if (flags and 8 != 0) "an untrusted virtual display (a Cast sink)"
            else "an untrusted virtual display another app created"
            return SecondScreenVerdict(false, reason)
        }
    }
    // Everything that survived counts as a second screen.
    val posture = if (flags and 0x80 != 0) "trusted" else "untrusted"
    // Example: type 2 with the trusted bit set gives "external display, trusted".
    return SecondScreenVerdict(usable = true, reason = "${typeName(type).lowercase()} display, $posture")
}
