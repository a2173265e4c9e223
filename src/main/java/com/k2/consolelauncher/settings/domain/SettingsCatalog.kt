/*
 * Defines every settings entry and section heading for the settings root as static data, grouped
 * into one nested object per category. Each entry is a SettingDef built by createSetting from an
 * owner tag, a dotted id, a title and an optional summary string resource, an optional
 * SettingsSectionDef, and optional availability, helper and parent values. Each SettingsSectionDef
 * pairs a section id with a title resource. Every category object ends with a list of its entries;
 * allSections concatenates those lists in a fixed order, and index wraps the result in a
 * SettingsIndex. Inside each object the vals initialise from top to bottom, so a section or parent
 * must be declared before any entry that reads it.
 */
package com.k2.consolelauncher.settings.domain

import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.SfxCue
import com.k2.consolelauncher.core.model.MediaScreen
import com.k2.consolelauncher.core.presentation.settings.SettingAvailability
import com.k2.consolelauncher.core.presentation.settings.SettingDef
import com.k2.consolelauncher.core.presentation.settings.SettingsSectionDef
import com.k2.consolelauncher.core.presentation.settings.SettingsSlots

/** Canonical, searchable catalog for the settings root. */
internal object SettingsCatalog {
    /**
     * Groups the general entries. The three sections come first because the entries below take
     * them as arguments. An object's property initialisers run in declaration order, so a section
     * declared further down would still be unset when these entries read it.
     */
    object General {
        val screenSection = SettingsSectionDef("general.screen", R.string.section_screen)
        val troubleshootSection = SettingsSectionDef("general.troubleshoot", R.string.section_troubleshoot)
        val developerSection = SettingsSectionDef("general.developer", R.string.section_developer)

        /**
         * Passes section = null and gives no parent. Only this entry and setDefaultLauncher in
         * General have neither a section nor a parent; every other General entry names one of the
         * three sections above.
         */
        val customize = createSetting(
            "General",
            "general.customize",
            R.string.customize_title,
            R.string.customize_desc,
            section = null,
        )
        /**
         * Adds a helper resource on top of the title and description. The helper is passed by name
         * after the positional arguments, so it does not shift the order of the first five.
         */
        val setDefaultLauncher = createSetting(
            "General",
            "general.setDefaultLauncher",
            R.string.ic_set_default_launcher,
            R.string.ic_set_default_launcher_desc,
            section = null,
            helper = R.string.keywords_set_default_launcher,
        )
        val orientation = createSetting(
            "General",
            "general.orientation",
            R.string.orientation_title,
            R.string.orientation_desc,
            section = screenSection,
        )
        val showAdvanced = createSetting(
            "General",
            "general.showAdvanced",
            R.string.show_advanced_title,
            R.string.show_advanced_desc,
            section = troubleshootSection,
        )
        /**
         * Passes the section and a true flag by position as the fifth and sixth arguments.
         * createArtworkMixSetting in Library computes this same sixth argument as section != null.
         * Every true value given for it in this file comes together with a non-null section.
         */
        val restart = createSetting(
            "General",
            "general.restart",
            R.string.restart_title,
            R.string.restart_desc,
            troubleshootSection,
            true,
        )
        /**
         * Uses the same positional form as restart, so both troubleshooting actions sit in
         * troubleshootSection with the sixth argument set.
         */
        val restartOnboarding = createSetting(
            "General",
            "general.restartOnboarding",
            R.string.restart_onboarding_title,
            R.string.restart_onboarding_desc,
            troubleshootSection,
            true,
        )
        /**
         * The only General entry with an availability value. The SettingAvailability constant is
         * handed to createSetting unchanged and is not read anywhere else in this file.
         */
        val proVersion = createSetting(
            "General",
            "general.proVersion",
            R.string.pro_title,
            R.string.pro_desc,
            section = developerSection,
            availability = SettingAvailability.ProVersion,
        )

        /**
         * This list order is the order these seven entries take inside allSections, where General
         * comes first. allSections and index are built only from these per-category lists, so an
         * entry declared above but left out of this list would reach neither.
         */
        val generalItems = listOf(
            customize,
            setDefaultLauncher,
            orientation,
            showAdvanced,
            restart,
            restartOnboarding,
            proVersion,
        )
    }

    /**
     * All six Display entries sit in the single secondScreenSection, so that section must stay
     * declared above them.
     */
    object Display {
        val secondScreenSection =
            SettingsSectionDef("display.secondScreen", R.string.section_second_screen)

        val secondScreenMode = createSetting(
            "Display",
            "display.secondScreenMode",
            R.string.dual_screen_title,
            R.string.dual_screen_desc,
            section = secondScreenSection,
            helper = R.string.keywords_second_screen_mode,
        )
        /**
         * The owner is "Display" while the id keeps a "general." prefix. Owner and id are separate
         * arguments, and nothing in this file requires them to match, so changing one does not
         * change the other; dimSecondary, dex and tvMode follow the same pattern.
         */
        val autoLaunch = createSetting(
            "Display",
            "general.autoLaunch",
            R.string.prefs_auto_launch,
            R.string.prefs_auto_launch_desc,
            section = secondScreenSection,
            availability = SettingAvailability.SecondDisplay,
        )
        /**
         * Shares the SecondDisplay availability with autoLaunch. Of the six Display entries, only
         * these two set an availability.
         */
        val dimSecondary = createSetting(
            "Display",
            "general.dimSecondary",
            R.string.prefs_dim_secondary,
            R.string.prefs_dim_secondary_desc,
            section = secondScreenSection,
            availability = SettingAvailability.SecondDisplay,
        )
        /**
         * Mixes positional and named arguments: section and flag go by position, helper by name.
         * Kotlin allows this because the named argument follows all positional ones.
         */
        val dex = createSetting(
            "Display",
            "general.dex",
            R.string.prefs_dex,
            R.string.prefs_dex_desc,
            secondScreenSection,
            true,
            helper = R.string.keywords_desktop_mode,
        )
        val tvMode = createSetting(
            "Display",
            "general.tvMode",
            R.string.prefs_tv_mode,
            R.string.prefs_tv_mode_desc,
            secondScreenSection,
            true,
        )
        val topScreenLink = createSetting(
            "Display",
            "display.topScreenLink",
            R.string.prefs_top_screen_link,
            R.string.prefs_top_screen_link_desc,
            section = secondScreenSection,
            helper = R.string.keywords_top_screen_link,
        )

        /**
         * Puts topScreenLink before dex and tvMode, although it is declared after them.
         * allSections follows this list, not the declaration order.
         */
        val displayItems = listOf(
            secondScreenMode,
            autoLaunch,
            dimSecondary,
            topScreenLink,
            dex,
            tvMode,
        )
    }

    /**
     * Declares five sections up front. colourSection also anchors the custom colour subtree
     * through customColours, and gameStartSection holds a single entry.
     */
    object Theme {
        val colourSection = SettingsSectionDef("appearance.colour", R.string.section_colour)
        val focusSection = SettingsSectionDef("appearance.focus", R.string.section_focus)
        val backgroundSection = SettingsSectionDef("appearance.background", R.string.section_background)
        val iconsSection = SettingsSectionDef("appearance.icons", R.string.section_icons)
        val gameStartSection = SettingsSectionDef("appearance.gameStart", R.string.section_game_start)

