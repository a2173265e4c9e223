/*
 * Object whose behaviour is selected by kind, serving three roles. As a ValueSupplier, each public
 * constant reads one fixed flag value. As an AdapterRegistry it reports no adapters. As a
 * WorkFactory it builds a VersionSelection from a local version and, if that is 0, a remote
 * version. The constants cover kinds 0 through 9.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class PreferenceReader implements ValueSupplier, WorkFactory, AdapterRegistry {
    public final int kind;
    public static final PreferenceReader BOOLEAN = new PreferenceReader(0);
    public static final PreferenceReader DOUBLE = new PreferenceReader(1);
    public static final PreferenceReader LONG = new PreferenceReader(2);
    public static final PreferenceReader LONG_ALT = new PreferenceReader(3);
    public static final PreferenceReader INT = new PreferenceReader(4);
    public static final PreferenceReader BOOLEAN_ALT = new PreferenceReader(5);
    public static final PreferenceReader LONG_SECOND = new PreferenceReader(6);
    public static final PreferenceReader INT_SECOND = new PreferenceReader(7);
    public static final PreferenceReader BOOLEAN_SECOND = new PreferenceReader(8);
    public static final PreferenceReader BOOLEAN_THIRD = new PreferenceReader(9);

    public PreferenceReader(int i) {
        this.kind = i;
    }

    @Override
    public final Object getValue() {
        switch (this.kind) {
            case 0:
                {
                    // Reading FlagRegistry.ALL_FLAGS forces that class to be initialized, and the
                    // provider is fetched before the flag is read; neither result is used.
                    List flags = FlagRegistry.ALL_FLAGS;
                    ExperimentFlagsProvider.INSTANCE.get();
                    return (Boolean) ExperimentFlags.BOOLEAN_FLAG.value();
                }
            case 1:
                {
                    List flags = FlagRegistry.ALL_FLAGS;
                    ExperimentFlagsProvider.INSTANCE.get();
                    return (Double) ExperimentFlags.DOUBLE_FLAG.value();
                }
            case 2:
                {
                    List flags = FlagRegistry.ALL_FLAGS;
                    ConfigFlagsProvider.INSTANCE.get();
                    return (Long) ConfigFlags.LONG_FLAG.value();
                }
            case 3:
                {
                    List flags = FlagRegistry.ALL_FLAGS;
                    ConfigFlagsProvider.INSTANCE.get();
                    return (Long) ConfigFlags.LONG_ALT_FLAG.value();
                }
            case 4:
                {
                    List flags = FlagRegistry.ALL_FLAGS;
                    ConfigFlagsProvider.INSTANCE.get();
                    // The flag holds a Long, which a plain cast narrows to int, so out-of-range
                    // values wrap: 4294967297 becomes 1.
                    return (int) ((Long) ConfigFlags.INT_FLAG.value()).longValue();
                }
            case 5:
                {
                    List flags = FlagRegistry.ALL_FLAGS;
                    VersionFlags versionFlags = (VersionFlags) VersionFlagsProvider.INSTANCE.supplier.instance;
                    return (Boolean) VersionFlags.BOOLEAN_ALT_FLAG.value();
                }
            case 6:
                {
                    List flags = FlagRegistry.ALL_FLAGS;
                    ConsentFlags consentFlags = (ConsentFlags) ConsentFlagsProvider.INSTANCE.supplier.instance;
                    // LONG_SECOND also returns an int, narrowed the same way.
                    return (int) ((Long) ConsentFlags.LONG_SECOND_FLAG.value()).longValue();
                }
            case 7:
                {
                    List flags = FlagRegistry.ALL_FLAGS;
                    ConfigFlagsProvider.INSTANCE.get();
                    return (int) ((Long) ConfigFlags.INT_SECOND_FLAG.value()).longValue();
                }
            case 8:
                {
                    List flags = FlagRegistry.ALL_FLAGS;
                    SharedFlags sharedFlags = (SharedFlags) SharedFlagsProvider.INSTANCE.supplier.instance;
                    return (Boolean) SharedFlags.BOOLEAN_SECOND_FLAG.value();
                }
            // Kind 9 and any unlisted kind land here; this branch skips the FlagRegistry read and
            // returns a newly boxed Boolean.
            default:
                {
                    OverlayFlags overlayFlags = (OverlayFlags) OverlayFlagsProvider.INSTANCE.supplier.instance;
                    boolean booleanValue = (Boolean) OverlayFlags.BOOLEAN_THIRD_FLAG.value();
                    return new Boolean(booleanValue);
                }
        }
    }

    /**
     * hasAdapter answers false for every type, and getAdapter throws for every type.
     */
    @Override
    public final CodedMessageInfo getAdapter(Class messageType) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public final boolean hasAdapter(Class messageType) {
        return false;
    }

    /**
     * The local version takes priority: a nonzero local version selects -1, and the remote lookup
     * is skipped. Otherwise the remote version is read with true, and a nonzero result selects 1.
     * When both versions are 0, selection keeps whatever value the new object gave it.
     */
    @Override
    public final VersionSelection create(Context appContext, String workerClassName, VersionSource workerParameters) {
        VersionSelection result = new VersionSelection();
        int localVersion = workerParameters.getLocalVersion(appContext, workerClassName);
        result.localVersion = localVersion;
        if (localVersion != 0) {
            result.selection = -1;
            return result;
        }
        int remoteVersion = workerParameters.getRemoteVersion(appContext, workerClassName, true);
        result.remoteVersion = remoteVersion;
        if (remoteVersion != 0) {
            result.selection = 1;
        }
        return result;
    }
}
