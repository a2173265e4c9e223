/*
 * Identifies a game by platform id and ROM hash, with its title.
 */
package com.k2.consolelauncher.core.presentation.chat

data class GameCardData(val platformId: String, val romHash: String, val title: String)
