/*
 * Lists the reasons an install can be refused, as carried by InstallResult.Rejected.
 */
package com.k2.consolelauncher.core.domain

public enum class InstallRejection {
  BadManifest,
  NewerFormat,
  UnsafePath,
  HashMismatch,
  Unreadable,
  TooLarge,
  ;
}
