package com.k2.consolelauncher.feature.home.onboarding.presentation

/**
 * The wizard's sections in carousel order. [key] names the section in the progress store;
 * [catchUp] sections are revisited by the catch-up flow after an update.
 */
enum class OnboardingSection(val key: String, val catchUp: Boolean = false, val canGoBack: Boolean = true) {
    Welcome("welcome", canGoBack = false),
    SetAsDefault("set_as_default"),
    HomeSelection("home_selection"),
    YourScreens("your_screens"),
    GameScreen("game_screen"),
    UseCaseSelection("use_case"),
    InternetWarning("internet_warning"),
    Permissions("permissions", catchUp = true),
    CreatePlatforms("create_platforms"),
    GeneratePlatforms("generate_platforms"),
    PlatformsSkipped("platforms_skipped"),
    ImportEsdeMedia("import_esde_media"),
    InstallEmulators("install_emulators"),
    RetroArchAccess("retroarch_access"),
    RetroAchievements("retroachievements"),
    Steam("steam"),
    Discord("discord"),
    UpdatesAndOptimisation("updates", catchUp = true),
    Loading("loading", canGoBack = false),
}
