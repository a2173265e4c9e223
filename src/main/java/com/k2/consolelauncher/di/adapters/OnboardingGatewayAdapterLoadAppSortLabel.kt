package com.k2.consolelauncher.di.adapters

import com.k2.consolelauncher.shortcuts.domain.AppEntity
import java.util.Locale

// Sort key for an app: its lower-cased label, or its package name when the label can't be loaded.
fun OnboardingGatewayAdapter.loadAppSortLabel(entity: AppEntity): String {
  val packageName = entity.packageName
  return try {
    // Uses Locale.ROOT so the sort order does not shift with the device language.
    appContext.packageManager.getApplicationLabel(appContext.packageManager.getApplicationInfo(packageName, 0)).toString().lowercase(Locale.ROOT)
  } catch (_: Exception) {
    // Falls back to the lower-cased package name when the label lookup throws.
    packageName.lowercase(Locale.ROOT)
  }
}
