package com.k2.consolelauncher.feature.home.onboarding.domain

/** What the launcher is mainly set up for; it decides the home shortcuts onboarding builds. */
enum class OnboardingUseCase { Iptv, Games, Android }
