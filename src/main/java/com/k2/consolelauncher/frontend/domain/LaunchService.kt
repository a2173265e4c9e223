/*
 * Prepares launch data for emulator players: it maps files to content URIs through the app's
 * FileProvider and rewrites a player's am-start argument template for the installed emulator.
 * buildLaunchArgs branches on the player's package name. DraStic switches from {file.uri} to
 * {file.path} on listed versions, and DuckStation's bootPath takes a path or a URI depending on an
 * app-op check. RetroArch 1.9 and older gets a full core path plus extra extras. Placeholders such
 * as {file.path} remain in the returned string, and other packages come back unchanged.
 */
package com.k2.consolelauncher.frontend.domain

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.FileProvider
import com.k2.consolelauncher.core.domain.getPackageInfoOrThrow
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogSink
import com.k2.consolelauncher.frontend.data.platforms.RetroIntentParser
import com.k2.consolelauncher.frontend.data.platforms.TagExtractor
import com.k2.consolelauncher.frontend.data.platforms.model.Player
import java.io.File
import com.k2.consolelauncher.core.model.LogCategory
class LaunchService (
    private val tagExtractor: TagExtractor,
    private val intentParser: RetroIntentParser,
    val isPackageRunning: (String) -> Boolean = { _ -> false },
) {

    val TAG = "LaunchService"

    /**
     * Returns a content URI for [file] from the app's file provider, or `null` if no
     * provider path covers it.
     */
    fun getFileUri(context: Context, file: File): Uri? = try {
        // The authority "<packageName>.provider" must match a FileProvider declared by the app,
        // and an IllegalArgumentException from this call leads to the warning and a null result.
        FileProvider.getUriForFile(
            context,
            "${context.packageName}.provider",
            file
        )
    } catch (e: IllegalArgumentException) {
        val sink: LogSink = ClLog.sink
        ClLog.warn(LogCategory.Storage, TAG, "launch: no FileProvider path covers this file's volume", null)
        null
    }

    /**
     * Adapts the Player's `amStartArguments` to the installed emulator version.
     */
    fun buildLaunchArgs(player: Player, context: Context): String {
        var arguments = player.amStartArguments

        // DraStic is matched by exact package name.
        if (player.packageName == "com.dsemu.drastic") {
            val draSticVersion = try {
                getPackageInfoOrThrow(context.packageManager, "com.dsemu.drastic").versionName
            } catch (_: PackageManager.NameNotFoundException) {
                // DraStic is not installed; keep the original arguments and let the intent fail.
                return arguments
            }

            val newArguments = if (draSticVersion in SUPPORTED_DRASTIC_VERSIONS) {
                arguments.replace("{file.uri}", "{file.path}")
            } else {
                arguments
            }

            // Logs only when the swap actually changed the text, which needs a {file.uri} to be
            // present in the template.
            if (newArguments != arguments) {
                val sink: LogSink = ClLog.sink
                ClLog.debug(
                    LogCategory.Storage, TAG,
                    "DraStic ${draSticVersion} requires file path instead of URI",
                    null
                )
            }
            arguments = newArguments
        } else if (player.packageName == "com.github.stenzek.duckstation") {
            // Use file.path when the app-op check passes for DuckStation, otherwise file.uri
            var hasReadExternalStoragePermission = false
            try {
                val appInfo = context.packageManager.getApplicationInfo("com.github.stenzek.duckstation", 0)
                // Only MODE_ALLOWED counts, so a missing AppOpsManager (a null result), a denied
                // mode or any exception such as an unknown package leaves the flag false and
                // selects {file.uri}.
                if (context.getSystemService(AppOpsManager::class.java)?.unsafeCheckOpNoThrow(
                        AppOpsManager.OPSTR_READ_EXTERNAL_STORAGE,
                        appInfo.uid, appInfo.packageName
                    ) == AppOpsManager.MODE_ALLOWED
                ) {
                    hasReadExternalStoragePermission = true
                }
            } catch (_: Exception) {
            }

            val path = if (hasReadExternalStoragePermission) "{file.path}" else "{file.uri}"
            // Group 1 keeps the "-e bootPath " prefix, so with the permission granted "-e bootPath
            // {file.uri}" becomes "-e bootPath {file.path}". Placeholders outside a bootPath extra
            // are left alone.
            arguments = BOOT_PATH_PATTERN.replace(arguments) { it.groupValues[1] + path }
        } else if (player.packageName.startsWith("com.retroarch")) {
            val retroarchVersion = try {
                getPackageInfoOrThrow(context.packageManager, player.packageName).versionName
            } catch (_: PackageManager.NameNotFoundException) {
                // RetroArch is not installed; keep the original arguments and let the intent fail.
                return arguments
            }

            var newArguments = arguments
            // A null versionName skips all rewriting.
            if (retroarchVersion != null) {
                // Extract major and minor version by removing a trailing "_" and " " and
                // splitting by "."
                val trimmedVersionName = retroarchVersion.removeSuffix("_").removeSuffix(" ").trim()
                val numbers = trimmedVersionName.split(".")
                if (numbers.size >= 2) {
                    val major = numbers[0].toIntOrNull()
                    val minor = numbers[1].toIntOrNull()
                    // Only major version 1 qualifies, so 0.x and 2.x are never rewritten.
                    if (major != null && minor != null && major == 1 && minor <= 9) {
                        // Versions <= 1.9.x need the full core path and extra launch arguments.

                        //   /data/data/com.retroarch/cores/mesen_libretro_android.so
                        // for example (NOTE: need the "_libretro_android.so" suffix)...
                        // mesen_libretro_android.so
                        val coreLine = arguments.lines()
                            .firstOrNull { it.trim().startsWith("-e LIBRETRO") }
                        // A line "  -e LIBRETRO mesen" yields the core name "mesen".
                        val coreName = coreLine
                            ?.trim()
                            ?.removePrefix("-e LIBRETRO")
                            ?.trim()

                        // With package com.retroarch and core "mesen", the replacement line
                        // becomes " -e LIBRETRO
                        // /data/data/com.retroarch/cores/mesen_libretro_android.so".
                        val path = "/data/data/${player.packageName}/cores/$coreName"
                        // A core name containing "/" is taken as already a full path. The replace
                        // swaps every occurrence of the exact original line text, including its
                        // leading spaces.
                        newArguments = if (coreLine != null && coreName != null && !coreName.contains("/")) {
                            arguments.replace(
                                coreLine,
                                " -e LIBRETRO $path" + "_libretro_android.so"
                            )
                        } else {
                            // No core defined or already a full path; keep the arguments
                            arguments
                        }

                        // These extras are appended for every legacy version, even when the core
                        // line was kept unchanged, and each one goes on its own line.
                        newArguments += "\n" +
                            " -e IME com.android.inputmethod.latin/.LatinIME" + "\n" +
                            " -e DATADIR /data/data/${player.packageName}" + "\n" +
                            " -e APK /data/app/${player.packageName}-1/base.apk" + "\n" +
                            " -e SDCARD /storage/emulated/0" + "\n" +
                            " -e EXTERNAL /storage/emulated/0/Android/data/${player.packageName}/files" + "\n" +
                            " --activity-clear-task" + "\n" +
                            " --activity-clear-top"
                    }
                }
            }

            // Logs only when the legacy expansion changed the arguments.
            if (newArguments != arguments) {
                val sink: LogSink = ClLog.sink
                ClLog.debug(LogCategory.Storage, TAG, "RetroArch ${player.packageName} ${retroarchVersion} is legacy, expanding args", null)
            }
            arguments = newArguments
        }

        return arguments
    }

    companion object {

        val STEAM_URI_PATTERN = Regex("^steam://rungameid/(\\d+)$")

        /**
         * Matches "-e bootPath " followed by either {file.path} or {file.uri}, and captures the
         * prefix for reuse.
         */
        val BOOT_PATH_PATTERN = Regex("(-e bootPath )\\{file\\.(?:path|uri)\\}")

        val SUPPORTED_DRASTIC_VERSIONS = arrayOf(
            "r2.5.0.4a",
            "r2.5.1.3a",
            "r2.5.2.2a",
        ).toSet()
    }
}
