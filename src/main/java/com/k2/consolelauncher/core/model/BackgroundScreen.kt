package com.k2.consolelauncher.core.model

/** The screens that can carry a themed background ([BackgroundTokens.forScreen]). */
enum class BackgroundScreen {
    Home,
    Top,
    Drawer,
    Folder,
    Settings,
    Pause,
    Lounge,
    Onboarding,
}