        val colorTheme = createSetting(
            "Theme",
            "appearance.colorTheme",
            R.string.color_theme_title,
            R.string.color_theme_desc,
            section = colourSection,
        )
        /**
         * customColours is the parent for the ten entries made by createCustomSetting below. It
         * must be initialised before those calls run, or they would receive an unset parent.
         */
        val customColours = createSetting(
            "Theme",
            "appearance.customColours",
            R.string.appearance_group_customize,
            R.string.appearance_group_customize_summary,
            section = colourSection,
            availability = SettingAvailability.CustomTheme,
        )
        /**
         * Builds one child of customColours whose id is "appearance." plus the suffix, with a null
         * section and CustomTheme availability. For example, suffix "customPrimary" yields id
         * "appearance.customPrimary". The body reads customColours each time it runs, so calling
         * it before that property is initialised would pass an unset parent.
         */
        fun createCustomSetting(labelRes: Int, summaryRes: Int, suffix: String): SettingDef = createSetting(
            "Theme",
            "appearance.$suffix",
            labelRes,
            summaryRes,
            section = null,
            availability = SettingAvailability.CustomTheme,
            parent = customColours,
        )
        /**
         * The ten calls below differ only in their resources and suffix, and every resulting id
         * starts with "appearance.custom".
         */
        val customPrimary = createCustomSetting(R.string.appearance_group_primary_colour, R.string.appearance_group_primary_colour_summary, "customPrimary")
        val customSurface = createCustomSetting(R.string.appearance_group_surfaces, R.string.appearance_group_surfaces_summary, "customSurface")
        val customBackground = createCustomSetting(R.string.appearance_group_background, R.string.appearance_group_background_summary, "customBackground")
        val customSecondary = createCustomSetting(R.string.appearance_group_secondary, R.string.appearance_group_secondary_summary, "customSecondary")
        val customTertiary = createCustomSetting(R.string.appearance_group_tertiary, R.string.appearance_group_tertiary_summary, "customTertiary")
        val customFromWallpaper = createCustomSetting(R.string.appearance_group_import_wallpaper, R.string.appearance_group_import_wallpaper_summary, "customFromWallpaper")
        val customSeedsDerive = createCustomSetting(R.string.appearance_group_seeds, R.string.appearance_group_seeds_summary, "customSeedsDerive")
        val customStrength = createCustomSetting(R.string.appearance_group_strength, R.string.appearance_group_strength_summary, "customStrength")
        val customPresets = createCustomSetting(R.string.appearance_group_presets, R.string.appearance_group_strength_summary, "customPresets")
        val customReset = createCustomSetting(R.string.appearance_group_reset, R.string.appearance_group_reset_summary, "customReset")
        /**
         * themePacksLink, followMyColors and tintSource all carry NotForNextRelease availability
         * and sit in colourSection. followMyColors and tintSource also share the same helper
         * resource.
         */
        val themePacksLink = createSetting(
            "Theme",
            "appearance.themePacksLink",
            R.string.appearance_theme_packs_link,
            R.string.appearance_theme_packs_link_summary,
            section = colourSection,
            availability = SettingAvailability.NotForNextRelease,
            helper = R.string.keywords_theme_packs_link,
        )
        val followMyColors = createSetting(
            "Theme",
            "appearance.followMyColors",
            R.string.appearance_follow_my_colors,
            R.string.appearance_follow_my_colors_on,
            section = colourSection,
            availability = SettingAvailability.NotForNextRelease,
            helper = R.string.keywords_follow_my_colors,
        )
        val tintSource = createSetting(
            "Theme",
            "appearance.tintSource",
            R.string.set_tint_source,
            R.string.set_tint_source_summary_hex,
            section = colourSection,
            availability = SettingAvailability.NotForNextRelease,
            helper = R.string.keywords_follow_my_colors,
        )

        /**
         * Begins the focus entries. This one keeps a "tiles." id under the "Theme" owner, while
         * the three after it use "appearance." ids and pass section and flag by position.
         */
        val animateFocusRing = createSetting(
            "Theme",
            "tiles.animateFocusRing",
            R.string.prefs_animate_focus_ring,
            R.string.prefs_animate_focus_ring_desc,
            section = focusSection,
        )
        val cursorStyle = createSetting(
            "Theme",
            "appearance.cursorStyle",
            R.string.set_cursor_style,
            R.string.set_cursor_style_default,
            focusSection,
            true,
        )
        val ambientMotion = createSetting(
            "Theme",
            "appearance.ambientMotion",
            R.string.set_ambient_motion,
            R.string.set_ambient_motion_desc,
            focusSection,
            true,
        )
        val cursorThickness = createSetting(
            "Theme",
            "appearance.cursorThickness",
            R.string.set_cursor_thickness,
            R.string.set_cursor_thickness_desc,
            focusSection,
            true,
        )

        /**
         * Five entries share backgroundSection. startupAnimationMode and secondaryStartup add
         * availability gates, StartupVideo and SecondDisplay respectively.
         */
        val wallpaperAll = createSetting(
            "Theme",
            "appearance.wallpaperAll",
            R.string.wallpaper_title,
            R.string.wallpaper_subtitle_hex,
            section = backgroundSection,
        )
        val liveWallpapers = createSetting(
            "Theme",
            "appearance.liveWallpapers",
            R.string.current_theme_pack_title,
            R.string.current_theme_pack_summary,
            section = backgroundSection,
            helper = R.string.keywords_live_wallpapers,
        )
        val startupAnimation = createSetting(
            "Theme",
            "appearance.startupAnimation",
            R.string.set_startup_animation_title,
            R.string.set_startup_animation_desc,
            section = backgroundSection,
        )
        val startupAnimationMode = createSetting(
            "Theme",
            "appearance.startupAnimationMode",
            R.string.set_startup_animation_mode_title,
            R.string.set_startup_animation_mode_summary,
            section = backgroundSection,
            availability = SettingAvailability.StartupVideo,
        )
        val secondaryStartup = createSetting(
            "Theme",
            "appearance.secondaryStartup",
            R.string.set_secondary_startup_title,
            R.string.set_secondary_startup_desc,
            section = backgroundSection,
            availability = SettingAvailability.SecondDisplay,
        )

        val iconPack = createSetting(
            "Theme",
            "appearance.iconPack",
            R.string.icon_pack_title,
            R.string.icon_pack_desc,
            section = iconsSection,
        )
        /**
         * Uses a "frontend." id under the "Theme" owner. It is the only entry placed in
         * gameStartSection.
         */
        val gameStartAnimation = createSetting(
            "Theme",
            "frontend.gameStartAnimation",
            R.string.set_game_start_animation_title,
            R.string.set_game_start_animation_desc,
            section = gameStartSection,
            helper = R.string.keywords_game_start_animation,
        )

        /**
         * Places all ten custom colour children directly after customColours. It also lists
         * customSeedsDerive before customFromWallpaper and ambientMotion before cursorStyle, which
         * differs from the declaration order; this list order is what allSections receives.
         */
        val themeItems = listOf(
            colorTheme,
            customColours,
            customPrimary,
            customSurface,
            customBackground,
            customSecondary,
            customTertiary,
            customSeedsDerive,
            customFromWallpaper,
            customStrength,
            customPresets,
            customReset,
            themePacksLink,
            followMyColors,
            tintSource,
            animateFocusRing,
            ambientMotion,
            cursorStyle,
            cursorThickness,
            wallpaperAll,
            liveWallpapers,
            startupAnimation,
            startupAnimationMode,
            secondaryStartup,
            iconPack,
            gameStartAnimation,
        )
    }

    /**
     * Takes its only section from SettingsSlots.packsSection instead of creating one here, so the
     * id and title of that section come from SettingsSlots; all five entries below use it.
     */
    object ConsoleThemes {
        val themesSection = SettingsSlots.packsSection

