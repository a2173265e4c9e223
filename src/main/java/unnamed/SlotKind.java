/*
 * Bundles several interface implementations behind one small class whose int kind picks the
 * behavior of supply() and toString(), alongside a set of helpers. supply() reads a feature flag
 * chosen by kind, get() builds a SchedulePlan for three priorities, and childHitTest routes a
 * node's hit test to its outer coordinator. The helpers share no state except the weak
 * view-to-holder map behind holderFor and rememberHolder. They cover a class-file filter, a signed
 * piecewise-linear curve, dimension-state factories, protocol-name encoding, length-to-pixel
 * rounding and a file stat lookup. Many listener methods do nothing or return a constant.
 */
package unnamed;

import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class SlotKind implements ShortcutTileListener, ChildHitTester, SlotObserver, InstanceProvider, Combiner, ValueSupplier {
    /**
     * Kinds 23–28 each have their own supply branch, while 22 and 29 fall to the default flag;
     * none of these constants uses 16, so toString gives the Object form for all of them.
     */
    public static final SlotKind KIND_22 = new SlotKind(22);
    public static final SlotKind KIND_23 = new SlotKind(23);
    public static final SlotKind KIND_24 = new SlotKind(24);
    public static final SlotKind KIND_25 = new SlotKind(25);
    public static final SlotKind KIND_26 = new SlotKind(26);
    public static final SlotKind KIND_27 = new SlotKind(27);
    public static final SlotKind KIND_28 = new SlotKind(28);
    public static final SlotKind KIND_29 = new SlotKind(29);
    public final int kind;

    public SlotKind(int kind) {
        this.kind = kind;
    }

    public static final boolean isNotClassFile(PathEntry entry) {
        PathEntry unused = PathConstants.ROOT;
        // Case-insensitive suffix test, so "A.CLASS" and "a.class" are both rejected while
        // "a.classes" is kept.
        return !StringMatch.endsWith(entry.name(), ".class", true);
    }

    // Piecewise-linear lookup on |value|; the sign is restored on the result.
    public static final float lookupCurve(float value, float[] xs, float[] ys) {
        float absValue = Math.abs(value);
        float sign = Math.signum(value);
        // xs must be sorted ascending and ys at least as long as xs; otherwise the search and the
        // indexing below give wrong or out-of-range results.
        int index = Arrays.binarySearch(xs, absValue);
        if (index >= 0) {
            return sign * ys[index];
        }
        // A miss returns -(insertion)-1; adding 1 and negating recovers the insertion point.
        // Example: with xs {1,2,4} and |value| 3, the search gives -3, so insertion is 2 and lower
        // is 1.
        index++;
        int insertion = -index;
        int lower = insertion - 1;
        // Beyond the last x, the curve continues on the line from the origin through the last
        // point. It multiplies by the signed value, so no sign fix is needed: ys {10,20,30} and
        // value -8 give 30/4*-8 = -60. A last x of 0 yields 0.
        if (lower >= xs.length - 1) {
            float lastX = xs[xs.length - 1];
            float lastY = ys[xs.length - 1];
            if (lastX == 0.0F) {
                return 0.0F;
            }
            return lastY / lastX * value;
        }
        float yHigh;
        float xHigh;
        float xLow;
        float yLow;
        // Below the first x the segment starts at the origin: value 0.5 gives t = 0.5 and
        // ys[0]*0.5 = 5.
        if (lower == -1) {
            xHigh = xs[0];
            yHigh = ys[0];
            xLow = 0.0F;
            yLow = 0.0F;
        } else {
            xLow = xs[lower];
            xHigh = xs[insertion];
            yLow = ys[lower];
            yHigh = ys[insertion];
        }
        // t is clamped to [0,1] and is 0 for equal xs; for |value| 3 above, t = (3-2)/(4-2) = 0.5
        // and the result is 25.
        return ((yHigh - yLow) * Math.max(0.0F, Math.min(1.0F, xLow == xHigh ? 0.0F : (absValue - xLow) / (xHigh - xLow))) + yLow) * sign;
    }

    public static final DimensionState newDimension(int index, String label) {
        WeakHashMap cache = ViewStateHolder.BY_VIEW;
        return new DimensionState(index, label);
    }

    /**
     * The index argument is not used; the placeholder carries only the label and four zero edge
     * values.
     */
    public static final FixedDimensionState newPlaceholder(int index, String label) {
        WeakHashMap cache = ViewStateHolder.BY_VIEW;
        return new FixedDimensionState(new EdgeValues(0, 0, 0, 0), label);
    }

    /**
     * Keeps list order, drops every HTTP_1_0 entry and returns each remaining protocol's token;
     * every element must be a WireProtocol.
     */
    public static ArrayList protocolNames(List list) {
        ArrayList kept = new ArrayList<>();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object item;
            Object copy = item = iterator.next();
            if ((WireProtocol) item != WireProtocol.HTTP_1_0) {
                kept.add(copy);
            }
        }
        ArrayList names = new ArrayList<>(CollectionSizer.sizeOrDefault(kept, 10));
        for (WireProtocol protocol : (ArrayList<WireProtocol>) kept) {
            names.add(protocol.token);
        }
        return names;
    }

    /**
     * Writes each token as one byte holding the String's length, followed by its UTF-8 text, e.g.
     * a single "h2" yields 2, 'h', '2'; an empty list gives an empty array.
     */
    public static byte[] encodeProtocols(List list) {
        list.getClass();
        Buffer2 buffer = new Buffer2();
        for (String name : (ArrayList<String>) protocolNames(list)) {
            buffer.writeByte(name.length());
            buffer.writeUtf8(name);
        }
        return buffer.readByteArray(buffer.size);
    }

    /**
     * Returns the shared holder for the composition's current view. The effect callback is rebuilt
     * only when the holder or view changed, or when the slot still holds the DefaultHolder.DEFAULT
     * marker. The stored callback is bound to the holder on every call.
     */
    public static ViewStateHolder rememberHolder(Composer composer) {
        View view = (View) composer.j(CompositionLocals.LOCAL_VIEW);
        ViewStateHolder holder = holderFor(view);
        boolean changed = composer.h(holder) | composer.h(view);
        Object cached = composer.N();
        if (changed || cached == DefaultHolder.DEFAULT) {
            cached = new ActionDispatcher3(7, holder, view);
            composer.m0(cached);
        }
        CoroutineUtils.bindEffect(holder, (UnaryCallback) cached, composer);
        return holder;
    }

    /**
     * Lookup and creation happen under the map's lock, so concurrent callers for one view get the
     * same holder; since it is a WeakHashMap, an entry goes away once its view is no longer
     * strongly reachable.
     */
    public static ViewStateHolder holderFor(View view) {
        WeakHashMap cache = ViewStateHolder.BY_VIEW;
        ViewStateHolder holder;
        synchronized (cache) {
            Object cached = cache.get(view);
            if (cached == null) {
                cached = new ViewStateHolder(view);
                cache.put(view, cached);
            }
            holder = (ViewStateHolder) cached;
        }
        return holder;
    }

    /**
     * Only the unit "em" is scaled. Adding 0.5 before the int cast rounds non-negative values half
     * up, e.g. 2.7 gives 3, while -2.7 gives -2 because the cast truncates toward zero.
     */
    public static int toPixels(LengthValue length, float scale) {
        boolean isEm = "em".equals(length.unit);
        float amount = length.amount;
        return (int) ((isEm ? amount * scale : amount) + 0.5F);
    }

    /**
     * Kinds 23, 27 and 28 and the default return the Long flag value, 24 and 26 narrow it to int,
     * and 25 returns a String. A null Long throws NullPointerException in every Long or int
     * branch.
     */
    @Override
    public Object supply() {
        switch (this.kind) {
            case 23:
                {
                    List sources = FlagSources.ALL;
                    SingletonProvider.INSTANCE.get();
                    Long value = (Long) FeatureFlags.KIND_23_FLAG.value();
                    value.getClass();
                    return value;
                }
            case 24:
                {
                    List sources = FlagSources.ALL;
                    SingletonProvider.INSTANCE.get();
                    return (int) ((Long) FeatureFlags.KIND_24_FLAG.value()).longValue();
                }
            case 25:
                {
                    List sources = FlagSources.ALL;
                    SingletonProvider.INSTANCE.get();
                    return (String) FeatureFlags.KIND_25_FLAG.value();
                }
            case 26:
                {
                    List sources = FlagSources.ALL;
                    SingletonProvider.INSTANCE.get();
                    return (int) ((Long) FeatureFlags.KIND_26_FLAG.value()).longValue();
                }
            case 27:
                {
                    List sources = FlagSources.ALL;
                    SingletonProvider.INSTANCE.get();
                    Long value = (Long) FeatureFlags.KIND_27_FLAG.value();
                    value.getClass();
                    return value;
                }
            case 28:
                {
                    List sources = FlagSources.ALL;
                    SingletonProvider.INSTANCE.get();
                    Long value = (Long) FeatureFlags.KIND_28_FLAG.value();
                    value.getClass();
                    return value;
                }
            default:
                {
                    List sources = FlagSources.ALL;
                    SingletonProvider.INSTANCE.get();
                    Long value = (Long) FeatureFlags.DEFAULT_KIND_FLAG.value();
                    value.getClass();
                    return value;
                }
        }
    }

    @Override
    public boolean interceptsOutOfBoundsEvents(ModifierNode modifier) {
        return false;
    }

    @Override
    public int nodeTypeMask() {
        return 8;
    }

    @Override
    public void onSlotChanged(int index, Object value) {}

    @Override
    public boolean hitTestSelf(HitResults source, TreeNode node) {
        return false;
    }

    @Override
    public void setTile(long id, String title) {}

    @Override
    public void reset() {}

    // Retry delays per priority; VERY_LOW only runs while the device is idle.
    @Override
    public Object get() {
        SettingKey key = new SettingKey(21);
        // DEFAULT gets 30 000 and 86 400 000 ms (one day), HIGHEST gets 1 000 ms and one day, and
        // VERY_LOW gets one day for both along with the DEVICE_IDLE flag.
        HashMap map = new HashMap<>();
        Set emptySet = Collections.EMPTY_SET;
        if (emptySet != null) {
            PriorityConfig normal = new PriorityConfig(30000L, 86400000L, emptySet);
            map.put(EventPriority.DEFAULT, normal);
            if (emptySet != null) {
                PriorityConfig high = new PriorityConfig(1000L, 86400000L, emptySet);
                map.put(EventPriority.HIGHEST, high);
                if (emptySet != null) {
                    SchedulerFlag[] flags = {SchedulerFlag.DEVICE_IDLE};
                    Set flagSet = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(flags)));
                    if (flagSet != null) {
                        PriorityConfig low = new PriorityConfig(86400000L, 86400000L, flagSet);
                        map.put(EventPriority.VERY_LOW, low);
                        // Passes only when EventPriority has no constants beyond the three put
                        // above; otherwise CoroutineErrors.fail is called.
                        if (map.keySet().size() >= EventPriority.values().length) {
                            new HashMap<>();
                            return new SchedulePlan(key, map);
                        }
                        CoroutineErrors.fail("Not all priorities have been configured");
                        return null;
                    }
                    HttpConfig.failNull("Null flags");
                    return null;
                }
                HttpConfig.failNull("Null flags");
                return null;
            }
            HttpConfig.failNull("Null flags");
            return null;
        }
        HttpConfig.failNull("Null flags");
        return null;
    }

    @Override
    public void onCleared() {}

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String combine(String first, String second) {
        return null;
    }

    @Override
    public boolean accepts(ModifierNode modifier) {
        return ConfigChecks.isActive(ConfigCollector.collect(IconFactoryDefault.ownerOf(modifier), false));
    }

    // The given index is ignored; the outer coordinator is always hit-tested with type 1.
    @Override
    public void childHitTest(TreeNode node, long offset, HitResults source, int index, boolean flag) {
        ComponentHolder holder = node.chain;
        Coordinator target = (Coordinator) holder.outer;
        DrawScope drawScope = Coordinator.DEFAULT_SCOPE;
        long resolved = target.toLocalPosition(offset, true);
        ((Coordinator) holder.outer).hitTest(Coordinator.SEMANTICS_SOURCE, resolved, source, 1, flag);
    }

    @Override
    public boolean shouldHitTestChildren(TreeNode node) {
        NodeConfig info = node.config();
        // Children are tested when there is no config, or when the config lacks clearsChildren.
        return !(info != null && info.clearsChildren);
    }

    @Override
    public String toString() {
        switch (kind) {
            case 16:
                return "ReusedSlotId";
            default:
                return super.toString();
        }
    }

    /**
     * A missing file gives null; otherwise size is the byte length for a regular file and -1 for
     * anything else, such as a directory.
     */
    public FileStat statFile(FilePath target) {
        File file = target.file;
        if (!file.exists()) {
            return null;
        }
        file.isFile();
        boolean directory = file.isDirectory();
        long length = file.isFile() ? file.length() : -1L;
        FileStat stat = new FileStat();
        stat.isDirectory = directory;
        stat.size = length;
        return stat;
    }
}
