package com.k2.consolelauncher.feature.home.onboarding.presentation

/**
 * The wizard's sections in carousel order. [key] names the section in the progress store;
 * [catchUp] sections are revisited by the catch-up flow after an update. Welcome to Steam keep the
 * compiled wizard's ordinals (its hint and content switches, and resolveSection's branches).
 */
enum class OnboardingSection(val key: String, val catchUp: Boolean = false, val canGoBack: Boolean = true) {
    Welcome("welcome", canGoBack = false),
    SetAsDefault("set_as_default"),
    UpdatesAndOptimisation("updates", catchUp = true),
    Permissions("permissions", catchUp = true),
    HomeSelection("home_selection"),
    YourScreens("your_screens"),
    UseCaseSelection("use_case"),
    CreatePlatforms("create_platforms"),
    PlatformsSkipped("platforms_skipped"),
    GeneratePlatforms("generate_platforms"),
    ImportEsdeMedia("import_esde_media"),
    RetroArchAccess("retroarch_access"),
    InstallEmulators("install_emulators"),
    RetroAchievements("retroachievements"),
    Discord("discord"),
    Steam("steam"),
    // Named by the device rules, but no page draws them (the flow rules skip them).
    GameScreen("game_screen"),
    InternetWarning("internet_warning"),
    Loading("loading", canGoBack = false),
}
