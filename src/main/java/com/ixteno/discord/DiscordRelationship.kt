/*
 * Pairs a user id and relationship type with a user object that may be null.
 */
package com.ixteno.discord

data class DiscordRelationship(
    val userId: Long,
    val type: DiscordRelationshipType,
    val user: DiscordUser?
)
