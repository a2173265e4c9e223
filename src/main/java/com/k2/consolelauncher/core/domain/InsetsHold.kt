/*
 * Reference-counts holders of captured insets: the first acquire stores them, and the last release
 * sets pending.
 */
package com.k2.consolelauncher.core.domain

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.util.concurrent.atomic.AtomicBoolean

public class InsetsHold {
  var holdCount: Int = 0

  val heldInsets: MutableState<HeldInsets?> = mutableStateOf(null)

  val pending: MutableState<Boolean> = mutableStateOf(false)

  fun acquire(insets: HeldInsets): () -> Unit {
    // Insets are stored only when the count was zero and none are held, so later holders' insets
    // are ignored.
    if (holdCount++ == 0 && heldInsets.value == null) {
      heldInsets.value = insets
    }
    pending.value = false
    val released = AtomicBoolean(false)
    return {
      // The flag makes each release count once, and the count never drops below zero.
      if (released.compareAndSet(false, true) && --holdCount <= 0) {
        this@InsetsHold.holdCount = 0
        pending.value = true
      }
    }
  }
}
