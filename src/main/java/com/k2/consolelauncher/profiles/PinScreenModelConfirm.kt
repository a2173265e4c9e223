package com.k2.consolelauncher.profiles

import kotlinx.coroutines.flow.update

/** Runs the PIN action for the modal's mode and records the outcome in the model's state. */
internal suspend fun PinScreenModel.confirmPin(state: PinState, pin: String) {
  val problem = when (state.mode) {
    PinMode.Set -> {
      // setPin gives Result<Unit>, not a PinCheck: any failure (BadPin, NotFound, AlreadyHasPin,
      // storage) is a problem, so only a real success marks the modal done.
      val failure = policy.setPin(pin, state.entry).exceptionOrNull()
      if (failure != null) PinProblem.BadFormat else null
    }
    PinMode.Verify -> PinScreenModel.toProblem(this, policy.verifyPin(pin, state.entry))
    PinMode.Remove -> PinScreenModel.toProblem(this, policy.removePin(pin, state.entry))
  }
  // The modal state may have been closed to null while the policy call was suspended. In that case
  // it stays null and the outcome is dropped.
  this.state.update { current ->
    current ?: return@update null
    // Mode, kind and name come from the current state, not the argument. A change made during the
    // call is kept.
    PinState(
      mode = current.mode,
      kind = current.kind,
      name = current.name,
      // Only wipe the entry on a problem.
      entry = if (problem == null) current.entry else "",
      problem = problem,
      done = problem == null,
    )
  }
}
