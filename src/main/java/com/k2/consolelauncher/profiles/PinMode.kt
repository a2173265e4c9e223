package com.k2.consolelauncher.profiles

/** What the modal is doing. */
enum class PinMode {
  /** Setting a PIN. */
  Set,
  /** Verifying a PIN. */
  Verify,
  /** Removing a PIN. */
  Remove,
}
