/*
 * One callback class whose variant, fixed at construction, selects one of many one-argument
 * updates that all use the same captured boolean. Most variants take an immutable settings object
 * and return a copy with one boolean field set to that flag. Others change the passed object and
 * return UnitValue.INSTANCE, or map an integer. Variant 28 registers a new variant-29 instance on
 * a player, so those two work as a pair.
 */
package unnamed;

import com.k2.consolelauncher.core.model.AccountsSettings;
import com.k2.consolelauncher.core.model.AppearanceSettings;
import com.k2.consolelauncher.core.model.ControlsSettings;
import com.k2.consolelauncher.core.model.DisplaySettings;
import com.k2.consolelauncher.core.model.EntitlementsSettings;
import com.k2.consolelauncher.core.model.InputSettings;
import com.k2.consolelauncher.core.model.IntegrationsSettings;
import com.k2.consolelauncher.core.model.LibrarySettings;
import com.k2.consolelauncher.core.model.TileStyle;
import com.k2.consolelauncher.feature.home.presentation.home_menus.HomeEditModeKt;

public final class SettingsUpdateLambda implements UnaryCallback {
    /**
     * Values above 28 fall through to the default branch, the same as 29.
     */
    public final int variant;
    public final boolean flag;

    public SettingsUpdateLambda(boolean z, int i) {
        this.variant = i;
        this.flag = z;
    }

