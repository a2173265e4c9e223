package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.core.domain.DisplayInfo
import com.k2.consolelauncher.core.domain.games.GameOffer
import com.k2.consolelauncher.core.domain.running.CloseOutcome
import com.k2.consolelauncher.core.domain.running.RunningGame
import com.k2.consolelauncher.shortcuts.domain.RetroGameFile
import kotlinx.coroutines.flow.StateFlow
import com.k2.consolelauncher.core.domain.games.OfferState

/** A prompt awaiting the user's answer. */
internal sealed class PendingDialog {
  /**
   * Asked before the launch in request goes ahead; the request is kept so it can continue once the
   * user agrees.
   */
  data class ContentWarning(val request: LaunchRequest) : PendingDialog()

  /**
   * Offered when the launch has several files to choose from; hasM3U and canCreateM3U say whether
   * a playlist exists or may be made for them.
   */
  data class FileSelection(
    val request: LaunchRequest,
    val files: List<RetroGameFile>,
    val hasM3U: Boolean,
    val canCreateM3U: Boolean,
  ) : PendingDialog()

  /** The game's sheet for [request], with its offers and their states. */
  data class GameSheet(
    val request: LaunchRequest,
    val title: String,
    val platform: String,
    val canPlay: Boolean,
    val remoteName: String?,
    val offers: List<GameOffer>,
    val states: List<StateFlow<OfferState>>,
  ) : PendingDialog()

  /** Games are still [running] while [request] is pending. */
  data class RunningChoice(
    val request: LaunchRequest,
    val running: List<RunningGame>,
  ) : PendingDialog()

  /** Games that could not be closed. */
  data class CouldNotClose(val games: List<CloseOutcome.CouldNotClose>) : PendingDialog()

  /** Which screen the launch should open on. */
  data class DisplaySelection(
    val request: LaunchRequest,
    val displays: List<DisplayInfo>,
  ) : PendingDialog()

  /** The display picker with no launch request; [onDisplaySelected] receives the choice. */
  data class DisplaySelectionOnly(
    val displays: List<DisplayInfo>,
    val onDisplaySelected: (Int) -> Unit,
  ) : PendingDialog()

  /** Navigation to the folder [folderId]. */
  data class Navigate(val folderId: String) : PendingDialog()
}
