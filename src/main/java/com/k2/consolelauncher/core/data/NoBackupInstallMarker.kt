/*
 * Takes a Context it does not keep and declares only an empty companion object.
 */
package com.k2.consolelauncher.core.data

import android.content.Context
import com.k2.consolelauncher.core.domain.InstallMarker

internal class NoBackupInstallMarker(context: Context) : InstallMarker {
    companion object
}
