/*
 * Holds friends split into those already messaged and those not yet messaged.
 */
package com.k2.consolelauncher.discord.presentation

import com.ixteno.discord.DiscordRelationship

data class SortedFriends(
    val messaged: List<DiscordRelationship> = emptyList(),
    val notMessaged: List<DiscordRelationship> = emptyList(),
)
