package com.ixteno.discord

/**
 * PKCE code verifier and challenge.
 *
 * @param challenge The PKCE code challenge.
 * @param verifier The PKCE code verifier.
 */
data class CodeVerifierResult(
  val challenge: String,
  val verifier: String,
)
