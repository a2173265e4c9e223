/*
 * Derives stable identities for Android displays. buildPanelTraits gathers the display type, the
 * sorted modes, the sorted HDR types and, on API 31 and later, a product key; toStableDisplayId
 * hashes that key or a panel key. findMatchingFingerprints rebuilds fingerprint hashes over
 * candidate sizes and densities for displays that lack product info. filterDisplays picks which
 * displays to use, and buildDisplayFacts takes a snapshot of raw properties.
 */
package com.k2.consolelauncher.core.model

import android.os.Build
import android.util.DisplayMetrics
import android.view.Display
import java.security.MessageDigest
import kotlin.math.abs

/**
 * Drops invalid and FLAG_PRIVATE displays and, unless the mode is Auto, every display except id 0.
 * Sorting by a descending Boolean puts id 0 first, and distinctBy then keeps the first display
 * seen for each id.
 */
internal fun filterDisplays(
    displays: List<Display>,
    secondScreenMode: SecondScreenMode
): List<Display> {
    return displays
        .filter { display ->
            val id = display.displayId
            val isValid = display.isValid

            val isVirtualDisplay = (display.flags and Display.FLAG_PRIVATE) != 0

            isValid && !isVirtualDisplay &&
                    (secondScreenMode == SecondScreenMode.Auto || id == 0)
        }
        .sortedByDescending { it.displayId == 0 }
        .distinctBy { it.displayId }
}

// Tries size and density combinations to find which of the given fingerprint keys
// belong to this display; only used when the display reports no product info.
internal fun Display.findMatchingFingerprints(
    targetKeys: Set<String>
): Set<String> {
    val display = this
    val traits = display.buildPanelTraits()

    // A display with product info is identified by that key instead, and an empty target set has
    // nothing to find.
    if (traits.productRawKey != null || targetKeys.isEmpty()) {
        return emptySet()
    }

    val metrics = DisplayMetrics()
    display.getRealMetrics(metrics)

    // Real metrics size plus each supported mode's physical size; the set drops repeats.
    @Suppress("DEPRECATION")
    val baseSizes = buildList {
        add(metrics.widthPixels to metrics.heightPixels)
        display.supportedModes.forEach { mode ->
            add(mode.physicalWidth to mode.physicalHeight)
        }
    }.toSet()

    val resClasses = baseSizes

    // Every dpi in the range, nearest to the reported density first; at 420 dpi the order starts
    // 420, 419, 421.
    val densities = densityRange.sortedBy { candidate ->
        abs(candidate - metrics.densityDpi)
    }

    // Both orientations of each size, so a key built in the other rotation still matches.
    val sizeVariants = resClasses.flatMap { (width, height) ->
        listOf(width to height, height to width)
    }.toSet()

    val matches = HashSet<String>()
    val digest = MessageDigest.getInstance("SHA-256")
    for (density in densities) {
        for ((widthPx, heightPx) in sizeVariants) {
            val displayTypeKey = if (traits.type == DisplayType.BUILT_IN) {
                "built_in"
            } else {
                "external"
            }
            // Field order, literals and the | separator all feed the hash, so any change alters
            // every resulting key.
            val rawKey = listOf(
                "fingerprint",
                displayTypeKey,
                traits.name,
                widthPx,
                heightPx,
                density,
                traits.modes,
                traits.hdr
            ).joinToString("|")
            val key = rawKey.sha256(digest)
            if (key in targetKeys) {
                matches.add(key)
                // Returns as soon as every target key has been found.
                if (matches.size == targetKeys.size) {
                    return matches
                }
            }
        }
    }
    return matches
}

internal fun Display.buildPanelTraits(): PanelTraits {
    val display = this
    val type = if (display.displayId == Display.DEFAULT_DISPLAY) {
        DisplayType.BUILT_IN
    } else {
        DisplayType.EXTERNAL
    }

    // Sorting by width, height, then refresh rate keeps the string independent of the order in
    // which modes are reported.
    @Suppress("DEPRECATION")
    val modes = display.supportedModes
        .sortedWith(compareBy({ it.physicalWidth }, { it.physicalHeight }, { it.refreshRate }))
        .joinToString(",") {
            "${it.physicalWidth}x${it.physicalHeight}@${it.refreshRate}"
        }

    val hdr: String =
        display.hdrCapabilities?.supportedHdrTypes
            ?.sorted()
            ?.joinToString(",")
            ?: "no_hdr"

    // deviceProductInfo exists from API 31; before that, or when it is null, the product key stays
    // null.
    val productRawKey = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val raw = display.deviceProductInfo
        if (raw != null) {
            val displayTypeKey = if (type == DisplayType.BUILT_IN) "built_in" else "external"
            listOf(
                "product",
                displayTypeKey,
                raw.manufacturerPnpId,
                raw.modelYear.toString(),
                raw.productId,
                raw.connectionToSinkType.toString(),
                modes,
                hdr
            ).joinToString("|")
        } else null
    } else null

    return PanelTraits(
        type = type,
        name = display.name,
        modes = modes,
        hdr = hdr,
        productRawKey = productRawKey
    )
}

internal fun Display.buildDisplayFacts(): DisplayFacts {
    val display = this
    val metrics = DisplayMetrics()
    display.getRealMetrics(metrics)
    // Owner package and uid are read from this text by regex and stay null when not found.
    val rendered = display.toString()
    return DisplayFacts(
        id = display.displayId,
        name = display.name,
        type = runCatching {
            Display::class.java.getMethod("getType").invoke(display) as? Int
        }.getOrNull(),
        flags = display.flags,
        state = display.state,
        widthPx = metrics.widthPixels,
        heightPx = metrics.heightPixels,
        densityDpi = metrics.densityDpi,
        valid = display.isValid,
        hasProductInfo = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                display.deviceProductInfo != null,
        ownerPackage = OWNER_PACKAGE_REGEX.find(rendered)?.groupValues?.get(1),
        ownerUid = OWNER_UID_REGEX.find(rendered)?.groupValues?.get(1)?.toIntOrNull()
    )
}

internal fun Display.toStableDisplayId(): StableDisplayId {
    val tp = buildPanelTraits()
    // Prefers the hashed product key; otherwise hashes a panel key of type, name, modes and HDR.
    val key = tp.productRawKey?.sha256(MessageDigest.getInstance("SHA-256"))
        ?: listOf("panel", if (tp.type == DisplayType.BUILT_IN) "built_in" else "external",
            tp.name, tp.modes, tp.hdr)
            .joinToString("|")
            .sha256(MessageDigest.getInstance("SHA-256"))

    val typeFingerprint = if (displayId == Display.DEFAULT_DISPLAY) {
        DisplayType.BUILT_IN
    } else {
        DisplayType.EXTERNAL
    }

    return StableDisplayId(stableKey = key, type = typeFingerprint)
}
