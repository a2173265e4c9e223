package com.k2.consolelauncher.profiles

import androidx.lifecycle.ViewModel
import com.k2.consolelauncher.controls.PinCheck
import com.k2.consolelauncher.controls.PinPolicy
import com.k2.consolelauncher.controls.ProfileRepository
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * View model for the PIN keypad modal. [state] holds the modal state, or null.
 */
class PinScreenModel(
  val policy: PinPolicy,
  val repository: ProfileRepository,
) : ViewModel() {

  val state = MutableStateFlow<PinState?>(null)

  internal companion object {
    /** Translate PinPolicy's check into the problem the modal renders, or null when it passed. */
    internal fun toProblem(model: PinScreenModel, check: PinCheck): PinProblem? =
      when (check) {
        // NoPin passes like Ok, so an entry with no PIN set is accepted without a check. Locked
        // lockout rounds up to whole seconds: 1 ms shows 1, and 1001 ms shows 2, so a positive
        // lockout never shows 0.
        PinCheck.NoPin, PinCheck.Ok -> null
        is PinCheck.Wrong -> PinProblem.Wrong(check.triesLeft)
        // Remaining lockout in milliseconds, rounded up to whole seconds.
        is PinCheck.Locked -> PinProblem.Locked(((check.retryAfterMs + 999L) / 1000L).toInt())
      }
  }
}