        val themePacks = createSetting(
            "ConsoleThemes",
            "appearance.themePacks",
            R.string.console_theme_packs,
            R.string.console_themes_desc,
            section = themesSection,
            availability = SettingAvailability.NotForNextRelease,
        )
        /**
         * Passes null as the summary resource, so createSetting's summary parameter is nullable.
         * Notifications.access, raClearCache, version, each sound cue entry and two of the updater
         * entries also pass no summary.
         */
        val restoreSettings = createSetting(
            "ConsoleThemes",
            "appearance.restoreMySettings",
            R.string.appearance_restore_before_console,
            null,
            section = themesSection,
            availability = SettingAvailability.ThemeRestore,
        )
        /**
         * The helper here is a section title resource, section_icons, not a keywords_ resource.
         * helper receives it as an Int like any other resource id.
         */
        val iconsSetting = createSetting(
            "ConsoleThemes",
            "consoleThemes.icons",
            R.string.console_themes_icons,
            R.string.console_themes_icons_wired,
            section = themesSection,
            helper = R.string.section_icons,
        )
        val startupSetting = createSetting(
            "ConsoleThemes",
            "consoleThemes.startup",
            R.string.console_themes_startup,
            R.string.console_themes_startup_wired,
            section = themesSection,
            helper = R.string.keywords_console_themes_startup,
        )
        val wallpapersSetting = createSetting(
            "ConsoleThemes",
            "consoleThemes.wallpapers",
            R.string.console_themes_wallpapers,
            R.string.console_themes_wallpapers_wired,
            section = themesSection,
            helper = R.string.keywords_console_themes_wallpapers,
        )

        /**
         * Shares the name themeItems with Theme.themeItems. allSections qualifies each list by its
         * object, so the two are read separately.
         */
        val themeItems = listOf(
            themePacks,
            restoreSettings,
            iconsSetting,
            startupSetting,
            wallpapersSetting,
        )
    }

    /**
     * Builds the home screen entries in layers: plain entries, children of dock and homeTiles,
     * generated tile rows and media entries. homeBase, homeTileList and homeMediaAll then assemble
     * these into homeItems.
     */
    object HomeScreen {
        val layoutSection = SettingsSectionDef("home.layout", R.string.section_layout)
        val orderSection = SettingsSectionDef("home.order", R.string.section_order)
        val partsSection = SettingsSectionDef("home.parts", R.string.section_parts)
        val gameInfoSection =
            SettingsSectionDef("home.gameInfo", R.string.section_game_info)

        val landscapeHome = createSetting(
            "HomeScreen",
            "appearance.screensLandscapeHome",
            R.string.home_landscape_title,
            R.string.home_landscape_desc,
            section = layoutSection,
            helper = R.string.keywords_landscape_home,
        )
        /**
         * Both portrait entries are gated by PortraitHome and placed in layoutSection, each with
         * its own keyword helper.
         */
        val portraitLayout = createSetting(
            "HomeScreen",
            "home.portraitLayout",
            R.string.home_portrait_layout_title,
            R.string.home_portrait_layout_desc,
            section = layoutSection,
            availability = SettingAvailability.PortraitHome,
            helper = R.string.keywords_portrait_layout,
        )
        val portraitTopScreen = createSetting(
            "HomeScreen",
            "home.portraitTopScreen",
            R.string.home_portrait_top_screen_title,
            R.string.home_portrait_top_screen_desc,
            section = layoutSection,
            availability = SettingAvailability.PortraitHome,
            helper = R.string.keywords_portrait_top_screen,
        )

        val homeSort = createSetting(
            "HomeScreen",
            "appearance.screensHomeSort",
            R.string.home_sort_title,
            R.string.home_sort_desc,
            section = orderSection,
        )

        /**
         * dock sits in partsSection and is the parent of the three entries after it. Those three
         * pass section = null and rely on the parent alone, so dock must be initialised before
         * them.
         */
        val dock = createSetting(
            "HomeScreen",
            "home.dock",
            R.string.dock_title,
            R.string.dock_desc,
            section = partsSection,
            helper = R.string.keywords_dock,
        )
        val dockBattery = createSetting(
            "HomeScreen",
            "appearance.screensDockBattery",
            R.string.dock_battery,
            R.string.dock_battery_desc,
            section = null,
            parent = dock,
        )
        val consoleThemesDock = createSetting(
            "HomeScreen",
            "consoleThemes.dock",
            R.string.consoleThemes_dock,
            R.string.consoleThemes_dock_summary,
            section = null,
            parent = dock,
            helper = R.string.keywords_dock_theme,
        )
        val dockButtons = createSetting(
            "HomeScreen",
            "home.dockButtons",
            R.string.keywords_dock,
            R.string.dock_desc,
            section = null,
            parent = dock,
        )
        /**
         * homeTiles is the parent of appBadge, of iconPadding and of the rows from screenTileRows,
         * so it has to be initialised before homeTileRows is computed.
         */
        val homeTiles = createSetting(
            "HomeScreen",
            "tiles.home",
            R.string.section_tiles,
            R.string.appearance_section_covers_summary,
            section = partsSection,
        )
        /**
         * Keeps an "artwork." id under the "HomeScreen" owner and hangs from homeTiles, with no
         * section.
         */
        val appBadge = createSetting(
            "HomeScreen",
            "artwork.appBadge",
            R.string.prefs_app_badge,
            R.string.prefs_app_badge_desc,
            section = null,
            parent = homeTiles,
        )
        val iconPadding = createSetting(
            "HomeScreen",
            "tiles.home.iconPadding",
            R.string.prefs_icon_padding,
            R.string.prefs_icon_padding_desc,
            section = null,
            parent = homeTiles,
        )
        /**
         * The two info entries share gameInfoSection and SecondDisplay availability, and they are
         * the only entries in that section.
         */
        val hideInfoShortcut = createSetting(
            "HomeScreen",
            "home.hideInfoShortcutInfo",
            R.string.home_hide_info_shortcut,
            R.string.home_hide_info_shortcut_desc,
            section = gameInfoSection,
            availability = SettingAvailability.SecondDisplay,
        )
        val hideInfoPrompts = createSetting(
            "HomeScreen",
            "home.hideInfoButtonPrompts",
            R.string.home_hide_info_button_prompts,
            R.string.home_hide_info_button_prompts_desc,
            section = gameInfoSection,
            availability = SettingAvailability.SecondDisplay,
        )

        /**
         * screenTileRows receives an owner, a scope string, a key string, a label resource and a
         * parent. Its result is used here only through its all property, which homeTileList merges
         * in.
         */
        val homeTileRows = screenTileRows(
            owner = "HomeScreen",
            scope = "home",
            key = "appearance.screensHomeTileShape",
            label = R.string.appearance_screen_home,
            section = null,
            parent = homeTiles,
        )
        /**
         * createSectionDef is given an owner, an id and a section but no string resources. Its
         * result is both a member of homeItems and the parent passed to mediaSettings, so it must
         * be created before that call.
         */
        val homeMediaSetting = createSectionDef("HomeScreen", "media.home", partsSection)
        /**
         * Requests media entries for three MediaScreen values. Across this file, no MediaScreen
         * value is passed to more than one mediaSettings call.
         */
        val homeMediaList = mediaSettings(
            owner = "HomeScreen",
            parent = homeMediaSetting,
            screens = setOf(MediaScreen.Home, MediaScreen.Backdrop, MediaScreen.Lounge),
        )

