/*
 * Takes a snapshot of the running app's environment: the SDK level, the debuggable flag, whether a
 * non-empty reference profile exists, and whether the app is installed with split APKs.
 */
package com.k2.consolelauncher.updater

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import java.io.File

/** Live environment facts about the running app. */
internal class AndroidProfileEnvironment(private val context: Context) {
    fun buildEnvironment(): ProfileEnvironment {
        val appInfo = context.applicationInfo
        // The primary reference profile sits under the package's directory. If that file is absent
        // or cannot be read, isFile is false and the profile counts as empty.
        val referenceProfile = File("/data/misc/profiles/ref/${context.packageName}/primary.prof")
        return ProfileEnvironment(
            sdk = Build.VERSION.SDK_INT,
            debuggable = appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0,
            refProfileNonEmpty = referenceProfile.isFile && referenceProfile.length() > 0,
            splitApks = appInfo.splitSourceDirs?.isNotEmpty() == true,
        )
    }
}
