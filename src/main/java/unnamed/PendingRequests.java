/*
 * Holds requests grouped in an int-keyed map of lists. cancelAll walks every occupied slot and,
 * for each request, cancels its call, clears the call and marks its state disposed and not running
 * before notifying it. The map's entries are left in place.
 */
package unnamed;

public final class PendingRequests extends CancellableScope {
    public final MutableIntKeyMap pendingMap;

    public PendingRequests() {
        MutableIntKeyMap emptyMap = IntKeyMaps.EMPTY;
        pendingMap = new MutableIntKeyMap();
    }

    @Override
    public final void cancelAll() {
        IntKeyMap map = this.pendingMap;
        int[] keys = map.keys;
        Object[] values = map.values;
        long[] metadata = map.metadata;
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            // Scan the metadata words 8 slots at a time and visit each occupied slot.
            while (true) {
                long word = metadata[group];
                // The test equals the high-bit mask only when every byte has its top bit set, so
                // no slot is below 128 and the whole group is skipped.
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    // Gives eight slots for every group before lastGroup; for lastGroup, group -
                    // lastGroup is 0 and the expression gives 7.
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((0xffL & word) < 128L) {
                            int index = (group << 3) + slot;
                            int key = keys[index];
                            ItemList bucket = (ItemList) values[index];
                            Object[] content = bucket.content;
                            int size = bucket.size;
                            for (int i = 0; i < size; i++) {
                                PendingRequest pending = (PendingRequest) content[i];
                                CancellableCall call = pending.call;
                                if (call != null) {
                                    call.cancel();
                                }
                                pending.call = null;
                                RequestState state = (RequestState) pending.request.target;
                                state.disposed = true;
                                state.running = false;
                                state.notifyChanged();
                            }
                        }
                        // Moves the next slot's control byte into the low 8 bits.
                        word >>= 8;
                    }
                    // Only lastGroup yields fewer than eight slots, so the scan ends there.
                    if (slotCount != 8) {
                        return;
                    }
                }
                if (group == lastGroup) {
                    return;
                }
                group++;
            }
        }
    }
}
