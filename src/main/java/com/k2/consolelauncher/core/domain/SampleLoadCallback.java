/*
 * Handles the result of an asynchronous sample load, given as a sample id and a status, by
 * updating the matching slot of the player. It then plays any cue that was queued for that slot
 * while it was loading. Slot state and the pending queue are read and written under the player's
 * lock, and playback happens after the lock is released.
 */
package com.k2.consolelauncher.core.domain;

import com.k2.consolelauncher.core.model.ClLog;
import com.k2.consolelauncher.core.model.LogLevel;

import kotlin.jvm.functions.Function2;
import com.k2.consolelauncher.core.model.LogCategory;
import kotlin.Pair;
import kotlin.Unit;

/**
 * The first argument is the integer sample id and the second is an integer status, where zero
 * counts as success and any other value as failure; every path returns Unit.
 */
public final class SampleLoadCallback implements Function2 {
    public final SoundEffectsPlayer player;

    @Override
    public final Object invoke(Object p1, Object p2) {
        final SoundEffectsPlayer self = player;
        final Integer sampleKey = (Integer) p1;
        final int sampleId = sampleKey;
        final int status = (Integer) p2;

        // The slot lookup, the success or failure flag and the removal of the queued play all
        // happen inside one synchronized block on the player's shared lock.
        final Object lock = self.lock;
        final Pair pending;
        synchronized (lock) {
            // -- Look up -----------------------------------------------------
            final SoundEffectsPlayer.Slot slot = (SoundEffectsPlayer.Slot)
                    self.slotsBySoundId.get(sampleKey);
            // An id with no slot is ignored, for example one already removed from slotsBySoundId
            // by an earlier failed load.
            if (slot == null) {
                return Unit.INSTANCE;
            }

            // -- Record load success / failure -------------------------------
            if (status != 0) {
                // Load failed: mark the slot and drop it from slotsBySoundId.
                ClLog.INSTANCE.log(
                        LogCategory.App,
                        LogLevel.Debug,
                        "SoundEffectsPlayer",
                        "sample load failed: sampleId=" + sampleId + " status=" + status + " sample=" + slot.sample,
                        null
                );
                slot.pinned = true;
                self.slotsBySoundId.remove(sampleKey);
            } else {
                slot.ready = true;
            }

            // The queued entry is removed on success and on failure alike, so each queued play is
            // taken at most once.
            pending = (Pair) self.pendingPlays.remove(slot);
        }

        // -- Flush queued play, if any -----------------------------------
        if (pending != null) {
            ClLog.INSTANCE.log(
                    LogCategory.App,
                    LogLevel.Debug,
                    "SoundEffectsPlayer",
                    "playing queued cue=" + pending.getFirst(),
                    null
            );
            // The pair holds the cue and a number, which is read as a float.
            self.playLoaded((SfxCue) pending.getFirst(), ((Number) pending.getSecond()).floatValue());
        }
        return Unit.INSTANCE;
    }

    public SampleLoadCallback(SoundEffectsPlayer player) {
        this.player = player;
    }
}
