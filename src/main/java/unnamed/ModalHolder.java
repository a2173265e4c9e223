/*
 * Hosts several unrelated roles in one class, chosen by the `mode` tag that each constructor
 * fixes, with the four shared fields `engine`, `slot`, `holder` and `active` holding different
 * objects in each role. The roles are: splitting text into the cheapest chain of character-mode
 * chunks, key wrapping in two schemes, tracking an HTTP exchange, a cache editor over two file
 * slots, per-table observer counts, a spatializer state holder, a cached preference string and an
 * extractor output that wraps some tracks. Each method casts the shared fields to the types its
 * own constructor stored. Calling a method on an instance built for another role therefore fails
 * with a ClassCastException, or acts on unrelated data. `wrap`, `unwrap`, `init` and
 * `getAlgorithmName` branch on mode 0 versus any other value, and `commit` and `dataFile` branch
 * on mode 4 versus any other value.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.Spatializer;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import java.io.Closeable;
import java.io.IOException;
import java.net.SocketException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

public class ModalHolder implements WrapCipher, ExtractorOutputSink {

    // Default integrity check prefix used by the padded key wrap.
    public static final byte[] WRAP_IV_BYTES = { -90, 89, 89, -90 };
    /**
     * Role tag, fixed at construction; the value decides how every other field is read.
     */
    public final int mode;
    /**
     * Main collaborator of the role, for example the cipher, the call, the cache entry, the text
     * to encode, the lock or the preference key.
     */
    public Object engine;
    /**
     * Secondary per-role state, such as the IV or check prefix, the encoder set, the written-file
     * flags, the per-table counts or the cached preference value.
     */
    public Object slot;
    /**
     * Owning or supporting object of the role, such as the key, the random source, the cache, the
     * allocator or the wrapper map.
     */
    public Object holder;
    /**
     * Per-role flag with different meanings: the wrapping direction for the ciphers, "closed" for
     * editors, "failure seen" for exchanges, "already loaded" for the preference, or "counts
     * changed" for the table observer.
     */
    public boolean active;

    /**
     * Stores a candidate in the cell for its end position (`index + length`) and its `bitCount`
     * column, in the slot for its mode, keeping only the one with the fewest bits. For example, an
     * existing entry with `bitSize` 20 is replaced by a candidate of 18 but kept against another
     * candidate of 20, so ties favour the first arrival. `bitCount` must be below the encoder
     * count used to size the table.
     */
    public static void putBestCandidate(EncodedChunk[][][] table, int index, EncodedChunk candidate) {
        EncodedChunk[] row = table[index + candidate.length][candidate.bitCount];

        int slotIndex;
        switch (candidate.type) {
            case KANJI -> slotIndex = 0;
            case ALPHANUMERIC -> slotIndex = 1;
            case NUMERIC -> slotIndex = 2;
            case BYTE -> slotIndex = 3;
            default -> {
                // The `return` only ends the method if the helper comes back without throwing.
                ExceptionThrowers.throwIllegalStatePrefixed(candidate.type, "Illegal mode ");
                return;
            }
        }

        EncodedChunk existing = row[slotIndex];
        if (existing == null || existing.bitSize > candidate.bitSize) {
            row[slotIndex] = candidate;
        }
    }

    /**
     * Reports that one body has finished, routing the two tracking flags to the request side or
     * the response side. For example, with `defaults` = 4 and `isResponse` true, `trackRead` is
     * false and `trackWrite` is true, so only the fourth flag passed to `messageDone` is set. Any
     * failure is recorded on the connection before the call is told.
     */
    public static IOException bodyComplete(ModalHolder exchange, boolean isResponse, IOException e, int defaults) {
        // Bits 4 and 8 of the mask switch off the corresponding flag.
        boolean trackRead = (defaults & 4) == 0;
        boolean trackWrite = (defaults & 8) == 0;
        if (e != null) {
            exchange.trackFailure(e);
        }
        return ((RealCall) exchange.engine).messageDone(exchange, trackWrite && !isResponse, trackRead && !isResponse,
                trackRead && isResponse, trackWrite && isResponse, e);
    }

    /**
     * Spatializer role (mode 3). A null context, a missing audio manager or a disable flag of
     * `Boolean.TRUE` leaves every field null and `active` false; a null flag counts as not
     * disabled.
     */
    public ModalHolder(Context context, SpatializerConfig config, Boolean disableSpatialAudioConfig) {
        this.mode = 3;
        AudioManager audioManager = context == null ? null : DrawContextHelper.audioManager(context);
        if (audioManager == null || (disableSpatialAudioConfig != null && disableSpatialAudioConfig)) {
            this.engine = null;
            this.active = false;
            this.slot = null;
            this.holder = null;
        } else {
            Spatializer spatializer = audioManager.getSpatializer();
            this.engine = spatializer;
            // Set to true only when the device reports some immersive audio level.
            this.active = spatializer.getImmersiveAudioLevel() != Spatializer.SPATIALIZER_IMMERSIVE_LEVEL_NONE;
            SpatializerState state = new SpatializerState(config);
            this.holder = state;
            // `Looper.myLooper()` is null on a thread without a looper, so this constructor must
            // run on a looper thread or it throws a NullPointerException.
            Handler handler = new Handler(Objects.requireNonNull(Looper.myLooper()));
            this.slot = handler;
            spatializer.addOnSpatializerStateChangedListener(new HandlerExecutor2(handler, 1), state);
        }
    }

    /**
     * Mode 1 role: keeps the application context and builds two handlers from the supplied
     * factory, one for work on `looper` and one inside the callback dispatcher on
     * `callbackLooper`.
     */
    public ModalHolder(Context context, Looper looper, Looper callbackLooper, SurfaceCallbacks surfaceCallbacks, HandlerFactory clock) {
        this.mode = 1;
        this.engine = context.getApplicationContext();
        this.holder = clock.createHandler(looper, null);
        this.slot = new CallbackDispatcher(this, clock.createHandler(callbackLooper, null), surfaceCallbacks);
    }

    /**
     * Sets only the tag; the char argument just makes this signature distinct, and the shared
     * fields stay null and false.
     */
    public ModalHolder(int mode, char marker) {
        this.mode = mode;
    }

    /**
     * Table-observer role (mode 10). One lock guards a use count and a boolean per table, so every
     * table id passed to `onAdded` or `onRemoved` must be below `size`.
     */
    public ModalHolder(int size) {
        this.mode = 10;
        this.engine = new ReentrantLock();
        this.slot = new long[size];
        this.holder = new boolean[size];
    }

    /**
     * Marks the exchange as having failed, then passes the error and the owning call to the
     * current connection.
     */
    public void trackFailure(IOException e) {
        this.active = true;
        ((StreamAllocator) this.holder).connection().trackFailure((RealCall) this.engine, e);
    }

    /**
     * Reads the preference once and caches it in `slot`. Later calls return the cache even when it
     * is null, and writes made elsewhere to the same key are not seen.
     */
    public String getStringValue() {
        if (!this.active) {
            this.active = true;
            PreferenceStore sputils = (PreferenceStore) this.holder;
            String key = (String) this.engine;
            String string = sputils.sharedPreferences().getString(key, null);
            this.slot = string;
        }
        return (String) this.slot;
    }

    /**
     * `apply` writes to disk in the background, but the cache is updated at once. If
     * `getStringValue` has not run yet, its first read still sees this value, because `apply`
     * updates the in-memory preferences immediately.
     */
    public void setStringValue(String value) {
        PreferenceStore store = (PreferenceStore) this.holder;
        SharedPreferences.Editor editor = store.sharedPreferences().edit();
        String key = (String) this.engine;
        editor.putString(key, value);
        editor.apply();
        this.slot = value;
    }

    /**
     * Text-segmentation role (mode 9): holds the text, a validate flag in `active` and the set of
     * candidate encoders built for the given charset.
     */
    public ModalHolder(String string, Charset encoding, boolean validate, Owner theInstance) {
        this.mode = 9;
        this.engine = string;
        this.active = validate;
        this.slot = new EncoderSet(string, encoding);
        this.holder = theInstance;
    }

    /**
     * For ALPHANUMERIC, characters below the backtick are looked up in the table, where -1 means
     * not allowed, and anything from the backtick upward is rejected without a lookup. For
     * example, 'A' (65) is looked up and 'a' (97) is rejected. BYTE accepts every character here;
     * whether an encoder can actually encode it is checked in `collectCandidates`.
     */
    public static boolean isCharInMode(Mode mode, char ch) {
        switch (mode) {
            case NUMERIC -> {
                return ch >= '0' && ch <= '9';
            }
            case ALPHANUMERIC -> {
                return (ch < '`' ? CharacterSets.table[ch] : -1) != -1;
            }
            case BYTE -> {
                return true;
            }
            case KANJI -> {
                return CharacterSets.isAllowed(String.valueOf(ch));
            }
            default -> {
                return false;
            }
        }
    }

    /**
     * Adds one chunk per mode that fits the character at `index`, each linked to `previous` so
     * that chains can be traced back. If the encoder set names a preferred encoder that can encode
     * this character, the BYTE loop runs only over that one encoder; otherwise it tries all of
     * them. ALPHANUMERIC chunks take up to 2 characters and NUMERIC chunks up to 3. For example,
     * with "1234", index 0 gives a NUMERIC chunk of 3 that ends at 3, and index 2 gives one of 2
     * that ends at 4.
     */
    public void collectCandidates(Version version, EncodedChunk[][][] table, int index, EncodedChunk previous) {
        String text = (String) this.engine;
        EncoderSet encoderSet = (EncoderSet) this.slot;
        CharsetEncoder[] encoders = encoderSet.encoders;
        int encoderCount = encoders.length;
        int encoderIndex = 0;
        if (encoderSet.index >= 0) {
            char ch = text.charAt(index);
            if (encoders[encoderSet.index].canEncode("" + ch)) {
                encoderCount = encoderSet.index + 1;
                encoderIndex = encoderSet.index;
            }
        }
        // Find values of BYTE mode
        while (encoderIndex < encoderCount) {
            char ch = text.charAt(index);
            if (encoders[encoderIndex].canEncode("" + ch)) {
                putBestCandidate(table, index, new EncodedChunk(this, Mode.BYTE, index, encoderIndex, 1, previous, version));
            }
            encoderIndex++;
        }

        // Find values of KANJI mode
        if (isCharInMode(Mode.KANJI, text.charAt(index))) {
            putBestCandidate(table, index, new EncodedChunk(this, Mode.KANJI, index, 0, 1, previous, version));
        }

        int length = text.length();

        // Find values of ALPHANUMERIC mode
        if (isCharInMode(Mode.ALPHANUMERIC, text.charAt(index))) {
            int charValue = 1;
            if (index + 1 < length && isCharInMode(Mode.ALPHANUMERIC, text.charAt(index + 1))) {
                charValue++;
            }
            putBestCandidate(table, index, new EncodedChunk(this, Mode.ALPHANUMERIC, index, 0, charValue, previous, version));
        }

        // Find values of NUMERIC mode
        if (isCharInMode(Mode.NUMERIC, text.charAt(index))) {
            int charValue = 1;
            if (index + 1 < length && isCharInMode(Mode.NUMERIC, text.charAt(index + 1))) {
                charValue++;
                if (index + 2 < length && isCharInMode(Mode.NUMERIC, text.charAt(index + 2))) {
                    charValue++;
                }
            }
            putBestCandidate(table, index, new EncodedChunk(this, Mode.NUMERIC, index, 0, charValue, previous, version));
        }
    }

    /**
     * Passes the seek map straight to the wrapped output.
     */
    @Override
    public void setCallback(SeekMap seekMap) {
        ((ExtractorOutputSink) this.engine).setCallback(seekMap);
    }

    /**
     * Type 3 tracks get one wrapper per id, created on first request and reused afterwards, so
     * repeated calls with the same id return the same object. Any other type passes straight
     * through and sets `active`, which `release` uses to decide whether to mark the wrappers
     * finished.
     */
    @Override
    public TrackOutput track(int id, int type) {
        SparseArray<ChannelWrapper> wrappers = (SparseArray) this.holder;
        ExtractorOutputSink output = (ExtractorOutputSink) this.engine;
        // Only tracks of type 3 are wrapped.
        if (type != 3) {
            this.active = true;
            return output.track(id, type);
        }
        ChannelWrapper existing = wrappers.get(id);
        if (existing != null) {
            return existing;
        }
        ChannelWrapper wrapper = new ChannelWrapper(output.track(id, type), (ChunkPolicy) this.slot);
        wrappers.put(id, wrapper);
        return wrapper;
    }

    /**
     * Finds the cheapest chain of chunks covering the whole text by dynamic programming.
     * `candidates[end][column][mode]` keeps the best chunk ending at each position. Every chunk
     * advances by at least one character, so all entries ending at `i` are final before position
     * `i` is extended. An empty string fails on the first `charAt(0)` with a
     * StringIndexOutOfBoundsException.
     */
    public ExtractorOutput encode(Version version) throws StatusException {
        String stringToEncode = (String) this.engine;

        // Step 1: Create a matrix to store all possible encodings
        int length = stringToEncode.length();
        EncodedChunk[][][] candidates = new EncodedChunk[length + 1][((EncoderSet) this.slot).encoders.length][4];

        collectCandidates(version, candidates, 0, null);

        // Step 2: Extend every candidate reached so far
        for (int i = 1; i <= length; i++) {
            for (int j = 0; j < ((EncoderSet) this.slot).encoders.length; j++) {
                for (int k = 0; k < 4; k++) {
                    EncodedChunk curKnm = candidates[i][j][k];
                    // At `i == length` no character is left to extend from; those entries are only
                    // read in step 3.
                    if (curKnm != null && i < length) {
                        collectCandidates(version, candidates, i, curKnm);
                    }
                }
            }
        }

        // Step 3: Find the mode with full string
        int minimalLength = Integer.MAX_VALUE;
        // The strict `<` keeps the first minimum found, which means the lowest column, then the
        // slot order KANJI, ALPHANUMERIC, NUMERIC, BYTE.
        int encoderIndex = -1, modeIndex = -1;
        for (int i = 0; i < ((EncoderSet) this.slot).encoders.length; i++) {
            for (int j = 0; j < 4; j++) {
                EncodedChunk curKnm = candidates[length][i][j];
                if (curKnm != null && curKnm.bitSize < minimalLength) {
                    minimalLength = curKnm.bitSize;
                    encoderIndex = i;
                    modeIndex = j;
                }
            }
        }

        // No chunk reaches the end when some character fits no mode under any encoder.
        if (encoderIndex < 0) {
            throw new StatusException(
                    Texts.concat("Internal error: failed to encode \"", stringToEncode, "\""), 0);
        }
        return new ExtractorOutput(this, version, candidates[length][encoderIndex][modeIndex]);
    }

    /**
     * Closes the editor under the owner's lock, which is `cache.lock` for mode 4 and the pool
     * object itself otherwise, so a second call throws. The entry is completed with `success` only
     * if this editor is still its current editor; a detached editor is just closed.
     */
    public void commit(boolean success) {
        switch (this.mode) {
            case 4 -> {
                DiskCache cache = (DiskCache) this.holder;
                synchronized (cache.lock) {
                    if (this.active) {
                        throw new IllegalStateException("editor is closed");
                    }
                    if (Equality.areEqual(((CacheEntry) this.engine).currentEditor, this)) {
                        DiskCache.complete(cache, this, success);
                    }
                    this.active = true;
                }
            }
            default -> {
                ConnectionPool cache = (ConnectionPool) this.holder;
                synchronized (cache) {
                    if (this.active) {
                        throw new IllegalStateException("editor is closed");
                    }
                    if (Equality.areEqual(((PoolEntry) this.engine).currentEditor, this)) {
                        ConnectionPool.complete(cache, this, success);
                    }
                    this.active = true;
                }
            }
        }
    }

    /**
     * Marks file slot `index` as written and returns that slot's dirty path, creating an empty
     * file there if none exists. `slot` has two flags, so `index` must be 0 or 1. Mode 4 locks
     * `cache.lock` and the other branch locks the pool itself.
     */
    public FilePath dataFile(int index) {
        switch (this.mode) {
            case 4 -> {
                DiskCache cache = (DiskCache) this.holder;
                FilePath result;
                synchronized (cache.lock) {
                    if (this.active) {
                        throw new IllegalStateException("editor is closed");
                    }
                    ((boolean[]) this.slot)[index] = true;
                    Object file = ((CacheEntry) this.engine).dirtyFiles.get(index);
                    CacheFileSystem fileSystem = cache.fileSystem;
                    FilePath path = (FilePath) file;
                    if (!fileSystem.exists(path)) {
                        // Create the file by opening and closing a sink on it.
                        Closeable closeable = fileSystem.sink(path, false);
                        // Only the open-and-close matters here: runtime exceptions from `close`
                        // are rethrown and checked ones are dropped.
                        try {
                            closeable.close();
                        } catch (RuntimeException e) {
                            throw e;
                        } catch (Exception e) {
                        }
                    }
                    result = (FilePath) file;
                }
                return result;
            }
            default -> {
                ConnectionPool cache = (ConnectionPool) this.holder;
                FilePath result;
                synchronized (cache) {
                    if (this.active) {
                        throw new IllegalStateException("editor is closed");
                    }
                    ((boolean[]) this.slot)[index] = true;
                    Object file = ((PoolEntry) this.engine).dirtyFiles.get(index);
                    PoolFileSystem fileSystem = cache.fileSystem;
                    FilePath path = (FilePath) file;
                    if (!fileSystem.exists(path)) {
                        IoUtils.closeQuietly(fileSystem.sink(path, false));
                    }
                    result = (FilePath) file;
                }
                return result;
            }
        }
    }

    /**
     * Returns the current connection only when it is a SocketConnection; otherwise fails with a
     * message about CONNECT tunnels.
     */
    public SocketConnection connectionForTunnel() {
        ExchangeConnection connection = ((StreamAllocator) this.holder).connection();
        SocketConnection socketConnection;
        if (connection instanceof SocketConnection) {
            socketConnection = (SocketConnection) connection;
        } else {
            socketConnection = null;
        }
        if (socketConnection != null) {
            return socketConnection;
        }
        ErrorThrower.fail("no connection for CONNECT tunnels");
        return null;
    }

    /**
     * Increases each listed table's use count. The result is true when any count goes from 0 to 1,
     * meaning a table gained its first observer. A repeated id is counted twice: counts [0,2] with
     * ids {0,1,0} become [2,3] and the method returns true.
     */
    public boolean onAdded(int[] tableIds) {
        ReentrantLock lock = (ReentrantLock) this.engine;
        lock.lock();
        boolean changed;
        try {
            changed = false;
            for (int i = 0; i < tableIds.length; i++) {
                int tableId = tableIds[i];
                if (((long[]) this.slot)[tableId]++ == 0L) {
                    changed = true;
                    this.active = true;
                }
            }
        } finally {
            lock.unlock();
        }
        return changed;
    }

    /**
     * Decreases each listed table's use count and reports a change when any count drops from 1 to
     * 0. For example, counts [1,3] with ids {0,1} become [0,2] and the method returns true;
     * `active` is also set as a dirty flag.
     */
    public boolean onRemoved(int[] tableIds) {
        ReentrantLock lock = (ReentrantLock) this.engine;
        lock.lock();
        boolean changed;
        try {
            changed = false;
            for (int i = 0; i < tableIds.length; i++) {
                int tableId = tableIds[i];
                if (((long[]) this.slot)[tableId]-- == 1L) {
                    changed = true;
                    this.active = true;
                }
            }
        } finally {
            lock.unlock();
        }
        return changed;
    }

    /**
     * A null builder is passed back unchanged; otherwise the builder is tied to this exchange. An
     * IOException is recorded as a connection failure before it is rethrown.
     */
    public ResponseBuilder readResponseHeaders(boolean expectContinue) throws IOException {
        try {
            ResponseBuilder builder = ((StreamAllocator) this.holder).readResponseHeaders(expectContinue);
            if (builder != null) {
                builder.exchange = this;
                return builder;
            }
            return builder;
        } catch (IOException e) {
            trackFailure(e);
            throw e;
        }
    }

    /**
     * Does nothing once inactive; otherwise posts task 7 to the handler once and clears the flag,
     * so repeated calls post nothing more.
     */
    public void disable() {
        if (!this.active) {
            return;
        }
        ((HandlerWrapper) this.holder).post(new TaskRunnable(this, 7));
        this.active = false;
    }

    /**
     * Hands the raw connection to socket streams, once only: `earlyExit` guards the path, so a
     * second call reaches the failure below. The checks require a live, unreleased call with an
     * active exchange and no open body. Marking both bodies open and the exchange inactive keeps
     * the call occupied while the streams are in use.
     */
    public SocketStreams upgradeToSocket() throws SocketException {
        RealCall call = (RealCall) this.engine;
        if (!call.earlyExit) {
            call.earlyExit = true;
            call.timeout.exit();
            synchronized (call) {
                if (call.exchange == null) {
                    throw new IllegalStateException("Check failed.");
                }
                if (call.requestBodyOpen || call.responseBodyOpen) {
                    throw new IllegalStateException("Check failed.");
                }
                if (call.released) {
                    throw new IllegalStateException("Check failed.");
                }
                if (!call.exchangeActive) {
                    throw new IllegalStateException("Check failed.");
                }
                call.exchangeActive = false;
                call.requestBodyOpen = true;
                call.responseBodyOpen = true;
            }
            ExchangeConnection connection = ((StreamAllocator) this.holder).connection();
            SocketConnection socketConnection = (SocketConnection) connection;
            // A timeout of zero makes reads block without limit, and `noNewExchanges` stops the
            // connection from being reused.
            socketConnection.socket.setSoTimeout(0);
            socketConnection.noNewExchanges();
            return new SocketStreams(this);
        }
        ErrorThrower.fail("Check failed.");
        return null;
    }

    /**
     * Mode 11 role; it starts with `active` true.
     */
    public ModalHolder(Transport transport, Codec codec, Callback callback) {
        this.mode = 11;
        this.engine = transport;
        this.slot = codec;
        this.holder = callback;
        this.active = true;
    }

    /**
     * Releases the wrapped output first. The wrappers are marked finished only if a track of a
     * type other than 3 was ever requested.
     */
    @Override
    public void release() {
        SparseArray<ChannelWrapper> wrappers = (SparseArray) this.holder;
        ((ExtractorOutputSink) this.engine).release();
        if (this.active) {
            for (int i = 0; i < wrappers.size(); i++) {
                wrappers.valueAt(i).finished = true;
            }
        }
    }

    /**
     * Mode 0: builds an 8-byte header from the 4-byte check prefix and the big-endian length, then
     * pads the key with zeros to a multiple of 8. For example, length 5 pads by 3 to 8 and takes
     * the single-block path, giving 16 bytes, while length 20 pads by 4 to 24 and goes through the
     * key wrapper with the header as its IV. Any other mode wraps 0 to 255 bytes with random
     * padding in the RFC 3211 layout.
     */
    @Override
    public byte[] wrap(int length, byte[] input) {
        int offset = 0;
        byte[] output = null;
        switch (this.mode) {
            case 0: {
                BlockCipher cipher = (BlockCipher) this.engine;
                if (this.active) {
                    byte[] header = new byte[8];
                    System.arraycopy((byte[]) this.slot, 0, header, 0, 4);
                    CursorUtil.writeIntBE(length, 4, header);
                    byte[] data = new byte[length];
                    System.arraycopy(input, 0, data, 0, length);
                    // The outer `% 8` makes an exact multiple pad by 0, not 8: for length 16, (8 -
                    // 0) % 8 = 0.
                    int padLength = (8 - length % 8) % 8;
                    int paddedLength = length + padLength;
                    byte[] padded = new byte[paddedLength];
                    System.arraycopy(data, 0, padded, 0, length);
                    if (padLength != 0) {
                        System.arraycopy(new byte[padLength], 0, padded, length, padLength);
                    }
                    if (paddedLength == 8) {
                        // A single block is encrypted together with the header.
                        int totalLength = paddedLength + 8;
                        output = new byte[totalLength];
                        System.arraycopy(header, 0, output, 0, 8);
                        System.arraycopy(padded, 0, output, 8, paddedLength);
                        cipher.init(true, (ByteStringBase) this.holder);
                        // The 16-byte output is a single cipher block, so the loop runs only for
                        // offset 0.
                        for (; offset < totalLength; offset += 16) {
                            cipher.processBlock(offset, offset, output, output);
                        }
                    } else {
                        KeyWrapper wrapper = new KeyWrapper(cipher);
                        wrapper.init(true, new KeyAndIvParameters((ByteStringBase) this.holder, header, 0, 8));
                        output = wrapper.wrapData(paddedLength, padded);
                    }
                } else {
                    ErrorThrower.fail("not set for wrapping");
                }
                return output;
            }
            default: {
                RFC3211Wrap cipher = (RFC3211Wrap) this.engine;
                if (this.active) {
                    // The length must fit the single length byte written at `output[0]`.
                    if (length <= 255 && length >= 0) {
                        cipher.init(true, (KeyAndIvParameters) this.slot);
                        int blockSize = cipher.engine.getBlockSize();
                        int headerLength = length + 4;
                        // The output is at least two blocks, then rounded up to a whole block.
                        // With 8-byte blocks, length 16 gives a header length of 20, which rounds
                        // up to 24; length 5 gives 9, which is below 16, so the output is 16.
                        int outputLength = blockSize * 2;
                        if (headerLength >= outputLength) {
                            if (headerLength % blockSize == 0) {
                                outputLength = headerLength;
                            } else {
                                outputLength = (headerLength / blockSize + 1) * blockSize;
                            }
                        }
                        output = new byte[outputLength];
                        output[0] = (byte) length;
                        System.arraycopy(input, 0, output, 4, length);
                        int paddingLength = output.length - headerLength;
                        byte[] padding = new byte[paddingLength];
                        ((SecureRandom) this.holder).nextBytes(padding);
                        System.arraycopy(padding, 0, output, headerLength, paddingLength);
                        // Check bytes: complements of the first three key bytes.
                        output[1] = (byte) (output[4] ^ -1);
                        output[2] = (byte) (output[5] ^ -1);
                        output[3] = (byte) (output[6] ^ -1);
                        for (int i = 0; i < output.length; i += blockSize) {
                            cipher.processBlock(i, i, output, output);
                        }
                        while (offset < output.length) {
                            cipher.processBlock(offset, offset, output, output);
                            offset += blockSize;
                        }
                    } else {
                        ErrorThrower.failArgument("input must be from 0 to 255 bytes");
                    }
                } else {
                    ErrorThrower.fail("not set for wrapping");
                }
                return output;
            }
        }
    }

    /**
     * Records the direction in `active`, which `wrap` and `unwrap` check. Mode 0 strips any random
     * wrapper. A bare key restores the default check prefix; a key with an IV must have exactly 4
     * IV bytes. Any other parameter type leaves the key unchanged. The other mode requires a key
     * with an IV, takes the random source from the parameters, or creates a new one when wrapping.
     */
    @Override
    public void init(boolean forWrapping, ByteSource2 parameters) {
        switch (this.mode) {
            case 0:
                byte[] ivBytes = (byte[]) this.slot;
                this.active = forWrapping;
                if (parameters instanceof ParameterWithRandom) {
                    parameters = ((ParameterWithRandom) parameters).parameters;
                }
                if (parameters instanceof ByteStringBase) {
                    this.holder = (ByteStringBase) parameters;
                    System.arraycopy(WRAP_IV_BYTES, 0, ivBytes, 0, 4);
                    return;
                } else if (parameters instanceof KeyAndIvParameters) {
                    KeyAndIvParameters keyAndIv = (KeyAndIvParameters) parameters;
                    byte[] givenIv = keyAndIv.iv;
                    if (givenIv.length != 4) {
                        ErrorThrower.failArgument("IV length not equal to 4");
                        return;
                    } else {
                        this.holder = (ByteStringBase) keyAndIv.key;
                        System.arraycopy(givenIv, 0, ivBytes, 0, 4);
                        return;
                    }
                }
                return;
            default:
                this.active = forWrapping;
                if (parameters instanceof ParameterWithRandom) {
                    ParameterWithRandom withRandom = (ParameterWithRandom) parameters;
                    this.holder = withRandom.random;
                    ByteSource2 inner = withRandom.parameters;
                    if (inner instanceof KeyAndIvParameters) {
                        this.slot = (KeyAndIvParameters) inner;
                        return;
                    }
                } else {
                    if (forWrapping) {
                        this.holder = RandomSource.newRandom();
                    }
                    if (parameters instanceof KeyAndIvParameters) {
                        this.slot = (KeyAndIvParameters) parameters;
                        return;
                    }
                }
                ErrorThrower.failArgument("RFC3211Wrap requires an IV");
                return;
        }
    }

    /**
     * Mode 0 always reports "AES" whatever cipher it holds; other modes append "/RFC3211Wrap" to
     * the underlying engine's name.
     */
    @Override
    public String getAlgorithmName() {
        switch (this.mode) {
            case 0:
                return "AES";
            default:
                return ((RFC3211Wrap) this.engine).engine.getAlgorithmName() + "/RFC3211Wrap";
        }
    }

    /**
     * Mode 0 needs a multiple of 8 bytes and at least 16. Two blocks are decrypted directly as one
     * 16-byte block; longer input runs the inverse wrap over six rounds. Then the check prefix,
     * the length and the zero padding are verified, and every failure gives the same "checksum
     * failed" error. The other mode needs at least two cipher blocks.
     */
    @Override
    public byte[] unwrap(int length, byte[] input) throws CipherException {
        byte[] output = null;
        switch (this.mode) {
            case 0: {
                BlockCipher cipher = (BlockCipher) this.engine;
                if (!this.active) {
                    int blockCount = length / 8;
                    if (blockCount * 8 != length) {
                        throw new CipherException("unwrap data must be a multiple of 8 bytes");
                    }
                    if (blockCount <= 1) {
                        throw new CipherException("unwrap data must be at least 16 bytes");
                    }
                    byte[] ciphertext = new byte[length];
                    System.arraycopy(input, 0, ciphertext, 0, length);
                    byte[] decrypted = new byte[length];
                    byte[] header = new byte[8];
                    byte[] payload;
                    if (blockCount == 2) {
                        cipher.init(false, (ByteStringBase) this.holder);
                        for (int offset = 0; offset < length; offset += 16) {
                            cipher.processBlock(offset, offset, ciphertext, decrypted);
                        }
                        System.arraycopy(decrypted, 0, header, 0, 8);
                        int payloadLength = length - 8;
                        payload = new byte[payloadLength];
                        System.arraycopy(decrypted, 8, payload, 0, payloadLength);
                    } else {
                        int payloadLength = length - 8;
                        payload = new byte[payloadLength];
                        byte[] block = new byte[16];
                        System.arraycopy(input, 0, block, 0, 8);
                        System.arraycopy(input, 8, payload, 0, payloadLength);
                        cipher.init(false, (ByteStringBase) this.holder);
                        // `n` is the number of 8-byte payload blocks, and the counter for step (j,
                        // k) is n*j + k. For example, with n=3, j=5 and k=3 the counter is 18, so
                        // only `block[7]` is XORed with 18.
                        int n = blockCount - 1;
                        for (int j = 5; j >= 0; j--) {
                            for (int k = n; k >= 1; k--) {
                                // Byte offset of payload block k, which is 1-based, in the payload
                                // array.
                                int position = (k - 1) * 8;
                                System.arraycopy(payload, position, block, 8, 8);
                                int counter = n * j + k;
                                int shift = 1;
                                while (counter != 0) {
                                    block[8 - shift] ^= (byte) counter;
                                    counter >>>= 8;
                                    shift++;
                                }
                                cipher.processBlock(0, 0, block, block);
                                System.arraycopy(block, 8, payload, position, 8);
                            }
                        }
                        System.arraycopy(block, 0, header, 0, 8);
                    }
                    byte[] magic = new byte[4];
                    System.arraycopy(header, 0, magic, 0, 4);
                    int messageLength = CursorUtil.readInt(4, header);
                    boolean valid = CoreUtils.constantTimeEquals(magic, (byte[]) this.slot);
                    int payloadLength = payload.length;
                    // The length must leave fewer than 8 padding bytes and not exceed the payload.
                    // For example, payload 24 with length 20 gives 4 padding bytes, which must all
                    // be zero.
                    if (messageLength <= payloadLength - 8) {
                        valid = false;
                    }
                    if (messageLength > payloadLength) {
                        valid = false;
                    }
                    int padLength = payloadLength - messageLength;
                    // When the padding is out of range, a count of 4 still keeps the copy below
                    // inside the array while `valid` is already false.
                    int padCount = 4;
                    if (padLength < 8 && padLength >= 0) {
                        padCount = padLength;
                    } else {
                        valid = false;
                    }
                    byte[] zeros = new byte[padCount];
                    byte[] padding = new byte[padCount];
                    System.arraycopy(payload, payload.length - padCount, padding, 0, padCount);
                    if (!CoreUtils.constantTimeEquals(padding, zeros) || !valid) {
                        throw new CipherException("checksum failed");
                    }
                    output = new byte[messageLength];
                    System.arraycopy(payload, 0, output, 0, messageLength);
                } else {
                    ErrorThrower.fail("not set for unwrapping");
                }
                return output;
            }
            default: {
                RFC3211Wrap cipher = (RFC3211Wrap) this.engine;
                if (!this.active) {
                    // Decryption undoes the layered CBC in stages. First the blocks after the
                    // first are decrypted, with the first ciphertext block as IV. Then the first
                    // block is decrypted, with the last of those results as IV. Finally the whole
                    // buffer is decrypted with the original IV.
                    int blockSize = cipher.engine.getBlockSize();
                    if (length < blockSize * 2) {
                        throw new CipherException("input too short");
                    }
                    byte[] buffer = new byte[length];
                    byte[] iv = new byte[blockSize];
                    System.arraycopy(input, 0, buffer, 0, length);
                    System.arraycopy(input, 0, iv, 0, blockSize);
                    cipher.init(false, new KeyAndIvParameters(((KeyAndIvParameters) this.slot).key, iv, 0, blockSize));
                    for (int i = blockSize; i < length; i += blockSize) {
                        cipher.processBlock(i, i, buffer, buffer);
                    }
                    System.arraycopy(buffer, length - blockSize, iv, 0, blockSize);
                    cipher.init(false, new KeyAndIvParameters(((KeyAndIvParameters) this.slot).key, iv, 0, blockSize));
                    cipher.processBlock(0, 0, buffer, buffer);
                    cipher.init(false, (KeyAndIvParameters) this.slot);
                    for (int i = 0; i < length; i += blockSize) {
                        cipher.processBlock(i, i, buffer, buffer);
                    }
                    // Byte 0 holds the key length. A value larger than the buffer allows is
                    // truncated for the copy but is still rejected below; for example, length 16
                    // with byte 0 = 20 gives `maxLength` 12, so the call throws.
                    int keyLength = buffer[0] & 0xff;
                    int maxLength = length - 4;
                    boolean tooLong = keyLength > maxLength;
                    output = tooLong ? new byte[maxLength] : new byte[keyLength];
                    System.arraycopy(buffer, 4, output, 0, output.length);
                    // Each check byte must be the complement of the matching key byte.
                    int mismatch = 0;
                    for (int i = 0; i != 3; i++) {
                        byte expected = (byte) ~buffer[i + 1];
                        mismatch |= buffer[i + 4] ^ expected;
                    }
                    // The decrypted buffer is zeroed before any throw, so the plaintext key is not
                    // left in it.
                    Arrays.fill(buffer, (byte) 0);
                    if ((mismatch != 0) | tooLong) {
                        throw new CipherException("wrapped key corrupted");
                    }
                } else {
                    ErrorThrower.fail("not set for unwrapping");
                }
                return output;
            }
        }
    }

    /**
     * Mode 0 key-wrap role. It defaults to wrapping, but the key stays null until `init` runs.
     */
    public ModalHolder(BlockCipher cipher) {
        this.mode = 0;
        this.engine = cipher;
        this.slot = new byte[4];
        this.holder = null;
        this.active = true;
    }

    /**
     * Preference role (mode 15); the key must not be empty.
     */
    public ModalHolder(PreferenceStore sputils, String key) {
        this.mode = 15;
        this.holder = sputils;
        Checks.checkNotEmpty(key);
        this.engine = key;
    }

    /**
     * HTTP exchange role (mode 6). The event listener must not be null and is kept in `slot`.
     */
    public ModalHolder(RealCall call, EventListener eventListener, StreamAllocator allocator) {
        this.mode = 6;
        Objects.requireNonNull(eventListener);
        this.engine = call;
        this.slot = eventListener;
        this.holder = allocator;
    }

    /**
     * Extractor role (mode 13); track wrappers are kept in a SparseArray keyed by track id.
     */
    public ModalHolder(ExtractorOutputSink extractorOutputSink, ChunkPolicy chunkPolicy) {
        this.mode = 13;
        this.engine = extractorOutputSink;
        this.slot = chunkPolicy;
        this.holder = new SparseArray<>();
    }

    /**
     * Mode 8 gets a lock object, two lists and `active` true. Any other mode value gets two
     * 16-element float arrays and a rotation buffer, and the caller's `mode` is stored as given.
     */
    public ModalHolder(byte marker, int mode) {
        this.mode = mode;
        switch (mode) {
            case 8:
                this.engine = new Object();
                this.slot = new ArrayList<>();
                this.holder = new ArrayList<>();
                this.active = true;
                return;
            default:
                this.engine = new float[16];
                this.slot = new float[16];
                this.holder = new RotationBuffer();
                return;
        }
    }

    /**
     * Metadata role (mode 14). The map holds 8192 entries for internal stores and 1024 otherwise,
     * and starts unmarked inside the markable reference.
     */
    public ModalHolder(MetadataStore store, boolean internal) {
        this.mode = 14;
        this.holder = store;
        this.slot = new AtomicReference<>(null);
        this.active = internal;
        KeyValueMap map = new KeyValueMap(internal ? 8192 : 1024);
        this.engine = new AtomicMarkableReference<>(map, false);
    }

    /**
     * Cache-editor role (mode 4), with one written flag for each of the entry's two files.
     */
    public ModalHolder(DiskCache cache, CacheEntry entry) {
        this.mode = 4;
        this.holder = cache;
        this.engine = entry;
        this.slot = new boolean[2];
    }

    /**
     * Pool-editor role (mode 5). It has the same layout as mode 4, but `commit` and `dataFile`
     * take their non-4 branch and lock the pool itself.
     */
    public ModalHolder(ConnectionPool pool, PoolEntry entry) {
        this.mode = 5;
        this.holder = pool;
        this.engine = entry;
        this.slot = new boolean[2];
    }

    /**
     * Builds a rotation about the y axis from elements 8 and 10 of the input 4x4 matrix,
     * normalised to unit length. For example, 8 = 0 and 10 = 1 give the identity. When both are
     * zero the division yields NaN values.
     */
    public static void setIdentityRotation(float[] rMatrix, float[] gravity) {
        Matrix.setIdentityM(rMatrix, 0);
        float norm = (float) Math.sqrt((gravity[8] * gravity[8]) + (gravity[10] * gravity[10]));
        rMatrix[0] = gravity[10] / norm;
        rMatrix[2] = gravity[8] / norm;
        rMatrix[8] = -gravity[8] / norm;
        rMatrix[10] = gravity[10] / norm;
    }

    /**
     * Maps the mixed value 0 to version 9, 1 to version 26 and anything else to version 40.
     */
    public static Version chooseVersion(int i) {
        int i2 = HashMixer.mix(i);
        if (i2 == 0) {
            return Version.of(9);
        }
        if (i2 == 1) {
            return Version.of(26);
        }
        return Version.of(40);
    }

}
