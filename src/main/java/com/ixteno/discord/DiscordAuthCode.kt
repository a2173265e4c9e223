/*
 * Holds an authorization code together with its redirect URI, compared by value.
 */
package com.ixteno.discord

data class DiscordAuthCode(
  val code: String,
  val redirectUri: String,
)
