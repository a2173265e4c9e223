/*
 * Serializable wrapper that holds a game rating as one text value.
 */
package com.ixteno.screenscraper.model

import kotlinx.serialization.Serializable

@Serializable
data class GameRating(val text: String)
