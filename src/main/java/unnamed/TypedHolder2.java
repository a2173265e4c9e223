/*
 * Multi-purpose holder: each constructor stores a kind tag and a payload object, and most methods
 * cast payload to the one type they work on, so each method fits only instances built with a
 * matching payload. Payload roles include a DrawContext for canvas transforms and clips, a
 * ConcurrentHashMap tracking service bindings, a buffered block cipher behind the cipher adapter
 * methods, a wrapped ContentInfo, a settings file, a sorted node set, a char tree, separator
 * offsets and a popup offset supplier. getInstance shares one lazily created map-backed holder.
 */
package unnamed;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.BadPaddingException;

import org.json.JSONObject;

public class TypedHolder2 implements CipherAdapter, ArgumentSink, MenuCallback, PositionProvider, OffsetMapper, ValueConverter2, BundleConsumer, ContentInfoWrapper {
    /**
     * Tag set by each constructor; only toString reads it, for kinds 22 and 29, while other
     * methods go by the payload's type.
     */
    public int kind;
    /**
     * Role-specific object that each method casts to the type it needs; null when built with the
     * (int, boolean) constructor.
     */
    public Object payload;
    public static volatile TypedHolder2 instance;
    /**
     * Created once by getInstance; volatile so a thread that sees it non-null also sees its
     * constructed payload.
     */
    public static volatile TypedHolder2 lazyInstance;
    public static final Object lock = new Object();
    /**
     * Fallback for the kind-2 constructor when reflective loading fails.
     */
    public static final BasicMessageInfoFactory fallbackFactory = new BasicMessageInfoFactory(1);
    /**
     * Second ClassResolver in the composite built for kind 3, shared by every such instance.
     */
    public static final PrefValueProvider sharedBuffers = new PrefValueProvider(10);

    /**
     * Sets kind only; payload stays null and the boolean has no effect.
     */
    public TypedHolder2(int r1, boolean bool) {
        this.kind = r1;
    }

    /**
     * Builds the payload for the given kind; any kind without a case, such as 0 or 5, gets an
     * empty HashSet.
     */
    public TypedHolder2(final int r5) {
        this.kind = r5;
        switch (r5) {
            case 1:
                this.payload = new ConcurrentHashMap<>();
                return;
            case 2: {
                // static reads kept for their class initialization
                ProtoRuntime runtime = ProtoRuntime.INSTANCE;
                MessageInfoFactory factory;
                try {
                    // Reflection means the descriptor factory class is only needed at run time;
                    // any exception, including a missing class or method, falls back to
                    // fallbackFactory.
                    factory = (MessageInfoFactory) Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", null).invoke(null, null);
                }
                catch (Exception e) {
                    factory = fallbackFactory;
                }
                // BasicMessageInfoFactory.DEFAULT is listed before the looked-up factory in the
                // composite.
                MessageInfoFactory[] factories = {BasicMessageInfoFactory.DEFAULT, factory};
                CompositeMessageInfoFactory composite = new CompositeMessageInfoFactory();
                composite.factories = factories;
                Charset charset = ProtoCharsets.CHARSET;
                this.payload = composite;
                return;
            }
            case 3: {
                // static reads kept for their class initialization
                int flags = SchemaRuntime.flags;
                ClassResolver[] resolvers = {GeneratedResolvers.DEFAULT, sharedBuffers};
                CompositeClassResolver resolver = new CompositeClassResolver(resolvers);
                Charset charset = GmsCharsets.CHARSET;
                this.payload = resolver;
                return;
            }
            case 4:
                // The adapter gets a reference back to this holder.
                this.payload = new NodeProviderAdapter(this);
                return;
            case 6:
                this.payload = new AtomicReference<>(null);
                return;
            case 10:
                this.payload = new AtomicInteger(0);
                return;
            case 21: {
                TimeUnit.MINUTES.getClass();
                TimeSources source = TimeSources.SYSTEM;
                source.getClass();
                // A TimedCache driven by the system time source.
                this.payload = new TimedCache(source);
                return;
            }
            case 28:
                this.payload = HandlerFactory.create(Looper.getMainLooper());
                return;
            case 29: {
                NodeComparator comparator = ModifierChain.COMPARATOR;
                // Kept in ModifierChain.COMPARATOR order; addNode, removeNode and toString use
                // this payload.
                this.payload = new NodeTreeSet(comparator);
                return;
            }
            default:
                this.payload = new HashSet<>();
                return;
        }
    }