        /**
         * Gathers the nine plain entries and dock children. appBadge, iconPadding and the two info
         * entries are left out here and prepended separately in homeItems.
         */
        val homeBase = listOf(
            landscapeHome,
            portraitLayout,
            portraitTopScreen,
            homeSort,
            dock,
            dockBattery,
            consoleThemesDock,
            dockButtons,
            homeTiles,
        )

        /**
         * Puts the tile rows ahead of the nine homeBase entries.
         */
        val homeTileList = homeTileRows.all + homeBase
        /**
         * Resulting order: homeMediaList, then homeMediaSetting, then the tile rows, then the nine
         * homeBase entries. List + keeps order, so the parentheses do not change the result.
         */
        val homeMediaAll = homeMediaList + (listOf(homeMediaSetting) + homeTileList)

        /**
         * The final sequence is appBadge, iconPadding, hideInfoShortcut, hideInfoPrompts, then
         * everything in homeMediaAll. This is what allSections receives for the home screen.
         */
        val homeItems = listOf(appBadge, iconPadding, hideInfoShortcut, hideInfoPrompts) + homeMediaAll
    }

    /**
     * Has no plain createSetting entries: everything comes from screenTileRows, createSectionDef
     * and mediaSettings.
     */
    object Drawer {
        val tilesSection = SettingsSectionDef("drawer.tiles", R.string.section_tiles)
        val picturesSection = SettingsSectionDef("drawer.pictures", R.string.section_pictures)

        /**
         * Unlike the home and folder tile rows, these pass a section and parent = null, so they
         * are tied to tilesSection rather than to a parent entry.
         */
        val drawerTileRows = screenTileRows(
            owner = "Drawer",
            scope = "drawer",
            key = "appearance.screensDrawerTileShape",
            label = R.string.appearance_screen_drawer,
            section = tilesSection,
            parent = null,
        )
        val drawerMediaSetting = createSectionDef("Drawer", "media.drawer", picturesSection)

        /**
         * Order is the Drawer media entries, then the tile rows, then drawerMediaSetting last;
         * List + with a single element appends that one item.
         */
        val drawerItems = mediaSettings(
            owner = "Drawer",
            parent = drawerMediaSetting,
            screens = setOf(MediaScreen.Drawer),
        ) + (drawerTileRows.all + drawerMediaSetting)
    }

    /**
     * Mixes a folder style entry, a media subtree, a tile subtree and two flagged entries, all in
     * the single foldersSection.
     */
    object Folders {
        val foldersSection = SettingsSectionDef("folders.folders", R.string.section_folders)

        val folderStyle = createSetting(
            "Folders",
            "appearance.screensFolderStyle",
            R.string.appearance_folder_style_pref,
            R.string.appearance_folder_style_pref_summary,
            section = foldersSection,
        )
        /**
         * Created before mediaSettings because it is passed as the parent; it is also listed in
         * folderItems itself.
         */
        val folderMediaSetting = createSectionDef("Folders", "media.folders", foldersSection)
        val folderMedia = mediaSettings(
            owner = "Folders",
            parent = folderMediaSetting,
            screens = setOf(MediaScreen.Folder),
        )

        /**
         * Uses the same title and summary resources as homeTiles under a different id, and is the
         * parent for folderTileRows.
         */
        val foldersTiles = createSetting(
            "Folders",
            "tiles.folders",
            R.string.section_tiles,
            R.string.appearance_section_covers_summary,
            section = foldersSection,
        )
        /**
         * The scope string "folder" is passed to screenTileRows exactly as written, apart from the
         * plural object and owner names.
         */
        val folderTileRows = screenTileRows(
            owner = "Folders",
            scope = "folder",
            key = "appearance.screensFolderTileShape",
            label = R.string.appearance_screen_folder,
            section = null,
            parent = foldersTiles,
        )
        val hideBottomBar = createSetting(
            "Folders",
            "folders.hideBottomBar",
            R.string.prefs_hide_bottom_bar,
            R.string.prefs_hide_bottom_bar_desc,
            foldersSection,
            true,
        )
        val hideTitleWithoutLogo = createSetting(
            "Folders",
            "folders.hideTitleWithoutLogo",
            R.string.prefs_hide_title_without_logo,
            R.string.prefs_hide_title_without_logo_desc,
            foldersSection,
            true,
        )

        /**
         * Resulting order: tile rows first, then the folder media entries, then the five plain
         * entries in the order listed.
         */
        val folderItems = folderTileRows.all + (folderMedia + listOf(
            folderStyle,
            folderMediaSetting,
            foldersTiles,
            hideBottomBar,
            hideTitleWithoutLogo,
        ))
    }

    /**
     * Holds six entries in two sections. artTypes and shortcutTypes use the positional
     * section-plus-flag form.
     */
    object Scraping {
        val imageSearchSection = SettingsSectionDef("scraping.imageSearch", R.string.section_image_search)
        val importSection = SettingsSectionDef("scraping.import", R.string.section_import)

        val autoScrape = createSetting(
            "Scraping",
            "scraping.autoScrape",
            R.string.auto_scrape_title,
            R.string.auto_scrape_desc,
            section = imageSearchSection,
        )
        val regionPriority = createSetting(
            "Scraping",
            "scraping.regionPriority",
            R.string.pick_region_prio_title,
            R.string.pick_region_prio_desc,
            section = imageSearchSection,
            helper = R.string.keywords_region_priority,
        )
        val searchImages = createSetting(
            "Scraping",
            "scraping.searchImages",
            R.string.search_images_by_platform_title,
            R.string.search_images_by_platform_desc,
            section = imageSearchSection,
        )
        val artTypes = createSetting(
            "Scraping",
            "scraping.artTypes",
            R.string.app_art_types_title,
            R.string.app_art_types_desc,
            imageSearchSection,
            true,
        )
        val shortcutTypes = createSetting(
            "Scraping",
            "scraping.shortcutTypes",
            R.string.shortcut_art_types_title,
            R.string.shortcut_art_types_desc,
            imageSearchSection,
            true,
        )
        /**
         * esdeImport is the only entry in importSection.
         */
        val esdeImport = createSetting(
            "Scraping",
            "scraping.esdeImport",
            R.string.esde_artwork_title,
            R.string.esde_artwork_desc,
            section = importSection,
        )

        val scrapingItems = listOf(
            autoScrape,
            regionPriority,
            searchImages,
            artTypes,
            shortcutTypes,
            esdeImport,
        )
    }

    /**
     * The largest group. It has auto-create, platform, game-name, picture and more sections; a
     * media subtree; an artwork mix subtree built by createArtworkMixSetting; and an advanced
     * subtree whose children pass section = null.
     */
    object Library {
        val autoCreateSection = SettingsSectionDef("frontend.autoCreate", R.string.section_auto_create)
        val gameNamesSection = SettingsSectionDef("artwork.gameNames", R.string.section_game_names)
        val platformsSection = SettingsSectionDef("frontend.platforms", R.string.section_platforms)
        val picturesSection = SettingsSectionDef("artwork.pictures", R.string.section_pictures)
        val moreSection = SettingsSectionDef("frontend.more", R.string.section_more)

