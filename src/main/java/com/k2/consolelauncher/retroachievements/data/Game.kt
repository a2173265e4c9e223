/*
 * Plain kotlinx-serializable game record with an id and two title forms.
 */
package com.k2.consolelauncher.retroachievements.data

import kotlinx.serialization.Serializable

@Serializable
data class Game(val id: Long, val title: String, val simpleTitle: String)
