/*
 * Text builders that RAUser.formatPresence uses for online and last-seen presence.
 */
package com.k2.consolelauncher.retroachievements.data

class RaPresenceLabels(
    val playing: (String) -> String,
    val lastSeen: (String, String) -> String,
    val time: RelativeTimeLabels,
)
