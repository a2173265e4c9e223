package com.k2.consolelauncher.feature.home.onboarding.domain

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity

/**
 * The home shortcuts onboarding leaves for [useCase]: market shortcuts first, then the other
 * home shortcuts, then each platform not yet on the home screen.
 */
fun buildFinalOnboardingHomeShortcuts(
    useCase: OnboardingUseCase,
    homeShortcuts: List<ShortcutId>,
    platforms: List<PlatformEntity>,
): List<ShortcutId> {
    val (market, others) = homeShortcuts.partition { it.value.startsWith("market_") }
    return (market + others + platforms.map { ShortcutId.of(it.id) }).distinct()
}
