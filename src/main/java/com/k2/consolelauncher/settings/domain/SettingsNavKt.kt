/*
 * Sets up the JSON used to save and restore the settings back stack. navModule registers the eight
 * concrete SettingsRoute types under the SettingsRoute base, and navJson carries that module, so
 * SettingsNavState.serialize and restore can encode each route in a list by its real type.
 */
@file:JvmName("SettingsNavKt")

package com.k2.consolelauncher.settings.domain

import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

/**
 * Polymorphic registrations for every [SettingsRoute] leaf, so a saved route stack round-trips.
 */
val navModule =
    SerializersModule {
        polymorphic(SettingsRoute::class) {
            subclass(SettingsRoute.Categories::class, SettingsRoute.Categories.serializer())
            subclass(SettingsRoute.Page::class, SettingsRoute.Page.serializer())
            subclass(SettingsRoute.Nested::class, SettingsRoute.Nested.serializer())
            subclass(SettingsRoute.MetaThemeVariants::class, SettingsRoute.MetaThemeVariants.serializer())
            subclass(SettingsRoute.WallpaperPackVariants::class, SettingsRoute.WallpaperPackVariants.serializer())
            subclass(SettingsRoute.WallpaperPackDetail::class, SettingsRoute.WallpaperPackDetail.serializer())
            subclass(SettingsRoute.IconPackDetail::class, SettingsRoute.IconPackDetail.serializer())
            subclass(SettingsRoute.HomeEditor::class, SettingsRoute.HomeEditor.serializer())
        }
    }

/**
 * Apart from the module, Json keeps its default settings, so decoding a route type that isn't
 * registered above throws. SettingsNavState.restore catches that and falls back to the categories
 * screen.
 */
val navJson: Json = Json { serializersModule = navModule }
