/*
 * Groups profile picture callbacks; choosing is required, while clearing is optional and defaults
 * to null.
 */
package com.k2.consolelauncher.core.presentation.pause

data class PauseProfileActions(
  val onChoosePicture: () -> Unit,
  val onClearPicture: (() -> Unit)? = null,
)
