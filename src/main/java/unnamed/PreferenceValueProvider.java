/*
 * Supplies one flag value chosen by kind: a string, an int narrowed from a long, or a boolean.
 * Each is read from its flag definition after its holder singleton is fetched. Ten shared
 * instances cover kinds 0 to 9, and any kind above 8 reads the same flag as kind 9. A static
 * helper merges one ConfigMap into another without altering a read-only target.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.List;

public final class PreferenceValueProvider implements ValueSupplier {
    /**
     * Shared instances, one per kind. Each holds no state apart from kind, so callers can reuse
     * them.
     */
    public static final PreferenceValueProvider PROVIDER_0 = new PreferenceValueProvider(0);
    public static final PreferenceValueProvider PROVIDER_1 = new PreferenceValueProvider(1);
    public static final PreferenceValueProvider PROVIDER_2 = new PreferenceValueProvider(2);
    public static final PreferenceValueProvider PROVIDER_3 = new PreferenceValueProvider(3);
    public static final PreferenceValueProvider PROVIDER_4 = new PreferenceValueProvider(4);
    public static final PreferenceValueProvider PROVIDER_5 = new PreferenceValueProvider(5);
    public static final PreferenceValueProvider PROVIDER_6 = new PreferenceValueProvider(6);
    public static final PreferenceValueProvider PROVIDER_7 = new PreferenceValueProvider(7);
    public static final PreferenceValueProvider PROVIDER_8 = new PreferenceValueProvider(8);
    public static final PreferenceValueProvider PROVIDER_9 = new PreferenceValueProvider(9);
    public final int kind;

    public PreferenceValueProvider(int kind) {
        this.kind = kind;
    }

    /**
     * Returns target untouched when source is empty, even if target is read-only. Otherwise,
     * source's entries are put into a mutable map, replacing values for keys already present, and
     * that map is returned.
     */
    public static final ConfigMap mergeMaps(Object target, Object source) {
        ConfigMap from = (ConfigMap) target;
        AbstractMap other = (ConfigMap) source;
        if (!other.isEmpty()) {
            // Copies the target first when it is read-only
            if (!from.isMutable) {
                // Callers must use the returned map, because it may be a new copy rather than
                // target.
                from = from.copy();
            }
            from.makeMutable();
            if (!other.isEmpty()) {
                from.putAll(other);
            }
        }
        return from;
    }

    @Override
    public final Object getValue() {
        // Kinds 0 and 3 return strings, kinds 1, 2 and 4 return ints, and kinds 5 to 8 and the
        // default return booleans.
        switch (kind) {
            case 0: {
                List keys = FlagKeys.keys;
                ExperimentsHolder.INSTANCE.get();
                return (String) ExperimentDefinitions.stringFlag.get();
            }
            case 1: {
                List keys = FlagKeys.keys;
                SingletonProvider.INSTANCE.get();
                // The long flag is narrowed to int by dropping its high bits, so 4294967297
                // becomes 1.
                return Integer.valueOf((int) ((Long) FlagDefinitions.intFlagS.get()).longValue());
            }
            case 2: {
                List keys = FlagKeys.keys;
                SingletonProvider.INSTANCE.get();
                return Integer.valueOf((int) ((Long) FlagDefinitions.intFlagJ.get()).longValue());
            }
            case 3: {
                List keys = FlagKeys.keys;
                SingletonProvider.INSTANCE.get();
                return (String) FlagDefinitions.stringFlagD.get();
            }
            case 4: {
                List keys = FlagKeys.keys;
                SingletonProvider.INSTANCE.get();
                return Integer.valueOf((int) ((Long) FlagDefinitions.intFlagX.get()).longValue());
            }
            case 5: {
                List keys = FlagKeys.keys;
                BooleanFlagA flags = (BooleanFlagA) BooleanFlagsA.INSTANCE.supplier.instance;
                // If the flag value is null, the following getClass call throws
                // NullPointerException instead of returning it.
                Boolean enabled = (Boolean) BooleanFlagA.flag.get();
                // null check
                enabled.getClass();
                return enabled;
            }
            case 6: {
                List keys = FlagKeys.keys;
                BooleanFlagB flags = (BooleanFlagB) BooleanFlagsB.INSTANCE.supplier.instance;
                Boolean enabled = (Boolean) BooleanFlagB.flag.get();
                enabled.getClass();
                return enabled;
            }
            case 7: {
                List keys = FlagKeys.keys;
                FeatureFlagsHolder.INSTANCE.get();
                Boolean enabled = (Boolean) FeatureFlagDefinitions.flag.get();
                enabled.getClass();
                return enabled;
            }
            case 8: {
                List keys = FlagKeys.keys;
                BooleanFlagC flags = (BooleanFlagC) BooleanFlagsC.INSTANCE.supplier.instance;
                Boolean enabled = (Boolean) BooleanFlagC.flag.get();
                enabled.getClass();
                return enabled;
            }
            // Unboxing throws on a null flag, and the result is re-boxed with new Boolean, so
            // callers get a distinct object on each call.
            default: {
                BooleanFlagD flags = (BooleanFlagD) BooleanFlagsD.INSTANCE.supplier.instance;
                boolean enabled = (Boolean) BooleanFlagD.flag.get();
                return new Boolean(enabled);
            }
        }
    }
}
