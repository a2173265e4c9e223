/*
 * Returns a default value or serializer chosen by a fixed index, computing it again on every
 * invoke call rather than caching it. Each instance is bound to one index at construction, so this
 * single class can act as many separate zero-argument factories. Indices 0 through 28 have their
 * own branches, and any other index falls through to the default branch. Several branches first
 * read a static field of a related settings or page class, which makes the JVM initialize that
 * class before the value is produced.
 */
package unnamed;

import com.k2.consolelauncher.core.model.AccountsSettings;
import com.k2.consolelauncher.core.model.AmbientMotionChoice;
import com.k2.consolelauncher.core.model.AppDrawerType;
import com.k2.consolelauncher.core.model.AppearanceSettings;
import com.k2.consolelauncher.core.model.ArtFilter;
import com.k2.consolelauncher.core.model.ArtFit;
import com.k2.consolelauncher.core.model.ArtScreen;
import com.k2.consolelauncher.core.model.ArtworkSettings;
import com.k2.consolelauncher.core.model.AudioSettings;
import com.k2.consolelauncher.core.model.BackgroundFit;
import com.k2.consolelauncher.core.model.CursorStyle;
import com.k2.consolelauncher.core.model.CursorThickness;
import com.k2.consolelauncher.core.model.DiscordNotification;
import com.k2.consolelauncher.core.model.ThemeMode;
import com.k2.consolelauncher.core.model.UserTintSource;
import com.k2.consolelauncher.core.model.VibrationLevel;
import com.k2.consolelauncher.core.model.migration.ArtworkSettingsV1;
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator;
import com.k2.consolelauncher.core.presentation.navigation.AppNavigatorKt;
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen;
import com.k2.consolelauncher.core.presentation.pause.AchievementsBrowserHostKt;
import com.k2.consolelauncher.core.presentation.settings.AdvancedSettings;
import com.k2.consolelauncher.core.presentation.settings.AdvancedSettingsKt;
import com.k2.consolelauncher.settings.presentation.pages.AboutPageKt;
import com.k2.consolelauncher.shortcuts.data.ArtworkManifest;

import java.util.List;
import java.util.UUID;

public final class LazyInitializer implements b83 {
    /**
     * Set once at construction; any value outside 0 to 28, negative values included, selects the
     * VibrationLevel serializer branch.
     */
    public final int index;

    public LazyInitializer(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Each index produces a different lazily created default value or serializer.
        switch (this.index) {
            case 0:
                List credits = AboutPageKt.credits;
                return b45.A(Boolean.FALSE);
            case 1:
                List credits2 = AboutPageKt.credits;
                return b45.A(null);
            case 2:
                AccountsSettings.Companion accountsCompanion = AccountsSettings.Companion;
                return new ak3(o28.a, rs4.a, 1);
            case 3:
                AccountsSettings.Companion accountsCompanion2 = AccountsSettings.Companion;
                return new zu(DiscordNotification.Companion.serializer(), 2);
            case 4:
                qb1 achievementsLocal = AchievementsBrowserHostKt.LocalAchievementsBrowserHost;
                // This is the only branch that returns null, so anything built with index 4
                // receives no object.
                return null;
            case 5:
                // If e returns a value from 0 up to but not including 2147418112, the sum lies
                // between 65536 and 2147483647, so it stays within int range; for example, e
                // returning 0 gives 65536.
                return Integer.valueOf(cl6.X.e(2147418112) + 65536);
            case 6:
                // Each call makes a new random identifier, so callers that need a stable id must
                // keep the first result.
                return UUID.randomUUID().toString();
            case 7:
                AdvancedSettings defaultSettings = AdvancedSettings.Default;
                // Reading AdvancedSettings.Default here only forces that class to initialize; the
                // returned value is the shared cx8.a.
                return cx8.a;
            case 8:
                qb1 advancedSettingsLocal = AdvancedSettingsKt.LocalAdvancedSettings;
                return AdvancedSettings.Default;
            case 9:
                qb1 appLocal = AppLocalsKt.LocalAppValue;
                return DefaultAppValue.INSTANCE;
            case 10:
                AmbientMotionChoice[] values = AmbientMotionChoice.values();
                // values() returns a new copy of the enum constants, and uk2 pairs them with the
                // fully qualified enum name; branches 13 and 19 to 22 use the same pattern.
                return new uk2("com.k2.consolelauncher.core.model.AmbientMotionChoice", values);
            case 11:
                return 0;
            case 12:
                return 32;
            case 13:
                AppDrawerType[] values2 = AppDrawerType.values();
                return new uk2("com.k2.consolelauncher.core.model.AppDrawerType", values2);
            case 14:
                qb1 navigatorLocal = AppNavigatorKt.LocalAppNavigator;
                // A new navigator starting at the main screen is created on each call, so
                // instances from this branch share no navigation state.
                return new AppNavigator(SharedScreen.Main.INSTANCE);
            case 15:
                AppearanceSettings.Companion appearanceCompanion = AppearanceSettings.Companion;
                return ThemeMode.Companion.serializer();
            case 16:
                AppearanceSettings.Companion appearanceCompanion2 = AppearanceSettings.Companion;
                return AmbientMotionChoice.Companion.serializer();
            case 17:
                AppearanceSettings.Companion appearanceCompanion3 = AppearanceSettings.Companion;
                return CursorStyle.Companion.serializer();
            case 18:
                AppearanceSettings.Companion appearanceCompanion4 = AppearanceSettings.Companion;
                return CursorThickness.Companion.serializer();
            case 19:
                AppearanceSettings.Companion appearanceCompanion5 = AppearanceSettings.Companion;
                UserTintSource[] values3 = UserTintSource.values();
                return new uk2("com.k2.consolelauncher.core.model.UserTintSource", values3);
            case 20:
                ArtFilter[] values4 = ArtFilter.values();
                return new uk2("com.k2.consolelauncher.core.model.ArtFilter", values4);
            case 21:
                ArtFit[] values5 = ArtFit.values();
                return new uk2("com.k2.consolelauncher.core.model.ArtFit", values5);
            case 22:
                ArtScreen[] values6 = ArtScreen.values();
                return new uk2("com.k2.consolelauncher.core.model.ArtScreen", values6);
            case 23:
                ArtworkManifest.Companion manifestCompanion = ArtworkManifest.Companion;
                return new zu(o28.a, 2);
            case 24:
                ArtworkManifest.Companion manifestCompanion2 = ArtworkManifest.Companion;
                // Built the same way as index 2, from o28.a and rs4.a with the flag 1.
                return new ak3(o28.a, rs4.a, 1);
            case 25:
                ArtworkSettings.Companion artworkCompanion = ArtworkSettings.Companion;
                return ArtFilter.Companion.serializer();
            case 26:
                ArtworkSettings.Companion artworkCompanion2 = ArtworkSettings.Companion;
                o28 keySerializer = o28.a;
                // The same o28.a instance is passed as both ak3 arguments.
                return new ak3(keySerializer, keySerializer, 1);
            case 27:
                ArtworkSettings.Companion artworkCompanion3 = ArtworkSettings.Companion;
                return new ak3(o28.a, BackgroundFit.Companion.serializer(), 1);
            case 28:
                ArtworkSettingsV1.Companion legacyArtworkCompanion = ArtworkSettingsV1.Companion;
                // Returns the same ArtFilter serializer as index 25, so the V1 and current artwork
                // settings both get it.
                return ArtFilter.Companion.serializer();
            default:
                AudioSettings.Companion audioCompanion = AudioSettings.Companion;
                return VibrationLevel.Companion.serializer();
        }
    }
}