        val gameFolders = createSetting(
            "Library",
            "frontend.gameFolders",
            R.string.game_folders_title,
            R.string.game_folders_title_desc,
            section = autoCreateSection,
        )
        val findGameFolders = createSetting(
            "Library",
            "frontend.findGameFolders",
            R.string.find_game_folders,
            R.string.find_game_folders_desc,
            section = autoCreateSection,
            availability = SettingAvailability.AllFilesAccess,
            helper = R.string.keywords_find_game_folders,
        )
        val createPlatforms = createSetting(
            "Library",
            "frontend.createPlatforms",
            R.string.create_platforms_title,
            R.string.create_platforms_desc,
            section = autoCreateSection,
        )
        val platformList = createSetting(
            "Library",
            "frontend.platformList",
            R.string.platform_list_title,
            R.string.platform_list_desc,
            section = platformsSection,
            helper = R.string.keywords_platform_list,
        )
        /**
         * Uses a "scraping." id although the owner is Library and the section is gameNamesSection.
         */
        val updateTitles = createSetting(
            "Library",
            "scraping.updateTitles",
            R.string.update_titles_title,
            R.string.update_titles_desc,
            section = gameNamesSection,
        )

        /**
         * Acts as the parent for media entries of five screens, and is itself listed in
         * libraryItems.
         */
        val otherMediaSetting = createSectionDef("Library", "media.other", picturesSection)
        val mediaList = mediaSettings(
            owner = "Library",
            parent = otherMediaSetting,
            screens = setOf(
                MediaScreen.GameSheet,
                MediaScreen.GameStart,
                MediaScreen.RandomGame,
                MediaScreen.Widget,
                MediaScreen.Achievements,
            ),
        )
        /**
         * artworkMix is the parent of every entry from createArtworkMixSetting and shares its
         * helper resource with them. It must be initialised before those calls run.
         */
        val artworkMix = createSetting(
            "Library",
            "artwork.mix",
            R.string.artwork_mix_title,
            R.string.artwork_mix_summary,
            section = picturesSection,
            helper = R.string.artwork_mix_helper,
        )

        /**
         * Builds an artwork mix child with id "artwork.mix." plus the suffix, parent artworkMix
         * and the shared helper; the sixth argument is section != null. For example, ("size", ...,
         * tuningSection) gives "artwork.mix.size" with the flag true, while ("enabled", ..., null)
         * gives "artwork.mix.enabled" with the flag false.
         */
        fun createArtworkMixSetting(
            suffix: String,
            titleRes: Int,
            summaryRes: Int?,
            section: SettingsSectionDef?,
        ): SettingDef = createSetting(
            "Library",
            "artwork.mix.$suffix",
            titleRes,
            summaryRes,
            section,
            // Entries placed in a section get the flag set.
            section != null,
            parent = artworkMix,
            helper = R.string.artwork_mix_helper,
        )

        /**
         * The first five children pass a null section, so their flag is false and they hang from
         * artworkMix alone.
         */
        val artworkMixEnabled = createArtworkMixSetting(
            "enabled",
            R.string.artwork_mix_enabled_title,
            R.string.artwork_mix_enabled_summary,
            null,
        )
        val artworkMixLogo = createArtworkMixSetting(
            "logo",
            R.string.artwork_mix_logo_title,
            R.string.artwork_mix_logo_summary,
            null,
        )
        val artworkMixBox = createArtworkMixSetting(
            "box",
            R.string.artwork_mix_box_title,
            R.string.artwork_mix_box_summary,
            null,
        )
        val artworkMixDisc = createArtworkMixSetting(
            "disc",
            R.string.artwork_mix_disc_title,
            R.string.artwork_mix_disc_summary,
            null,
        )
        val artworkMixRegenerate = createArtworkMixSetting(
            "regenerate",
            R.string.artwork_mix_regenerate_title,
            R.string.artwork_mix_regenerate_summary,
            null,
        )
        /**
         * Declared between the two batches because only the last five calls use it. Moving it
         * below them would give those calls an unset section.
         */
        val tuningSection = SettingsSectionDef("artwork.mix.tuning", R.string.artwork_mix_tuning_title)
        val artworkMixSize = createArtworkMixSetting(
            "size",
            R.string.artwork_mix_size_title,
            R.string.artwork_mix_size_summary,
            tuningSection,
        )
        val artworkMixBoxSize = createArtworkMixSetting(
            "boxSize",
            R.string.artwork_mix_box_size_title,
            R.string.artwork_mix_box_size_summary,
            tuningSection,
        )
        val artworkMixDiscSize = createArtworkMixSetting(
            "discSize",
            R.string.artwork_mix_disc_size_title,
            R.string.artwork_mix_disc_size_summary,
            tuningSection,
        )
        val artworkMixTrimBars = createArtworkMixSetting(
            "trimBars",
            R.string.artwork_mix_trim_bars_title,
            R.string.artwork_mix_trim_bars_summary,
            tuningSection,
        )
        val artworkMixVertical = createArtworkMixSetting(
            "vertical",
            R.string.artwork_mix_vertical_title,
            R.string.artwork_mix_vertical_summary,
            tuningSection,
        )
        /**
         * Lists all ten children in declaration order, and libraryItems places this list first.
         */
        val artworkMixItems = listOf(
            artworkMixEnabled,
            artworkMixLogo,
            artworkMixBox,
            artworkMixDisc,
            artworkMixRegenerate,
            artworkMixSize,
            artworkMixBoxSize,
            artworkMixDiscSize,
            artworkMixTrimBars,
            artworkMixVertical,
        )

        /**
         * deviceLink and castOverApps are gated by FirstPartyPlayer, as are the advanced children
         * performanceOverlay, standaloneGles and runAhead.
         */
        val deviceLink = createSetting(
            "Library",
            "frontend.deviceLink",
            R.string.prefs_game_controller_title,
            R.string.prefs_game_controller_desc,
            section = moreSection,
            availability = SettingAvailability.FirstPartyPlayer,
        )
        val castOverApps = createSetting(
            "Library",
            "frontend.castOverApps",
            R.string.prefs_cast_over_apps,
            R.string.prefs_cast_over_apps_desc,
            section = moreSection,
            availability = SettingAvailability.FirstPartyPlayer,
        )

        /**
         * advanced sits in moreSection and is the parent of the eleven entries from
         * updatePlatforms through combineGameFiles, each of which passes section = null.
         */
        val advanced = createSetting(
            "Library",
            "frontend.advanced",
            R.string.prefs_advanced,
            R.string.prefs_advanced_desc,
            section = moreSection,
        )
        val updatePlatforms = createSetting(
            "Library",
            "frontend.updatePlatforms",
            R.string.settings_prefs_update_platforms,
            R.string.settings_prefs_update_platforms_desc,
            section = null,
            parent = advanced,
            helper = R.string.keywords_update_platforms,
        )
        val updateOnStartup = createSetting(
            "Library",
            "frontend.updateOnStartup",
            R.string.update_on_startup,
            R.string.update_on_startup_desc,
            section = null,
            parent = advanced,
            helper = R.string.keywords_update_on_startup,
        )
        val indexUrl = createSetting(
            "Library",
            "frontend.indexUrl",
            R.string.index_url,
            R.string.index_url_desc,
            section = null,
            parent = advanced,
            helper = R.string.keywords_index_url,
        )
        val importJson = createSetting(
            "Library",
            "frontend.importJson",
            R.string.import_json,
            R.string.import_json_desc,
            section = null,
            parent = advanced,
            helper = R.string.keywords_import_json,
        )
        val importedFiles = createSetting(
            "Library",
            "frontend.importedFiles",
            R.string.imported_files_title,
            R.string.imported_files_desc,
            section = null,
            parent = advanced,
        )
        val hiddenGames = createSetting(
            "Library",
            "frontend.hiddenGames",
            R.string.hidden_games_title,
            R.string.hidden_games_desc,
            section = null,
            parent = advanced,
        )
        val performanceOverlay = createSetting(
            "Library",
            "frontend.performanceOverlay",
            R.string.prefs_performance_stats_title,
            R.string.prefs_performance_stats_desc,
            section = null,
            availability = SettingAvailability.FirstPartyPlayer,
            parent = advanced,
        )
        val standaloneGles = createSetting(
            "Library",
            "frontend.standaloneGles",
            R.string.prefs_standalone_gles_title,
            R.string.prefs_standalone_gles_desc,
            section = null,
            availability = SettingAvailability.FirstPartyPlayer,
            parent = advanced,
        )
        /**
         * The only advanced child that has both an availability gate and a helper.
         */
        val runAhead = createSetting(
            "Library",
            "frontend.runAhead",
            R.string.prefs_run_ahead_frames_title,
            R.string.prefs_run_ahead_frames_desc,
            section = null,
            availability = SettingAvailability.FirstPartyPlayer,
            parent = advanced,
            helper = R.string.prefs_run_ahead_frames_helper,
        )
        val autoLaunchM3u = createSetting(
            "Library",
            "frontend.autoLaunchM3u",
            R.string.auto_launch_m3u_title,
            R.string.auto_launch_m3u_desc,
            section = null,
            parent = advanced,
        )
        val combineGameFiles = createSetting(
            "Library",
            "frontend.combineGameFiles",
            R.string.settings_prefs_combine_game_files,
            R.string.settings_prefs_combine_game_files_desc,
            section = null,
            parent = advanced,
        )

