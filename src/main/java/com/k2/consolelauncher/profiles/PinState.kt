package com.k2.consolelauncher.profiles

import com.k2.consolelauncher.controls.ProfileKind

/** PIN modal state. */
data class PinState(
  val mode: PinMode,
  val kind: ProfileKind,
  val name: String,
  val entry: String,
  val problem: PinProblem?,
  /** True once the PIN action succeeded. */
  val done: Boolean = false,
)
