package com.k2.consolelauncher.core.onboarding.domain

import com.k2.consolelauncher.shortcuts.domain.AppEntity

import java.util.Locale

// Sorts case-insensitively by the trimmed display label, or by the package name when that is blank.
fun sortOnboardingAndroidApps(apps: List<AppEntity>, displayLabel: (AppEntity) -> String): List<AppEntity> =
    apps.sortedBy { app ->
        val label = displayLabel(app).trim()
        // Locale.ROOT keeps the order the same on every device locale. Only the display label is
        // trimmed; the fallback package name is used as is.
        if (label.isNotEmpty()) label.lowercase(Locale.ROOT) else app.packageName.lowercase(Locale.ROOT)
    }
