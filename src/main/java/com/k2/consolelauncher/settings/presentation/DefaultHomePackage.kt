package com.k2.consolelauncher.settings.presentation

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

/** Package of the activity the system opens for HOME, or null when none is resolved. */
fun defaultHomePackage(context: Context): String? =
    context.packageManager
        .resolveActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), PackageManager.MATCH_DEFAULT_ONLY)
        ?.activityInfo
        ?.packageName
