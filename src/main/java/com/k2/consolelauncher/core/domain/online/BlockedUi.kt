/*
 * Pairs a blocked user's id with a name to display for that user.
 */
package com.k2.consolelauncher.core.domain.online

data class BlockedUi(val userId: String, val name: String)