    /**
     * Kind 18: payload is the cached settings JSON file under the store's root directory, read by
     * readCachedSettings.
     */
    public TypedHolder2(FileStore var4) {
        this.kind = 18;
        this.payload = new File(((File) var4.rootDir), "com.crashlytics.settings.json");
    }

    /**
     * Stores any payload under the given kind without checking that the two match.
     */
    public TypedHolder2(Object jvm, int consc) {
        this.kind = consc;
        this.payload = jvm;
    }

    /**
     * Kind 20: links both ways by setting builder.writer to this holder, which writeGroup later
     * hands to the schema.
     */
    public TypedHolder2(CodedOutput builder) {
        this.kind = 20;
        Charset charset0 = LiteCharsets.CHARSET;
        this.payload = builder;
        builder.writer = this;
    }

    /**
     * Uses new PaddingVariant(10) as the padding mode.
     */
    public TypedHolder2(BlockCipherEngine engine) {
        this(engine, new PaddingVariant(10));
    }

    /**
     * Kind 13: wraps the engine in a PaddedBufferedCipher whose buffer holds exactly one block and
     * starts empty at offset 0.
     */
    public TypedHolder2(BlockCipherEngine engine, PaddingMode paddingMode) {
        this.kind = 13;
        PaddedBufferedCipher context = new PaddedBufferedCipher();
        context.cipher = engine;
        context.padding = paddingMode;
        context.buffer = new byte[engine.getBlockSize()];
        context.bufferOffset = 0;
        this.payload = context;
    }

    /**
     * Kind 24: only the session state is kept; the data string is dropped.
     */
    public TypedHolder2(CrashSessionState var1, String data) {
        this.kind = 24;
        this.payload = var1;
    }

    public TypedHolder2(ContentInfo view) {
        this.kind = 22;
        // getClass() throws NullPointerException for a null view before anything is stored.
        view.getClass();
        this.payload = (ContentInfo) view;
    }

    /**
     * Double-checked locking: the outer check skips the lock once the holder exists, and the inner
     * check stops two racing threads from each creating one. The result is a kind-1 holder whose
     * ConcurrentHashMap serves bindTracked and unbindSafely.
     */
    public static TypedHolder2 getInstance() {
        if (lazyInstance == null) {
            synchronized (lock) {
                if (lazyInstance == null) {
                    lazyInstance = new TypedHolder2(1);
                }
            }
        }
        TypedHolder2 result = lazyInstance;
        AtomicHelper.checkNotNull(result);
        return result;
    }

    /**
     * Default-argument bridge: mask bit 2 starts at 0, bit 4 ends at q.length(), and the
     * lower-case retry is on unless bit 8 is set; mask 6 searches all of q with the retry on.
     */
    public static List searchPrefixes$default(TypedHolder2 intersector, CharSequence q, int predicate, int stop, BinaryInvokable truncated, int r5) {
        return intersector.searchTrie(q, (r5 & 2) != 0 ? 0 : predicate, (r5 & 4) != 0 ? q.length() : stop, (r5 & 8) == 0, truncated);
    }

    /**
     * Mask bit 1 zeroes x and bit 2 zeroes y before the canvas is translated.
     */
    public static void moveTo$default(TypedHolder2 lhs_prev, float x, float y, int index) {
        lhs_prev.setOffset((index & 1) != 0 ? 0.0F : x, (index & 2) != 0 ? 0.0F : y);
    }

    /**
     * Clips from (0,0) to (left, top) used as the right and bottom edges; mask bits 4 and 8
     * substitute the full width and height, unpacked from the high and low 32 bits of the size.
     */
    public static void setBounds$default(TypedHolder2 lhs_prev, float left, float top, int initial_change) {
        DrawContext context = (DrawContext) lhs_prev.payload;
        lhs_prev.applyRect(0.00f, 0.00f,
                (initial_change & 4) != 0 ? Float.intBitsToFloat(((int) (context.getSize() >> 32))) : left,
                (initial_change & 8) != 0 ? Float.intBitsToFloat(((int) (context.getSize() & 0xFFFFFFFFL))) : top, 1);
    }

    /**
     * When the loader's state is 1 it returns a ready true state; otherwise it returns a false
     * mutable state and registers a callback holding that state and this holder.
     */
    public ValueSource awaitReady() {
        FontLoader m = FontLoader.getInstance();
        if (m.getLoadState() == 1) {
            return new ShownState(true);
        }
        MutableState2 z = AtomicHelper.stateOf(Boolean.FALSE);
        m.registerCallback(new ToggleActionHandler(z, this));
        return z;
    }

