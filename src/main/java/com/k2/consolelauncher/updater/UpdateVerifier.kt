package com.k2.consolelauncher.updater

import java.io.File

/**
 * Verification of a downloaded APK before install.
 *
 * 1. Digest matches the expected `sha256` when one is given.
 * 2. Package is exactly the installed package.
 * 3. Version code is strictly newer than the installed one.
 * 4. Signer set is non-empty and equals the installed app's signers.
 */
internal class UpdateVerifier(
    private val ownPackage: String,
    private val installedVersionCode: Long,
    /** Signers of the installed app. */
    private val installedSigners: Set<String>,
    private val inspector: ApkInspector,
) {
    /** `null` when the APK passes; the first failed check otherwise. */
    fun verify(apk: File, expectedSha256: String?, actualSha256: String?): Refusal? {
        // A missing expected digest skips this check; a missing actual digest against a given
        // expected one fails it.
        if (expectedSha256 != null && !expectedSha256.equals(actualSha256, ignoreCase = true)) {
            return Refusal.DigestMismatch
        }
        // An APK the inspector cannot read is refused before any package, version or signer check.
        val inspection = inspector.inspect(apk) ?: return Refusal.Unreadable
        val signers = inspection.signers
        if (inspection.packageName != ownPackage) {
            return Refusal.WrongPackage
        }
        // Equal version codes are refused too, so reinstalling the same build never passes.
        if (inspection.versionCode <= installedVersionCode) {
            return Refusal.NotNewer
        }
        // An empty signer set never matches, even if the installed set is also empty.
        if (signers.isNotEmpty() && signers == installedSigners) {
            return null
        }
        return Refusal.WrongSignature
    }
}
