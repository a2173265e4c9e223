/*
 * Declares the built-in settings pages and lookups over them. specs holds fifteen pages, each made
 * by page, which pairs a name with its group, its title string and an optional subtitle, and
 * scales the order. SettingsPageId.allIds returns the ids in the same order as this list.
 * requirePageSpec and indexOfPage both scan the list for an exact name match. The first throws
 * when nothing matches, and the second returns -1. pageAliases maps alternative names to page ids.
 * Some of those names map to themselves, and others, such as Frontend and Artwork, both open
 * Library.
 */
@file:JvmName("SettingsPageIdKt")

package com.k2.consolelauncher.settings.domain

import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.settings.SettingsGroup

/**
 * Built-in page specs, each with its order within its group.
 */
val specs: List<SettingsPageSpec> = listOf(
    page("General", SettingsGroup.System, R.string.settings_page_general_title, null, order = 1),
    page("Display", SettingsGroup.System, R.string.settings_page_display_title, null, order = 2),
    page("Sound", SettingsGroup.System, R.string.settings_page_sound_title, null, order = 3),
    page("Notifications", SettingsGroup.System, R.string.settings_page_notifications_title, null, order = 4),
    page("Theme", SettingsGroup.Look, R.string.settings_page_theme_title, R.string.settings_page_theme_subtitle, order = 1),
    page("ConsoleThemes", SettingsGroup.Look, R.string.settings_page_console_themes_title, R.string.settings_page_console_themes_subtitle, order = 2),
    page("HomeScreen", SettingsGroup.Look, R.string.settings_page_home_screen_title, R.string.settings_page_home_screen_subtitle, order = 3),
    page("Drawer", SettingsGroup.Look, R.string.settings_page_drawer_title, null, order = 4),
    page("Folders", SettingsGroup.Look, R.string.settings_page_folders_title, R.string.settings_page_folders_subtitle, order = 5),
    page("TopScreen", SettingsGroup.Look, R.string.settings_page_top_screen_title, R.string.settings_page_top_screen_subtitle, order = 6),
    page("Library", SettingsGroup.Games, R.string.settings_page_library_title, R.string.settings_page_library_subtitle, order = 1),
    page("Scraping", SettingsGroup.Games, R.string.settings_page_scraping_title, R.string.settings_page_scraping_subtitle, order = 3),
    page("Accounts", SettingsGroup.You, R.string.settings_page_accounts_title, null, order = 1),
    page("Storage", SettingsGroup.You, R.string.settings_page_storage_title, null, order = 2),
    page("About", SettingsGroup.You, R.string.settings_page_about_title, null, order = 3),
)

/** Alternative page names mapped to the page they open. */
val pageAliases: Map<String, SettingsPageId> = mapOf(
    "General" to SettingsPageId("General"),
    "Appearance" to SettingsPageId("Theme"),
    "Artwork" to SettingsPageId("Library"),
    "Scraping" to SettingsPageId("Scraping"),
    "Audio" to SettingsPageId("Sound"),
    "Frontend" to SettingsPageId("Library"),
    "Accounts" to SettingsPageId("Accounts"),
    "Controls" to SettingsPageId("Controllers"),
    "About" to SettingsPageId("About"),
)

/**
 * The stored order is the given order times 100, so Sound's order 3 becomes 300 and Drawer's order
 * 4 becomes 400. Orders within one group stay distinct, with System at 100 through 400 and Games
 * at 100 and 300. Different groups reuse the same values, so General and Theme are both 100.
 */
fun page(
    pageId: String,
    group: SettingsGroup,
    title: Int,
    subtitle: Int?,
    order: Int,
): SettingsPageSpec =
    SettingsPageSpec(pageId = SettingsPageId(pageId), group = group, title = title, subtitle = subtitle, order = order * 100)

/** Spec for [pageId]; throws if the caller built a route that doesn't resolve. */
fun requirePageSpec(pageId: String): SettingsPageSpec =
    specs.firstOrNull { it.pageId.name == pageId }
        ?: error("$pageId is not a built-in Settings page; ask SettingsPages for a contributed one")

/** Position of [pageId] among the built-in pages, or -1. */
fun indexOfPage(pageId: String): Int =
    specs.indexOfFirst { it.pageId.name == pageId }
