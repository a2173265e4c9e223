package com.k2.consolelauncher.core.domain

import unnamed.AtomicHelper
import unnamed.MutableState2
import unnamed.OnceFlag

/**
 * Reference-counted hold: the first acquire records the insets, and pending turns true once every
 * release has run.
 */
public class InsetsHold {
  private var holdCount: Int = 0

  private val heldInsets: MutableState2<HeldInsets?> = AtomicHelper.stateOf(null)

  val pending: MutableState2<Boolean> = AtomicHelper.stateOf(false)

  fun acquire(insets: HeldInsets): () -> Unit {
    if (holdCount++ == 0 && heldInsets.value == null) {
      heldInsets.value = insets
    }
    pending.value = false
    // Each returned release acts only once, so calling it twice does not decrement the count
    // twice.
    val released = OnceFlag(0)
    return {
      if (released.tryConsume() && --holdCount <= 0) {
        // Clamps at zero so that a surplus release cannot drive the count negative.
        this@InsetsHold.holdCount = 0
        pending.value = true
      }
    }
  }
}