        /**
         * keepGamesRunning and flattenSubfolders go into platformsSection after the advanced
         * subtree. Membership comes only from the section argument, not from where the entry is
         * declared.
         */
        val keepGamesRunning = createSetting(
            "Library",
            "frontend.keepGamesRunning",
            R.string.quick_resume_title,
            R.string.quick_resume_desc,
            section = platformsSection,
            helper = R.string.quick_resume_emulator_note,
        )
        val flattenSubfolders = createSetting(
            "Library",
            "frontend.flattenSubfolders",
            R.string.flatten_subfolders_title,
            R.string.flatten_subfolders_desc,
            section = platformsSection,
        )
        /**
         * Hangs from platformList instead of a section, so platformList must be initialised before
         * this line runs.
         */
        val retroArchAccess = createSetting(
            "Library",
            "frontend.retroArchAccess",
            R.string.settings_prefs_retroarch_access,
            R.string.settings_prefs_retroarch,
            section = null,
            parent = platformList,
        )

        /**
         * Order is the ten artwork mix children, then the media entries, then the plain and
         * advanced entries, ending with flattenSubfolders, keepGamesRunning and retroArchAccess.
         * tuningSection is a SettingsSectionDef, not a SettingDef, so it is not listed.
         */
        val libraryItems = artworkMixItems +
            (mediaList +
                listOf(
                    gameFolders,
                    findGameFolders,
                    createPlatforms,
                    platformList,
                    updateTitles,
                    otherMediaSetting,
                    artworkMix,
                    deviceLink,
                    castOverApps,
                    advanced,
                    updatePlatforms,
                    updateOnStartup,
                    indexUrl,
                    importJson,
                    importedFiles,
                    hiddenGames,
                    performanceOverlay,
                    standaloneGles,
                    runAhead,
                    autoLaunchM3u,
                    combineGameFiles,
                    flattenSubfolders,
                    keepGamesRunning,
                    retroArchAccess,
                ))
    }

    /**
     * Four sections. lookSection holds both centrepieceMode and the media parent mediaTopSetting.
     */
    object TopScreen {
        val lookSection = SettingsSectionDef("topScreen.look", R.string.section_look)
        val logoSection = SettingsSectionDef("topScreen.logo", R.string.section_logo)
        val transitionsSection = SettingsSectionDef("topScreen.transitions", R.string.section_transitions)
        val effectsSection = SettingsSectionDef("topScreen.effects", R.string.section_effects)

        val mediaTopSetting = createSectionDef("TopScreen", "media.top", lookSection)
        /**
         * Top screen media use only MediaScreen.Top.
         */
        val mediaTop = mediaSettings(
            owner = "TopScreen",
            parent = mediaTopSetting,
            screens = setOf(MediaScreen.Top),
        )
        val centrepieceMode = createSetting(
            "TopScreen",
            "topScreen.centrepieceMode",
            R.string.topscreen_centrepiece_title,
            R.string.topscreen_centrepiece_summary,
            section = lookSection,
        )
        val logoSize = createSetting(
            "TopScreen",
            "topScreen.logoSize",
            R.string.topscreen_logo_size_title,
            R.string.topscreen_logo_size_summary,
            section = logoSection,
        )
        val logoAnimation = createSetting(
            "TopScreen",
            "topScreen.logoAnimation",
            R.string.topscreen_logo_animation_title,
            R.string.topscreen_logo_animation_summary,
            section = logoSection,
        )
        val backgroundTransition = createSetting(
            "TopScreen",
            "topScreen.backgroundTransition",
            R.string.topscreen_bg_transition_title,
            R.string.topscreen_bg_transition_summary,
            section = transitionsSection,
        )
        val contentTransition = createSetting(
            "TopScreen",
            "topScreen.contentTransition",
            R.string.topscreen_logo_transition_title,
            R.string.topscreen_logo_transition_summary,
            section = transitionsSection,
        )
        val vignette = createSetting(
            "TopScreen",
            "topScreen.vignette",
            R.string.set_top_vignette,
            R.string.set_top_vignette_desc,
            section = effectsSection,
        )
        val idleDim = createSetting(
            "TopScreen",
            "topScreen.idleDim",
            R.string.set_top_idle_dim,
            R.string.set_top_idle_dim_desc,
            section = effectsSection,
        )

        val topBase = listOf(
            centrepieceMode,
            logoSize,
            logoAnimation,
            backgroundTransition,
            contentTransition,
            vignette,
            idleDim,
        )
        /**
         * topBase comes first, then the Top media entries, and mediaTopSetting is appended last.
         */
        val topScreenItems = topBase + (mediaTop + listOf(mediaTopSetting))
    }

    /**
     * The owner string is "Sound" although the object is named Audio. Sectioned volume, music and
     * video entries sit alongside a sounds subtree whose children are generated from SfxCue.
     */
    object Audio {
        val volumeSection = SettingsSectionDef("audio.volume", R.string.section_volume)
        val musicSection = SettingsSectionDef("audio.music", R.string.section_music)
        val videoSection = SettingsSectionDef("audio.video", R.string.section_video)

        val musicVolume = createSetting(
            "Sound",
            "audio.musicVolume",
            R.string.set_volume,
            R.string.volume_percent,
            section = volumeSection,
        )
        val effectsVolume = createSetting(
            "Sound",
            "audio.effectsVolume",
            R.string.set_effects_volume,
            R.string.set_effects_volume_desc,
            section = volumeSection,
            helper = R.string.music_volume_helper,
        )
        val customMusic = createSetting(
            "Sound",
            "audio.customMusic",
            R.string.music_custom_title,
            R.string.music_custom_playlist_summary,
            section = musicSection,
        )
        /**
         * Each of the four gated audio entries uses a different constant: CustomMusic here, then
         * VideoWallpaper, GameArt and StartupVideo.
         */
        val useDefaultMusic = createSetting(
            "Sound",
            "audio.useDefaultMusic",
            R.string.music_use_default_title,
            R.string.music_use_default_desc,
            section = musicSection,
            availability = SettingAvailability.CustomMusic,
        )
        val videoWallpaperVolume = createSetting(
            "Sound",
            "audio.videoWallpaperVolume",
            R.string.set_video_wallpaper_volume,
            R.string.set_video_wallpaper_volume_desc,
            section = videoSection,
            availability = SettingAvailability.VideoWallpaper,
        )
        val gameArtVolume = createSetting(
            "Sound",
            "audio.gameArtVolume",
            R.string.set_game_art_volume,
            R.string.set_game_art_volume_desc,
            section = videoSection,
            availability = SettingAvailability.GameArt,
        )
        val startupVolume = createSetting(
            "Sound",
            "audio.startupVolume",
            R.string.set_startup_volume,
            R.string.set_startup_volume_desc,
            section = videoSection,
            availability = SettingAvailability.StartupVideo,
        )

