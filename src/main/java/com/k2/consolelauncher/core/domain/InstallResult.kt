/*
 * Outcome of an install: either the installed pack's reference or a rejection reason.
 */
package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.ActivePackRef

public sealed interface InstallResult {
  public data class Installed(
    public val ref: ActivePackRef,
  ) : InstallResult

  public data class Rejected(
    public val reason: InstallRejection,
  ) : InstallResult
}
