/*
 * Process-wide diagnostics recorder that keeps its session, flusher and encryption state in static
 * fields. start first tears down any previous session, then creates the ring file, checks the salt
 * and resets per-category levels. It then publishes the session and, last, launches a background
 * flusher thread over the JVM and native ring files. shutdown reverses this: it resets levels,
 * unpublishes the session, flushes the calling thread's string table writer, stops the flusher
 * with a final flush, then marks the ring header and closes it. Both methods are synchronized, so
 * calls through one instance never interleave.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DiagnosticRecorder {
    /**
     * Null whenever no session is running; shutdown returns early in that case.
     */
    public static volatile DiagnosticSession session;
    public static SegmentCache flusher;
    public static volatile EncryptionState encryption;
    /**
     * All 64 slots start at 5 and are reset to 5 on shutdown; start overwrites the slots of the
     * known categories.
     */
    public static final int[] levels;
    public static final EventDefinition uncaughtEvent;
    public static final DiagnosticRecorder INSTANCE = new DiagnosticRecorder();

    static {
        int[] arr = new int[64];
        for (int i = 0; i < 64; i++) arr[i] = 5;
        levels = arr;
        List<NamedValue2> fields = ArrayUtils.asList(new NamedValue2[]{ new NamedValue2("exception", ValueTypes.Str) });
        // Event definition with a single string field named exception.
        uncaughtEvent = new EventDefinition("diag.uncaught", fields);
    }

    public final synchronized void shutdown() throws InterruptedException {
        DiagnosticSession s = session;
        // With nothing running, a repeated shutdown does nothing.
        if (s == null) return;

        // Reset every category to the default level before tearing down.
        java.util.Arrays.fill(levels, 5);
        session = null;

        StringTableWriter tls = (StringTableWriter) ((ThreadLocal) s.writers).get();
        if (tls != null) tls.flushBatch();

        // Stop the flusher thread, run a last flush and release its segment sources.
        SegmentCache f = flusher;
        if (f != null) {
            Thread ft = f.flushThread;
            if (ft != null) ft.interrupt();
            Thread ft2 = f.flushThread;
            // Waits at most 2000 ms for the interrupted flusher thread to exit.
            if (ft2 != null) ft2.join(2000L);
            f.flushThread = null;
            try {
                // The final flush runs on the calling thread. Its failures are swallowed, so the
                // segment sources are still closed and the ring still gets marked and closed.
                f.flush(true);
            } catch (Throwable ignored) { }
            for (FileEntry seg : (ArrayList<FileEntry>) f.segmentSources) {
                ResourceHandle b = seg.callback;
                if (b != null) b.close();
                seg.callback = null;
            }
        }
        flusher = null;

        // Set the shutdown flag in the ring header, then close the ring file.
        RingBuffer r = (RingBuffer) s.ring;
        ((ByteBuffer) r.buffer).putInt(136, 1);
        // The flag at offset 136 is written before the file is closed, and close failures are
        // ignored.
        try {
            ((RandomAccessFile) r.channel).close();
        } catch (Throwable ignored) { }

        encryption = null;
    }

    public final synchronized void start(DiagnosticsConfig config) throws IOException, InterruptedException {
        // Any previous session is torn down first, so start may be called repeatedly.
        shutdown();

        File dir = config.dir;
        dir.mkdirs();
        DirectoryUtils.ensureDirectory(dir);

        RingBuffer ring = ProfileInstallHelper.writeProfileFile(
            new File(dir, config.name.concat(".jvm.ring")),
            config.ringSettings.capacity,
            config.name,
            config.maxSegments
        );

        DiagnosticSession s = new DiagnosticSession(ring, config.uncaughtHandler);

        byte[] salt = config.salt;
        EncryptionState state = new EncryptionState(13);
        Arrays.copyOf(salt, salt.length);
        // A salt shorter than 8 bytes closes the freshly opened ring file before throwing, and no
        // session, flusher or encryption state is left in place.
        if (salt.length < 8) {
            try {
                ((RandomAccessFile) ring.channel).close();
            } catch (Throwable ignored) { }
            throw new IllegalArgumentException("the per-install salt is at least 8 bytes");
        }
        encryption = state;

        // Default levels: Frame and Input log at Info, every other category at Debug.
        EnumEntryList entries = LogCategory.entries;
        IndexedIterator it = new IndexedIterator(entries, 0);
        while (it.hasNext()) {
            LogCategory cat = (LogCategory) it.next();
            LogLevel4 defaultLevel = (cat != LogCategory.Frame && cat != LogCategory.Input)
                ? LogLevel4.Debug : LogLevel4.Info;
            levels[cat.ordinal()] = defaultLevel.value;
            DiagnosticSession current = session;
            if (current != null) {
                RingBuffer currentRing = (RingBuffer) current.ring;
                int ordinal = cat.ordinal();
                int value = defaultLevel.value;
                // Ordinals outside 0..63 are not written. Each level occupies 4 bytes starting at
                // offset 256 of the ring header.
                if (ordinal >= 0 && ordinal < 64) {
                    ((ByteBuffer) currentRing.buffer).putInt(ordinal * 4 + 256, value);
                }
            }
        }

        // The session is published only after the levels are set.
        session = s;

        RollFile roll = new RollFile(new File(dir, "roll"));

        // The JVM ring and the native ring, both inside `dir`.
        List<File> segmentDirs = Collections2.listOf(new File[]{ (File) ring.ringFile, new File(dir, config.name + ".native.ring") });
        SegmentCache f = new SegmentCache(segmentDirs, config.name, roll, config.flushPolicy);
        // The flusher is a low-priority daemon thread, so on its own it never keeps the JVM alive.
        Thread ft = new Thread(new DispatchTask(f, 27), "diag-flusher");
        ft.setDaemon(true);
        ft.setPriority(Thread.MIN_PRIORITY);
        // Stored on the cache before the thread starts so that shutdown can find, interrupt and
        // join it.
        f.flushThread = ft;
        ft.start();
        flusher = f;
    }
}
