package com.k2.consolelauncher.profiles

/** The problem the modal shows when a PIN is not accepted. */
sealed interface PinProblem {
  /** PinPolicy refused a wrong PIN. */
  data class Wrong(val triesLeft: Int) : PinProblem

  /** PinPolicy refused because lockout is active, so show seconds, not tries-left. */
  data class Locked(val seconds: Int) : PinProblem

  /** Setting the PIN failed because the PIN was rejected as badly formed. */
  data object BadFormat : PinProblem
}
