/*
 * Supplies a serializer object for a theme catalogue type chosen by id, and builds a new object on
 * each call. Index types (cases 0, 1, 3, 5, 6 and the default) wrap another type's generated
 * $serializer in a RoomDispatchContext with 0. Manifest types (cases 2, 4, 7 and 8) get a
 * KeyValueSerializer whose first argument is DispatcherProvider2.INSTANCE, with 1.
 */
package com.k2.consolelauncher.themes.data;

import unnamed.KeyValueSerializer;
import unnamed.DispatcherProvider2;
import kotlin.jvm.functions.Function0;
import unnamed.RoomDispatchContext;

public final class ThemeSerializerProvider implements Function0 {
    public final int id;

    public ThemeSerializerProvider(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                DockThemesIndex.Companion companion = DockThemesIndex.Companion;
                // Case 0 pairs DockThemesIndex with DockThemeManifest's serializer, and every
                // RoomDispatchContext case passes the same 0.
                return new RoomDispatchContext(DockThemeManifest.$serializer.INSTANCE, 0);
            case 1:
                IconPackIndex.Companion companion2 = IconPackIndex.Companion;
                return new RoomDispatchContext(IconPack.$serializer.INSTANCE, 0);
            case 2:
                MetaThemePackManifest.Companion companion3 = MetaThemePackManifest.Companion;
                return new KeyValueSerializer(DispatcherProvider2.INSTANCE, MetaThemeVariantManifest.$serializer.INSTANCE, 1);
            case 3:
                MetaThemesIndex.Companion companion4 = MetaThemesIndex.Companion;
                return new RoomDispatchContext(MetaThemePackManifest.$serializer.INSTANCE, 0);
            case 4:
                SoundPackManifest.Companion companion5 = SoundPackManifest.Companion;
                DispatcherProvider2 dispatcherProvider2 = DispatcherProvider2.INSTANCE;
                // The same instance goes in both arguments, unlike cases 2 and 7, which pass a
                // variant manifest serializer second.
                return new KeyValueSerializer(dispatcherProvider2, dispatcherProvider2, 1);
            case 5:
                SoundPacksIndex.Companion companion6 = SoundPacksIndex.Companion;
                return new RoomDispatchContext(SoundPackManifest.$serializer.INSTANCE, 0);
            case 6:
                StartupVideoIndex.Companion companion7 = StartupVideoIndex.Companion;
                return new RoomDispatchContext(StartupVideoManifest.$serializer.INSTANCE, 0);
            case 7:
                WallpaperPackManifest.Companion companion8 = WallpaperPackManifest.Companion;
                return new KeyValueSerializer(DispatcherProvider2.INSTANCE, WallpaperPackVariantManifest.$serializer.INSTANCE, 1);
            case 8:
                WallpaperPackVariantManifest.Companion companion9 = WallpaperPackVariantManifest.Companion;
                DispatcherProvider2 dispatcherProvider22 = DispatcherProvider2.INSTANCE;
                return new KeyValueSerializer(dispatcherProvider22, dispatcherProvider22, 1);
            // Every id outside 0 to 8, negative ones included, falls here and gets the wallpaper
            // packs index serializer instead of an error.
            default:
                WallpaperPacksIndex.Companion companion10 = WallpaperPacksIndex.Companion;
                return new RoomDispatchContext(WallpaperPackManifest.$serializer.INSTANCE, 0);
        }
    }
}
