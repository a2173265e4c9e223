/*
 * Nine shared providers, each reading one typed value from a flag holder chosen by its mode. get
 * touches FlagRegistry.registered, prepares the holder through its supplier, then reads the flag.
 * Long and String flags come back as stored, int flags are stored as Long and narrowed, and
 * boolean flags come back boxed. As a ClassResolver it never resolves anything: isAvailable is
 * always false and findDefinition throws.
 */
package unnamed;

import java.util.List;

public final class PrefValueProvider implements ValueSupplier, ClassResolver {
    public static final PrefValueProvider longValueFirst;
    public static final PrefValueProvider longValueSecond;
    public static final PrefValueProvider intValueFirst;
    public static final PrefValueProvider stringValue;
    public static final PrefValueProvider intValueSecond;
    public static final PrefValueProvider booleanValueFirst;
    public static final PrefValueProvider booleanValueSecond;
    public static final PrefValueProvider booleanValueThird;
    public static final PrefValueProvider intValueThird;
    /**
     * Selects the branch in get; any value other than 0 to 7 takes the default branch.
     */
    public final int mode;

    public PrefValueProvider(int i) {
        mode = i;
    }

    static {
        PrefValueProvider prefValueProvider = new PrefValueProvider(0);
        longValueFirst = prefValueProvider;
        PrefValueProvider prefValueProvider2 = new PrefValueProvider(1);
        longValueSecond = prefValueProvider2;
        PrefValueProvider prefValueProvider3 = new PrefValueProvider(2);
        intValueFirst = prefValueProvider3;
        PrefValueProvider prefValueProvider4 = new PrefValueProvider(3);
        stringValue = prefValueProvider4;
        PrefValueProvider prefValueProvider5 = new PrefValueProvider(4);
        intValueSecond = prefValueProvider5;
        PrefValueProvider prefValueProvider6 = new PrefValueProvider(5);
        booleanValueFirst = prefValueProvider6;
        PrefValueProvider prefValueProvider7 = new PrefValueProvider(6);
        booleanValueSecond = prefValueProvider7;
        PrefValueProvider prefValueProvider8 = new PrefValueProvider(7);
        booleanValueThird = prefValueProvider8;
        // Mode 8 is skipped; 9 lands in get's default branch, which reads thirdInt.
        PrefValueProvider prefValueProvider9 = new PrefValueProvider(9);
        intValueThird = prefValueProvider9;
    }

    @Override
    public Object get() {
        switch (this.mode) {
            case 0:
                {
                    List registered = FlagRegistry.registered;
                    CoreFlagsSupplier.INSTANCE.get();
                    // The cast throws ClassCastException if the flag holds something other than a
                    // Long.
                    Long l = (Long) CoreFlags.firstLong.read();
                    return l;
                }
            case 1:
                {
                    List registered = FlagRegistry.registered;
                    SecondLongFlagsSupplier.INSTANCE.get();
                    Long l2 = (Long) SecondLongFlags.secondLong.read();
                    return l2;
                }
            case 2:
                {
                    List registered = FlagRegistry.registered;
                    CoreFlagsSupplier.INSTANCE.get();
                    // Narrowing keeps the low 32 bits, so a stored 4294967297 comes back as 1; a
                    // null value fails at longValue with NullPointerException.
                    return (int) ((Long) CoreFlags.firstInt.read()).longValue();
                }
            case 3:
                {
                    List registered = FlagRegistry.registered;
                    CoreFlagsSupplier.INSTANCE.get();
                    // A value that is not a String throws ClassCastException here.
                    return (String) CoreFlags.stringFlag.read();
                }
            case 4:
                {
                    List registered = FlagRegistry.registered;
                    CoreFlagsSupplier.INSTANCE.get();
                    return (int) ((Long) CoreFlags.secondInt.read()).longValue();
                }
            case 5:
                {
                    List registered = FlagRegistry.registered;
                    CoreFlagsSupplier.INSTANCE.get();
                    Boolean bool = (Boolean) CoreFlags.firstBoolean.read();
                    return bool;
                }
            case 6:
                {
                    List registered = FlagRegistry.registered;
                    // This branch reaches the holder through the supplier's delegate value rather
                    // than by calling get().
                    SecondBooleanFlags flags = (SecondBooleanFlags) SecondBooleanFlagsSupplier.INSTANCE.delegate.value;
                    Boolean bool2 = (Boolean) SecondBooleanFlags.secondBoolean.read();
                    return bool2;
                }
            case 7:
                {
                    List registered = FlagRegistry.registered;
                    // Same access pattern as mode 6, applied to the third boolean flag.
                    ThirdBooleanFlags flags = (ThirdBooleanFlags) ThirdBooleanFlagsSupplier.INSTANCE.delegate.value;
                    Boolean bool3 = (Boolean) ThirdBooleanFlags.thirdBoolean.read();
                    return bool3;
                }
            default:
                {
                    List registered = FlagRegistry.registered;
                    CoreFlagsSupplier.INSTANCE.get();
                    // The default branch narrows its value the same way as modes 2 and 4.
                    return (int) ((Long) CoreFlags.thirdInt.read()).longValue();
                }
        }
    }

    @Override
    public boolean isAvailable(Class type) {
        // Always reports that no definition exists, so callers should check here before calling
        // findDefinition.
        return false;
    }

    @Override
    public ClassInfo findDefinition(Class type) {
        // Reaching this means the false from isAvailable was ignored; the call fails at once
        // instead of returning a value.
        throw new IllegalStateException("This should never be called.");
    }
}
