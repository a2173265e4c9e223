/*
 * Describes one external player app, serializable, and derives launch details by reparsing its
 * multi-line am start arguments on each read. The line containing "-n" gives the package and
 * activity, a line starting with "-e LIBRETRO" gives a core library filename, and the filename
 * regex gives bare extensions.
 */
package com.k2.consolelauncher.frontend.data.platforms.model

import com.k2.consolelauncher.core.model.PlayerId
import kotlinx.serialization.Serializable
import kotlin.Pair

@Serializable
data class Player(
    val name: String,
    val uniqueId: String? = null,
    var description: String?,
    var acceptedFilenameRegex: String,
    val amStartArguments: String,
    val killPackageProcesses: Boolean,
    val killPackageProcessesWarning: Boolean,
    val extra: String
) {
    val playerId: PlayerId = PlayerId(uniqueId ?: name) // If a unique id is not defined, use name as a replacement

    val activityComponent: Pair<String, String>?
        get() {
            val componentName: String = amStartArguments.lines()
                .firstOrNull { it.contains("-n") } ?: return null

            // For example, "-n com.x/.Main" splits into "com.x" and ".Main".
            val splitInitialComponent = componentName.trim().replace("-n ", "").trim().split("/")
            val packageName = splitInitialComponent[0]
            var activityName = splitInitialComponent.getOrNull(1)?.trim().orEmpty()

            if (packageName.isEmpty() || activityName.isEmpty()) return null
            // A relative activity such as ".Main" becomes "com.x.Main".
            if (activityName.startsWith(".")) activityName = packageName + activityName

            return Pair(packageName, activityName)
        }

    val libretroLibraryName: String?
        get() {
            val libretroInitialComponent: String = amStartArguments.lines()
                .firstOrNull { it.trim().startsWith("-e LIBRETRO") } ?: return null

            val trimmedLibretroInitialComponent = libretroInitialComponent.substringAfter("-e LIBRETRO").trim()

            // For example, "/cores/foo_libretro_android.so" gives "foo_libretro_android.so", while
            // "cores/foo" or "foo" both give "foo_libretro_android.so".
            return when {
                trimmedLibretroInitialComponent.endsWith("_libretro_android.so") -> trimmedLibretroInitialComponent.substringAfterLast("/")
                trimmedLibretroInitialComponent.contains("/") -> trimmedLibretroInitialComponent.substringAfterLast("/") + "_libretro_android.so"
                trimmedLibretroInitialComponent.isNotEmpty() -> trimmedLibretroInitialComponent + "_libretro_android.so"
                else -> null
            }
        }

    /**
     * Strips every non-alphanumeric character from each alternative, so "\.mp4|\.mkv" gives "mp4"
     * and "mkv".
     */
    val acceptedFileExtensions: List<String>
        get() = acceptedFilenameRegex.split("|")
            .map { regexedExtension -> regexedExtension.filter { it.isLetterOrDigit() } }

    /**
     * Throws when no line contains "-n"; callers without that guarantee use packageNameOrNull.
     */
    val packageName: String
        get() = amStartArguments.lines()
            .firstOrNull { it.contains("-n") }!!
            .trim()
            .replace("-n ", "")
            .split("/")[0]

    val packageNameOrNull: String?
        get() {
            val amargs = amStartArguments.lines()

            // Returns null unless some line contains "-n", so the !! in packageName cannot fail
            // here.
            if (amargs.isEmpty() || amargs.none { it.contains("-n") }) return null

            return packageName
        }
}
