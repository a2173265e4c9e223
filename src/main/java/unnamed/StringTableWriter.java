/*
 * Batches 64-bit values into a local array and copies each batch into a shared ring buffer. It
 * also maps strings to integer ids that are registered once per session. getStringId appends an id
 * at writePos, and recordEntry closes the current entry. flushBatch reserves space with the ring's
 * atomic write counter, copies the batch and resets the indices to 3, since slots 0 to 2 are a
 * header filled at flush time.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.LongBuffer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class StringTableWriter {
    public int mode;
    public final LongBuffer batchView;
    public final long[] batch;
    public final RingBuffer buffer;
    public String lastKey;
    public int lastId;
    public final DiagnosticSession owner;
    public String prevKey;
    public int prevId;
    public int writePos;
    public int pendingCount;
    public int segmentIndex;
    public final int sessionId;

    public StringTableWriter(DiagnosticSession owner, RingBuffer ring, int sessionId) {
        this.owner = owner;
        this.buffer = ring;
        this.sessionId = sessionId;
        // 448 longs; recordEntry flushes once fewer than 48 free slots would remain.
        this.batch = new long[448];
        ByteBuffer buf = ((ByteBuffer) ring.data).duplicate();
        buf.order(ByteOrder.LITTLE_ENDIAN);

        batchView = buf.asLongBuffer();
        writePos = 3;
        pendingCount = 3;
        segmentIndex = 3;
    }

    public void recordEntry() {
        // Stores the entry's byte length (longs times 8) in its first slot; an entry starting at 3
        // with writePos 7 gets 4 << 3 = 32.
        batch[segmentIndex] |= (writePos - segmentIndex) << 3;
        pendingCount = writePos;
        segmentIndex = writePos;
        if (mode >= 2 || writePos + 48 > 448) {
            flushBatch();
        }
    }

    public void flushBatch() {
        // A pendingCount of 3 covers only the header slots, so there is nothing to publish.
        if (pendingCount == 3) return;
        long[] arr = batch;
        arr[1] = arr[4];
        arr[2] = (sessionId & 0xFFFFFFFFL) | 0x1300000000L;
        RingBuffer r = buffer;
        ByteBuffer bb = (ByteBuffer) r.data;
        LongBuffer lv = batchView;
        lv.getClass();
        AtomicLong counter = (AtomicLong) r.writeCounter;
        long bytes = pendingCount << 3;
        long pos = counter.getAndAdd(bytes);
        int capacity = r.capacity;

        // Masking with capacity - 1 wraps the reserved position into the ring, which relies on
        // capacity being a power of two.
        int offset = (int) ((capacity - 1L) & pos);
        arr[0] = 0;
        // Longs that fit before the ring's end; with a capacity of 4096 and an offset of 4056 this
        // gives 5, so a 10-long batch writes 5 at the end and 5 from the start of the data area.
        int firstLen = (capacity - offset) >>> 3;
        // the data area starts at byte 69632 (long index 8704)
        int recordOffset = offset + 69632;
        lv.position(recordOffset >>> 3);
        if (pendingCount <= firstLen) {
            lv.put(arr, 0, pendingCount);
        } else {
            lv.put(arr, 0, firstLen);
            lv.position(8704);
            lv.put(arr, firstLen, pendingCount - firstLen);
        }
        // Overwrites the batch's first long in the ring with length, flag bits and the reserved
        // position's low 32 bits, then publishes the new end position at byte 128.
        bb.putLong(recordOffset, 0x30000L | bytes | (pos << 32));
        bb.putLong(128, pos + bytes);
        writePos = 3;
        pendingCount = 3;
        segmentIndex = 3;
    }

    public void getStringId(String key) {
        key.getClass();
        int id;

        // Reference comparison against the last two keys skips the map lookup for repeated string
        // instances.
        if (key == lastKey) {
            id = lastId;
        } else if (key == prevKey) {
            id = prevId;
        } else {
            DiagnosticSession session = owner;
            Number cached = (Integer) ((ConcurrentHashMap) session.stringIds).get(key);
            if (cached != null) {
                id = cached.intValue();
            } else {
                // The second lookup under the lock keeps two threads from assigning different ids
                // to one key.
                synchronized ((ConcurrentHashMap) session.stringIds) {
                    Number existing = (Integer) ((ConcurrentHashMap) session.stringIds).get(key);
                    if (existing != null) {
                        id = existing.intValue();
                    } else {
                        id = ((AtomicInteger) session.nextStringId).getAndIncrement();
                        byte[] bytes = StringEncoding.normalize(key).getBytes(CharsetHolder.DEFAULT);
                        bytes.getClass();
                        byte[] encoded = StringEncoding.encode(bytes);
                        byte[] record = new byte[encoded.length + 8];
                        record[0] = (byte) id;
                        record[1] = (byte) (id >> 8);
                        record[2] = (byte) (id >> 16);
                        record[3] = (byte) (id >> 24);
                        ArrayCopies.copyRange(encoded, 8, 0, record, 0, 12);
                        if (!((RingBuffer) session.ring).write(System.nanoTime(), record, 2, 0)) {
                            // A failed ring write caches id 0 for this key.
                            id = 0;
                        }
                        ((ConcurrentHashMap) session.stringIds).put(key, id);
                    }
                }
            }
            prevKey = lastKey;
            prevId = lastId;
            lastKey = key;
            lastId = id;
        }

        // Every call appends the id, whether it came from the two-key cache, the map or a new
        // assignment.
        batch[writePos++] = id;
    }
}
