package com.k2.consolelauncher.core.domain

import android.content.Context
import android.content.Intent

/** An intent that restarts this app on its launch activity, in a fresh task. */
fun Context.ownRestartIntent(): Intent =
    Intent.makeRestartActivityTask(packageManager.getLaunchIntentForPackage(packageName)!!.component)
