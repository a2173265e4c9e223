package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.core.domain.games.OfferState

/**
 * One row of the play sheet: the offer's state, its availability, whether it is the best
 * one, and an optional warning.
 */
data class PlayRow(
  val state: OfferState,
  val availability: PlayAvailability,
  val best: Boolean,
  val warning: String?,
)