        /**
         * sounds has neither a section nor a parent. It is the parent of soundSet, every cue entry
         * and resetAllSounds, so it must be initialised before soundCueDefs is built.
         */
        val sounds = createSetting(
            "Sound",
            "audio.sounds",
            R.string.sounds_master_title,
            R.string.sounds_master_desc,
            section = null,
        )
        val soundSet = createSetting(
            "Sound",
            "audio.soundSet",
            R.string.sound_set_title,
            R.string.sound_set_desc,
            section = null,
            parent = sounds,
        )
        /**
         * Creates one entry per SfxCue constant, in enum declaration order, with id "audio.sound."
         * plus the cue's key, a label from SoundCueText.getCueLabelRes and a null summary. Adding
         * a constant to SfxCue adds an entry here without editing this file; two constants sharing
         * a key would produce identical ids.
         */
        val soundCueDefs = SfxCue.entries.map { cue ->
            createSetting(
                "Sound",
                "audio.sound.${cue.key}",
                SoundCueText.getCueLabelRes(cue),
                null,
                section = null,
                parent = sounds,
            )
        }
        val resetAllSounds = createSetting(
            "Sound",
            "audio.soundsResetAll",
            R.string.sounds_reset_all_title,
            R.string.sounds_reset_all_desc,
            section = null,
            parent = sounds,
        )

        /**
         * Order is all cue entries first, then the nine listed entries, with resetAllSounds
         * appended as the final element.
         */
        val allSoundDefs = soundCueDefs + listOf(
            musicVolume,
            effectsVolume,
            customMusic,
            useDefaultMusic,
            videoWallpaperVolume,
            gameArtVolume,
            startupVolume,
            sounds,
            soundSet,
        ) + resetAllSounds
    }

    /**
     * Four entries: access sits alone in accessSection with no summary, and the other three share
     * displaySection.
     */
    object Notifications {
        val accessSection = SettingsSectionDef("notifications.sectionAccess", R.string.notifications_section_access)
        val displaySection = SettingsSectionDef("notifications.sectionDisplay", R.string.notifications_section_display)

        /**
         * Passes null for the summary, so only the title resource describes this entry.
         */
        val access = createSetting(
            "Notifications",
            "notifications.access",
            R.string.notifications_access_title,
            null,
            section = accessSection,
        )
        val popups = createSetting(
            "Notifications",
            "notifications.popups",
            R.string.notifications_popups_title,
            R.string.notifications_popups_desc,
            section = displaySection,
        )
        val showText = createSetting(
            "Notifications",
            "notifications.showText",
            R.string.notifications_show_text_title,
            R.string.notifications_show_text_desc,
            section = displaySection,
        )
        val hiddenApps = createSetting(
            "Notifications",
            "notifications.hiddenApps",
            R.string.notifications_hidden_title,
            R.string.notifications_hidden_desc,
            section = displaySection,
        )

        val notificationItems = listOf(access, popups, showText, hiddenApps)
    }

    /**
     * Most account entries hang from sign-in entries: raSignIn, screenScraperSignIn and
     * discordSignIn each act as the parent of children that pass section = null.
     */
    object Accounts {
        val featuresSection = SettingsSectionDef("accounts.features", R.string.section_features)
        val artAndMediaSection =
            SettingsSectionDef("accounts.artAndMedia", R.string.section_art_and_media)
        val retroAchievementsSection =
            SettingsSectionDef("accounts.retroAchievements", R.string.ra_settings_title)
        val screenScraperSection =
            SettingsSectionDef("accounts.screenScraper", R.string.ss_settings_title)
        val discordSection =
            SettingsSectionDef("accounts.discord", R.string.discord_settings_title)
        val steamSection = SettingsSectionDef("accounts.steam", R.string.prefs_steam_title)
        val iidbSection = SettingsSectionDef("accounts.iidb", R.string.iidb_settings_title)

        /**
         * raSignIn, discordSignIn and steamSignIn share featuresSection, while screenScraperSignIn
         * and iidbSignIn use artAndMediaSection.
         */
        val raSignIn = createSetting(
            "Accounts",
            "accounts.raSignIn",
            R.string.ra_settings_title,
            R.string.ra_settings_account_hex,
            section = featuresSection,
        )
        val screenScraperSignIn = createSetting(
            "Accounts",
            "accounts.screenScraperSignIn",
            R.string.ss_settings_title,
            R.string.ss_settings_account_summary,
            section = artAndMediaSection,
        )
        val discordSignIn = createSetting(
            "Accounts",
            "accounts.discordSignIn",
            R.string.discord_settings_title,
            R.string.discord_settings_account_summary,
            section = featuresSection,
        )
        val steamSignIn = createSetting(
            "Accounts",
            "accounts.steamSignIn",
            R.string.prefs_steam_title,
            R.string.prefs_steam_signin_summary,
            section = featuresSection,
        )
        /**
         * Gated by NotForNextRelease and given iidb_settings_intro as its helper.
         */
        val iidbSignIn = createSetting(
            "Accounts",
            "accounts.iidbSignIn",
            R.string.iidb_settings_title,
            R.string.iidb_settings_account_summary,
            section = artAndMediaSection,
            availability = SettingAvailability.NotForNextRelease,
            helper = R.string.iidb_settings_intro,
        )
        val screenScraperManuals = createSetting(
            "Accounts",
            "accounts.screenScraperDownloadManuals",
            R.string.ss_prompt_dl_manuals,
            R.string.ss_prompt_dl_manuals_desc,
            section = null,
            parent = screenScraperSignIn,
            helper = R.string.keywords_download_manuals,
        )
        /**
         * Three children of raSignIn; the last, raClearCache, passes no summary.
         */
        val raFriends = createSetting(
            "Accounts",
            "accounts.raFriends",
            R.string.ra_friends_title,
            R.string.ra_friends_desc,
            section = null,
            parent = raSignIn,
        )
        val raTutorial = createSetting(
            "Accounts",
            "accounts.raTutorial",
            R.string.ra_settings_tutorial,
            R.string.ra_settings_tutorial_summary,
            section = null,
            parent = raSignIn,
        )
        val raClearCache = createSetting(
            "Accounts",
            "accounts.raClearCache",
            R.string.ra_settings_clear_cache_button,
            null,
            section = null,
            parent = raSignIn,
        )
        /**
         * Seven Discord children. Only discordAccessibility carries an availability value,
         * AccessibilityService, and only the two presence entries carry helpers.
         */
        val discordLauncherPresence = createSetting(
            "Accounts",
            "accounts.discordLauncherPresence",
            R.string.discord_show_launcher_presence,
            R.string.discord_show_launcher_presence_summary,
            section = null,
            parent = discordSignIn,
            helper = R.string.keywords_discord_launcher_presence,
        )
        val discordPlayingPresence = createSetting(
            "Accounts",
            "accounts.discordPlayingPresence",
            R.string.discord_show_playing_presence,
            R.string.discord_show_playing_presence_summary,
            section = null,
            parent = discordSignIn,
            helper = R.string.keywords_discord_playing_presence,
        )
        val discordDetectExternal = createSetting(
            "Accounts",
            "accounts.discordDetectExternal",
            R.string.discord_detect_external_play,
            R.string.discord_detect_external_play_summary,
            section = null,
            parent = discordSignIn,
        )
        val discordUsageAccess = createSetting(
            "Accounts",
            "accounts.discordUsageAccess",
            R.string.discord_allow_usage_access,
            R.string.discord_allow_usage_access_summary,
            section = null,
            parent = discordSignIn,
        )
        val discordAccessibility = createSetting(
            "Accounts",
            "accounts.discordAccessibility",
            R.string.discord_allow_accessibility,
            R.string.discord_allow_accessibility_summary,
            section = null,
            availability = SettingAvailability.AccessibilityService,
            parent = discordSignIn,
        )
        val discordDirectMessages = createSetting(
            "Accounts",
            "accounts.discordDirectMessages",
            R.string.discord_receive_direct_messages,
            R.string.discord_receive_direct_messages_summary,
            section = null,
            parent = discordSignIn,
        )
        val discordFriendActivity = createSetting(
            "Accounts",
            "accounts.discordFriendActivity",
            R.string.discord_receive_friend_activity,
            R.string.discord_receive_friend_activity_summary,
            section = null,
            parent = discordSignIn,
        )

