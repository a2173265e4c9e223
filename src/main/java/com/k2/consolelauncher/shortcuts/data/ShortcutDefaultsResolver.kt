/*
 * Builds lists of app packages from package manager data, either as launcher candidates or as
 * default home shortcuts. queryLauncherPackages tries LauncherApps for the current user, then a
 * launcher intent query, then every installed package. Both suspend loaders run it on the IO
 * dispatcher, drop duplicates, sort by package name and wrap each package in an AppEntity whose id
 * is the package name. loadDefaultShortcuts also keeps only packages whose categoryFor result is
 * 0, and if none remain it uses the default handlers for a few common actions.
 */
package com.k2.consolelauncher.shortcuts.data

import android.content.Context
import android.content.Intent
import android.content.pm.LauncherApps
import android.net.Uri
import android.provider.MediaStore
import android.provider.Telephony
import com.k2.consolelauncher.core.domain.getInstalledPackageNames
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.categoryFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShortcutDefaultsResolver(
    private val context: Context,
) {
    private fun queryLauncherPackages(): List<String> {
        // The !! throws if the LauncherApps service is unavailable.
        val launcherApps: LauncherApps = context.getSystemService(LauncherApps::class.java)!!
        // Any exception here is treated as an empty list, so the intent query below is tried
        // instead of the call failing.
        val resolvedActivities = try {
            launcherApps.getActivityList(null, android.os.Process.myUserHandle())
        } catch (error: Exception) {
            emptyList()
        }

        return if (resolvedActivities.isNotEmpty()) {
            resolvedActivities.map { launcherActivity ->
                launcherActivity.applicationInfo.packageName
            }
        } else {
            val launcherIntent = Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
            }
            val fallbackPackages = context.packageManager.queryIntentActivities(launcherIntent, 0)
                .map { resolveInfo -> resolveInfo.activityInfo.applicationInfo.packageName }
            // Only when the intent query also yields nothing is every installed package returned,
            // including packages without a launcher activity.
            fallbackPackages.ifEmpty {
                context.packageManager.getInstalledPackages(0).map { it.packageName }
            }
        }
    }

    suspend fun loadLauncherApps(): List<AppEntity> =
        withContext(Dispatchers.IO) {
            // toSet removes duplicates when one app has several launcher activities; sorted then
            // gives alphabetical package order.
            queryLauncherPackages()
                .toSet()
                .sorted()
                .map { packageName ->
                    AppEntity(id = packageName, packageName = packageName)
                }
        }

    suspend fun loadDefaultShortcuts(): List<AppEntity> =
        withContext(Dispatchers.IO) {
            val installedPackages = queryLauncherPackages()
                .toSet()
                .sorted()
            val preinstalledPackages = installedPackages.filter { packageName ->
                val info = try {
                    context.packageManager.getApplicationInfo(packageName, 0)
                } catch (error: Exception) {
                    null
                }
                info != null && info.categoryFor(context.packageName) == 0
            }
            // Fall back to the default handlers for common actions
            val packages = preinstalledPackages.ifEmpty {
                // setOf merges an app that handles several actions into one entry; an intent with
                // no resolving activity yields an empty string, which the filter removes, and the
                // result keeps the order of the actions listed, not alphabetical order.
                setOf(
                    Intent(Intent.ACTION_VIEW, Uri.parse("http://"))
                        .resolveActivity(context.packageManager)?.packageName.orEmpty(),
                    Intent(Intent.ACTION_MAIN)
                        .apply { addCategory(Intent.CATEGORY_APP_GALLERY) }
                        .resolveActivity(context.packageManager)?.packageName.orEmpty(),
                    Telephony.Sms.getDefaultSmsPackage(context).orEmpty(),
                    Intent(Intent.ACTION_DIAL)
                        .resolveActivity(context.packageManager)?.packageName.orEmpty(),
                    Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .resolveActivity(context.packageManager)?.packageName.orEmpty(),
                ).filter { packageName -> packageName.isNotEmpty() }
            }

            packages.map { packageName ->
                AppEntity(
                    id = packageName,
                    packageName = packageName,
                )
            }
        }
}
