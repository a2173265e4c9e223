/*
 * Groups many small, independent callbacks in one class, where each implemented interface method
 * does its own job. The int kind set at construction matters only in read(), which picks one
 * stored preference to return, and in toString(). The shared static instances fix kinds 23 to 29
 * for the preference readers, and the JSON constructor fixes kind 11. isAvailable() updates the
 * FileCounter statics under their lock. The static helpers build, configure and start a MediaCodec
 * for decode(), turn paths into FilePath objects, map HTML elements to replacement text, and
 * binary-search sorted dot-joined names.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Surface;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class MultiFacade
        implements ValueReader,
        SettingsParser,
        Resolver,
        Filterable,
        Thrower,
        Provider,
        ContentDecoder,
        Sink,
        Builder,
        Wrapper {
    /**
     * Selects the branch in read() and toString(). read() names 23 to 28 explicitly, and
     * toString() recognises only 7 and 14; every other value takes the default branch.
     */
    public final int kind;

    public MultiFacade(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object read() {
        // Kinds 24 and up first call SettingsKeys.SUPPLIER.get() and then read one preference. Any
        // kind that is not listed, such as 29 or 11, reads LONG_29 and returns a Long.
        switch (this.kind) {
            case 23: {
                ConfigFlag config = (ConfigFlag) ConfigRoot.INSTANCE.holder.value;
                boolean result = (Boolean) ConfigFlag.FLAG.getValue();
                return result;
            }

            case 24: {
                SettingsKeys.SUPPLIER.get();
                return (String) PrefKeys.BILLING_STRING.getValue();
            }

            case 25: {
                SettingsKeys.SUPPLIER.get();
                return (String) PrefKeys.VERSION_STRING.getValue();
            }

            case 26: {
                SettingsKeys.SUPPLIER.get();
                return (Long) PrefKeys.LONG_26.getValue();
            }

            case 27: {
                SettingsKeys.SUPPLIER.get();
                return (Long) PrefKeys.LONG_27.getValue();
            }

            case 28: {
                SettingsKeys.SUPPLIER.get();
                return (Long) PrefKeys.LONG_28.getValue();
            }


            default: {
                SettingsKeys.SUPPLIER.get();
                return (Long) PrefKeys.LONG_29.getValue();
            }
        }
    }
    /**
     * Shared instances whose kind picks what read() returns: 23 gives the boolean flag, 24 and 25
     * give strings, and 26 to 29 give longs.
     */
    public static final MultiFacade BOOLEAN_SOURCE = new MultiFacade(23);

    public static final MultiFacade BILLING_STRING_SOURCE = new MultiFacade(24);

    public static final MultiFacade VERSION_STRING_SOURCE = new MultiFacade(25);

    public static final MultiFacade LONG_SOURCE_26 = new MultiFacade(26);

    public static final MultiFacade LONG_SOURCE_27 = new MultiFacade(27);

    public static final MultiFacade LONG_SOURCE_28 = new MultiFacade(28);

    public static final MultiFacade LONG_SOURCE_29 = new MultiFacade(29);

    /**
     * The unchecked cast to T lets any Throwable, checked or not, leave a method that does not
     * declare it. The RuntimeException return type lets callers write throw rethrow(t), so the
     * branch ends there.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }

    @Override
    public final boolean isAvailable() {
        // The descriptor directory is listed again only every 30 calls or after 30 seconds.
        synchronized (FileCounter.LOCK) {
            long uptimeMillis;
            // checkCount is post-incremented, so after a relist the values 0 to 29 give 30 cached
            // answers and the 31st call lists again, provided the 30000 ms window has not passed
            // first.
            if (FileCounter.checkCount++ < 30) {
                uptimeMillis = SystemClock.uptimeMillis();
                // uptimeMillis stops during deep sleep, so the 30-second window counts only awake
                // time.
                if (FileCounter.lastCheckMillis + 30000 >= uptimeMillis) {
                    return FileCounter.hasCapacity;
                }
            }
            FileCounter.checkCount = 0;
            FileCounter.lastCheckMillis = SystemClock.uptimeMillis();
            final File directory = FileCounter.descriptorDirectory;
            final String[] list = directory.list();
            // directory.list() returns null for a missing or unreadable directory, which counts as
            // zero entries and so as capacity. At 800 or more entries the answer is false.
            FileCounter.hasCapacity = ((list != null) ? list : new String[0]).length < 800;
            return FileCounter.hasCapacity;
        }
    }

    @Override
    public final AppSettings parseSettings(final SettingsRequest appSpi, final JSONObject jsonObject) throws JSONException {
        jsonObject.optInt("settings_version", 0);
        final int optInt = jsonObject.optInt("cache_duration", 3600);
        final double optDouble = jsonObject.optDouble("on_demand_upload_rate_per_minute", 10.0);
        final double optDouble2 = jsonObject.optDouble("on_demand_backoff_base", 1.2);
        final int optInt2 = jsonObject.optInt("on_demand_backoff_step_duration_seconds", 60);
        // Without a session object, optInt on an empty JSONObject yields the same default of 8 as
        // the session path.
        final WorkManagerLogger workManagerLogger = jsonObject.has("session") ? new WorkManagerLogger(jsonObject.getJSONObject("session").optInt("max_custom_exception_events", 8), 11) : new WorkManagerLogger(new JSONObject().optInt("max_custom_exception_events", 8), 11);
        final JSONObject jsonObject2 = jsonObject.getJSONObject("features");
        final OffloadConfig offloadConfig = new OffloadConfig(jsonObject2.optBoolean("collect_reports", true), jsonObject2.optBoolean("collect_anrs", false), jsonObject2.optBoolean("collect_build_ids", false));
        // An explicit expires_at wins. Otherwise the expiry is now plus cache_duration seconds;
        // for example, the default 3600 gives currentTimeMillis() + 3,600,000.
        return new AppSettings(jsonObject.has("expires_at") ? jsonObject.optLong("expires_at") : optInt * 1000L + System.currentTimeMillis(), workManagerLogger, offloadConfig, optDouble, optDouble2, optInt2);
    }

    /**
     * Both width and height must exceed 100 px. A bound that is not an IntBound counts as
     * Integer.MAX_VALUE, so width 101 with a non-pixel height passes, while width 100 fails.
     */
    @Override
    public final boolean accepts(final QueryItem authorizationRequest) {
        final Bound first = authorizationRequest.width;
        int firstValue;
        if (first instanceof IntBound) {
            firstValue = ((IntBound) first).px;
        }
        else {
            firstValue = Integer.MAX_VALUE;
        }
        if (firstValue <= 100) {
            return false;
        }
        final Bound second = authorizationRequest.height;
        int secondValue;
        if (second instanceof IntBound) {
            secondValue = ((IntBound) second).px;
        }
        else {
            secondValue = Integer.MAX_VALUE;
        }
        return secondValue > 100;
    }

    /**
     * Always sets kind 11, which takes the default branch of both read() and toString().
     */
    public MultiFacade(final JSONObject jsonObject) {
        this.kind = 11;
        jsonObject.optString("billingPeriod");
        jsonObject.optString("priceCurrencyCode");
        jsonObject.optString("formattedPrice");
        jsonObject.optLong("priceAmountMicros");
        jsonObject.optInt("recurrenceMode");
        jsonObject.optInt("billingCycleCount");
    }

    /**
     * Throws the given Failure through rethrow, so it propagates unchanged and the method never
     * returns normally.
     */
    @Override
    public final Object sneakyThrow(final Failure failure) {
        try {
            throw failure;
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public final Instant2 resolve() {
        return InstantFactory.fromEpochMilliseconds(System.currentTimeMillis());
    }

    // Binary search over sorted newline-separated entries for the one equal to the anchors joined by '.'
    public static final String findLineMatch(ByteString2 source, ByteString2[] anchors, int anchorCount) {
        // [low, high) is the byte range still searched. Each round compares the line around the
        // midpoint and drops the half that cannot hold the name.
        int high = source.size();
        int low = 0;
        while (low < high) {
            int lineBreak;
            // Walks back from the midpoint to the previous byte 10, or to -1 at the start of the
            // data, so lineStart is the first byte of that line.
            for (lineBreak = (low + high) / 2; lineBreak > -1 && source.getByte(lineBreak) != 10; lineBreak--) {}
            int lineStart = lineBreak + 1;
            int offset = 1;
            int lineEnd;
            // Scans forward from one byte past lineStart to the terminating byte 10. Every entry,
            // the last included, has to end with that byte.
            while (true) {
                lineEnd = lineStart + offset;
                if (source.getByte(lineEnd) == 10) {
                    break;
                }
                offset++;
            }
            int lineLength = lineEnd - lineStart;
            // Matching starts at anchors[anchorCount]. anchorIndex and byteIndex walk the anchors
            // as if they were joined by dots.
            int anchorIndex = anchorCount;
            boolean expectDot = false;
            int byteIndex = 0;
            int compared = 0;
            int difference;
            while (true) {
                int expected;
                // Between two anchors, the dot byte 46 is expected before the next anchor's first
                // byte.
                if (expectDot) {
                    expected = 46;
                    expectDot = false;
                } else {
                    expected = anchors[anchorIndex].getByte(byteIndex) & 0xff;
                }
                // Bytes are compared unsigned. A positive difference means the wanted name sorts
                // after this line, and a negative one means it sorts before.
                difference = expected - (source.getByte(lineStart + compared) & 0xff);
                if (difference != 0) {
                    break;
                }
                compared++;
                byteIndex++;
                // The loop stops when the line runs out or after the last anchor's last byte. When
                // it moves to the next anchor, byteIndex -1 is incremented after the dot, which
                // lands it on byte 0.
                if (compared == lineLength) {
                    break;
                }
                if (anchors[anchorIndex].size() != byteIndex) {
                    continue;
                }
                if (anchorIndex == anchors.length - 1) {
                    break;
                }
                anchorIndex++;
                byteIndex = -1;
                expectDot = true;
            }
            if (difference >= 0) {
                if (difference > 0) {
                    low = lineEnd + 1;
                    continue;
                }
                // For an equal prefix, the code counts the bytes left on each side. For example,
                // with anchors {"b","c"}, line "b.c" leaves 0 and 0 and is returned. Line "b"
                // leaves 0 against 1, so the search moves higher.
                int lineRemaining = lineLength - compared;
                int anchorsRemaining = anchors[anchorIndex].size() - byteIndex;
                anchorIndex++;
                int length = anchors.length;
                for (; anchorIndex < length; anchorIndex++) {
                    anchorsRemaining += anchors[anchorIndex].size();
                }
                if (anchorsRemaining >= lineRemaining) {
                    if (anchorsRemaining <= lineRemaining) {
                        return source.substring(lineStart, lineLength + lineStart).string(Encodings.DEFAULT_CHARSET);
                    }
                    low = lineEnd + 1;
                    continue;
                }
            }
            // A negative difference, or a line longer than the name, keeps only the bytes before
            // this line.
            high = lineBreak;
        }

        // Returned when no line equals the joined name.
        return null;
    }


    @Override
    public final void accept(final Target effect, final Object o) {
        final MenuItemHolder menuItemHolder = (MenuItemHolder)o;
    }
    /**
     * Each call wraps a new single-thread executor, so separate results do not share a thread.
     */
    @Override
    public final Object get() {
        return new ExecutorWrapper(Executors.newSingleThreadExecutor(), 0);
    }

    @Override
    public final String getKey() {
        return "functions";
    }

    /**
     * elapsedRealtime keeps counting during deep sleep, unlike the uptime clock used in
     * isAvailable().
     */
    @Override
    public final long getTime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Presets the holder to MatchMode.ANY before the callback adjusts it, so the callback sees ANY
     * unless it changes the mode.
     */
    @Override
    public final Object build(final UnaryCallback invokable) {
        final MenuItemHolder menuItemHolder = new MenuItemHolder();
        menuItemHolder.state = MatchMode.ANY;
        invokable.invoke(menuItemHolder);
        return menuItemHolder;
    }

    /**
     * The trace section is labelled with the codec name taken from the queue's CodecInfo.
     */
    public static MediaCodec createCodec(final PendingQueue pendingQueue) throws IOException {
        final String name = ((CodecInfo) pendingQueue.info).name;
        Trace.beginSection("createCodec:" + name);
        MediaCodec codec = MediaCodec.createByCodecName(name);
        Trace.endSection();
        return codec;
    }

    public static FilePath parsePath(String path) {
        TextBuffer buffer = new TextBuffer();
        buffer.writeUtf8(path);
        return PathParser.toPath(buffer, false);
    }

    public static FilePath pathOfFile(File file) {
        return parsePath(file.toString());
    }

    // Text that stands in for an element without text content.
    public static String inlineReplacement(HtmlNode node) {
        // br gives a newline. img gives its alt text, or U+FFFC when alt is absent or empty.
        // iframe gives a no-break space, and any other tag gives null.
        String tag = (String) node.tagName;
        if ("br".equals(tag)) {
            return "\n";
        }
        if ("img".equals(tag)) {
            String alt = (String) node.attributes().get("alt");
            if (alt != null && alt.length() != 0) {
                return alt;
            }
            return "\ufffc";
        }
        if ("iframe".equals(tag)) {
            return "\u00a0";
        }
        return null;
    }

    /**
     * Creates, configures and starts the codec, each step in its own trace section, then pairs it
     * with the queue's callback. If an IOException or RuntimeException occurs, a codec that was
     * already created is released before the exception is rethrown, so a failed setup does not
     * keep it.
     */
    @Override
    public final CodecAdapter decode(final PendingQueue pendingQueue) throws IOException {
        MediaCodec codec = null;
        try {
            codec = createCodec(pendingQueue);
            Trace.beginSection("configureCodec");
            final Surface surface = (Surface) pendingQueue.surface;
            // Flag 8 is only passed without a surface on API 35 and later.
            int n = surface == null && ((CodecInfo) pendingQueue.info).useBlockModel && Build.VERSION.SDK_INT >= 35 ? 8 : 0;
            codec.configure((MediaFormat) pendingQueue.format, surface, (MediaCrypto) pendingQueue.crypto, n);
            Trace.endSection();
            Trace.beginSection("startCodec");
            codec.start();
            Trace.endSection();
            return new ValueHolder3(codec, (CodecCallback) pendingQueue.callback);
        }
        catch (final IOException | RuntimeException ex2) {
            if (codec != null) {
                codec.release();
            }
            throw ex2;
        }
    }

    /**
     * Expects a MenuItemHolder, such as the one build() returns; any other type throws
     * ClassCastException.
     */
    @Override
    public final PluginHandle wrap(final FunctionsConfig firebaseAppInfo, final Object o) {
        final MenuItemHolder menuItemHolder = (MenuItemHolder)o;
        return new FunctionsPlugin(menuItemHolder, firebaseAppInfo);
    }

    /**
     * Numbering is one-based, so index 0 gives "parameter #1".
     */
    public String parameterName(Method method, int i) {
        return "parameter #" + (i + 1);
    }

    public boolean skipMethod(Method method) {
        return false;
    }

    /**
     * Always throws an AssertionError without a message.
     */
    public Object invokeUnsupported(Method method, Object obj, Object[] objArr) throws Throwable {
        throw new AssertionError();
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 7:
                return "REMOVE_FROZEN";

            case 14: {
                int hashCode = hashCode();
                RadixUtils.checkRadix(16);
                String hexString = Integer.toString(hashCode, 16);
                return "CreationExtras.Key@" + hexString + "<" + ReflectionAccess.factory.getOrCreateKotlinClass(Bundle.class).getSimpleName() + ">";
            }
            default:
                return super.toString();

        }
    }

}
