@file:JvmName("SettingsPageIdKt")

package com.k2.consolelauncher.settings.domain

import com.k2.consolelauncher.core.presentation.settings.SettingsGroup

/**
 * Built-in page specs, each with its order within its group.
 */
val specs: List<SettingsPageSpec> = listOf(
    page("General", SettingsGroup.System, 2131888787, null, order = 1),
    page("Display", SettingsGroup.System, 2131888658, null, order = 2),
    page("Sound", SettingsGroup.System, 2131888666, null, order = 3),
    page("Notifications", SettingsGroup.System, 2131888664, null, order = 4),
    page("Theme", SettingsGroup.Look, 2131888794, 2131888668, order = 1),
    page("ConsoleThemes", SettingsGroup.Look, 2131888655, 2131888656, order = 2),
    page("HomeScreen", SettingsGroup.Look, 2131888660, 2131888661, order = 3),
    page("Drawer", SettingsGroup.Look, 2131889305, null, order = 4),
    page("Folders", SettingsGroup.Look, 2131888770, 2131888659, order = 5),
    page("TopScreen", SettingsGroup.Look, 2131888670, 2131888671, order = 6),
    page("Library", SettingsGroup.Games, 2131888662, 2131888663, order = 1),
    page("Scraping", SettingsGroup.Games, 2131888790, 2131888665, order = 3),
    page("Accounts", SettingsGroup.You, 2131888654, null, order = 1),
    page("Storage", SettingsGroup.You, 2131888667, null, order = 2),
    page("About", SettingsGroup.You, 2131888784, null, order = 3),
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
 * Order is scaled by 100, so order = 3 is stored as 300. The value is per group, so General and
 * Theme both get 100. Within a group the scaled values may skip steps: Library is 100 and Scraping
 * is 300. The page name is wrapped unchanged in SettingsPageId.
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