    /**
     * Shrinks the drawing area by the four insets and moves the origin by (left, top): size 100x80
     * with insets 10, 5, 20, 15 becomes 70x60, translated by (10, 5).
     */
    public void setSize(float left, float top, float right, float bottom) {
        DrawContext layer = (DrawContext) this.payload;
        DrawingCanvas canvas = layer.getCanvas();
        float v4 = Float.intBitsToFloat(((int) (layer.getSize() >> 32))) - (right + left);
        float v5 = Float.intBitsToFloat(((int) (layer.getSize() & 0xFFFFFFFFL))) - (bottom + top);
        long v6 = (((long) Float.floatToRawIntBits(v4)) << 32) | (((long) Float.floatToRawIntBits(v5)) & 0xFFFFFFFFL);
        // The negated >= test also sends NaN sizes to ErrorHelper.fail.
        if (!(Float.intBitsToFloat(((int) (v6 >> 32))) >= 0.00f) || !(Float.intBitsToFloat(((int) (v6 & 0xFFFFFFFFL))) >= 0.00f)) {
            ErrorHelper.fail("Width and height must be greater than or equal to zero");
        }

        layer.setSize(v6);
        canvas.translate(left, top);
    }

    /**
     * Both arguments are null-checked before the payload is completed, so a null never reaches it.
     */
    public void dispatchEvent(ResponseStatus event, List events) {
        ((CompletableValue) this.payload).complete(new StatusWithItems(Objects.requireNonNull(event), Objects.requireNonNull(events)));
    }

    public boolean onCommand(int action, int timeIncrement, Bundle time) {
        return false;
    }

