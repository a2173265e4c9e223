/*
 * A signed-in account's user name and point total.
 */
package com.k2.consolelauncher.feature.widgets.domain

data class RaProfile(val user: String, val points: Long)
