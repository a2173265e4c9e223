/*
 * Orders sound pack manifests by name, ignoring letter case.
 */
package com.k2.consolelauncher.core.domain.sounds

import java.util.Locale

class InstalledComparator : Comparator<SoundPackManifest> {
    override fun compare(a: SoundPackManifest, b: SoundPackManifest): Int {
        // Locale.ROOT keeps case folding independent of the device language.
        return compareValues(a.name.lowercase(Locale.ROOT), b.name.lowercase(Locale.ROOT))
    }
}
