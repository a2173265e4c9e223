/*
 * Bundles open, back and close callbacks; gameId is a plain constructor parameter and is not
 * stored as a property.
 */
package com.k2.consolelauncher.core.presentation.slots

class PartyPauseScope(
    gameId: String?,
    val open: (String, String) -> kotlin.Unit,
    val back: () -> kotlin.Unit,
    val close: () -> kotlin.Unit,
)
