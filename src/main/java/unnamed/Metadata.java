/*
 * Holds an array of ConfigValue entries plus a presentation time. append and merge return new
 * instances rather than changing this one. The constructors without a time use
 * -9223372036854775807L, which toString leaves out.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class Metadata {
    public final ConfigValue[] entries;
    public final long presentationTimeUs;

    public Metadata(List<? extends ConfigValue> entries) {
        this((ConfigValue[]) entries.toArray(new ConfigValue[0]));
    }

    /**
     * Keeps this object's presentationTimeUs. With 2 existing entries and 1 appended,
     * Arrays.copyOf gives a length-3 ConfigValue array whose last slot then receives the new
     * entry, so the final cast succeeds.
     */
    public final Metadata append(ConfigValue... entriesToAppend) {
        if (entriesToAppend.length == 0) {
            return this;
        }
        String str = BundleKeys.defaultValue;
        ConfigValue[] current = this.entries;
        Object[] combined = Arrays.copyOf(current, current.length + entriesToAppend.length);
        System.arraycopy(entriesToAppend, 0, combined, current.length, entriesToAppend.length);
        return new Metadata(this.presentationTimeUs, (ConfigValue[]) combined);
    }

    /**
     * Only other's entries are taken; its presentationTimeUs is dropped in favour of this one's.
     */
    public final Metadata merge(Metadata other) {
        if (other == null) {
            return this;
        }
        return append(other.entries);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Metadata.class != obj.getClass()) {
            return false;
        }
        Metadata metadata = (Metadata) obj;
        // Entries are compared element by element, in order.
        return Arrays.equals(this.entries, metadata.entries) && this.presentationTimeUs == metadata.presentationTimeUs;
    }

    @Override
    public final int hashCode() {
        // Multiplies the array hash by 31 and adds the hash of the time, the same fields that
        // equals compares.
        return ModifierChain.hashLong(this.presentationTimeUs) + (Arrays.hashCode(this.entries) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("entries=").append(Arrays.toString(this.entries));
        long j = this.presentationTimeUs;
        return builder.append(j == -9223372036854775807L ? "" : ", presentationTimeUs=" + j).toString();
    }

    /**
     * Stores the given array without copying it, so a caller that later changes that array also
     * changes this Metadata.
     */
    public Metadata(long presentationTimeUs, ConfigValue... entries) {
        this.presentationTimeUs = presentationTimeUs;
        this.entries = entries;
    }

    public Metadata(ConfigValue... entries) {
        this(-9223372036854775807L, entries);
    }
}