    /**
     * The getClass() calls act as null checks, so a null argument throws NullPointerException
     * before any copy is made. An argument of the wrong type for the variant throws
     * ClassCastException at the cast.
     */
    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        boolean z = this.flag;
        UnitValue c = UnitValue.INSTANCE;
        switch (i) {
            case 0:
                IntegrationsSettings s = (IntegrationsSettings) obj;
                s.getClass();
                // copy$default copies every field. Parameters marked defaulted in the trailing
                // mask keep their current values, so the placeholder arguments in those positions
                // are ignored and only the position holding z changes.
                return IntegrationsSettings.copy$default(s, null, false, null, z, 7);
            case 1:
                AccountsSettings s2 = (AccountsSettings) obj;
                s2.getClass();
                return AccountsSettings.copy$default(s2, null, null, null, null, null, null, null, z, 127);
            // Variants 2, 13, 15 and 27 do the same thing: they set hasPlayableUris on the mutable
            // state and return Unit rather than a new object.
            case 2:
                CompositionState2 s3 = (CompositionState2) obj;
                s3.getClass();
                CompositionStates.setHasPlayableUris(s3, z);
                return c;
            case 3:
                AppearanceSettings s4 = (AppearanceSettings) obj;
                s4.getClass();
                return AppearanceSettings.copy$default(s4, null, null, false, null, false, null, null, null, z, false, false, false, null, null, null, null, null, null, null, false, null, null, 16776191);
            case 4:
                AppearanceSettings s5 = (AppearanceSettings) obj;
                s5.getClass();
                return AppearanceSettings.copy$default(s5, null, null, z, null, false, null, null, null, null, false, false, false, null, null, null, null, null, null, null, false, null, null, 16777207);
            case 5:
                TileStyle s6 = (TileStyle) obj;
                s6.getClass();
                return TileStyle.copy$default(s6, 0.0f, null, z, 3);
            case 6:
                int value = ((Integer) obj).intValue();
                // Negates when the flag is false, then divides with truncation toward zero. For
                // example, 25 with flag false gives -25 / 10 = -2, and with flag true gives 2.
                return Integer.valueOf((!z ? -value : value) / 10);
            case 7:
                int i2 = ((Integer) obj).intValue();
                // Mirror of variant 6: a true flag negates, so 25 gives -2. A value of 7 gives 0
                // either way.
                return Integer.valueOf((z ? -i2 : i2) / 10);
            case 8:
                ControlsSettings riSettings = (ControlsSettings) obj;
                riSettings.getClass();
                // Builds a fresh ControlsSettings from the flag alone; the incoming object is only
                // null-checked.
                return new ControlsSettings(z);
            case 9:
                InputSettings input = (InputSettings) obj;
                input.getClass();
                return InputSettings.copy$default(input, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, z, 16383);
            case 10:
                PlaybackListener player = (PlaybackListener) obj;
                player.getClass();
                // Only ever disables; a false flag leaves the player's enabled state untouched.
                if (z) {
                    player.setEnabled(false);
                }
                return c;
            case 11:
                EntitlementsSettings subsSettings = (EntitlementsSettings) obj;
                subsSettings.getClass();
                // Likewise rebuilt from the flag alone, ignoring the old object's contents.
                return new EntitlementsSettings(z);
            case 12:
                DisplaySettings d = (DisplaySettings) obj;
                d.getClass();
                return DisplaySettings.copy$default(d, null, null, null, z, null, null, null, 479);
            case 13:
                CompositionState2 s7 = (CompositionState2) obj;
                ModeKey editModeKey = HomeEditModeKt.editModeKey;
                s7.getClass();
                CompositionStates.setHasPlayableUris(s7, z);
                return c;
            case 14:
                LayerProperties layer = (LayerProperties) obj;
                layer.getClass();
                // Turns the layer upside down when the flag is true and resets the rotation to
                // zero otherwise.
                layer.setRotation(z ? 180.0f : 0.0f);
                return c;
            case 15:
                CompositionState2 s8 = (CompositionState2) obj;
                s8.getClass();
                CompositionStates.setHasPlayableUris(s8, z);
                return c;
            case 16:
                LibrarySettings s9 = (LibrarySettings) obj;
                s9.getClass();
                // Variants 16 through 26 each set a different LibrarySettings boolean. The
                // position of z and the mask vary together, so changing one of them means changing
                // the other to match.
                return LibrarySettings.copy$default(s9, null, false, false, z, false, false, false, null, null, false, null, false, false, false, null, false, 0L, 1048567);
            case 17:
                LibrarySettings s10 = (LibrarySettings) obj;
                s10.getClass();
                return LibrarySettings.copy$default(s10, null, false, false, false, false, false, false, null, null, false, null, false, z, false, null, false, 0L, 1032191);
            case 18:
                LibrarySettings s11 = (LibrarySettings) obj;
                s11.getClass();
                return LibrarySettings.copy$default(s11, null, false, false, false, false, false, z, null, null, false, null, false, false, false, null, false, 0L, 1048447);
            case 19:
                LibrarySettings s12 = (LibrarySettings) obj;
                s12.getClass();
                return LibrarySettings.copy$default(s12, null, false, false, false, false, false, false, null, null, false, null, false, false, false, null, z, 0L, 786431);
            case 20:
                LibrarySettings s13 = (LibrarySettings) obj;
                s13.getClass();
                return LibrarySettings.copy$default(s13, null, z, false, false, false, false, false, null, null, false, null, false, false, false, null, false, 0L, 1048573);
            case 21:
                LibrarySettings s14 = (LibrarySettings) obj;
                s14.getClass();
                return LibrarySettings.copy$default(s14, null, false, false, false, false, false, false, null, null, false, null, false, false, z, null, false, 0L, 1015807);
            case 22:
                LibrarySettings s15 = (LibrarySettings) obj;
                s15.getClass();
                return LibrarySettings.copy$default(s15, null, false, false, false, false, false, false, null, null, z, null, false, false, false, null, false, 0L, 1046527);
            case 23:
                LibrarySettings s16 = (LibrarySettings) obj;
                s16.getClass();
                return LibrarySettings.copy$default(s16, null, false, false, false, z, false, false, null, null, false, null, false, false, false, null, false, 0L, 1048559);
            case 24:
                LibrarySettings s17 = (LibrarySettings) obj;
                s17.getClass();
                return LibrarySettings.copy$default(s17, null, false, false, false, false, false, false, null, null, false, null, z, false, false, null, false, 0L, 1040383);
            case 25:
                LibrarySettings s18 = (LibrarySettings) obj;
                s18.getClass();
                return LibrarySettings.copy$default(s18, null, false, false, false, false, z, false, null, null, false, null, false, false, false, null, false, 0L, 1048511);
            case 26:
                LibrarySettings s19 = (LibrarySettings) obj;
                s19.getClass();
                return LibrarySettings.copy$default(s19, null, false, z, false, false, false, false, null, null, false, null, false, false, false, null, false, 0L, 1048571);
            case 27:
                CompositionState2 s20 = (CompositionState2) obj;
                s20.getClass();
                CompositionStates.setHasPlayableUris(s20, z);
                return c;
            case 28:
                PlaybackListener player2 = (PlaybackListener) obj;
                player2.getClass();
                // The flag is carried into variant 29, wrapped in a CallbackWrapper, and
                // registered on the player.
                SettingsUpdateLambda mapper = new SettingsUpdateLambda(z, 29);
                player2.register(new CallbackWrapper(mapper, 5));
                return c;
            // Uses the incoming value only for its cast and returns FocusListener.ENABLED or
            // DISABLED according to the flag.
            default:
                PlayerValue val = (PlayerValue) obj;
                return z ? FocusListener.ENABLED : FocusListener.DISABLED;
        }
    }
}
