/*
 * Offers two interchangeable ways to test whether a PackageManager can resolve a given activity
 * component. FIRST_CHECK asks directly for the activity's info and reports false on
 * NameNotFoundException. SECOND_CHECK resolves an explicit intent and compares each result's
 * package and class name with the component.
 */
package com.k2.consolelauncher.frontend.domain

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager

fun interface PlayerActivityCheck {

    fun isActivityResolvable(packageManager: PackageManager, componentName: ComponentName): Boolean

    companion object {

        val FIRST_CHECK = PlayerActivityCheck { pm, component ->
            try {
                pm.getActivityInfo(component, 0)
                true
            } catch (_: PackageManager.NameNotFoundException) {
                false
            }
        }

        /**
         * ComponentName equality compares both package and class name, so the match must be exact
         * and a result without activityInfo is skipped.
         */
        val SECOND_CHECK = PlayerActivityCheck { pm, component ->
            pm.queryIntentActivities(Intent().setComponent(component), 0)
                .mapNotNull { it.activityInfo?.let { app -> app.packageName to app.name } }
                .any { (packageName, activityName) ->
                    component == ComponentName(packageName, activityName)
                }
        }
    }
}
