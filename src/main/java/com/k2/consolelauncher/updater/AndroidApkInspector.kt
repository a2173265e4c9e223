/*
 * Parses an APK archive through PackageManager and reduces it to its package name, long version
 * code and hex SHA-256 digests of its signing certificates. Both the request flag and the source
 * of the signatures switch at API 28, so the two branches must change together.
 */
package com.k2.consolelauncher.updater

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import java.io.File
import java.security.MessageDigest

/** PackageManager-backed [ApkInspector]. */
internal class AndroidApkInspector(private val packageManager: PackageManager) : ApkInspector {
    override fun inspect(file: File): ApkInfo? {
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            PackageManager.GET_SIGNING_CERTIFICATES
        } else {
            @Suppress("DEPRECATION")
            PackageManager.GET_SIGNATURES
        }
        // A null result means the archive could not be parsed, which is what ApkInspector promises
        // callers.
        val info = packageManager.getPackageArchiveInfo(file.path, flags) ?: return null
        return ApkInfo(info.packageName, info.longVersionCode, sha256Signers(info))
    }

    companion object {
        internal fun sha256Signers(info: PackageInfo): HashSet<String> {
            val sigs = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // On API 28 and up only the signers of the current contents are read, and a
                // missing signingInfo becomes an empty set.
                info.signingInfo?.apkContentsSigners
            } else {
                @Suppress("DEPRECATION")
                info.signatures
            }.orEmpty()
            // The set drops duplicate certificates. Each byte formats as two hex digits, so every
            // digest is 64 characters long.
            return sigs.mapTo(HashSet()) { sig ->
                val bytes = MessageDigest.getInstance("SHA-256").digest(sig.toByteArray())
                bytes.joinToString("") { "%02x".format(it) }
            }
        }
    }
}
