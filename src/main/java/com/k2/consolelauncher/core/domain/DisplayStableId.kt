/*
 * Turns an Android Display into a StableDisplayId by building a text fingerprint of the screen and
 * hashing it with SHA-256, and trims a display list to valid, non-private, unique entries with the
 * default display first. On API 31 and above the fingerprint uses the panel's product info when
 * present, otherwise its name, real metrics, modes and HDR types; displayId itself never enters
 * the hashed text.
 */
package com.k2.consolelauncher.core.domain

import android.os.Build
import android.util.DisplayMetrics
import android.view.Display
import com.k2.consolelauncher.core.model.DisplayType
import com.k2.consolelauncher.core.model.StableDisplayId
import java.security.MessageDigest

fun Display.describeDisplay(): StableDisplayId {
    val type = if (displayId == Display.DEFAULT_DISPLAY) DisplayType.BUILT_IN else DisplayType.EXTERNAL

    val id = buildString {
        val metrics = DisplayMetrics()
        getRealMetrics(metrics)
        val builtIn = displayId == Display.DEFAULT_DISPLAY

        val modesString = supportedModes.sortedWith(
            compareBy(Display.Mode::getPhysicalWidth, Display.Mode::getPhysicalHeight, Display.Mode::getRefreshRate)
        ).joinToString(",") { mode ->
            "${mode.physicalWidth}x${mode.physicalHeight}@${mode.refreshRate}"
        }

        val hdrString = hdrCapabilities?.supportedHdrTypes?.sorted()?.joinToString(",")
            ?: "no_hdr"
        // This string shadows the outer DisplayType and is what goes into the fingerprint.
        val type = if (builtIn) "built_in" else "external"

        fun fallback(): String {
            return listOf(
                "fingerprint", type, name, metrics.widthPixels, metrics.heightPixels,
                metrics.densityDpi, modesString, hdrString
            ).joinToString("|")
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            deviceProductInfo?.let { productInfo ->
                append(
                    listOf(
                        "product",
                        type,
                        productInfo.manufacturerPnpId,
                        productInfo.modelYear.toString(),
                        productInfo.productId,
                        productInfo.connectionToSinkType.toString(),
                        modesString,
                        hdrString,
                    ).joinToString("|")
                )
            } ?: append(fallback())
        } else {
            append(fallback())
        }
    }

    // Each byte becomes two lowercase hex digits, giving a 64-character key.
    val stableKey = MessageDigest.getInstance("SHA-256")
        .digest(id.toByteArray(Charsets.UTF_8))
        .fold("") { acc, byte -> acc + "%02x".format(byte) }

    return StableDisplayId(
        stableKey = stableKey, type = type
    )
}

fun filterDisplays(displays: List<Display>): List<Display> {
    val seenIds = mutableSetOf<Int>()

    // sortedByDescending is stable, so non-default displays keep their input order, and the later
    // filter keeps only the first display seen for each displayId.
    return displays.filter { it.isValid }
        // remove virtual
        .filter { it.flags and Display.FLAG_PRIVATE == 0 }
        // prefer default display
        .sortedByDescending { it.displayId == Display.DEFAULT_DISPLAY }
        // exclude same displays by ID
        .filter { seenIds.add(it.displayId) }
}
