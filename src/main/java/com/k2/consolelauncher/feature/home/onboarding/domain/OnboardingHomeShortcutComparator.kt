/*
 * Orders platforms by shortName, compared after Locale.ROOT lowercasing, so "nes" and "NES"
 * compare equal.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import java.util.Locale

class OnboardingHomeShortcutComparator : Comparator<PlatformEntity> {
    override fun compare(a: PlatformEntity, b: PlatformEntity): Int = compareValues(a.shortName.lowercase(Locale.ROOT), b.shortName.lowercase(Locale.ROOT))
}
