/*
 * Reads one typed setting from flag stores, selected by readerKind, and forwards permission checks
 * to PermissionChecks. Shared instances are created once in the static block, one per kind.
 * Callers pick one and call read to get a String, an Integer or a Boolean boxed as Object.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class SettingReader implements ValueReader, PermissionCheck {
    public static final SettingReader booleanSettingReader;
    public static final SettingReader booleanSettingReaderB;
    public static final SettingReader booleanValueReader;
    public static final SettingReader intSettingReader;
    public static final SettingReader intSettingReaderI;
    public static final SettingReader intSettingReaderW;
    public static final SettingReader secondIntSettingReader;
    public static final SettingReader stringSettingReader;
    public static final SettingReader stringSettingReaderW;
    /**
     * Kinds map to values: 0 textSetting, 1 intSetting, 2 secondIntSetting, 3 secondTextSetting, 4
     * thirdIntSetting, 5 fourthIntSetting, 7 ToggleFlags.enabled, 8 FeatureFlags.enabled, anything
     * else ExtraFlags.enabled.
     */
    public final int readerKind;

    static {
        // Kind 6 gets no shared instance; a reader built with 6 falls to the default branch like
        // kind 9.
        stringSettingReader = new SettingReader(0);
        intSettingReader = new SettingReader(1);
        secondIntSettingReader = new SettingReader(2);
        stringSettingReaderW = new SettingReader(3);
        intSettingReaderW = new SettingReader(4);
        intSettingReaderI = new SettingReader(5);
        booleanSettingReader = new SettingReader(7);
        booleanSettingReaderB = new SettingReader(8);
        booleanValueReader = new SettingReader(9);
    }

    public SettingReader(int readerKind) {
        this.readerKind = readerKind;
    }

    /**
     * Both permission methods pass their arguments straight to PermissionChecks and return its int
     * result, with no dependence on readerKind.
     */
    @Override
    public int checkPermission(Context context, String str) {
        return PermissionChecks.check(context, str);
    }

    @Override
    public int checkPermissionFlagged(Context context, String str, boolean flag) {
        return PermissionChecks.checkFlagged(context, str, flag);
    }

    @Override
    public Object read() {
        switch (this.readerKind) {
            case 0:
                {
                    List flags = FlagRegistry.flags;
                    MainFlagsSource.INSTANCE.get();
                    return (String) MainFlags.textSetting.value();
                }
            case 1:
                {
                    List flags = FlagRegistry.flags;
                    MainFlagsSource.INSTANCE.get();
                    // Integer settings arrive as Long and are narrowed by the int cast, so 42L
                    // comes back as Integer 42; a value outside int range keeps only its low 32
                    // bits.
                    return (int) ((Long) MainFlags.intSetting.value()).longValue();
                }
            case 2:
                {
                    List flags = FlagRegistry.flags;
                    MainFlagsSource.INSTANCE.get();
                    return (int) ((Long) MainFlags.secondIntSetting.value()).longValue();
                }
            case 3:
                {
                    List flags = FlagRegistry.flags;
                    MainFlagsSource.INSTANCE.get();
                    return (String) MainFlags.secondTextSetting.value();
                }
            case 4:
                {
                    List flags = FlagRegistry.flags;
                    MainFlagsSource.INSTANCE.get();
                    return (int) ((Long) MainFlags.thirdIntSetting.value()).longValue();
                }
            case 5:
                {
                    List flags = FlagRegistry.flags;
                    MainFlagsSource.INSTANCE.get();
                    return (int) ((Long) MainFlags.fourthIntSetting.value()).longValue();
                }
            case 7:
                {
                    List flags = FlagRegistry.flags;
                    ToggleFlagsSource.INSTANCE.get();
                    Boolean enabled = (Boolean) ToggleFlags.enabled.value();
                    // getClass throws NullPointerException when the flag holds null, so this
                    // branch never returns null.
                    enabled.getClass();
                    return enabled;
                }
            case 8:
                {
                    List flags = FlagRegistry.flags;
                    FeatureFlags flagsHolder = (FeatureFlags) FeatureFlagsSource.INSTANCE.holder.value;
                    Boolean enabled = (Boolean) FeatureFlags.enabled.value();
                    enabled.getClass();
                    return enabled;
                }
            default:
                {
                    ExtraFlags flagsHolder = (ExtraFlags) ExtraFlagsSource.INSTANCE.holder.value;
                    // Unboxing throws on a null flag value; the primitive is then boxed again into
                    // a fresh Boolean.
                    boolean booleanValue = (Boolean) ExtraFlags.enabled.value();
                    return new Boolean(booleanValue);
                }
        }
    }
}
