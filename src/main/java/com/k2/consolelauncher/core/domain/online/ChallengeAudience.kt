/*
 * Gives two ways a challenge can reach others: to friends or by link.
 */
package com.k2.consolelauncher.core.domain.online

enum class ChallengeAudience { Friends, Link }
