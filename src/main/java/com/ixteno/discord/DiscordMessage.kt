/*
 * Immutable chat message snapshot; the author and recipient objects may be null.
 */
package com.ixteno.discord

data class DiscordMessage(
    val id: Long,
    val authorId: Long,
    val channelId: Long,
    val content: String,
    val rawContent: String,
    val sentTimestamp: Long,
    val editedTimestamp: Long,
    val sentFromGame: Boolean,
    val metadata: Map<String, String>,
    val author: DiscordUser?,
    val recipient: DiscordUser?,
    val recipientId: Long,
    val disclosureType: Int = -1
) {
    /**
     * The default of -1 makes this false, and any disclosureType of 0 or more, such as 0, makes it
     * true.
     */
    val isDisclosure: Boolean get() = disclosureType >= 0
}
