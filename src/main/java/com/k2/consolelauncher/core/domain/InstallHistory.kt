package com.k2.consolelauncher.core.domain

/**
 * Read-only facts about past installs.
 */
public interface InstallHistory {
  /**
   * Whether at least one install has completed.
   */
  public fun hasInstalls(): Boolean

  public fun hasPendingInstall(): Boolean

  public fun hasRejections(): Boolean
}
