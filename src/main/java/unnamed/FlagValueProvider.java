/*
 * Provides flag values chosen by an integer index that is fixed at construction, with ten shared
 * instances for indices 0 to 9. provide switches on the index, calls the matching definitions
 * supplier's get, then reads the static flag and returns it. The class also hosts mergeMaps, a
 * static helper that merges one ExtensibleMap into another without writing to a target that is not
 * mutable.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.List;

public final class FlagValueProvider implements ValueSupplier
{

    public FlagValueProvider(int i)
    {
        index = i;
    }


    /**
     * Returns target with every entry of the source added, or target itself when the source is
     * empty. A target whose mutable flag is false is not modified: an empty one is replaced by a
     * new ExtensibleMap, a non-empty one by a copy marked mutable, and the entries go into that
     * new map. Callers must use the returned map, since it can differ from the first argument.
     * Keys from the source overwrite equal keys through putAll.
     */
    public static final ExtensibleMap mergeMaps(Object objs, Object objs1)
    {
        ExtensibleMap target = (ExtensibleMap) objs;
        AbstractMap map = (ExtensibleMap) objs1;
        if (!map.isEmpty())
        {
            if (!target.mutable)
            {
                if (target.isEmpty())
                {
                    target = new ExtensibleMap();
                }
                else
                {
                    target = new ExtensibleMap(target);
                    target.mutable = true;
                }
            }
            target.checkMutable();
            if (!map.isEmpty())
            {
                target.putAll(map);
            }
        }
        return target;
    }

    /**
     * Cases 0 to 8 each read one flag; index 9, and any other value, reaches the default branch.
     * Each branch loads FlagSources.all and calls its supplier's get before reading the flag, so
     * that work runs on every call.
     */
    @Override
    public Object provide()
    {
        int i = index;
        switch(i)
        {
        case 0:
        {
            List flags = FlagSources.all;
            FlagDefinitionsSupplier.INSTANCE.get();
            Long l = (Long) FlagDefinitions.primaryLongFlag.value();
            // getClass on the result throws NullPointerException when the flag yields null, so a
            // null Long is never returned from this branch.
            l.getClass();
            return l;
        }

        case 1:
        {
            List flags = FlagSources.all;
            ExperimentDefinitionsSupplier.INSTANCE.get();
            // The long is narrowed by an int cast that keeps only the low 32 bits, so 5000000000
            // becomes 705032704; case 5 narrows the same way.
            return (int) ((Long) ExperimentDefinitions.intFlag.value()).longValue();
        }

        case 2:
        {
            List flags = FlagSources.all;
            FlagDefinitionsSupplier.INSTANCE.get();
            Long l = (Long) FlagDefinitions.secondaryLongFlag.value();
            l.getClass();
            return l;
        }

        case 3:
        {
            List flags = FlagSources.all;
            FlagDefinitionsSupplier.INSTANCE.get();
            // The string case returns the value as cast, with no null check, unlike the Long and
            // Boolean cases.
            return (String) FlagDefinitions.stringFlag.value();
        }

        case 4:
        {
            List flags = FlagSources.all;
            FlagDefinitionsSupplier.INSTANCE.get();
            Long l = (Long) FlagDefinitions.tertiaryLongFlag.value();
            l.getClass();
            return l;
        }

        case 5:
        {
            List flags = FlagSources.all;
            FlagDefinitionsSupplier.INSTANCE.get();
            return (int) ((Long) FlagDefinitions.intFlag.value()).longValue();
        }

        case 6:
        {
            List flags = FlagSources.all;
            FlagsProvider provider = (FlagsProvider) FlagsProviderSupplier.INSTANCE.delegate.value;
            Boolean b = (Boolean) FlagsProvider.booleanFlag.value();
            b.getClass();
            return b;
        }

        case 7:
        {
            List flags = FlagSources.all;
            FeatureFlagDefinitionsSupplier.INSTANCE.get();
            Boolean b = (Boolean) FeatureFlagDefinitions.firstBooleanFlag.value();
            b.getClass();
            return b;
        }

        case 8:
        {
            List flags = FlagSources.all;
            FeatureFlagDefinitionsSupplier.INSTANCE.get();
            Boolean b = (Boolean) FeatureFlagDefinitions.secondBooleanFlag.value();
            b.getClass();
            return b;
        }

        default:
        {
            List flags = FlagSources.all;
            FlagDefinitionsSupplier.INSTANCE.get();
            Long l = (Long) FlagDefinitions.fallbackLongFlag.value();
            l.getClass();
            return l;
        }
        }
    }

    /**
     * The index is chosen at construction, selects the branch in provide and is never changed.
     */
    public final int index;
    /**
     * The shared instances cover indices 0 through 9 in declaration order; longFlagFourth, with
     * index 9, is served by the default branch and reads fallbackLongFlag.
     */
    public static final FlagValueProvider longFlagDefault = new FlagValueProvider(0);
    public static final FlagValueProvider intFlagDefault;
    public static final FlagValueProvider longFlagSecond;
    public static final FlagValueProvider stringFlag;
    public static final FlagValueProvider longFlagThird;
    public static final FlagValueProvider intFlagSecond;
    public static final FlagValueProvider booleanFlagFirst;
    public static final FlagValueProvider booleanFlagSecond;
    public static final FlagValueProvider booleanFlagThird;
    public static final FlagValueProvider longFlagFourth;
    static
    {
        intFlagDefault = new FlagValueProvider(1);
        longFlagSecond = new FlagValueProvider(2);
        stringFlag = new FlagValueProvider(3);
        longFlagThird = new FlagValueProvider(4);
        intFlagSecond = new FlagValueProvider(5);
        booleanFlagFirst = new FlagValueProvider(6);
        booleanFlagSecond = new FlagValueProvider(7);
        booleanFlagThird = new FlagValueProvider(8);
        longFlagFourth = new FlagValueProvider(9);
    }
}