    /**
     * Returns the JSON parsed from the payload file, or null when the file is missing or reading
     * or parsing throws.
     */
    public JSONObject readCachedSettings() {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        FileInputStream stream = null;
        try {
            File file = (File) this.payload;
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
                return null;
            }
            stream = new FileInputStream(file);
            return new JSONObject(IoUtils.readFully(stream));
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
            return null;
        } finally {
            // Runs on every path, including the early return where stream is still null.
            IoUtils.closeOrLog(stream, "Error while closing settings cache file.");
        }
    }

    /**
     * StateErrors.fail is called for an unattached node before removal from the payload set.
     */
    public boolean removeNode(TreeNode node) {
        if (!node.isAttached()) {
            StateErrors.fail("DepthSortedSet.remove called on an unattached node");
        }

        return ((NodeTreeSet) this.payload).remove(node);
    }

    /**
     * Pivot packs x in the high 32 bits and y in the low; translating to it, rotating, then
     * translating back turns the canvas about the pivot instead of the origin.
     */
    public void rotateAbout(float degrees, long pivot) {
        DrawingCanvas canvas = ((DrawContext) this.payload).getCanvas();
        canvas.translate(Float.intBitsToFloat(((int) (pivot >> 32))), Float.intBitsToFloat(((int) (pivot & 0xFFFFFFFFL))));
        canvas.rotate(degrees);
        canvas.translate(-Float.intBitsToFloat(((int) (pivot >> 32))), -Float.intBitsToFloat(((int) (pivot & 0xFFFFFFFFL))));
    }

    /**
     * Same translate, transform, translate-back order as rotateAbout, so scaling is centred on the
     * pivot.
     */
    public void scaleAbout(long pivot, float sx, float sy) {
        DrawingCanvas canvas = ((DrawContext) this.payload).getCanvas();
        canvas.translate(Float.intBitsToFloat(((int) (pivot >> 32))), Float.intBitsToFloat(((int) (pivot & 0xFFFFFFFFL))));
        canvas.scale(sx, sy);
        canvas.translate(-Float.intBitsToFloat(((int) (pivot >> 32))), -Float.intBitsToFloat(((int) (pivot & 0xFFFFFFFFL))));
    }

    /**
     * Walks the char tree from the payload root, indexing children by char value over [arg4,
     * arg5), and returns the values of the last node reached; an empty range returns the root's
     * values, and arg7 returning true stops the walk at the current node.
     */
    public List searchTrie(CharSequence some1, int arg4, int arg5, boolean arg6, BinaryInvokable arg7) {
        some1.getClass();
        if (some1.length() != 0) {
            CharTreeNode node = (CharTreeNode) this.payload;
            for (; arg4 < arg5; arg4++) {
                char charAt = some1.charAt(arg4);
                if ((Boolean) arg7.invoke(charAt, (int) charAt)) {
                    break;
                }
                CharTreeNode[] children = node.children;
                // For "Ab" with arg6 true and no 'A' child, the walk takes the 'a' child, then
                // 'b', and returns that node's values.
                node = children[charAt];
                if (node == null) {
                    // optionally retry with the lower-case character
                    if (arg6) {
                        node = children[Character.toLowerCase(charAt)];
                    } else {
                        node = null;
                    }
                    if (node == null) {
                        // A character with no child, even after the retry, means no match.
                        return EmptyList.INSTANCE;
                    }
                }
            }

            return node.values;
        }

        // Empty input fails here instead of returning the root's values.
        CoroutineErrors.fail("Couldn't search in char tree for empty string");
        return null;
    }

    public void setOffset(float x, float y) {
        ((DrawContext) this.payload).getCanvas().translate(x, y);
    }

    /**
     * A tracked connection is unbound through the connection stored for it and then removed from
     * the map, also when unbinding throws an unexpected error; untracked or unknown connections
     * are unbound directly.
     */
    public void unbindSafely(Context context, ServiceConnection serviceConnection) {
        ConcurrentHashMap connectionMap = (ConcurrentHashMap) this.payload;
        if (!(serviceConnection instanceof UntrackedConnection) && connectionMap.containsKey(serviceConnection)) {
            try {
                context.unbindService((ServiceConnection) connectionMap.get(serviceConnection));
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {
                // the service was already unbound
            } catch (Throwable th) {
                connectionMap.remove(serviceConnection);
                throw th;
            }
            connectionMap.remove(serviceConnection);
            return;
        }
        try {
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused2) {
            // the service was already unbound
        }
    }

    /**
     * Writes the message as a protobuf group: a start-group tag (wire type 3), the body through
     * output.writer, then an end-group tag (wire type 4) with the same field number.
     */
    public void writeGroup(int fieldNumber, Object value, Schema schema) {
        CodedOutput output = (CodedOutput) this.payload;
        ProtoMessage message = (ProtoMessage) value;
        output.writeTag(fieldNumber, 3);
        schema.writeTo(message, output.writer);
        output.writeTag(fieldNumber, 4);
    }

    /**
     * Returns false without binding when the target package is stopped; a package that cannot be
     * found counts as not stopped. Tracked connections are put in the map before binding and taken
     * out again if binding throws or returns false, so the map keeps only connections whose bind
     * succeeded.
     */
    public boolean bindTracked(Context context, String name, Intent intent, ServiceConnection connection, int flags, Executor executor) {
        ConcurrentHashMap connectionMap = (ConcurrentHashMap) this.payload;
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            boolean stopped;
            try {
                // 0x200000 is ApplicationInfo.FLAG_STOPPED
                stopped = (PackageWrappers.of(context).context.getPackageManager().getApplicationInfo(packageName, 0).flags & 0x200000) != 0;
            } catch (PackageManager.NameNotFoundException e) {
                stopped = false;
            }
            if (stopped) {
                Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                return false;
            }
        }
        boolean bindService;
        if (!(connection instanceof UntrackedConnection)) {
            // A different value already mapped to this key is logged as a duplicate binding, and
            // the existing mapping is kept.
            ServiceConnection previous = (ServiceConnection) connectionMap.putIfAbsent(connection, connection);
            if (previous != null && connection != previous) {
                Log.w("ConnectionTracker",
                        String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", connection, name,
                        intent.getAction()));
            }
            if (executor == null) {
                executor = null;
            }
            try {
                // The executor overload of bindService exists only from API 29, so older devices
                // or a null executor use the flag-based call.
                if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                    bindService = context.bindService(intent, flags, executor, connection);
                } else {
                    bindService = context.bindService(intent, connection, flags);
                }
            } catch (Throwable e) {
                connectionMap.remove(connection, connection);
                throw e;
            }
            if (!bindService) {
                connectionMap.remove(connection, connection);
                return false;
            }
        } else {
            if (executor == null) {
                executor = null;
            }
            bindService = Build.VERSION.SDK_INT >= 29 && executor != null
                    ? context.bindService(intent, flags, executor, connection) : context.bindService(intent, connection, flags);
        }
        return bindService;
    }

    @Override
    public int getUpdateOutputSize(int len) {
        return ((BufferedCipher) this.payload).getUpdateOutputSize(len);
    }

    @Override
    public ContentInfo getWrapped() {
        return (ContentInfo) this.payload;
    }

    @Override
    public void attachMenu(MenuModel menu) {
        // Forwards menu mode changes to the view's callback when one is set.
        MenuModeCallback v0 = ((ActionMenuView) this.payload).w0;
        if (v0 != null) {
            v0.onMenuModeChange(menu);
        }
    }

    @Override
    public int getOutputSize(int len) {
        return ((BufferedCipher) this.payload).getOutputSize(len);
    }

    /**
     * Turns the cipher's CipherTextException into the JCE BadPaddingException, keeping its
     * message.
     */
    @Override
    public int doFinal(byte[] output, int outOff) throws BadPaddingException {
        try {
            return ((BufferedCipher) this.payload).doFinal(output, outOff);
        } catch (CipherTextException e) {
            throw new BadPaddingException(e.getMessage());
        }
    }

    @Override
    public int processBytes(byte[] bArr, int i, int length, byte[] bArr2, int i2) {
        return ((BufferedCipher) this.payload).processBytes(bArr, i, length, bArr2, i2);
    }

    @Override
    public BlockCipherEngine getUnderlyingCipher() {
        return ((BufferedCipher) this.payload).cipher;
    }

    /**
     * Null settings give an already-completed task holding null; otherwise it returns
     * TaskUtils.whenAll over sending pending reports and the report manager's send on the
     * background executor.
     */
    @Override
    public PendingTask processSettings(Object opt) {
        AppSettings s = (AppSettings) opt;
        CrashlyticsController controller = ((CrashSessionState) this.payload).controller;
        if (s == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            return TaskUtils.forResult(null);
        }

        return TaskUtils.whenAll(Arrays.asList(new PendingTask[]{CrashlyticsController.sendPendingReports(controller), controller.reportManager.sendReports(null, (WorkerExecutor) controller.backgroundWorker.executor)}));
    }

    @Override
    public String getAlgorithmName() {
        return ((BufferedCipher) this.payload).cipher.getAlgorithmName();
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.payload).getFlags();
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.payload).getSource();
    }

    @Override
    public ClipData getClipData() {
        return ((ContentInfo) this.payload).getClip();
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        MenuItemClickListener cAB = ((ActionMenuView) this.payload).B0;
        if (cAB != null) {
            // Offers the item to each provider on the toolbar in list order and stops at the first
            // that handles it.
            for (MenuProviderEntry entry : (CopyOnWriteArrayList<MenuProviderEntry>) ((Toolbar) ((ToolbarMenuBridge) cAB).target).I0.menuProviders) {
                if (entry.provider.handleMenuItem()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void init(boolean z, CipherParameters co) {
        ((BufferedCipher) this.payload).init(z, co);
    }

    @Override
    public void setOffset(int arg1) {
    }

    /**
     * Undoes a shift of one past first and two past second: with first 3, second 6 and length 8,
     * index 2 stays 2, 4 becomes 3, 9 becomes 7, and 12 is clamped to 8.
     */
    @Override
    public int mapFromOriginal(int index) {
        SeparatorOffsets mapper = (SeparatorOffsets) this.payload;
        if (index <= mapper.first - 1) {
            return index;
        }
        if (index <= mapper.second - 1) {
            return index - 1;
        }
        return index <= mapper.length + 1 ? index - 2 : mapper.length;
    }

    @Override
    public void setLength(int index) {
    }

    @Override
    public void setAttribute(int attribute, float startPoint) {
    }

    /**
     * Adds the supplier's packed offset (x high 32 bits, y low) to the anchor's left and top, fits
     * each axis within the window with PositionUtils.place (x honours LTR, y always passes true),
     * then packs x high and y low.
     */
    @Override
    public long calculateOffset(IntRect anchorBounds, long windowSize, LayoutDirection layoutDirection, long popupContentSize) {
        long centerOffset = ((PackedIntOffset) ((Function0) this.payload).invoke()).packedValue;
        int x = anchorBounds.left + (int) (centerOffset >> 32);
        int placedX = PositionUtils.place(layoutDirection == LayoutDirection.Ltr, x, (int) (popupContentSize >> 32), (int) (windowSize >> 32));
        return PositionUtils.place(true, anchorBounds.top + (int) (centerOffset & 0xFFFFFFFFL), (int) (popupContentSize & 0xFFFFFFFFL), (int) (windowSize & 0xFFFFFFFFL))
                & 0xFFFFFFFFL | (long) placedX << 32;
    }

    @Override
    public void accept(Bundle event) {
        AnalyticsEventBridge bridge = (AnalyticsEventBridge) (AnalyticsEventSource) this.payload;
        bridge.getClass();
        // The event is dropped when the clx origin or the _ae event is blocked.
        if (!EventFilters.blockedOrigins.contains("clx") && !EventFilters.blockedEvents.contains("_ae")) {
            ImmutableItemList params = EventFilters.blockedParams;
            int count = params.count;
            int i = 0;
            boolean containsKey;
            // the event is logged only when it carries none of the filtered parameters
            do {
                if (i >= count) {
                    // Adds _r = 1 to the caller's own bundle before submitting it, so the caller
                    // sees this key too.
                    event.putLong("_r", 1L);
                    MeasurementClient client = (MeasurementClient) bridge.connector.client;
                    client.submit(new LogEventTask(client, "clx", "_ae", event, 1));
                    return;
                }
                containsKey = event.containsKey((String) params.get(i));
                i++;
            } while (!containsKey);
        }
    }

    @Override
    public boolean isNotTerminal() {
        // Only a StreamModeCipher payload makes this false.
        return !(((BufferedCipher) this.payload) instanceof StreamModeCipher);
    }

    public void addNode(TreeNode node) {
        if (!node.isAttached()) {
            StateErrors.fail("DepthSortedSet.add called on an unattached node");
        }
        ((NodeTreeSet) this.payload).add(node);
    }

    public void onEvent(int arg1, NodeInfo span, String path, Bundle file) {
    }

    @Override
    public void updateAad(int aadLength, int input, byte[] mac) {
        // Rejects every AAD update regardless of its arguments.
        throw new UnsupportedOperationException("AAD is not supported in the current mode.");
    }

    /**
     * Sums each action's packed scrollDelta, then scales x by the negated horizontal factor and y
     * by the negated vertical one: a total of (2, 3) with both factors 64 gives (-128, -192).
     */
    public long computeScrollDelta(ActionList axis) {
        ViewConfiguration configuration = (ViewConfiguration) this.payload;
        float verticalFactor = -configuration.getScaledVerticalScrollFactor();
        float horizontalFactor = -configuration.getScaledHorizontalScrollFactor();
        List actions = axis.items;
        PackedOffset packedOffset = new PackedOffset(0L);
        int size = actions.size();
        int i = 0;
        long total;
        while (true) {
            total = packedOffset.packedValue;
            if (i >= size) {
                break;
            }
            packedOffset = new PackedOffset(PackedOffset.plus(total, ((Action) actions.get(i)).scrollDelta));
            i++;
        }
        float x = Float.intBitsToFloat((int) (total >> 32)) * horizontalFactor;
        float y = Float.intBitsToFloat((int) (total & 0xFFFFFFFFL)) * verticalFactor;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }

    @Override
    public String toString() {
        // Kind 22 shows the wrapped ContentInfo and kind 29 the node set; other kinds use
        // Object.toString.
        switch (this.kind) {
            case 22: {
                return "ContentInfoCompat{" + (ContentInfo) this.payload + "}";
            }
            case 29: {
                return ((NodeTreeSet) this.payload).toString();
            }
            default: {
                return super.toString();
            }
        }
    }

    public void applyClip(DrawPath lhs_toplevel, int ctx) {
        ((DrawContext) this.payload).getCanvas().clipPath(lhs_toplevel, ctx);
    }

    public void applyRect(float lhs, float rhs, float x, float y, int ctx) {
        ((DrawContext) this.payload).getCanvas().clipRect(lhs, rhs, x, y, ctx);
    }

    /**
     * Inverse of mapFromOriginal: with first 3, second 6 and length 8, index 4 becomes 5, 7
     * becomes 9, and anything past 8 becomes 10.
     */
    @Override
    public int mapToOriginal(int idx) {
        SeparatorOffsets mapper = (SeparatorOffsets) this.payload;
        if (idx < mapper.first) {
            return idx;
        }
        if (idx < mapper.second) {
            return idx + 1;
        }
        if (idx <= mapper.length) {
            return idx + 2;
        }
        return mapper.length + 2;
    }

    public NodeInfo getPrimarySpan(int arg1) {
        return null;
    }

    public NodeInfo getSecondarySpan(int arg1) {
        return null;
    }
}