        /**
         * Groups each sign-in entry with its children: RetroAchievements, Discord, Steam,
         * ScreenScraper, then iidb. This differs from the declaration order.
         */
        val accountItems = listOf(
            raSignIn,
            raFriends,
            raTutorial,
            raClearCache,
            discordSignIn,
            discordLauncherPresence,
            discordPlayingPresence,
            discordDetectExternal,
            discordUsageAccess,
            discordAccessibility,
            discordDirectMessages,
            discordFriendActivity,
            steamSignIn,
            screenScraperSignIn,
            screenScraperManuals,
            iidbSignIn,
        )
    }

    object About {
        val consoleLauncherSection =
            SettingsSectionDef("about.consoleLauncher", R.string.section_console_launcher)
        /**
         * version passes no summary resource.
         */
        val version = createSetting(
            "About",
            "about.version",
            R.string.prefs_version,
            null,
            section = consoleLauncherSection,
        )
        val discordServer = createSetting(
            "About",
            "about.discordServer",
            R.string.prefs_join_discord,
            R.string.prefs_join_discord_desc,
            section = consoleLauncherSection,
        )
        val submitIssue = createSetting(
            "About",
            "about.submitIssue",
            R.string.prefs_submit_issue_github,
            R.string.prefs_submit_issue_github_desc,
            section = consoleLauncherSection,
            helper = R.string.prefs_submit_issue_github_link_hint,
        )
        val exportLogs = createSetting(
            "About",
            "about.exportLogs",
            R.string.export_logs_title,
            R.string.export_logs_desc,
            section = consoleLauncherSection,
            helper = R.string.export_logs_hint,
        )
        val licenses = createSetting(
            "About",
            "about.licenses",
            R.string.prefs_licenses,
            R.string.licenses_title,
            section = consoleLauncherSection,
        )
        /**
         * Must be declared before the createUpdaterSetting calls, since the function reads it
         * every time it runs.
         */
        val updatesSection = SettingsSectionDef("about.updates", R.string.updates_title)

        /**
         * Takes the full id rather than a suffix, and places every result in updatesSection with
         * Updater availability. summaryRes may be null, as it is for checkUpdates and
         * installUpdate.
         */
        fun createUpdaterSetting(
            id: String,
            titleRes: Int,
            summaryRes: Int?,
        ): SettingDef = createSetting(
            "About",
            id,
            titleRes,
            summaryRes,
            section = updatesSection,
            availability = SettingAvailability.Updater,
        )

        /**
         * Five updater entries, with ids all under "about.updates.".
         */
        val updateChannel = createUpdaterSetting("about.updates.channel", R.string.updates_channel_label, R.string.updates_channel_stable)
        val autoUpdate = createUpdaterSetting("about.updates.auto", R.string.updates_auto_label, R.string.updates_auto_desc)
        val checkUpdates = createUpdaterSetting("about.updates.check", R.string.updates_check_now, null)
        val installUpdate = createUpdaterSetting("about.updates.install", R.string.updates_install_now, null)
        val optimiseUpdates = createUpdaterSetting("about.updates.optimise", R.string.updates_dexopt, R.string.updates_dexopt_desc)

        /**
         * The plain About entries come first, then the five updater entries.
         */
        val aboutItems = listOf(
            version,
            discordServer,
            submitIssue,
            exportLogs,
            licenses,
            updateChannel,
            autoUpdate,
            checkUpdates,
            installUpdate,
            optimiseUpdates,
        )
    }

    /**
     * Joins the category lists with flatten, in this order: General, Display, Audio,
     * Notifications, Theme, ConsoleThemes, HomeScreen, Drawer, Folders, TopScreen, Library,
     * Scraping, Accounts, Storage, About. The order follows this listOf, not the object
     * declarations. Reading each nested object's list initialises that object on first access.
     */
    internal val allSections: List<SettingDef> = listOf(
        General.generalItems,
        Display.displayItems,
        Audio.allSoundDefs,
        Notifications.notificationItems,
        Theme.themeItems,
        ConsoleThemes.themeItems,
        HomeScreen.homeItems,
        Drawer.drawerItems,
        Folders.folderItems,
        TopScreen.topScreenItems,
        Library.libraryItems,
        Scraping.scrapingItems,
        Accounts.accountItems,
        Storage.storageItems,
        About.aboutItems,
    ).flatten()

    /**
     * Must stay below allSections. Object properties initialise in declaration order, so placing
     * this above it would hand SettingsIndex an unset list.
     */
    internal val index: SettingsIndex = SettingsIndex(allSections)

    /**
     * Declared after index but read by allSections. This works because a nested object is its own
     * class and initialises on first access, not when this object's body reaches it.
     */
    object Storage {
        val backupSection = SettingsSectionDef("storage.backup", R.string.export_backup)
        val storageSection = SettingsSectionDef("storage.storage", R.string.section_storage)

        // The backup entries keep "general." ids under the "Storage" owner and share
        // backupSection.
        val backupExport = createSetting(
            "Storage",
            "general.backupExport",
            R.string.prefs_backup_export,
            R.string.prefs_backup_desc,
            section = backupSection,
        )
        val backupRestore = createSetting(
            "Storage",
            "general.backupRestore",
            R.string.prefs_backup_restore,
            R.string.prefs_backup_restore_desc,
            section = backupSection,
        )
        // publicStorage and clearCache use the positional section-plus-flag form in
        // storageSection.
        val publicStorage = createSetting(
            "Storage",
            "general.publicStorage",
            R.string.prefs_public_storage,
            R.string.prefs_public_storage_desc,
            storageSection,
            true,
        )
        val clearCache = createSetting(
            "Storage",
            "general.clearCache",
            R.string.prefs_clear_cache,
            R.string.prefs_clear_cache_desc,
            storageSection,
            true,
        )

        // Listed in declaration order; in allSections this list falls between Accounts and About.
        val storageItems = listOf(backupExport, backupRestore, publicStorage, clearCache)
    }
}
