/*
 * Sliders leaves out the status icons, Status leaves out the sliders, and Both draws them side by
 * side.
 */
package com.k2.consolelauncher.core.presentation.pause

enum class PauseQuickPart {
  Both,
  Sliders,
  Status,
}
