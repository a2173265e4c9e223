/*
 * Shared singletons, one per kind, that read a typed value from a flags holder and also compare
 * local and remote module versions. getValue switches on kind. Each case first reads
 * FlagRegistry.flags, then obtains its holder through get() or delegate.value, and finally returns
 * a static flag's value cast to Integer, Long, String or Boolean. compareVersions does not depend
 * on kind; it asks a VersionProvider for both versions and reduces them to a selection of 0, -1 or
 * 1.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class SettingValueSupplier implements FlagSupplier, VersionPolicy {
    /**
     * Kinds 0 to 9 except 2 have a constant here; an instance built with 2 or any other unlisted
     * number takes the default branch and reads OptionFlags.
     */
    public static final SettingValueSupplier intSetting = new SettingValueSupplier(0);
    public static final SettingValueSupplier boxedLongSetting = new SettingValueSupplier(1);
    public static final SettingValueSupplier stringSetting = new SettingValueSupplier(3);
    public static final SettingValueSupplier altStringSetting = new SettingValueSupplier(4);
    public static final SettingValueSupplier booleanSetting = new SettingValueSupplier(5);
    public static final SettingValueSupplier flagSetting = new SettingValueSupplier(6);
    public static final SettingValueSupplier secondFlagSetting = new SettingValueSupplier(7);
    public static final SettingValueSupplier thirdFlagSetting = new SettingValueSupplier(8);
    public static final SettingValueSupplier fallbackSetting = new SettingValueSupplier(9);
    public final int kind;

    public SettingValueSupplier(int i) {
        this.kind = i;
    }

    @Override
    public Object getValue() {
        switch (this.kind) {
            case 0: {
                // The local is never read; accessing FlagRegistry.flags makes FlagRegistry
                // initialize if it has not yet.
                List flags = FlagRegistry.flags;
                GeneralFlagsSupplier.INSTANCE.get();
                // Narrows the stored Long to int, so values outside the int range wrap; for
                // example, 2^32 + 5 becomes 5.
                return (int) ((Long) GeneralFlags.limitFlag.read()).longValue();
            }
            case 1: {
                List flags = FlagRegistry.flags;
                LimitFlagsSupplier.INSTANCE.get();
                return (Long) LimitFlags.limitFlag.read();
            }
            case 3: {
                List flags = FlagRegistry.flags;
                GeneralFlagsSupplier.INSTANCE.get();
                return (String) GeneralFlags.primaryStringFlag.read();
            }
            case 4: {
                List flags = FlagRegistry.flags;
                GeneralFlagsSupplier.INSTANCE.get();
                return (String) GeneralFlags.secondaryStringFlag.read();
            }
            case 5: {
                List flags = FlagRegistry.flags;
                GeneralFlagsSupplier.INSTANCE.get();
                return (Boolean) GeneralFlags.enabledFlag.read();
            }
            case 6: {
                List flags = FlagRegistry.flags;
                // This case reads the holder through delegate.value instead of get(), and the cast
                // result is never read.
                ToggleFlags toggleFlags = (ToggleFlags) ToggleFlagsSupplier.INSTANCE.delegate.value;
                return (Boolean) ToggleFlags.enabledFlag.read();
            }
            case 7: {
                List flags = FlagRegistry.flags;
                SwitchFlags switchFlags = (SwitchFlags) SwitchFlagsSupplier.INSTANCE.delegate.value;
                return (Boolean) SwitchFlags.enabledFlag.read();
            }
            case 8: {
                List flags = FlagRegistry.flags;
                GateFlagsSupplier.INSTANCE.get();
                return (Boolean) GateFlags.enabledFlag.read();
            }
            default: {
                List flags = FlagRegistry.flags;
                OptionFlags optionFlags = (OptionFlags) OptionFlagsSupplier.INSTANCE.delegate.value;
                return (Boolean) OptionFlags.enabledFlag.read();
            }
        }
    }

    @Override
    public ModuleSelection compareVersions(Context context, String str, VersionProvider installedVersionInfo) {
        ModuleSelection result = new ModuleSelection();
        result.localVersion = installedVersionInfo.getLocalVersion(context, str);
        // The remote lookup is told whether the local version is 0.
        result.remoteVersion = installedVersionInfo.getRemoteVersion(context, str, result.localVersion == 0);
        int i = result.localVersion;
        // Both versions 0 give 0, a local version at least as high as the remote gives -1, and a
        // lower one gives 1. For example, local 3 and remote 5 give 1, local 5 and remote 5 give
        // -1, and local 0 and remote 2 give 1.
        result.selection = (i == 0 && result.remoteVersion == 0) ? 0 : (i >= result.remoteVersion ? -1 : 1);
        return result;
    }
}
